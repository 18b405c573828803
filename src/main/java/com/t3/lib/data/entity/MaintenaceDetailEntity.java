/*
 * Holds a single maintenance status code as a public int, which defaults to 0.
 */
package com.t3.lib.data.entity;

public class MaintenaceDetailEntity {
    public int maintenanceStatus;
}
