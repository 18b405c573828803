package com.t3.lib.data.entity;

import java.util.List;

/**
 * 分时对接预约订单实体
 */

public class ReservationEntity {

    public String uuid;// 预约单uuid
    public String originAddress;// 出发地
    public String destAddress;// 目的地
    public String originDetailAddress;// 出发地具体名字
    public String destDetailAddress;// 目的地具体名字
    public long deparTime;// 预计出行时间
    public int planDuration;// 预计服务时间
    public double originLat;// 预约单出发纬度
    public double originLng;// 预约单出发经度
    public double destLat;// 预约单结束纬度
    public double destLng;//预约单结束经度
    /**
     * Not initialised here, so it stays null unless assigned.
     */
    public List<PassingPointsEntity> passingPoints;

}
