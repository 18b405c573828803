package com.t3.lib.data.entity;

import java.io.Serializable;

/**
 * 免密配置开通状态
 */

public class SecretFreeStatusEntity implements Serializable {
    /**
     * Holds 1. As a non-final instance field it is written with each serialized object and can be
     * reassigned.
     */
    public int OPEN_OK = 1;

    /**
     * status : 0
     * aliPay : 0
     * wxPay : 0
     * netcomPay : 0
     * unionPay : 0
     * isFirstFlag：1  是否显示首次支付  0不用  1：必须
     */

    public int status;
    public int aliPay;
    public int wxPay;
    public int netcomPay;
    public int unionPay;
    public int isFirstFlag;  //是否首次支付（免密）
}
