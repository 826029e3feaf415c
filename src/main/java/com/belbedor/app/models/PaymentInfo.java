/*
 * Token reply: InvoiceReserveActivity treats type "success" as carrying a token, and otherwise
 * shows the message.
 */
package com.belbedor.app.models;

public class PaymentInfo {
    private String type;
    private String token;
    private String message;

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }
}
