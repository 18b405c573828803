package com.t3.lib.tag;

/**
 * One tag of a HotTagView: its label and selection, plus the city it stands for (the label is the
 * city's name).
 */
public class HotTagEntity {
    public String name;
    public boolean selected;
    public String cityName;
    public String cityCode;
    public String cityUuid;
    public double longitude;
    public double latitude;

    public HotTagEntity(String cityName, boolean selected, String cityCode, String cityUuid, double longitude, double latitude) {
        this.name = cityName;
        this.cityName = cityName;
        this.selected = selected;
        this.cityCode = cityCode;
        this.cityUuid = cityUuid;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
