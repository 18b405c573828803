/*
 * Holds one latitude and longitude pair as public doubles.
 */
package com.t3.lib.data;

public class DriverLocationEntity {
    public double latitude;
    public double longitude;
}
