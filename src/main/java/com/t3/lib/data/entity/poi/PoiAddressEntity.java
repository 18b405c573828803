/*
 * Plain holder for one place: a title and street address, region code and names, a latitude and
 * longitude, and the place's sub-points, each with a getter and a setter. Nothing is checked or
 * copied, so the sub-point list is the same object the setter was given. Unset numbers read as 0.0
 * and unset references as null.
 */
package com.t3.lib.data.entity.poi;

import java.util.List;

/**
 * A place found by the map search, as the address screens keep it.
 */
public class PoiAddressEntity {
    /**
     * Whatever id the place was stored with; may be null for a place not yet saved.
     */
    private String uuid;
    private String addressTitle;
    private String address;
    /**
     * Region code as text, sent as is by the address requests (see UserRepository.addAddress).
     */
    private String adCode;
    private String province;
    private String city;
    private String district;
    /**
     * Plain doubles with no range check; a place never filled in sits at 0.0, 0.0 rather than
     * null.
     */
    private double lat;
    private double lng;
    /**
     * May be null or empty; getSubPoiItems hands back this very list, so callers that change it
     * change the entity.
     */
    private List<SubPoiItemEntity> subPoiItems;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public List<SubPoiItemEntity> getSubPoiItems() {
        return subPoiItems;
    }

    public void setSubPoiItems(List<SubPoiItemEntity> subPoiItems) {
        this.subPoiItems = subPoiItems;
    }
}
