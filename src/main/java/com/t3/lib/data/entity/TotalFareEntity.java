package com.t3.lib.data.entity;

/**
 * Holds a fare total and two flags. Both flags default to false when absent.
 */
public class TotalFareEntity {

    /**
     * totalFare : 0
     * onePriceFlag : true
     * otherFarePreset : true
     */

    public double totalFare;
    /**
     *  true表示一口价未选择
     */
    public boolean onePriceFlag;
    /**
     * true表示有兜底费用和打赏费用
     */
    public boolean otherFarePreset;

}
