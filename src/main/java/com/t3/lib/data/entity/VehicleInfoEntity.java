package com.t3.lib.data.entity;

/**
 * Telemetry values such as battery, fuel and voltage arrive as strings and must be parsed before
 * any arithmetic.
 */
public class VehicleInfoEntity {


    /**
     * businessType : 1
     * fuelType : 1
     * longitude :
     * latitude :
     * vehicleLevel : 1
     */

    public String businessType;
    public String carImage;
    public int fuelType;
    public String longitude;
    public String latitude;
    public int vehicleLevel;
    public String plateNum;
    public String carObd;//obd是否断开连接 0已连接
    public String cssEndurance;//续航里程
    public String cssEvBattery;//电池电量
    public String oilPercentage;//油量百分比
    public String voltage;//车子电压

}
