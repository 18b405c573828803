/*
 * Public fields for one city area: name, uuid and a checked flag.
 */
package com.t3.lib.data.entity;

public class CityAreaEntity {
    public String areaName;
    public String areaUuid;
    public boolean checked;
}
