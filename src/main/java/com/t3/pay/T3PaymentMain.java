/*
 * Single entry point for WeChat, Alipay, CMB and web (union) payments. The singleton registers
 * itself with RxBus on construction, so its @Subscribe handlers receive WeChat results tagged 101
 * and web-page results tagged 102. Each channel's listener is stored when a payment starts, called
 * once with RESULT_SUCCESS, RESULT_FAILURE or RESULT_CANCEL, then cleared. Starting a second
 * payment on a channel before the first reports replaces the stored listener. Alipay results
 * instead come back through a background AliPayTask. initSdk supplies the WeChat app id and the
 * ids that payCmb and startAlipayApp read.
 */
package com.t3.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Keep;
import android.text.TextUtils;

import cmbapi.CMBApiFactory;
import cmbapi.CMBRequest;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.t3.common.ApplicationKt;
import com.t3.common.annotation.Subscribe;
import com.t3.common.rxBus.RxBus;
import com.t3.common.utils.LogExtKt;
import com.t3.common.utils.LogType;
import com.t3.pay.cmb.NetComPayActivity;
import com.t3.pay.common.AliPayResult;
import com.t3.pay.common.IPaymentListener;
import com.t3.pay.common.WebPayResult;
import com.t3.pay.common.WebPayType;
import com.t3.pay.web.WebPayActivity;
import com.t3.wechat.WeChatApi;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class T3PaymentMain {

    /**
     * handleResult maps this resultStatus to RESULT_SUCCESS and ALIPAY_CANCEL_CODE to
     * RESULT_CANCEL; every other status counts as failure.
     */
    private final static String ALIPAY_SUCCESS_CODE = "9000";

    private final static String ALIPAY_CANCEL_CODE = "6001";

    private static final String LOG_TAG = "T3_PAY";

    private static final String EMPTY_STRING = "";

    private static final String WX_SCORE_BUSINESS_TYPE = "wxpayScoreEnable";

    private static final String WX_SCORE_EXT_INFO = "{\"miniProgramType\": 0}";

    /**
     * Static, so at most one Alipay task is tracked; payAlipay cancels the previous one before
     * starting another.
     */
    @SuppressLint("HandlerLeak")
    private static AsyncTask<String, Void, String> aliPayTask = null;

    /**
     * Per-channel callbacks: set when a payment starts and nulled after one result, so later
     * events for that channel are dropped.
     */
    private IPaymentListener unionListener;

    private IPaymentListener wxListener;

    private IPaymentListener cmbListener;

    /**
     * Stays empty until initSdk runs, and startAlipayApp refuses to launch while it is empty.
     */
    private String appId = EMPTY_STRING;

    /**
     * Runs once through the holder class; registering here is what routes RxBus events to
     * webPayResult and wxPayResult.
     */
    private T3PaymentMain() {
        RxBus.INSTANCE.register(this);
    }

    /**
     * Holder class whose static initializer builds the only instance; JVM class initialization
     * runs that exactly once, even across threads.
     */
    private static class Singleton {
        static T3PaymentMain INSTANCE = new T3PaymentMain();
    }

    public static T3PaymentMain INSTANCE = Singleton.INSTANCE;

    private void logPayment(String result) {
    }

    /**
     * Call before paying: WeChat is initialized with the application context, and cmbAppId goes
     * into a static on NetComPayActivity that both payCmb paths read.
     */
    public void initSdk(String wxAppId, String appId, String cmbAppId) {
        WeChatApi.INSTANCE.init(ApplicationKt.getContextGlobal(), wxAppId);
        this.appId = appId;
        NetComPayActivity.appId = cmbAppId;

    }

    public boolean isWeChatInstalled() {
        return WeChatApi.INSTANCE.getApi().isWXAppInstalled();
    }

    /**
     * True when some installed app can handle the alipays scheme intent.
     */
    public boolean isAlipayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(ApplicationKt.getContextGlobal()
                .getPackageManager());
        return componentName != null;
    }

    /**
     * Stays false when getPackageInfo throws, and becomes true only if it returns a non-null
     * package.
     */
    public boolean isCmbInstalled() {
        PackageManager packageManager = ApplicationKt.getContextGlobal().getPackageManager();
        boolean result = false;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("", 256);
            if (packageInfo != null) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * The info string is URL-encoded as UTF-8 and sent either through the CMB SDK, when the app is
     * installed, or as an H5 page in WebPayActivity. The H5 result returns through webPayResult as
     * WEB_PAY_CMB. An exception from the SDK call is swallowed, and the listener is not called.
     */
    public void payCmb(final Activity activity, String info, IPaymentListener cmbListener) {
        this.cmbListener = cmbListener;
        String enText;
        try {
            enText = URLEncoder.encode(info, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            cmbListener.onPaymentResult(-1, EMPTY_STRING);
            return;
        }
        if (isCmbInstalled()) {
            CMBRequest request = new CMBRequest();
            try {
                request.requestData = "charset=utf-8&jsonRequestData=" + enText;
                request.CMBH5Url = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?H5PayJsonSDK";
                request.CMBJumpAppUrl = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";
                request.method = "pay";
                CMBApiFactory.createCMBAPI(activity, NetComPayActivity.appId).sendReq(request);
            } catch (Exception e) {

            }
        } else {
            WebPayActivity.startCmbPay("https://netpay.cmbchina.com/netpayment/BaseHttp.dll?H5PayJsonSDK&cmbpbsdk_appid=" + NetComPayActivity.appId + "&cmbpbsdk_method=pay&sdk_deviceType=E&charset=utf-8&jsonRequestData=" + enText, false);
        }
    }

    /**
     * An empty url returns before the listener is stored, so that listener is never called.
     * JSON.toJSONString turns url into a JSON string literal, and the regex strips every backslash
     * from it.
     */
    public void payUnion(String url, IPaymentListener unionListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.unionListener = unionListener;
        WebPayActivity.startUnionPay(JSON.toJSONString(url).replaceAll("\\\\", EMPTY_STRING));
    }

    public void openCmbSignPage(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        WebPayActivity.startCmbPay("https://netpay.cmbchina.com/netpayment/BaseHttp.dll?MB_OSNPSign_Json&jsonRequestData=" + Uri.encode(info), true);
    }

    public void openWebPage(String url) {
        WebPayActivity.startUnionPay(JSON.toJSONString(url).replaceAll("\\\\", EMPTY_STRING));
    }

    /**
     * Receives web-page results on tag 102 and passes the code to the CMB or union listener by
     * payType, clearing it afterwards. Other pay types are ignored, and info is empty for every
     * code.
     */
    @Subscribe(tag = WEB_REQUEST_CODE)
    @Keep
    public void webPayResult(WebPayResult result) {
        String info;
        switch (result.resultCode) {
            case 0:
                info = EMPTY_STRING;
                break;
            case -1:
                info = EMPTY_STRING;
                break;
            case -2:
                info = EMPTY_STRING;
                break;
            default:
                info = EMPTY_STRING;
                break;
        }
        if (result.payType == WebPayType.WEB_PAY_CMB) {
            if (cmbListener == null) {
                return;
            }
            cmbListener.onPaymentResult(result.resultCode, info);
            cmbListener = null;
        } else if (result.payType == WebPayType.WEB_PAY_UNION) {
            if (unionListener == null) {
                return;
            }
            unionListener.onPaymentResult(result.resultCode, info);
            unionListener = null;
        }

    }

    /**
     * A null activity returns with no callback. Cancelling the old AsyncTask stops its
     * onPostExecute, so its listener is never told. The thread-pool executor lets this task run
     * alongside other AsyncTasks instead of queuing serially, and any exception here is swallowed.
     */
    public void payAlipay(Activity activity, String payInfo, IPaymentListener listener) {
        if (activity == null) {
            return;
        }
        try {
            if (aliPayTask != null) {
                aliPayTask.cancel(true);
            }
            aliPayTask = new AliPayTask(activity, listener);
            aliPayTask.executeOnExecutor(AliPayTask.THREAD_POOL_EXECUTOR, payInfo);
        } catch (Exception e) {

        }

    }

    public void startAlipayApp(String query) {
        if (TextUtils.isEmpty(appId)) {
            LogExtKt.log(LOG_TAG, "appId invalid", LogType.LEVEL_ERROR);
            return;
        }
        try {
            String target = query.substring(query.indexOf('?') + 1);
            target = URLEncoder.encode(target, "UTF-8");
            String scheme = "alipays://platformapi/startapp?appId=" + appId + "&appClearTop=false&startMultApp=YES&sign_params=" + target;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationKt.getContextGlobal().startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Without WeChat installed, the listener gets RESULT_FAILURE at once and is not stored.
     * Otherwise the listener is stored before the request is sent, so the asynchronous reply on
     * tag 101 can find it.
     */
    public void payWeChat(PayReq payReq, IPaymentListener wxListener) {
        IWXAPI api = WeChatApi.INSTANCE.getApi();
        if (!api.isWXAppInstalled()) {
            wxListener.onPaymentResult(RESULT_FAILURE, EMPTY_STRING);
            return;
        }
        this.wxListener = wxListener;
        api.sendReq(payReq);
        LogExtKt.log(LOG_TAG, LOG_TAG);
    }

    /**
     * Exits silently when WeChat is absent or too old. No listener is stored, and wxPayResult
     * drops this reply because it is not a pay command.
     */
    public void launchWeChatScore(String query) {
        IWXAPI api = WeChatApi.INSTANCE.getApi();
        // minimum WeChat API level that supports the pay-score business view
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < 620889344) {
            return;
        }
        WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
        req.businessType = WX_SCORE_BUSINESS_TYPE;
        req.query = query;
        req.extInfo = WX_SCORE_EXT_INFO;
        api.sendReq(req);
    }

    /**
     * Skips null responses, non-pay commands, and replies that arrive with no pending listener.
     * ERR_OK maps to RESULT_SUCCESS, ERR_USER_CANCEL maps to RESULT_CANCEL, and every other code
     * maps to RESULT_FAILURE.
     */
    @Subscribe(tag = WX_REQUEST_CODE)
    @Keep
    public void wxPayResult(BaseResp response) {
        if (response == null) {
            return;
        }
        if (response.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (wxListener == null) {
            return;
        }
        if (response.errCode == BaseResp.ErrCode.ERR_OK) {
            wxListener.onPaymentResult(RESULT_SUCCESS, EMPTY_STRING);
        } else if (response.errCode == BaseResp.ErrCode.ERR_COMM) {
            wxListener.onPaymentResult(RESULT_FAILURE, EMPTY_STRING);
        } else if (response.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            wxListener.onPaymentResult(RESULT_CANCEL, EMPTY_STRING);
        } else {
            wxListener.onPaymentResult(RESULT_FAILURE, EMPTY_STRING);
        }
        wxListener = null;
    }

    public void registerListener(IPaymentListener listener) {
    }

    public static final int WX_REQUEST_CODE = 101;

    public static final int WEB_REQUEST_CODE = 102;

    /**
     * Codes passed to IPaymentListener.onPaymentResult for every channel.
     */
    public static final int RESULT_SUCCESS = 0;

    public static final int RESULT_FAILURE = -1;

    public static final int RESULT_CANCEL = -2;

    /**
     * Static nested, so it holds no outer instance, and it keeps the Activity only weakly so a
     * running payment does not keep it alive.
     */
    private static class AliPayTask extends AsyncTask<String, Void, String> {

        private WeakReference<Activity> activityRef;
        private IPaymentListener listener;

        public AliPayTask(Activity activity, IPaymentListener listener) {
            activityRef = new WeakReference<Activity>(activity);
            this.listener = listener;
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread, where the Alipay call blocks until payment ends;
            // onPostExecute then delivers the result on the main thread.
            return pay2(params);
        }

        @Override
        protected void onPostExecute(String s) {
            handleResult(s);
        }

        protected String pay2(String... params) {
            // get() returns null if the Activity has already been collected, and that value is
            // passed on unchanged.
            PayTask payTask = new PayTask(activityRef.get());
            return payTask.pay(params[0], true);
        }

        /**
         * The raw result string is parsed into AliPayResult and its status compared, with a
         * missing status counted as failure. The listener and Activity reference are then dropped,
         * so this task reports only once.
         */
        protected void handleResult(String result) {
            AliPayResult aliPayResult = new AliPayResult(result);
            String resultStatus = aliPayResult.getResultStatus();
            if (TextUtils.equals(resultStatus, ALIPAY_SUCCESS_CODE)) {
                listener.onPaymentResult(T3PaymentMain.RESULT_SUCCESS, EMPTY_STRING);
            } else if (TextUtils.equals(resultStatus, ALIPAY_CANCEL_CODE)) {
                listener.onPaymentResult(T3PaymentMain.RESULT_CANCEL, EMPTY_STRING);
            } else {
                listener.onPaymentResult(T3PaymentMain.RESULT_FAILURE, EMPTY_STRING);
            }
            listener = null;
            activityRef.clear();
        }

    }
}
