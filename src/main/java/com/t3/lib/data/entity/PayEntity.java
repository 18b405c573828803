/*
 * Holds a payment channel code and the payload strings for it.
 */
package com.t3.lib.data.entity;

public class PayEntity {
    public int payWay; //1:支付宝  2:微信   3:招行'
    public String data;
    public String payString;
    public String cmbConenet;
}
