/*
 * Lists web-service kinds; RETROFIT is its single constant.
 */
package com.belbedor.app.enums;

public enum Enum_WebServiceType {
    RETROFIT
}
