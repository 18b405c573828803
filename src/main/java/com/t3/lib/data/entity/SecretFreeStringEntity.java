package com.t3.lib.data.entity;

/**
 * 免密配置开通 地址
 */
public class SecretFreeStringEntity {

    /**
     * secretFreeType : 0  1=微信 2=招商 3=工行 4=银联/建行
     * aliPaySdk :
     * wxPaySdk :
     * netcomPaySdk :
     * unionPaySdk :
     */

    public int secretFreeType;
    /**
     * A channel with no address stays null. The sample shows these fields empty.
     */
    public String aliPaySdk; //支付宝SDK地址
    public String wxPaySdk;    //微信SDK地址
    public String netcomPaySdk;  //网联地址
    public String unionPaySdk; //银联地址
}
