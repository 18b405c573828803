/*
 * Charging station entry: location, distance, price, fast and slow charger counts split into
 * enabled and total, park fee status and a selected flag.
 */
package com.t3.lib.data.entity;

/**
 * 充电站
 */
public class ChargingStationEntity {

    public String chargingStationUuid;
    public String stationName;
    public String address;
    public double distance;
    public double price;
    public int fastChargesEnableNum;
    public int fastChargesNum;
    public int slowChargesEnableNum;
    public int slowChargesNum;
    public double latitude;
    public double longitude;
    public int parkFeeStatus;
    public boolean selected;
}
