/*
 * Holds one calendar day's attendance; its two methods map dutyType codes 2 to 7 to a text label
 * and to an opaque ARGB colour.
 */
package com.t3.lib.data.entity;

public class AttendaceCalendarDayEntity {
    public int dayOfMonth;
    public Integer dutyType;
    public boolean festival;
    public String festivalDesc;

    /**
     * The switch unboxes dutyType, so it must be set before this method is called; any code
     * outside 2 to 7 gives an empty label, and for example 3 gives 请假.
     */
    public String getAttendanceType() {
        switch (dutyType) {
            case 2:
                return "休息";
            case 3:
                return "请假";
            case 4:
                return "时长补偿";
            case 5:
                return "强制休息";
            case 6:
                return "旷工";
            case 7:
                return "异常";
            default:
                return "";
        }
    }

    public int getSchemeColor() {
        switch (dutyType) {
            case 2:
                return 0xFF009998;
            case 3:
                return 0xFF007AFF;
            case 4:
                return 0xFFFFA700;
            case 5:
                return 0xFF60BDDF;
            case 6:
                return 0xFFD9001B;
            case 7:
                return 0xFFFFA700;
            default: // 正常
                return 0XFFCCCCCC;
        }
    }
}
