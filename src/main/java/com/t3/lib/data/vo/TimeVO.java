/*
 * Breaks a millisecond timestamp into year, month, day and hour in the device's default time zone,
 * keeps the start of that hour, and formats day and hour as a short label.
 */
package com.t3.lib.data.vo;

import java.util.Calendar;

public class TimeVO {
    public int year;
    public int month;
    public int day;
    public int hour;
    public long timeStmap;

    /**
     * Returns null for a null timestamp. Calendar counts months from 0, so the month is shifted up
     * by one and January is stored as 1.
     */
    public static TimeVO createFrom(Long timestamp){
        if(timestamp==null){
            return null;
        }
        TimeVO timeVO=new TimeVO();
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(timestamp);
        timeVO.year= nowCal.get(Calendar.YEAR);
        timeVO.month= nowCal.get(Calendar.MONTH)+1;
        timeVO.day= nowCal.get(Calendar.DAY_OF_MONTH);
        timeVO.hour = nowCal.get(Calendar.HOUR_OF_DAY);

        // Zeroing minutes, seconds and milliseconds makes timeStmap the start of the hour, e.g.
        // 10:37:15.250 becomes 10:00:00.000 on the same day.
        nowCal.set(Calendar.MINUTE,0);
        nowCal.set(Calendar.SECOND,0);
        nowCal.set(Calendar.MILLISECOND,0);
        timeVO.timeStmap = nowCal.getTimeInMillis();
        return timeVO;
    }

    /**
     * Pads day and hour to two digits and appends the day and hour suffixes, e.g. day 5 and hour 9
     * give 05日09时.
     */
    public String getStrTime(){
        StringBuilder stringBuilder=new StringBuilder();
        if(day<10){
            stringBuilder.append(0);
        }
        stringBuilder.append(day);
        stringBuilder.append("日");
        if(hour<10){
            stringBuilder.append(0);
        }
        stringBuilder.append(hour).append("时");
        return stringBuilder.toString();
    }
}
