package com.t3.pay.common;

/**
 * 支付结果回调
 */
public interface IPaymentListener {

    /**
     * @param resultStatus T3PaymentMain.RESULT_SUCCESS(0)、RESULT_FAILURE(-1)、RESULT_CANCEL(-2)
     * @param payInfo      结果说明
     */
    void onPaymentResult(int resultStatus, String payInfo);
}
