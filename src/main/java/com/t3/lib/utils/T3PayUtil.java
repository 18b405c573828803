package com.t3.lib.utils;

import android.app.Activity;

import com.t3.pay.T3PaymentMain;
import com.t3.pay.common.IPaymentListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * The app's way into com.t3.pay: Alipay orders, WeChat pay, CMB signed pay and the secret-free
 * (contract) pages of the three. Results come back through the IPaymentListener.
 */
public class T3PayUtil {

    public static final T3PayUtil INSTANCE = new T3PayUtil();

    private T3PayUtil() {
    }

    /** Pays an Alipay order string. */
    public void payWithOrder(Activity activity, String orderInfo, IPaymentListener listener) {
        T3PaymentMain.INSTANCE.payAlipay(activity, orderInfo, listener);
    }

    public void payWithWechat(Activity activity, PayReq payReq, IPaymentListener listener) {
        T3PaymentMain.INSTANCE.payWeChat(payReq, listener);
    }

    /** Pays with the CMB bank app (or its web page) from signed pay data. */
    public void payWithSign(Activity activity, String payData, IPaymentListener listener) {
        T3PaymentMain.INSTANCE.payCmb(activity, payData, listener);
    }

    /** Opens Alipay's secret-free contract page for the signing url. */
    public void setAliPaySecret(String signUrl) {
        T3PaymentMain.INSTANCE.startAlipayApp(signUrl);
    }

    /** Opens WeChat's pay-score (secret-free) page for the query. */
    public void setPaymentKey(String query) {
        T3PaymentMain.INSTANCE.launchWeChatScore(query);
    }

    /** Opens CMB's secret-free signing page. */
    public void setPaymentSecret(String info) {
        T3PaymentMain.INSTANCE.openCmbSignPage(info);
    }
}
