/*
 * Public data for one garage time slot: the garage id, begin and end times as text, and a time
 * type.
 */
package com.t3.lib.data.entity;

public class MaintainShopTime {
    public int garageId;
    public String beginTime;
    public String endTime;
    public String timeType;
}
