/*
 * Names the two outcomes given to listener callbacks; toString and equalsName use the lower-case
 * text ("success", "error"), not the constant name.
 */
package com.belbedor.app.enums;

public enum Enum_ApiResultStatus {
    SUCCESS("success"),
    ERROR("error");

    private final String apiName;

    Enum_ApiResultStatus(String apiName) {
        this.apiName = apiName;
    }

    public boolean equalsName(String otherName) {
        return apiName.equals(otherName);
    }

    @Override
    public String toString() {
        return this.apiName;
    }
}
