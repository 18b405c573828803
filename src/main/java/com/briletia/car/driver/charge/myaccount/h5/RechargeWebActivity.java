/*
 * Hosts the recharge H5 page in a WebFragment and answers its native calls. onCreate builds the
 * page from the URL made by start, and once the web view is ready, initCompleted installs the JS
 * bridge. receivedMessage then dispatches each call by msg.what. A pay call is stored in
 * payResponse and sent to the presenter, which reports back through reqPayStringSuccess or
 * reqPayStringFail; the first starts the matching payment SDK. The outcome returns through
 * onPaymentResult or the EventBus PayEvent, and replyPay answers the stored call.
 */
package com.briletia.car.driver.charge.myaccount.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.common.PayHelper;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.data.entity.WXPayStringEntity;
import com.t3.lib.data.event.PayEvent;
import com.t3.lib.data.h5.H5Repository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.T3PayUtil;
import com.t3.network.NetProvider;
import com.t3.pay.common.IPaymentListener;
import com.t3.webview.DWebView;
import com.t3.webview.WebFragment;
import com.t3.webview.WebResponse;
import com.t3.webview.WebViewConfig;
import com.t3.webview.callback.WebEventCallBack;
import com.t3.webview.entity.NativeMethodObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.briletia.car.driver.charge.R;
import com.briletia.car.driver.charge.myaccount.h5.bridge.RechargeJsBridgeApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 充值: hosts the recharge H5 page. JS code 104 (loadPayType) brings {money, payWay} and is
 * answered {"status": paid}; 105 (selectDate) opens a month picker and is answered {"date": "yyyy-MM"}.
 */
public class RechargeWebActivity extends BaseMvpActivity<RechargeWebPresenter> implements IPaymentListener, WebEventCallBack {
    public static final String KEY_URL = "path";
    public static final int CALL_NATIVE_LOAD_PAY_TYPE = 104;
    public static final int CALL_NATIVE_SELECT_DATE = 105;

    @Inject
    H5Repository mH5Repository;
    @Inject
    UserRepository mUserRepository;

    private WebFragment webFragment;
    /** The H5 call of the pay under way, answered once its result is known. */
    private WebResponse payResponse;

    public static void start(Context context, String driverUuid, String cityCode) {
        Intent intent = new Intent(context, RechargeWebActivity.class);
        // The page reads the driver and city from this query string.
        intent.putExtra(KEY_URL, AppConfig.H5_HOST + "/t3-driver/#/recharge?driverUuid=" + driverUuid + "&cityCode=" + cityCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_base_web);
        // Registered for the whole life of the activity, since the WeChat result arrives only as a
        // PayEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        NativeMethodObject nativeMethodObject = new NativeMethodObject.Builder()
                .toolbarColor(getResources().getColor(R.color.white))
                .titleText(getString(R.string.charging_recharge))
                .titleColor(getResources().getColor(R.color.black))
                .backDrawable(R.drawable.ic_charging_back)
                .baseUrl(ApiConfig.getDriverApiBaseUrl())
                .webUrl(getIntent().getStringExtra(KEY_URL))
                .bulid();
        // Sets the network client on the static WebViewConfig before the fragment is built.
        WebViewConfig.setNetProvider(NetProvider.Companion.getClient());
        webFragment = WebFragment.newInstance(nativeMethodObject);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, webFragment);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        transaction.commitAllowingStateLoss();
        // The JS bridge is not installed here but in initCompleted, once the fragment reports its
        // web view.
        webFragment.setWebEventCallBack(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initCompleted(DWebView dWebView) {
        webFragment.setJavaScript(new RechargeJsBridgeApi());
    }

    @Override
    public void receivedMessage(Message msg) {
        // A message without a WebResponse cannot be answered, so it is ignored.
        WebResponse response = (WebResponse) msg.obj;
        if (response == null) {
            return;
        }
        switch (msg.what) {
            case CALL_NATIVE_LOAD_PAY_TYPE:
                JSONObject body = JSON.parseObject(String.valueOf(response.getWebBody()));
                // Stored before the request so a later payment result can answer it. A second pay
                // call that arrives before the first is answered replaces it, and only the newer
                // call gets a reply.
                payResponse = response;
                // fastjson's getIntValue yields 0 when payWay is absent.
                presenter.requestRecharge(body.getString("money"), body.getIntValue("payWay"));
                break;
            case CALL_NATIVE_SELECT_DATE:
                // Only the year and month columns are enabled. The chosen date is answered through
                // this call's own response, not through payResponse.
                new TimePickerBuilder(this, (date, v) -> replyDate(response, date))
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .build()
                        .show();
                break;
            default:
                break;
        }
    }

    private void replyDate(WebResponse response, Date date) {
        org.json.JSONObject reply = new org.json.JSONObject();
        try {
            // Formats as a four-digit year, a dash and a two-digit month. If put fails, the
            // callback still receives an empty object.
            reply.put("date", new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        response.getCallback().complete(reply);
    }

    /**
     * payWay 1 (Alipay) and 3 (CMB) answer through onPaymentResult, 2 (WeChat) through PayEvent.
     * An empty pay string means nothing is left to pay.
     */
    public void reqPayStringSuccess(PayEntity payEntity) {
        if (TextUtils.isEmpty(payEntity.payString)) {
            replyPay(true);
        } else if (payEntity.payWay == 1) {
            T3PayUtil.INSTANCE.payWithOrder(this, payEntity.payString, this);
        } else if (payEntity.payWay == 2) {
            try {
                WXPayStringEntity str = JSON.parseObject(payEntity.payString, WXPayStringEntity.class);
                PayReq req = new PayReq();
                req.appId = str.appid;
                req.partnerId = str.mch_id;
                req.prepayId = str.prepay_id;
                req.packageValue = str.mpackage;
                // Nonce and sign are upper-cased before sending; a null field throws here, and the
                // catch answers not paid.
                req.nonceStr = str.nonce_str.toUpperCase();
                req.timeStamp = str.timestamp;
                req.sign = str.sign.toUpperCase();
                // Reaching this point only means the request was handed over; the outcome arrives
                // later as a PayEvent.
                PayHelper.getInstance().sendWxPay(req);
            } catch (Exception e) {
                replyPay(false);
            }
        } else if (payEntity.payWay == 3) {
            T3PayUtil.INSTANCE.payWithSign(this, payEntity.payString, this);
        } else {
            // Any other payWay is answered not paid without starting a payment.
            replyPay(false);
        }
    }

    public void reqPayStringFail() {
        replyPay(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Runs on the main thread; only type 1 counts as paid.
        replyPay(event.type == 1);
    }

    @Override
    public void onPaymentResult(int resultStatus, String payInfo) {
        // A result status of 0 counts as paid, and any other value as not paid.
        replyPay(resultStatus == 0);
    }

    private void replyPay(boolean paid) {
        // With no stored call, or one already answered, there is nothing to reply to. Clearing it
        // afterwards ensures each pay call is answered at most once, even if more than one result
        // arrives for it.
        if (payResponse == null) {
            return;
        }
        org.json.JSONObject reply = new org.json.JSONObject();
        try {
            reply.put("status", paid);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        payResponse.getCallback().complete(reply);
        payResponse = null;
    }
}
