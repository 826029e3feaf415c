/*
 * Name/value pair for one request header; both final strings are stored as given, nulls included.
 */
package com.belbedor.app.webservice.base;

public class ApiHeader {
    private final String name;
    private final String value;

    public ApiHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
