/*
 * Holds reminder state for one app version: reminder type, reminder start time, skip count,
 * version text and build number, with no checks or derived values.
 */
package com.t3.upgrade.entity;

import java.io.Serializable;

public class StrategyEntity implements Serializable {
    private int remindType;//提醒类型
    private long startTime; //开始提醒时间
    private int skipNumber;//跳过次数
    private int build; //版本号
    private String version; //版本

    public StrategyEntity() {
    }

    /**
     * Parameter order differs from field order: version comes before versionCode, and versionCode
     * is stored in build. So new StrategyEntity(1, t, 0, "1.2.0", 33) gives version 1.2.0 and
     * build 33.
     */
    public StrategyEntity(int remindType, long startTime, int skipNumber, String version, int versionCode) {
        this.remindType = remindType;
        this.startTime = startTime;
        this.skipNumber = skipNumber;
        this.version = version;
        this.build = versionCode;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getSkipNumber() {
        return skipNumber;
    }

    public void setSkipNumber(int skipNumber) {
        this.skipNumber = skipNumber;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getBuild() {
        return build;
    }

    public void setBuild(int build) {
        this.build = build;
    }
}
