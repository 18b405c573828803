/*
 * Holds one calendar cell: the local midnight of the day, its day of month, 1-based month,
 * weekday, selection flag and an optional time in minutes, where -1 means no time is set. A
 * default-constructed entity keeps dayTimestamp 0, which marks a blank padding cell.
 */
package com.briletia.aui.form.multicalendar;

import java.io.Serializable;

public class MultiDayTimeEntity implements Serializable {
    public long dayTimestamp;
    protected int day;
    public int minuteCount = -1;
    protected int month;
    public boolean selected;
    protected int weekDay;

    public MultiDayTimeEntity() {
    }

    public MultiDayTimeEntity(long dayTimestamp, int day, int minuteCount, int month) {
        this.dayTimestamp = dayTimestamp;
        this.day = day;
        this.minuteCount = minuteCount;
        this.month = month;
    }

    /**
     * Adds the minutes as milliseconds to the day start, so 90 adds 5,400,000; zero or -1 returns
     * the day start itself.
     */
    public long getMinuteTimestamp() {
        if (minuteCount > 0) {
            return dayTimestamp + minuteCount * 60 * 1000;
        }
        return dayTimestamp;
    }

    @Override
    public String toString() {
        return "MultiDayTimeEntity{" +
                "dayTimestamp=" + dayTimestamp +
                ", day=" + day +
                ", minuteCount=" + minuteCount +
                ", month='" + month + '\'' +
                ", isSelect=" + selected +
                '}';
    }
}
