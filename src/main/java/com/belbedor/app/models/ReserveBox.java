/*
 * Describes one box offered for reservation: its id, its zone and four price figures (base, buck,
 * discount and colleague) as boxed integers. Getters and setters do no checks, so any field may be
 * null. toString prints only the box id.
 */
package com.belbedor.app.models;

public class ReserveBox {

    private Integer boxid;
    private Integer zone;
    private Integer base_price;
    private Integer buck_price;
    private Integer price_discount;
    private Integer price_colleague;

    public Integer getBoxid() {
        return boxid;
    }

    public void setBoxid(Integer boxid) {
        this.boxid = boxid;
    }

    public Integer getZone() {
        return zone;
    }

    public void setZone(Integer zone) {
        this.zone = zone;
    }

    public Integer getBase_price() {
        return base_price;
    }

    public void setBase_price(Integer base_price) {
        this.base_price = base_price;
    }

    public Integer getBuck_price() {
        return buck_price;
    }

    public void setBuck_price(Integer buck_price) {
        this.buck_price = buck_price;
    }

    public Integer getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(Integer price_discount) {
        this.price_discount = price_discount;
    }

    public Integer getPrice_colleague() {
        return price_colleague;
    }

    public void setPrice_colleague(Integer price_colleague) {
        this.price_colleague = price_colleague;
    }

    @Override
    public String toString() {
        // boxid must be set before this is called, since a null boxid throws NullPointerException
        // here; e.g. boxid 12 prints "12".
        return boxid.toString();

    }
}
