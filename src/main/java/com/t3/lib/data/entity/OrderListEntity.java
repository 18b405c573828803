/*
 * Holds one row of an order list as private fields with getter and setter pairs. Nothing is
 * computed: each accessor reads or writes its own field directly. Fares come in mixed types, with
 * planFare a double, totalFare a String and actualFare an int, so callers must convert before
 * comparing or adding them. typeEnt is public as well as having accessors, so it can be changed
 * without going through its setter.
 */
package com.t3.lib.data.entity;

public class OrderListEntity {
    //产品线，1 车，2 飞机
    private int productLine;
    //包装名称，飞行模式显示
    private String wrapName;
    //飞行模式选择机型
    private AircraftBeanEntity aircraftBean;
    //预估价费用元为单位
    private double planFare;
    //订单uuid
    private String uuid;
    //出发地址
    private String originAddress;
    //目的地地址
    private String destAddress;
    //行程类型，typeTime为0表示即时出发，为1表示预约出发
    private int typeTime;
    //行程类型，typeTrip为0 表示接机，1 表示送机
    private int typeTrip;
    //实付费用元为单位
    private String totalFare;
    /**
     * An int, unlike the double planFare and the String totalFare, so it holds whole units only.
     */
    private int actualFare;
    //出发时间
    private long deparTime;
    //乘车人数
    private int actualPasNum;
    //订单子状态；16独立的飞机子状态， 1 已分配， 5 已服务， 6 已完成 32（小巴专属）,已到达
    private int subStatus;
    //订单主状态
    private int mainStatus;
    //行程类型typeEnt，0企业行程 1 个人行程 3接送机
    public int typeEnt;
    //订单创建时间
    private long createTime;
    //订单状态
    private int status;
    //乘车用户手机号
    private String actualPasMob;
    //途经点个数
    private int passingPointCount;
    /**
     * Boxed Boolean that starts as false. setOnePriceFlag accepts null, after which
     * getOnePriceFlag returns null and unboxing it into a boolean throws NullPointerException.
     */
    private Boolean onePriceFlag = false;
    //是否可以改派 ，0可以
    private int processStatus;
    //0 可以，1 不可  申请改派中置灰
    private int canReassign;
    //部门的备注
    private String toDriverRemark;

    /**
     * Returns the same public field that callers may also assign directly.
     */
    public int getTypeEnt() {
        return typeEnt;
    }

    public void setTypeEnt(int typeEnt) {
        this.typeEnt = typeEnt;
    }

    public String getToDriverRemark() {
        return toDriverRemark;
    }

    public void setToDriverRemark(String toDriverRemark) {
        this.toDriverRemark = toDriverRemark;
    }

    public int getProductLine() {
        return productLine;
    }

    public void setProductLine(int productLine) {
        this.productLine = productLine;
    }

    public String getWrapName() {
        return wrapName;
    }

    public void setWrapName(String wrapName) {
        this.wrapName = wrapName;
    }

    public AircraftBeanEntity getAircraftBean() {
        return aircraftBean;
    }

    public void setAircraftBean(AircraftBeanEntity aircraftBean) {
        this.aircraftBean = aircraftBean;
    }

    public double getPlanFare() {
        return planFare;
    }

    public void setPlanFare(double planFare) {
        this.planFare = planFare;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public int getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }

    /**
     * Returns the fare exactly as stored, with no parsing or formatting. It is null if never set.
     */
    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    /**
     * Kept separate from totalFare: neither accessor derives its value from the other.
     */
    public int getActualFare() {
        return actualFare;
    }

    public void setActualFare(int actualFare) {
        this.actualFare = actualFare;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public int getActualPasNum() {
        return actualPasNum;
    }

    public void setActualPasNum(int actualPasNum) {
        this.actualPasNum = actualPasNum;
    }

    /**
     * Returns the raw code. No mapping to the meanings listed on the field is done here.
     */
    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public int getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getActualPasMob() {
        return actualPasMob;
    }

    public void setActualPasMob(String actualPasMob) {
        this.actualPasMob = actualPasMob;
    }

    /**
     * Only a count is held here, not the stops themselves.
     */
    public int getPassingPointCount() {
        return passingPointCount;
    }

    public void setPassingPointCount(int passingPointCount) {
        this.passingPointCount = passingPointCount;
    }

    public int getCanReassign() {
        return canReassign;
    }

    public void setCanReassign(int canReassign) {
        this.canReassign = canReassign;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    /**
     * May return null once null has been set. See the field.
     */
    public Boolean getOnePriceFlag() {
        return onePriceFlag;
    }

    public void setOnePriceFlag(Boolean onePriceFlag) {
        this.onePriceFlag = onePriceFlag;
    }
}
