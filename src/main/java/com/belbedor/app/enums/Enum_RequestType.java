/*
 * HTTP methods a request can use; the modules here issue only GET.
 */
package com.belbedor.app.enums;

public enum Enum_RequestType {
    GET,POST,PUT,DELETE
}
