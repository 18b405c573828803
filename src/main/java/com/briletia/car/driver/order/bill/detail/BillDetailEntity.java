/*
 * Plain holder for a bill's amounts, status codes and cost lines, with one getter and one setter
 * per field and no logic of its own. The nested CostItemsBean holds one line of the bill. Values
 * come back exactly as they were set; nothing is validated, derived or defaulted beyond Java's
 * zero and null.
 */
package com.briletia.car.driver.order.bill.detail;

import java.util.List;

public class BillDetailEntity {

    /**
     * Amounts are doubles, so sums can carry binary rounding; for example, 0.1 + 0.2 is not
     * exactly 0.3. Compare them with a tolerance rather than ==.
     */
    private double totalFare;
    private double actualFare;
    /**
     * The info fields are typed Object, so readers must check the runtime type before casting.
     */
    private Object couponInfo;
    private String billNo;
    /**
     * Status and order type are bare ints with no range check.
     */
    private int payStatus;
    private Object discountInfo;
    private Object surchargeInfo;
    private Object tollInfo;
    private Object waitingInfo;
    private double driverEarnings;
    private int orderType;
    private double platformFee;
    private Object bonusInfo;
    private Object remark;
    /**
     * Null until set. getCostItems returns the stored list itself, so changes made through it also
     * change this object.
     */
    private List<CostItemsBean> costItems;

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public double getActualFare() {
        return actualFare;
    }

    public void setActualFare(double actualFare) {
        this.actualFare = actualFare;
    }

    public Object getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(Object couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public Object getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(Object discountInfo) {
        this.discountInfo = discountInfo;
    }

    public Object getSurchargeInfo() {
        return surchargeInfo;
    }

    public void setSurchargeInfo(Object surchargeInfo) {
        this.surchargeInfo = surchargeInfo;
    }

    public Object getTollInfo() {
        return tollInfo;
    }

    public void setTollInfo(Object tollInfo) {
        this.tollInfo = tollInfo;
    }

    public Object getWaitingInfo() {
        return waitingInfo;
    }

    public void setWaitingInfo(Object waitingInfo) {
        this.waitingInfo = waitingInfo;
    }

    public double getDriverEarnings() {
        return driverEarnings;
    }

    public void setDriverEarnings(double driverEarnings) {
        this.driverEarnings = driverEarnings;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getPlatformFee() {
        return platformFee;
    }

    public void setPlatformFee(double platformFee) {
        this.platformFee = platformFee;
    }

    public Object getBonusInfo() {
        return bonusInfo;
    }

    public void setBonusInfo(Object bonusInfo) {
        this.bonusInfo = bonusInfo;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public List<CostItemsBean> getCostItems() {
        return costItems;
    }

    public void setCostItems(List<CostItemsBean> costItems) {
        this.costItems = costItems;
    }

    /**
     * Static nested, so it can be created without a BillDetailEntity instance.
     */
    public static class CostItemsBean {

        private String item;
        /**
         * The amount is kept as text, so any numeric use needs parsing, which fails on non-numeric
         * values.
         */
        private String cost;
        /**
         * An ordering key only; this class never sorts by it.
         */
        private int sort;
        private Object extraInfo;
        /**
         * Its boolean getter uses the is prefix, isHighlight.
         */
        private boolean highlight;

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public Object getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(Object extraInfo) {
            this.extraInfo = extraInfo;
        }

        public boolean isHighlight() {
            return highlight;
        }

        public void setHighlight(boolean highlight) {
            this.highlight = highlight;
        }
    }
}
