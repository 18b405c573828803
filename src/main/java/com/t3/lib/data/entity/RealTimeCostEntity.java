/*
 * Holds fare amounts, an int doingTime and a boxed onePriceFlag that starts false.
 */
package com.t3.lib.data.entity;

public class RealTimeCostEntity {
    public double totalFare;
    public double actPaid;
    public int doingTime;

    public Boolean onePriceFlag = false;
}
