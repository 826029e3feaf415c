/*
 * Holds one box's entry in an availability result: its id and its list of
 * BelbeDorAvailableFreeWindows; accessors do no checks, so either field may be null.
 */
package com.belbedor.app.models;

import java.util.List;

public class BelbeDorAvailable {

    private Integer boxid;
    private List<BelbeDorAvailableFreeWindows> freeWindows;

    public Integer getBoxid() {
        return boxid;
    }

    public void setBoxid(Integer boxid) {
        this.boxid = boxid;
    }

    public List<BelbeDorAvailableFreeWindows> getFreeWindows() {
        return freeWindows;
    }

    public void setFreeWindows(List<BelbeDorAvailableFreeWindows> freeWindows) {
        this.freeWindows = freeWindows;
    }
}
