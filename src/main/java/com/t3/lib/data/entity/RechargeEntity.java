/*
 * Holds only the settlementUuid read from a recharge response body.
 */
package com.t3.lib.data.entity;

public class RechargeEntity {
    /**
     * {"now":1633509492806,"retCode":0,"retMsg":"","body":{"settlementUuid":"6b35ada10269423890a92438e83958d9"}}
     */
    public String settlementUuid;

}
