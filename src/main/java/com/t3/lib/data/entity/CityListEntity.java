/*
 * Serializable list-row form of a city, built only from a stored CityEntity by copying its name,
 * code, uuid and coordinates.
 */
package com.t3.lib.data.entity;

import com.t3.lib.data.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * 用于侧边导航分组
 */
public class CityListEntity extends BaseIndexPinyinBean implements Serializable {

    public String cityName;
    public String cityCode;
    public String cityUuid;
    public double longitude;
    public double latitude;


    /**
     * 本地数据库实体类转化为列表分组显示实体类
     *
     * @param entity
     */
    public CityListEntity(CityEntity entity) {
        cityName = entity.cityName;
        cityCode = entity.cityCode;
        cityUuid = entity.cityUuid;
        longitude = entity.longitude;
        latitude = entity.latitude;
    }

    @Override

    public String getTarget() {
        return cityName;
    }

    @Override
    public String toString() {
        return "";
    }
}
