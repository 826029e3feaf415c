/*
 * Holds one reservation suggestion: type, zone id and name, box id, start and end time strings,
 * rent time and prices. It exposes getters only, and price_discount, price_colleague and
 * price_buck have no getter.
 */
package com.belbedor.app.models;

public class ReserveSuggestion {
    private String type;
    private Integer zoneId;
    private String zoneName;
    private Integer boxid;
    private String startTime;
    private String endTime;
    private Integer rentTime;
    private Integer price;
    private Integer price_discount;
    private Integer price_colleague;
    private Integer price_buck;

    public String getType() {
        return type;
    }

    public String getZoneId() {
        // Turns the numeric zone id into text and keeps null as null, e.g. 5 gives "5".
        return zoneId==null ? null: String.valueOf(zoneId);
    }

    public String getZoneName() {
        return zoneName;
    }

    public Integer getBoxid() {
        return boxid;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getRentTime() {
        return rentTime;
    }

    public Integer getPrice() {
        return price;
    }

}
