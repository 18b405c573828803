/*
 * Flags for a driver's e-contract signing, with a constant equal to the co-driver type value 2.
 */
package com.t3.lib.data.entity;

/**
 * 是否签约电子合同
 */
public class DriverSignEntity {
    public int bindFlag;
    /**
     * 1主驾 2副驾
     */
    public int driverType;
    public int operationType;
    public static final int UP_DRIVER = 2;
}
