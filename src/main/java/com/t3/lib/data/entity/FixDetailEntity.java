/*
 * Holds one repair order's details, mostly as plain getters and setters over strings, ints and
 * lists, plus a nested Serializable PenaltyEntity for the penalty. Two methods derive display
 * values from raw codes. getStatusStrColor maps orderStatus to a hex color string, and
 * getResponsibilityTypeName maps responsibilityType to a fixed label. Money amounts such as
 * responsibilityMoney, reallyMoney and payAmount are kept as strings, so no arithmetic or rounding
 * happens here.
 */
package com.t3.lib.data.entity;

import java.io.Serializable;
import java.util.List;

public class FixDetailEntity {

    private String id;
    private String storeName;
    /**
     * The time slot is an int code and subscribDate a string; nothing here checks or combines the
     * two.
     */
    private int subscribTimeSlot;
    private String subscribDate;
    private int state;
    private String workHours;
    private String workTimes;
    private String vin;
    private String plateNum;
    private String storeAdress;
    private String orderNum;
    private String driverUuid;
    private String responsibilityMoney;
    private String responsibilityInfo;
    /**
     * Lists are stored and returned as the same object given to the setter, so they may be null.
     */
    private List<String> partsList;
    private List<String> projectList;
    /**
     * Public and with a setter but no plain getter; code here reads it only in
     * getResponsibilityTypeName.
     */
    public int responsibilityType;
    private String beginTime;
    private String endTime;
    private List<String> accidentVideoList;
    private int payState;
    //罚金
    private PenaltyEntity penaltyVO;
    //实际支付金额
    private String reallyMoney;
    //支付单号
    private String payOrderNum;
    //支付支付金额
    private String payAmount;

    /**
     * Public and read directly by getStatusStrColor; orderStatusName is a separate string that is
     * not derived from it.
     */
    public int orderStatus;
    public String orderStatusName;

    private String subscribeOrderNum;

    /**
     * Kept as a string like the other dates and times here; it is never parsed or compared.
     */
    private String subscribOutShopTime;

    /**
     * Labels indexed by responsibilityType minus one, so the array order must stay in step with
     * the codes 1, 2 and 3.
     */
    String [] responsibilityTypeName = {"我方责任","对方责任","双方共同担责"};

    /**
     * Returns a hex color string chosen by orderStatus alone; orderStatusName and state play no
     * part.
     */
    public String getStatusStrColor() {
        // Same value as the default branch, so any status not listed below, for example 7, 8 or
        // 12, yields #4B4B4B.
        String color = "#4B4B4B";
        switch (this.orderStatus) {
            // Cases with no statement fall through to the next, so 0 and 6 both return #3A7CF0.
            case 0:
            case 6:
                color = "#3A7CF0";
                break;
            // Codes 1 to 4 and -1 share one branch; for example, orderStatus 3 or -1 returns
            // #FF8533.
            case 1:
            case 2:
            case 3:
            case 4:
            case -1:
                color = "#FF8533";
                break;
            // 9, 10 and 11 all give #FA5A5A, and 5 alone gives #00C927.
            case 9:
            case 10:
            case 11:
                color = "#FA5A5A";
                break;
            case 5:
                color = "#00C927";
                break;
            default:
                color = "#4B4B4B";
        }

        return color;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStoreAdress() {
        return storeAdress;
    }

    public void setStoreAdress(String storeAdress) {
        this.storeAdress = storeAdress;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSubscribDate() {
        return subscribDate;
    }

    public void setSubscribDate(String subscribDate) {
        this.subscribDate = subscribDate;
    }

    public int getSubscribTimeSlot() {
        return subscribTimeSlot;
    }

    public void setSubscribTimeSlot(int subscribTimeSlot) {
        this.subscribTimeSlot = subscribTimeSlot;
    }

    public String getSubscribeOrderNum() {
        return subscribeOrderNum;
    }

    public void setSubscribeOrderNum(String subscribeOrderNum) {
        this.subscribeOrderNum = subscribeOrderNum;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getWorkTimes() {
        return workTimes;
    }

    public void setWorkTimes(String workTimes) {
        this.workTimes = workTimes;
    }

    public String getResponsibilityMoney() {
        return responsibilityMoney;
    }

    public void setResponsibilityMoney(String responsibilityMoney) {
        this.responsibilityMoney = responsibilityMoney;
    }

    public String getResponsibilityInfo() {
        return responsibilityInfo;
    }

    public void setResponsibilityInfo(String responsibilityInfo) {
        this.responsibilityInfo = responsibilityInfo;
    }

    public List<String> getPartsList() {
        return partsList;
    }

    public void setPartsList(List<String> partsList) {
        this.partsList = partsList;
    }

    public List<String> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<String> projectList) {
        this.projectList = projectList;
    }

    /**
     * Checks the range first so the array access cannot go out of bounds. responsibilityType 2
     * gives index 1, 对方责任, while 0, 4 or a negative value gives the empty string rather than an
     * exception.
     */
    public String getResponsibilityTypeName() {

        if(this.responsibilityType > 0 && this.responsibilityType < 4) {
            return responsibilityTypeName[this.responsibilityType - 1];
        }else {
            return "";
        }
    }

    public void setResponsibilityType(int responsibilityType) {
        this.responsibilityType = responsibilityType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getAccidentVideoList() {
        return accidentVideoList;
    }

    public void setAccidentVideoList(List<String> accidentVideoList) {
        this.accidentVideoList = accidentVideoList;
    }

    public PenaltyEntity getPenaltyVO() {
        return penaltyVO;
    }

    public void setPenaltyVO(PenaltyEntity penaltyVO) {
        this.penaltyVO = penaltyVO;
    }

    public String getReallyMoney() {
        return reallyMoney;
    }

    public void setReallyMoney(String reallyMoney) {
        this.reallyMoney = reallyMoney;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getSubscribOutShopTime() {
        return subscribOutShopTime;
    }

    public void setSubscribOutShopTime(String subscribOutShopTime) {
        this.subscribOutShopTime = subscribOutShopTime;
    }

    /**
     * Serializable, unlike the outer class, with its own id and state separate from
     * FixDetailEntity's; penaltyAmount is a string, like the outer money fields.
     */
    public static class PenaltyEntity implements Serializable {

        private int id;
        private String accidentOrderId;
        private int state;
        private String penaltyAmount;

        private String accidentOrderNum;
        private String orderNum;

        public String getAccidentOrderId() {
            return accidentOrderId;
        }

        public void setAccidentOrderId(String accidentOrderId) {
            this.accidentOrderId = accidentOrderId;
        }

        public String getAccidentOrderNum() {
            return accidentOrderNum;
        }

        public void setAccidentOrderNum(String accidentOrderNum) {
            this.accidentOrderNum = accidentOrderNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getPenaltyAmount() {
            return penaltyAmount;
        }

        public void setPenaltyAmount(String penaltyAmount) {
            this.penaltyAmount = penaltyAmount;
        }
    }
}
