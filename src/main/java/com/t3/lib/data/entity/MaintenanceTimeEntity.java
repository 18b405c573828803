/*
 * Groups the minute entries offered under one day, each stored as text.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class MaintenanceTimeEntity {
    public List<MinuteEntity> minuteEntities;
    public String day;

    /**
     * A static nested class, so instances are created without an outer MaintenanceTimeEntity.
     */
    public static class MinuteEntity{
        public String minute;
    }
}
