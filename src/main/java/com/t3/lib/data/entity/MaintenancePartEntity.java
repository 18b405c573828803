/*
 * Pairs a numeric object type with its display name for a maintenance item.
 */
package com.t3.lib.data.entity;

public class MaintenancePartEntity {
    public int objectType;
    public String objectName;
}
