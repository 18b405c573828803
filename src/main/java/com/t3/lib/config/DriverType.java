/*
 * Numeric driver vehicle type codes and their Chinese display labels.
 */
package com.t3.lib.config;

/**
 * des: 司机版车辆类型
 */
public class DriverType {

    /**
     * 出租车
     * 专享
     * 快享
     * 货的
     * 骑手
     * 搬家
     */
    public final static int TAXI = 1;
    public final static int SPECIAL = 2;
    public final static int EXPRESS = 4;
    public final static int TRUCK = 5;
    public final static int RIDER = 6;
    public final static int MOVE = 7;

    /**
     * Code 3 has no constant, so it returns 未知, as does any other value outside the six listed
     * codes.
     */
    public static String getDriverTypeDescByTypeCode(final int type){
        switch (type){
            case TAXI:return  "出租车";
            case SPECIAL:return  "专享";
            case EXPRESS:return  "快享";
            case TRUCK:return  "货的";
            case RIDER:return  "骑手";
            case MOVE:return  "搬家";
            default:
                return "未知";
        }
    }
}
