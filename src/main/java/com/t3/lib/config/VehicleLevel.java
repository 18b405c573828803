/*
 * Defines five int constants, numbered 1 through 5, that identify vehicle classes; the class holds
 * no state or methods.
 */
package com.t3.lib.config;

public class VehicleLevel {
    /**
     * 经济车
     */
    public static final int ECONOMICS = 1;
    /**
     * 舒适车
     */
    public static final int COMFORT = 2;
    /**
     * 行政车
     */
    public static final int ADMINISTRATION = 3;
    /**
     * 商务车
     */
    public static final int BUSINESS = 4;
    /**
     * 尊贵车
     */
    public static final int HONORABLE = 5;
}
