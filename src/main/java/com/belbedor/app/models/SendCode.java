package com.belbedor.app.models;

/**
 * Entity type of SendCodeModule.
 */
public class SendCode {
}
