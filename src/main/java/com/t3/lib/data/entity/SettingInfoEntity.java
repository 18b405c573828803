/*
 * Holds per-city settings: int on/off switches, a status, the city id and name, and an
 * AddressEntity for the driver address, mapped from a response shaped like the sample.
 */
package com.t3.lib.data.entity;

public class SettingInfoEntity {
    /**
     * cityID : 110100
     * cityName : 北京市
     * facePhoneOn : 1
     * status : 0
     * relayOn : 1
     * appointOn : 2
     * appointHomeOn : 2
     * appointServiceOn : 1
     */


    public int facePhoneOn;
    public int status;
    public int relayOn;
    public int appointOn;
    public int appointHomeOn;
    public int appointServiceOn;
    public String cityID;
    public String cityName;
    public AddressEntity driverAddress;

}
