package com.t3.lib.data.entity;

/**
 * An unset status keeps the int default 0, which the comment below lists as pending. startTime and
 * endTime are numbers, but the other times are strings.
 */
public class TakeLeaveHistoryEntity{
    /**
     * 请假uuid
     */
    public String uuid;
    /**
     * 请假开始时间
     */
    public long startTime;
    /**
     * 请假结束时间
     */
    public long endTime;
    /**
     * 审批通过时间
     */
    public String approvalTime;
    /**
     * 请假原因
     */
    public String reason;
    /**
     * 请假状态 0待审批，1通过，2拒绝
     */
    public int status;

    /**
     * 拒绝原因
     * */
    public String failReason;

    /**
     * 司机uuid
     */
    public String driverUuid;
    /**
     * 审批人
     */
    public String approver;
    /**
     * 请假天数
     */
    public int days;
    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 更新时间
     */
    public String updateTime;

    /**
     * 更新人
     */
    public String updater;
    /**
     * 请假类型
     * 1 事假，2病假
     */
    public int type;

}
