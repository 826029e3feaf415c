/*
 * Name/value pair for one request parameter; the value may be any Object and is stored as passed.
 */
package com.belbedor.app.webservice.base;

public class ApiParameter {
    private final String name;
    private final Object value;

    public ApiParameter(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
