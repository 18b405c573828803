/*
 * Plain holder of a result code and a WebPayType; both fields are public and can be changed after
 * construction, and toString prints both.
 */
package com.t3.pay.common;

/**
 * 网页支付（及招行App支付）的结果，通过RxBus以T3PaymentMain.WEB_REQUEST_CODE发送给T3PaymentMain
 */
public class WebPayResult {

    /**
     * T3PaymentMain.RESULT_SUCCESS(0)、RESULT_FAILURE(-1)、RESULT_CANCEL(-2)
     */
    public int resultCode;

    public WebPayType payType;

    public WebPayResult(int resultCode, WebPayType payType) {
        this.resultCode = resultCode;
        this.payType = payType;
    }

    @Override
    public String toString() {
        return "WebPayResult{" + "resultCode=" + resultCode + ", payType=" + payType + '}';
    }
}
