/*
 * Wraps an availability result: a success flag, the zone id, a date string and one
 * BelbeDorAvailable per box. Every field is boxed and starts null, so callers must check success
 * and boxes before reading them.
 */
package com.belbedor.app.models;

import java.util.List;

public class BelbeDorAvailableResult {

    private Boolean success;
    private Integer zoneId;
    private String gdate;
    private List<BelbeDorAvailable> boxes;

    /**
     * The empty constructor lets the object be built blank and filled through the setters.
     */
    public  BelbeDorAvailableResult()
    {
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public String getGdate() {
        return gdate;
    }

    public void setGdate(String gdate) {
        this.gdate = gdate;
    }

    public List<BelbeDorAvailable> getBoxes() {
        return boxes;
    }

    public void setBoxes(List<BelbeDorAvailable> boxes) {
        this.boxes = boxes;
    }
}
