/*
 * Holds one traffic-violation record with driver, vehicle, fine, penalty points and outcome. The
 * place appears three ways: the int locationId and the strings location and locationName. Times
 * mix long values with the string field time.
 */
package com.t3.lib.data.entity;

public class ViolationEntity {


    /**
     * 司机名称
     */
    public String driverName;
    /**
     * 车牌号
     */
    public String carNumber;
    /**
     * 司机手机号
     */
    public String mobile;
    /**
     * 更新时间
     */
    public long updateTime;
    /**
     * 罚款
     */
    public int fines;
    /**
     * 录入时间
     */
    public long createTime;
    /**
     * 违章原因
     */
    public String reason;
    /**
     * 违章地
     */
    public int locationId;
    /**
     * 发放机构
     */
    public String operator;
    /**
     * 违章时间
     */
    public String time;
    /**
     * 扣分
     */
    public int penaltyPoint;
    /**
     * 违章结果
     */
    public String result;


    /**
     * Int status with no documented codes.
     */
    public int status;


    /**
     * Record id as a string, separate from carUuid and driverUuid.
     */
    public String uuid;
    /**
     * 违章地
     */
    public String location;
    /**
     * 违章编码
     */
    public String violationNo;
    /**
     * 处理方式
     */
    public String remark;
    /**
     * 违章地
     */
    public String locationName;
    /**
     * 改变状态时间
     */
    public long changeTime;
    /**
     * 车id
     */
    public String carUuid;
    /**
     * 司机id
     */
    public String driverUuid;


}
