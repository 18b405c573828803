package com.briletia.car.driver.order.search;

import org.litepal.crud.DataSupport;

/**
 * One address the driver picked: a row of the LitePal history (assets/litepal.xml maps this class)
 * and an item of the address search list.
 */
public class MapSelectionEntity extends DataSupport {

    private String addressTitle;
    private String address;
    private double lat;
    private double lng;
    private String adCode;
    private String district;
    /**
     * True for a row of the history, false for a search result.
     */
    private boolean history;

    public MapSelectionEntity() {
    }

    public MapSelectionEntity(String addressTitle, String address, double lat, double lng, boolean history) {
        this.addressTitle = addressTitle;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.history = history;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public boolean isHistory() {
        return history;
    }
}
