/*
 * Holds the list of day entries that make up an attendance calendar.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class AttendaceCalendarEntity {
    public List<AttendaceCalendarDayEntity> dateList;
}
