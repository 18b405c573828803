/*
 * Public data for a newly offered order: trip and time types, departure time, ids, passenger and
 * contact details, origin coordinates and address, and guide and stop-limit settings.
 */
package com.t3.lib.data.entity;

public class NewGrabOrderEntity {
    //订单行程
    public int typeTrip;
    /**
     * Starts at 1, while every other int field here starts at 0, so an unset typeSelf is not 0.
     */
    public int  typeSelf = 1;
    public int  typeEnt;
    //需求时间
    public long deparTime;
    //原始订单ID
    public String orderNo;
    public int typeTime;
    //乘客手机
    public String mobile;
    //订单id
    public String uuid;
    //车型
    public int vehicleLevel;
    //乘客
    public PassengerEntity passenger;

    //原始城市信息
    public String originCity;
    //始发经度
    public double originLng;
    //始发纬度
    public double originLat;
    //原始地址
    public String originAddress;
    //始发POIID
    public String originPoiId;
    //目的地POIID
    public String destPoiId;
    public int source;
    //实际乘客姓名
    public String actualPasNam;
    //乘客真实手机号码
    public String actualPasMob;
    public String actualShowName;
    public int imShow;
    public String passengerShowName;
    public int thirdFrom;
    public String originCityUuid;

    public String originDetailAddress;

    /**
     * A nested guide object that stays null unless it is filled in.
     */
    public PointGuideEntity pointGuideInfoResDto;
    public int limitStopFlag;
    public int limitStopSecond;
    // 订单产品线
    public int productLine;
}
