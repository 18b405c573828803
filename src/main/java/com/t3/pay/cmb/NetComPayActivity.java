/*
 * Receives the return from the bank's app after a payment, reports success or failure once per
 * intent over RxBus under T3PaymentMain.WEB_REQUEST_CODE, then closes. onCreate and onNewIntent
 * both pass the intent to handleResult, which substitutes an empty CMBResponse when the SDK does
 * not handle it.
 */
package com.t3.pay.cmb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.t3.common.rxBus.RxBus;
import com.t3.pay.T3PaymentMain;
import com.t3.pay.common.WebPayResult;
import com.t3.pay.common.WebPayType;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBEventHandler;
import cmbapi.CMBResponse;

/**
 * 招行App支付完成后回到的界面：读取招行App的支付结果，通过RxBus交给T3PaymentMain，然后关闭
 */
public class NetComPayActivity extends Activity implements CMBEventHandler {

    /**
     * 招行分配的appId，由T3PaymentMain.initSdk设置
     */
    public static String appId = "";

    private CMBApi cmbApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before handleResult, which needs it, with the appId that must already be set.
        cmbApi = CMBApiFactory.createCMBAPI(this, appId);
        handleResult(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleResult(intent);
    }

    private void handleResult(Intent intent) {
        // An intent without the bank's answer means the payment did not go through.
        if (!cmbApi.handleIntent(intent, this)) {
            CMBResponse response = new CMBResponse();
            onResp(response);
        }
    }

    @Override
    public void onResp(CMBResponse response) {
        // Only RESP_SUCCESS maps to RESULT_SUCCESS; every other code becomes RESULT_FAILURE, so
        // RESULT_CANCEL is never sent from here.
        int code = response.respCode == CMBResponse.RESP_SUCCESS
                ? T3PaymentMain.RESULT_SUCCESS : T3PaymentMain.RESULT_FAILURE;
        RxBus.INSTANCE.send(T3PaymentMain.WEB_REQUEST_CODE, new WebPayResult(code, WebPayType.WEB_PAY_CMB));
        finish();
    }
}
