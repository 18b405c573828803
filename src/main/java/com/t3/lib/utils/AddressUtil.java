/*
 * Static converters from AMap location and POI search results to the app's own types: a street
 * address string without the region names, a PoiAddressEntity with its sub-POIs, and a LatLng. The
 * private constructor prevents instances.
 */
package com.t3.lib.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.SubPoiItem;
import com.t3.lib.data.entity.poi.PoiAddressEntity;
import com.t3.lib.data.entity.poi.SubPoiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressUtil {

    private AddressUtil() {}

    /**
     * 从高德地图SDK获取用户所位置信息中获取详细地址（去掉省、市、区）
     */
    public static String getDetailAddress(AMapLocation aMapLocation) {
        // Only this method checks its argument; a null location fails at once with
        // IllegalArgumentException.
        if (aMapLocation == null) {
            throw new IllegalArgumentException("参数不能为空");
        }
        // Province, city and district are each removed wherever they appear. An address
        // "P省C市D区X路1号" with those three parts gives "X路1号".
        return aMapLocation.getAddress()
                .replace(aMapLocation.getProvince(), "")
                .replace(aMapLocation.getCity(), "")
                .replace(aMapLocation.getDistrict(), "");
    }

    /**
     * PoiItem转换为PoiAddressEntity
     */
    public static PoiAddressEntity toPoiAddressEntity(PoiItem poiItem) {
        PoiAddressEntity poiAddressEntity = new PoiAddressEntity();

        poiAddressEntity.setUuid(poiItem.getPoiId());
        poiAddressEntity.setAddressTitle(poiItem.getTitle());
        // The address joins city, adName and snippet with no separator and leaves out the
        // province.
        poiAddressEntity.setAddress(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        poiAddressEntity.setAdCode(poiItem.getAdCode());
        poiAddressEntity.setProvince(poiItem.getProvinceName());
        poiAddressEntity.setCity(poiItem.getCityName());
        poiAddressEntity.setDistrict(poiItem.getAdName());
        poiAddressEntity.setLat(poiItem.getLatLonPoint().getLatitude());
        poiAddressEntity.setLng(poiItem.getLatLonPoint().getLongitude());

        List<SubPoiItemEntity> subPoiItems = new ArrayList<>();
        List<SubPoiItem> apiPoiItems = poiItem.getSubPois();
        // Each sub-POI copies only its location, sub name and title.
        for (SubPoiItem item: apiPoiItems) {
            SubPoiItemEntity subPoiItemEntity = new SubPoiItemEntity();
            subPoiItemEntity.setLatLonPoint(item.getLatLonPoint());
            subPoiItemEntity.setSubName(item.getSubName());
            subPoiItemEntity.setTitle(item.getTitle());
            subPoiItems.add(subPoiItemEntity);
        }
        poiAddressEntity.setSubPoiItems(subPoiItems);

        return poiAddressEntity;
    }

    /**
     * 将AMapLocation 转换为 LatLng
     */
    public static LatLng toLatLng(AMapLocation aMapLocation) {
        return new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
    }
}
