/*
 * Holds a reserve reply's type, id, code, blacklist flag and discount. It has getters only, and
 * nothing here sets the fields.
 */
package com.belbedor.app.models;

public class BoxReserveInfo {
    private String type;
    private Integer id;
    private String otp;
    private Boolean isinblacklist;
    private Integer discount;

    public String getType() {
        return type;
    }

    public Integer getId() {
        return id;
    }

    public String getOtp() {
        return otp;
    }

    public Boolean getIsinblacklist() {
        return isinblacklist;
    }

    public Integer getDiscount() {
        return discount;
    }
}
