/*
 * Holds WeChat Pay request parameters. JSONField maps the JSON key package onto mpackage, because
 * package is a Java keyword.
 */
package com.t3.lib.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class WXPayStringEntity {

    public String appid;
    public String mch_id;
    public String prepay_id;
    @JSONField(name="package")
    public String mpackage;
    public String nonce_str;
    public String timestamp;
    public String sign;
}
