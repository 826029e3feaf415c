/*
 * A zone's id and name, as listed in the zone spinner.
 */
package com.belbedor.app.models;

public class Zone {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
