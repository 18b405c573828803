/*
 * Plain mutable holder for a chosen station: status flag, name, string coordinates and address.
 */
package com.t3.lib.event;

public class FlutterChoseChangeStationEvent {
    public int statusFlag;
    public String stationName;
    public String longitude;
    public String latitude;
    public String address;
}
