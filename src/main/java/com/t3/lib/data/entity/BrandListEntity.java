/*
 * One brand entry with image, name and supplier id, plus a checked flag.
 */
package com.t3.lib.data.entity;

/**
 * 车企列表
 */
public class BrandListEntity {

    public String brandImg;
    public String brandName;
    public String supplierUuid;

    public boolean checked;
}
