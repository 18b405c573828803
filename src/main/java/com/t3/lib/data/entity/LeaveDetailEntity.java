/*
 * Holds one leave request in full and turns its numeric codes into display labels. The leave type
 * code is looked up in a seven-entry name table. The leave status and offset status codes are each
 * looked up in an eight-entry table. Each lookup treats the code as 1-based. A code outside the
 * table's range falls back to the stored type name, or to an empty string for either status. The
 * two status codes are public fields with no setters, so whoever fills the object writes them
 * directly.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class LeaveDetailEntity {
    private String uuid;
    private String leaveTotalDays;
    private String excuseForLeave;
    private String beginDateForLeave;
    private String endDateForLeave;
    private List<String> picsForLeaveUrls;
    private int leaveType;
    private String leaveTypeName;
    /**
     * These two status codes are public and have no setters, unlike most other fields. When left
     * unset they stay 0, which the label methods turn into an empty string.
     */
    public int offsetLeaveStatus;
    public int leaveStatus;
    private String offsetLeaveReason;
    private String applyRemark;
    private long createTime;
    /**
     * This is a boxed Boolean, so it can be null when never set, and unboxing it without a null
     * check throws.
     */
    private Boolean canOffsetLeave;
    private List<String> picsForOffsetUrls;

    /**
     * The three label tables are indexed by code minus one. The bounds in the methods below are
     * fixed to these lengths (7 and 8), so resizing a table needs the matching bound changed, or
     * the lookup throws ArrayIndexOutOfBoundsException.
     */
    String[] leaveNames = new String[]{"事假","病假","婚假","丧假","产假","陪护假","年休假"};
    String[] offsetLeaveStatusNames = new String[]{"消假中","消假成功","消假驳回","已撤销","超时驳回","消假成功","司管待审批","城市团队待审批"};
    String[] leaveStatusNames = new String[]{"待审批","已通过","被驳回","已撤销","超时驳回","消假成功","司管待审批","城市团队待审批"};

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLeaveTotalDays() {
        return leaveTotalDays;
    }

    public void setLeaveTotalDays(String leaveTotalDays) {
        this.leaveTotalDays = leaveTotalDays;
    }

    public String getExcuseForLeave() {
        return excuseForLeave;
    }

    public void setExcuseForLeave(String excuseForLeave) {
        this.excuseForLeave = excuseForLeave;
    }

    public String getBeginDateForLeave() {
        return beginDateForLeave;
    }

    public void setBeginDateForLeave(String beginDateForLeave) {
        this.beginDateForLeave = beginDateForLeave;
    }

    public String getEndDateForLeave() {
        return endDateForLeave;
    }

    public void setEndDateForLeave(String endDateForLeave) {
        this.endDateForLeave = endDateForLeave;
    }

    public List<String> getPicsForLeaveUrls() {
        return picsForLeaveUrls;
    }

    public void setPicsForLeaveUrls(List<String> picsForLeaveUrls) {
        this.picsForLeaveUrls = picsForLeaveUrls;
    }

    /**
     * Codes 1 to 7 pick a table entry; for example, type 3 returns leaveNames[2]. A type of 0
     * (never set), a negative value or 8 and above returns the stored leaveTypeName instead.
     */
    public String getLeaveTypeName() {
        if(leaveType > 0 && leaveType < 8)
            return leaveNames[leaveType - 1];
        else return leaveTypeName;
    }

    public void setLeaveType(int type) {
        leaveType = type;
    }

    /**
     * Codes 1 to 8 map to offsetLeaveStatusNames at code minus one, so 8 gives the last entry.
     * Codes 0, 9 and negatives return an empty string rather than null.
     */
    public String getOffsetLeaveStatusName() {
        if(offsetLeaveStatus > 0 && offsetLeaveStatus < 9)
            return offsetLeaveStatusNames[offsetLeaveStatus - 1];
        else return "";
    }

    /**
     * Same 1-to-8 rule as the offset status, but it uses leaveStatusNames. For example, status 1
     * returns the first entry and status 0 returns an empty string.
     */
    public String getLeaveStatusName() {
        if(leaveStatus > 0 && leaveStatus < 9)
            return leaveStatusNames[leaveStatus - 1];
        else return "";
    }

    /**
     * Returns the raw code, not its label. Use getOffsetLeaveStatusName for display text.
     */
    public int getOffsetLeaveStatus() {
        return offsetLeaveStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Boolean getCanOffsetLeave() {
        return canOffsetLeave;
    }

    public void setCanOffsetLeave(Boolean canOffsetLeave) {
        this.canOffsetLeave = canOffsetLeave;
    }

    public List<String> getPicsForOffsetUrls() {
        return picsForOffsetUrls;
    }

    public void setPicsForOffsetUrls(List<String> picsForOffsetUrls) {
        this.picsForOffsetUrls = picsForOffsetUrls;
    }

    public String getOffsetLeaveReason() {
        return offsetLeaveReason;
    }

    public void setOffsetLeaveReason(String offsetLeaveReason) {
        this.offsetLeaveReason = offsetLeaveReason;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }
}
