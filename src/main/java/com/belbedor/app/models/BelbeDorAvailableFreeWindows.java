package com.belbedor.app.models;

/**
 * One free window of a box; start and end are "yyyy-MM-dd HH:mm:ss".
 */
public class BelbeDorAvailableFreeWindows {
    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
