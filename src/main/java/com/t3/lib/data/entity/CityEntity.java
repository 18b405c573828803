/*
 * Serializable city record that extends LitePal's DataSupport, so it can be stored in the local
 * database. One constructor fills name, code, uuid and coordinates directly, another copies them
 * from a CityListEntity, and the no-argument one leaves them unset.
 */
package com.t3.lib.data.entity;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * 本地数据库使用
 */

public class CityEntity extends DataSupport implements Serializable {

    public String cityName;

    public String cityCode;
    public String cityUuid;
    public double longitude;
    public double latitude;
    private String pinyin;

    public CityEntity(String cityName, String cityCode, String cityUuid, double longitude, double latitude) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.cityUuid = cityUuid;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Mirrors CityListEntity(CityEntity), so a city can go back from the list form to the stored
     * form; pinyin is not copied and stays null.
     */
    public CityEntity(CityListEntity entity) {
        cityName = entity.cityName;
        cityCode = entity.cityCode;
        cityUuid = entity.cityUuid;
        longitude = entity.longitude;
        latitude = entity.latitude;
    }

    public CityEntity() {
    }

    @Override
    public String toString() {
        return "";
    }
}
