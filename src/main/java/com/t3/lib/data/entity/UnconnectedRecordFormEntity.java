/*
 * Describes one unconnected call by its int id, its receiver, and its begin and end times, both
 * kept as text.
 */
package com.t3.lib.data.entity;

public class UnconnectedRecordFormEntity {

    /**
     * callId : 341160470
     * callBeginTime : 2022-01-14 14:10:07
     * callEndTime : 2022-01-14 14:11:19
     */

    public int callId;
    public String receiver;
    /**
     * Per the sample, begin and end times are strings in year-month-day hour:minute:second form.
     */
    public String callBeginTime;
    public String callEndTime;

}
