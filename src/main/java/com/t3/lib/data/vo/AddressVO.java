package com.t3.lib.data.vo;

import org.litepal.crud.DataSupport;

/**
 * A row of the driver's address history in the local database (LitePal); UserLocalSource keeps
 * the newest 10.
 */
public class AddressVO extends DataSupport {
    public String uuid;
    public String addressTitle;
    public String address;
    public double lat;
    public double lng;
}
