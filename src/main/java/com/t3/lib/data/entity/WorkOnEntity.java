package com.t3.lib.data.entity;

/**
 * The answer to going online: whether the go-home order is switched on (1) or off (0).
 */
public class WorkOnEntity {
    private int appointHomeOn;

    public int getAppointHomeOn() {
        return appointHomeOn;
    }

    public void setAppointHomeOn(int appointHomeOn) {
        this.appointHomeOn = appointHomeOn;
    }
}
