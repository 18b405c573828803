package com.t3.lib.data.entity;

/**
 * One agreement of the driver: its id, name and the page that shows it.
 */
public class DriverAgreementContentEntity {
    public String uuid;
    public String agreementName;
    public String agreementUrl;
}
