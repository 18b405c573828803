/*
 * Holds one monitor item's name, value, id, on/off flag and message.
 */
package com.t3.lib.data;

public class DriverMonitorSwitchEntity {
    public String monitorName;//监控项英文名称
    public String monitorValue;
    public int monitorId;//检车监控项ID
    public boolean monitorSwitch;//true打开监控，false关闭监控
    public String msg;
}
