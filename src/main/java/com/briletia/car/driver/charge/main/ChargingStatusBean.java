package com.briletia.car.driver.charge.main;

/**
 * Look of the charging-status button: its background and its text.
 */
public class ChargingStatusBean {
    public final int iconRes;
    public final int textRes;

    public ChargingStatusBean(int iconRes, int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
    }
}
