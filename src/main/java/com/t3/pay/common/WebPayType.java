package com.t3.pay.common;

/**
 * 网页支付的渠道
 */
public enum WebPayType {
    /** 招商银行一网通网页支付 */
    WEB_PAY_CMB,
    /** 银联网页支付 */
    WEB_PAY_UNION
}
