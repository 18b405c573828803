package com.t3.lib.data.entity;

import java.util.List;

/**
 * Fare breakdown with mixed types. Some amounts are double and others are String, such as
 * actualFare "0.00", so String values need parsing before arithmetic.
 */
public class OrderFareDetailEntity {

    /**
     * totalFare : 1.94
     * costItems : [{"cost":"1.94","item":"低价起步价","remark":"","deductible":false},{"cost":"-1.00","item":"返程接单补贴优惠","remark":"","deductible":false}]
     * cityUuid : 505265fc6e704f3cb33e90bb07ac59e1
     * useCouponCount : 0
     * actualFare : 0.00
     * beyondTrip : 0.00
     * beyondTimeLength : 0
     * addFare : 0.00
     * doingTime : 11分钟
     * overTripFare : 0
     * overTimeFare : 0
     * carModelsLevelUuid : 2d515d573bd548d7acbf4be313a25d65
     * reduceDiscountFare : 0
     * payType : -1
     * actPaid : -1.0
     * forecastEarningsFare : 0.0
     * latestOrderFare : 1.94
     */

    public double totalFare;
    public String cityUuid;
    public int useCouponCount;
    public String actualFare;
    public String beyondTrip;
    public int beyondTimeLength;
    public String addFare;
    public String doingTime;
    public int overTripFare;
    public int overTimeFare;
    public String carModelsLevelUuid;
    public double reduceDiscountFare;
    public String payType;
    public double actPaid;
    /**
     * Boxed Double, so it can be null and must be checked before unboxing.
     */
    public Double forecastEarningsFare;
    public String latestOrderFare;
    /**
     * cost : 1.94
     * item : 低价起步价
     * remark :
     * deductible : false
     * sort ：排序号
     * color  true为橙色, false为白色
     */

    public List<CostItemsBean> costItems;

    /**
     * One line of the breakdown. cost is a String such as "-1.00", so reductions arrive as
     * negative values.
     */
    public static class CostItemsBean {
        public String cost;
        public String item;
        public String remark;
        public boolean deductible;
        public int sort;
        public boolean color;
    }
}
