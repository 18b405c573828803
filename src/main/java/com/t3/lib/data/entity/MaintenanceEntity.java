/*
 * Holds one maintenance order together with its store, booking date and time window, plus two
 * status fields. The private orderState is reached through a getter and setter. The public
 * orderStatus, together with the named constants, drives getStatusStrColor, which maps each status
 * to a display color. The other fields are plain stored values with no checks.
 */
package com.t3.lib.data.entity;

public class MaintenanceEntity {
    /**
     * Separate from the public orderStatus below. Only orderStatus feeds getStatusStrColor, so
     * setting orderState has no effect on the color.
     */
    private int orderState;
    private String beginTime;
    private String endTime;
    private String orderNum;
    private String storeAdress;
    private String storeName;
    private String subscribeDate;
    private String storeId;
    private String orderId;

    /**
     * Status codes compared against orderStatus. They run from 0 to 7, plus -1 for
     * APPROVAL_CHANGE.
     */
    public static final int WAIT_APPOINT = 0;
    public static final int WAIT_ENTER = 1;
    public static final int NEED_CONFIRM_ENTER = 2;
    public static final int ENTER_CONFIRMED = 3;
    public static final int UNDER_MAINTENANCE = 4;
    public static final int WAIT_OUT = 5;
    public static final int COMPLETE_MAINTENANCE = 6;
    public static final int PASS_MAINTENANCE_TIME = 7;
    public static final int APPROVAL_CHANGE = -1;

    public int orderStatus;

    /**
     * A label supplied as is; nothing here keeps it consistent with orderStatus.
     */
    public String orderStatusName;

    /**
     * Returns a #RRGGBB hex color string for orderStatus. APPROVAL_CHANGE and codes 1 to 4 share
     * one color. WAIT_OUT (5) has its own color, and COMPLETE_MAINTENANCE (6) shares a color with
     * WAIT_APPOINT (0). For example, status 5 returns "#00C927". PASS_MAINTENANCE_TIME (7) has no
     * case, so it falls to the default "#4B4B4B", as does any other unlisted code.
     */
    public String getStatusStrColor(){
        switch (orderStatus){
            case APPROVAL_CHANGE:
                return "#FF8533";
            case WAIT_ENTER:
                return "#FF8533"; // 待进店
            case NEED_CONFIRM_ENTER:
                return "#FF8533"; // 需确认进店
            case ENTER_CONFIRMED:
                return "#FF8533"; // 车辆进店已确认
            case UNDER_MAINTENANCE:
                return "#FF8533"; // 维修中
            case WAIT_OUT:
                return "#00C927"; // 待出库
            case COMPLETE_MAINTENANCE:
                return "#3A7CF0"; // 维修完成
            // Codes 9, 10 and 11 have no named constant here; all three share this color through
            // case fall-through.
            case 9:
            case 10:
            case 11:
                return "#FA5A5A";
            case WAIT_APPOINT:
                return "#3A7CF0"; // 待预约
            default:
                return "#4B4B4B";
        }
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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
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

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public void setSubscribeDate(String subscribeDate) {
        this.subscribeDate = subscribeDate;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
