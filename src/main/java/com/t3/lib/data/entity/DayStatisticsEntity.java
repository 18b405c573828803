/*
 * Counts for one duty date in the personal-center daily statistics: normal, rest, leave, absent,
 * abnormal, forced-rest and outage-recoup days, plus an overall total. All values pass through
 * plain getters and setters with no validation.
 */
package com.t3.lib.data.entity;

/**
 * 个人中心日报里数据统计
 */
public class DayStatisticsEntity {

    /**
     * Kept as the string received; nothing here parses or checks its format.
     */
    private String dutyDate;
    private int normalNumber;

    private int restNumber;

    private int leaveNumber;

    private int absenteeismNumber;
    private int abnormalNumber;
    /**
     * Stored on its own rather than computed; nothing here checks that it matches the sum of the
     * other counts, so a caller who changes one count must also update this total if the two
     * should agree.
     */
    private int allNumber;

    private int compulsoryRestNumber;

    private int outageRecoupNumber;

    public String getDutyDate() {
        return dutyDate;
    }

    public void setDutyDate(String dutyDate) {
        this.dutyDate = dutyDate;
    }

    public int getNormalNumber() {
        return normalNumber;
    }

    public void setNormalNumber(int normalNumber) {
        this.normalNumber = normalNumber;
    }

    public int getRestNumber() {
        return restNumber;
    }

    public void setRestNumber(int restNumber) {
        this.restNumber = restNumber;
    }

    public int getLeaveNumber() {
        return leaveNumber;
    }

    public void setLeaveNumber(int leaveNumber) {
        this.leaveNumber = leaveNumber;
    }

    public int getAbsenteeismNumber() {
        return absenteeismNumber;
    }

    public void setAbsenteeismNumber(int absenteeismNumber) {
        this.absenteeismNumber = absenteeismNumber;
    }

    public int getAbnormalNumber() {
        return abnormalNumber;
    }

    public void setAbnormalNumber(int abnormalNumber) {
        this.abnormalNumber = abnormalNumber;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public int getCompulsoryRestNumber() {
        return compulsoryRestNumber;
    }

    public void setCompulsoryRestNumber(int compulsoryRestNumber) {
        this.compulsoryRestNumber = compulsoryRestNumber;
    }

    public int getOutageRecoupNumber() {
        return outageRecoupNumber;
    }

    public void setOutageRecoupNumber(int outageRecoupNumber) {
        this.outageRecoupNumber = outageRecoupNumber;
    }
}
