package com.t3.lib.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.socks.library.KLog;
import com.t3.common.utils.LogType;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.PayResult;
import com.t3.lib.data.event.PayEvent;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PayHelper {
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_CHECK_RESULT = 2;
    private static final String TAG = "TimHelper";

    private static volatile PayHelper instance = null;
    private IWXAPI wxApi;

    @Inject
    UserRepository userRepository;
    @Inject
    SP sp;
    @Inject
    ConfigRepository configRepository;
    Context context;
    private Handler handler;

    public static String wxAppId = AppConfig.WX_APPID;
    private String alipayAppId = "YOUR_ALIPAY_APP_ID";
    public static int payRequestCode = 1002;

    /**
     * Double-checked locking on the volatile field creates at most one instance. Later calls keep
     * the first context and ignore the new one, and getInstance() returns null until this has run.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (PayHelper.class) {
                if (instance == null) {
                    instance = new PayHelper(context);
                }
            }
        }
    }

    public static PayHelper getInstance() {
        return instance;
    }

    private PayHelper(Context context) {
        // Injection runs first and relies on BaseApp's app component already existing.
        // registerWx() has to come after the context is stored, because it builds the IWXAPI from
        // that field.
        DaggerPayHelperComponent.builder().baseAppComponent(BaseApp.getBaseApp().getBaseAppComponent()).build().inject(this);
        this.context = context;
        // Handler() binds to the calling thread's Looper, so pay results are handled on whichever
        // thread called init(), and that thread must have a Looper.
        handler = new MyAliPayHandler();
        registerWx();
    }

    private static class MyAliPayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // "9000" posts PayEvent 1 and "6001" posts PayEvent 3. "8000" only shows a
                    // toast and posts no event, and any other code posts PayEvent 2.
                    String resultStatus = new PayResult((String) msg.obj).getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000"))
                        EventBus.getDefault().post(new PayEvent(1));   // 支付成功
                    else if (TextUtils.equals(resultStatus, "8000"))
                        ToastUtil.getInstance().show("支付结果确认中");   // 支付结果确认中
                    else if (TextUtils.equals(resultStatus, "6001"))
                        EventBus.getDefault().post(new PayEvent(3)); // 支付取消
                    else
                        EventBus.getDefault().post(new PayEvent(2)); // 支付失败
                    break;
                case MSG_CHECK_RESULT:
                    ToastUtil.getInstance().show("检查结果为：" + msg.obj);
                    break;
                default:

                    break;
            }
        }
    }

    // 支付宝支付
    public void payAlipayAsync(final Activity activity, final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow returns, so each call starts a new thread; the
        // result reaches listeners only through the handler.
        Runnable payRunnable = () -> doAlipayPay(orderInfo, activity);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void doAlipayPay(String orderInfo, Activity activity) {
        // A null order returns without posting anything, so listeners waiting for a PayEvent get
        // no reply.
        if (orderInfo == null) return;
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(orderInfo, true);

        Message msg = new Message();
        msg.what = MSG_PAY_RESULT;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    // 微信支付
    private void registerWx() {
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp(wxAppId);
    }

    public void sendWxPay(PayReq payReq) {
        if (payReq == null) {
            ToastUtil.getInstance().show("订单信息有误");
            return;
        }
        if (wxApi == null) {
            ToastUtil.getInstance().show("应用未申请微信支付功能");
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.getInstance().show("未安装微信，请先安装微信");
            return;
        }
        wxApi.sendReq(payReq);
    }

    public void openWxPayScore(String script) {
        if (wxApi == null) {
            ToastUtil.getInstance().show("应用未申请微信支付功能");
            return;
        }
        // Returns silently, with no toast, when WeChat is not installed or its supported API level
        // is below this threshold.
        if (!wxApi.isWXAppInstalled() || wxApi.getWXAppSupportAPI() < 620889344) return;
        WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
        req.businessType = "wxpayScoreEnable";
        req.query = script;
        req.extInfo = "{\"miniProgramType\": 0}";
        wxApi.sendReq(req);
    }

    public void openAlipayScheme(Activity activity, String scheme) {
        if (TextUtils.isEmpty(alipayAppId)) {
            KLog.d("EXAMPLE_PAY", "appId invalid", LogType.LEVEL_ERROR);
        } else {
            try {
                String params = scheme.substring(scheme.indexOf('?') + 1);
                String signParams = URLEncoder.encode(params, "UTF-8");
                String payParams = "alipays://platformapi/startapp?appId=" + alipayAppId + "&appClearTop=false&startMultApp=YES&sign_params=" + signParams;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(payParams));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any exception here, including one from a null scheme or from no app handling the
                // URI, is caught, and the call just returns.
                activity.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
