/*
 * Holds the detail of one time-compensation record. Most fields are private behind plain getters
 * and setters, while compensationStatus is a public int. getCompensationStatusStatus turns that
 * status into a label by looking it up in an eight-entry table. Any code from 1 to 8 resolves, and
 * every other code gives an empty string.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class TimeCompensationDetailEntity {
    /**
     * uuid
     */
    private String uuid;
    /**
     * 一级补休类型名称
     * */
    private String oneLevelCompensationTypeName;

    /**
     * 二级补休类型名称
     * */
    private String secondLevelCompensationTypeName;

    /**
     * 补休时段
     * */
    private String compensationTime;

    /**
     * 开始时间
     * */
    private String beginDateForCompensation;

    /**
     * 结束时间
     * */
    private String endDateForCompensation;

    /**
     * 补休图片
     * */
    private List<String> picsForCompensationUrls;

    /**
     * 补休视频
     * */
    private List<String> videoForCompensationUrls;

    /**
     * 补休状态，1：待审批，2：已通过，3：被驳回
     * */
    public int compensationStatus;

    /**
     * 补休备注
     * */
    private String remark;

    /**
     * 申请事由
     * */
    private String applyRemark;

    /**
     * 时间
     * */
    private long createTime;

    /**
     * Index i is the label for status code i+1, with the same entries as the status table in the
     * leave entities.
     */
    String[] leaveStatusNames = new String[]{"待审批", "已通过", "被驳回", "已撤销", "超时驳回", "消假成功", "司管待审批","城市团队待审批"};

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOneLevelCompensationTypeName() {
        return oneLevelCompensationTypeName;
    }

    public void setOneLevelCompensationTypeName(String oneLevelCompensationTypeName) {
        this.oneLevelCompensationTypeName = oneLevelCompensationTypeName;
    }

    public String getSecondLevelCompensationTypeName() {
        return secondLevelCompensationTypeName;
    }

    public void setSecondLevelCompensationTypeName(String secondLevelCompensationTypeName) {
        this.secondLevelCompensationTypeName = secondLevelCompensationTypeName;
    }

    public String getCompensationTime() {
        return compensationTime;
    }

    public void setCompensationTime(String compensationTime) {
        this.compensationTime = compensationTime;
    }

    public String getBeginDateForCompensation() {
        return beginDateForCompensation;
    }

    public void setBeginDateForCompensation(String beginDateForCompensation) {
        this.beginDateForCompensation = beginDateForCompensation;
    }

    public String getEndDateForCompensation() {
        return endDateForCompensation;
    }

    public void setEndDateForCompensation(String endDateForCompensation) {
        this.endDateForCompensation = endDateForCompensation;
    }

    /**
     * Returns the stored list reference itself, so a caller that edits the returned list changes
     * this entity.
     */
    public List<String> getPicsForCompensationUrls() {
        return picsForCompensationUrls;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setPicsForCompensationUrls(List<String> picsForCompensationUrls) {
        this.picsForCompensationUrls = picsForCompensationUrls;
    }

    /**
     * Like the picture list, this returns the live reference to the stored video list.
     */
    public List<String> getVideoForCompensationUrls() {
        return videoForCompensationUrls;
    }

    /**
     * Stores the caller's list reference as given.
     */
    public void setVideoForCompensationUrls(List<String> videoForCompensationUrls) {
        this.videoForCompensationUrls = videoForCompensationUrls;
    }

    public String getCompensationStatusStatus(){
        // Guards the array access: 0, negatives and 9 or above all return "". Status 3 yields the
        // third label at index 2.
        if(compensationStatus <= 0 || compensationStatus >= 9)
            return "";
        return leaveStatusNames[compensationStatus - 1];
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * createTime is a long, whereas the begin and end dates are kept as strings.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * applyRemark holds the reason for the request and is kept separate from remark.
     */
    public String getApplyRemark() {
        return applyRemark;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }
}
