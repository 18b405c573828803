package com.t3.lib.data.entity;

public class ChargeLoadPayEntity {

    /**
     * orderInfoUuid : 4ee726d9-6c11-4770-a0fa-5e97cfe42b0a
     * payWay : ANEWTE_CHARGE_WX_MINAPP
     * total : 100
     * useBalance : true
     */

    public String orderInfoUuid;
    public String payWay;
    /**
     * Kept as a string, "100" in the sample above; no numeric conversion happens here.
     */
    public String total;
    public boolean useBalance;
}
