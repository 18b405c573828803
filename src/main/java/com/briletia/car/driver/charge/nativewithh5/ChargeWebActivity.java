/*
 * Hosts charging web pages inside a WebFragment and answers the pages' native requests. Static
 * openers build a page URL from the H5 host plus a route and query string, then start this
 * activity with the URL and title as extras. Once the fragment is added, it calls back through
 * initCompleted, where the JavaScript bridge is installed, and receivedMessage, which routes each
 * Message by its code. A pay message stores its WebResponse in payResponse and asks the presenter
 * for a pay string; reqPayStringSuccess then launches a payment or answers at once, and
 * onPaymentResult or onPayEvent later completes the stored callback with a status.
 */
package com.briletia.car.driver.charge.nativewithh5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.common.PayHelper;
import com.t3.lib.common.dialog.ShareCommonDialog;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.entity.ChargeLoadPayEntity;
import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.data.entity.ShareEntity;
import com.t3.lib.data.entity.WXPayStringEntity;
import com.t3.lib.data.event.PayEvent;
import com.t3.lib.data.h5.H5Repository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.T3PayUtil;
import com.t3.lib.utils.ToastUtil;
import com.t3.network.NetProvider;
import com.t3.pay.common.IPaymentListener;
import com.t3.webview.DWebView;
import com.t3.webview.WebFragment;
import com.t3.webview.WebResponse;
import com.t3.webview.WebViewConfig;
import com.t3.webview.callback.WebEventCallBack;
import com.t3.webview.entity.NativeMethodObject;
import com.briletia.car.driver.charge.R;
import com.briletia.car.driver.charge.nativewithh5.basenativeh5.ApiToJsEntity;
import com.briletia.car.driver.charge.nativewithh5.bridge.ChargeJsBridgeApi;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class ChargeWebActivity extends BaseMvpActivity<ChargeWebPresenter> implements IPaymentListener, WebEventCallBack, ChargeWebContract.View {
    private final String TAG = ChargeWebActivity.class.getSimpleName();
    /**
     * Intent extra keys read back in initWebView; both start() and openChargePileDetail write both
     * keys.
     */
    public static final String KEY_URL = "path";
    public static final String KEY_TITLE = "title";

    /**
     * Message codes handled by processMsg after receivedMessage has already taken codes 21 and
     * 289.
     */
    public static final int CALL_NATIVE_OPEN_MAP = 101;
    public static final int CALL_NATIVE_RETURN_HOME_PAGE = 102;
    public static final int CALL_NATIVE_PAY = 103;
    public static final int CALL_NATIVE_RETURN_QCCODE = 106;

    @Inject
    UserRepository mUserRepository;
    @Inject
    ChargeWebPresenter mPresenter;
    @Inject
    H5Repository mH5Repository;

    /**
     * webView的Fragment
     */
    private WebFragment webFragment;
    /**
     * 水印背景
     */
    private ImageView mIvWaterMarkBg;
    /**
     * 加载的地址
     */
    protected String mUrl;

    /**
     * 打开充电站详情
     *
     * @param context
     * @param stationCode 充电站ID
     * @param distance    司机距离充电站距离
     * @param driverUuid  司机UUID
     */
    public static void openChargeStationDetail(Context context, String stationCode, String distance, String driverUuid) {
        // Values are concatenated as given; e.g. stationCode "S1", distance "2.3", driverUuid "d"
        // gives host +
        // "/t3-driver/#/charg_station?chargingStationUuid=S1&distance=2.3&driverUuid=d".
        String url = getUrlCommonPart() + "/charg_station?chargingStationUuid=" + stationCode + "&distance=" + distance + "&driverUuid=" + driverUuid;
        start(context, url, "充电站详情");
    }

    /**
     * 打开充电桩详情
     *
     * @param context
     * @param qrCode     充电桩二维码
     * @param brand      充电桩品牌
     * @param driverUuid 司机UUID
     */
    public static void openChargePileDetail(Context context, String qrCode, String brand, String driverUuid) {
        String url;
        // With no brand, only the driver UUID goes into the URL.
        if (TextUtils.isEmpty(brand)) {
            url = getUrlCommonPart() + "/charg_pile?driverUuid=" + driverUuid;
        } else {
            url = getUrlCommonPart() + "/charg_pile?chargingPileNo=" + qrCode + "&brand=" + brand + "&driverUuid=" + driverUuid;
        }
        // The intent is built here instead of through start() so the extra chargingPileNoQrCode
        // can be added; processMsg reads it back when the page asks for the code.
        Intent intent = new Intent(context, ChargeWebActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, "充电桩详情");
        intent.putExtra("chargingPileNoQrCode", qrCode);
        KLog.e("KEY_URL", "KEY_URL:" + url);
        context.startActivity(intent);
    }

    /**
     * 显示充电页面
     *
     * @param context
     * @param orderInfoUuid 订单UUID
     * @param driverUuid    司机UUID
     */
    public static void openChangeingPage(Context context, String orderInfoUuid, String driverUuid) {
        String url = getUrlCommonPart() + "/charg_detail?orderInfoUuid=" + orderInfoUuid + "&driverUuid=" + driverUuid;
        start(context, url, "充电中页面");
    }

    /**
     * 显示支付页面
     *
     * @param context
     * @param orderInfoUuid 订单UUID
     * @param driverUuid    司机UUID
     */
    public static void openChangePayPage(Context context, String orderInfoUuid, String driverUuid) {
        String url = getUrlCommonPart() + "/charg_order?orderInfoUuid=" + orderInfoUuid + "&driverUuid=" + driverUuid;
        start(context, url, "充电支付页面");
    }

    /**
     * 显示订单明细页面
     *
     * @param context
     * @param driverUuid 司机UUID
     * @param cityCode   城市cityCode
     */
    public static void openPayDetailPage(Context context, String driverUuid, String cityCode) {
        String url = getUrlCommonPart() + "/pay_list?driverUuid=" + driverUuid + "&cityCode=" + cityCode;
        start(context, url, "明细页面");
    }

    /**
     * 显示开始充电等待页面
     *
     * @param context
     * @param orderInfoUuid 订单UUID
     * @param stationName   充电站名称
     */
    public static void openStartChangeWaitPage(Context context, String orderInfoUuid, String stationName) {
        String url = getUrlCommonPart() + "/loading?orderInfoUuid=" + orderInfoUuid + "&stationName=" + stationName;
        start(context, url, "开始充电等待页");
    }

    private static String getUrlCommonPart() {
        // Every route follows the "#" of the same base path, so the route part is never sent to
        // the server and is resolved by the page itself.
        return AppConfig.H5_HOST + "/t3-driver/#";
    }

    /**
     * Used by every opener except openChargePileDetail, which needs one more extra.
     */
    private static void start(Context context, String path, String title) {
        Intent intent = new Intent(context, ChargeWebActivity.class);
        intent.putExtra(KEY_URL, path);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    public void processMsg(Message msg) {
        // A null payload ends handling silently; otherwise the body is turned into text once and
        // parsed per code.
        WebResponse response = (WebResponse) msg.obj;
        if (null == response) {
            return;
        }
        String result = response.getWebBody().toString();
        switch (msg.what) {
            case CALL_NATIVE_OPEN_MAP:
                // The coordinates are passed on as strings, e.g. latitude 30.5 becomes "30.5".
                AddressEntity addressEntity = new Gson().fromJson(response.getWebBody().toString(), AddressEntity.class);
                double longitude = addressEntity.longitude;
                double latitude = addressEntity.latitude;
                String addressName = addressEntity.address;
                goToGaodeMap(latitude + "", longitude + "", addressName);
                break;
            case CALL_NATIVE_RETURN_HOME_PAGE:
                finish();
                break;
            case CALL_NATIVE_PAY:
                ChargeLoadPayEntity chargeLoadPayEntity = JSON.parseObject(result, ChargeLoadPayEntity.class);
                // The response is kept so that whichever result callback fires later
                // (reqPayStringSuccess, onPaymentResult or onPayEvent) completes this same page
                // request; a newer pay message replaces it.
                payResponse = response;
                mPresenter.requestPay(chargeLoadPayEntity.useBalance, chargeLoadPayEntity.payWay, chargeLoadPayEntity.orderInfoUuid);
                break;
            case CALL_NATIVE_RETURN_QCCODE:
                // Replies {"qc": code} using the extra set by openChargePileDetail; after other
                // openers the extra is null, and org.json drops a null value, so the reply is an
                // empty object.
                String qrCode = getIntent().getStringExtra("chargingPileNoQrCode");
                try {
                    JSONObject newJsonObject = new JSONObject();
                    newJsonObject.put("qc", qrCode);
                    response.getCallback().complete(newJsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If building the JSON fails, the page still gets an answer: a failure
                    // response from ApiToJsEntity.
                    response.getCallback().complete(ApiToJsEntity.buildResponseJson("", false));
                }
                break;
            default:
                break;
        }
    }

    private void goToGaodeMap(String lat, String lon, String name) {
        // Without the map app, only a toast is shown and the page gets no reply.
        if (!isInstalled("com.autonavi.minimap")) {
            ToastUtil.getInstance().show("请先安装高德地图客户端");
        } else {
            // Builds the map app's navigation URI; the name is appended as raw text, and dev and
            // style are fixed values.
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("amap")
                    .append("&lat=").append(lat)
                    .append("&lon=").append(lon)
                    .append("&keywords=" + name)
                    .append("&dev=").append(0)
                    .append("&style=").append(2);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            // setPackage limits the VIEW intent to that one app, so no chooser or other handler is
            // used.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        }

    }

    /**
     * 检测是否安装应用
     *
     * @param packageName 应用包名
     * @return 是否已安装
     */
    private boolean isInstalled(String packageName) {
        // Flag 0 asks for basic package info only; the list is scanned linearly, and a null list
        // counts as not installed.
        List<PackageInfo> list = getPackageManager().getInstalledPackages(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Shared by the pay message and all three result callbacks; it stays null until the first pay
     * message, and while it is null the callbacks return without effect.
     */
    private WebResponse payResponse;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Only event type 1 counts as success; any other type reports status false.
        boolean isSuccess = false;
        switch (event.type) {
            case 1:  //支付成功
                isSuccess = true;
                break;
        }
        if (payResponse == null) {
            return;
        }
        // Replies {"status": true|false}; payResponse stays set afterwards, so a later event
        // answers the same callback again.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", isSuccess);
            payResponse.getCallback().complete(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            payResponse.getCallback().complete(ApiToJsEntity.buildResponseJson("", false));
        }
    }

    @Override
    public void onPaymentResult(int resultStatus, String payInfo) {
        // Here success is resultStatus 0, unlike onPayEvent, where it is type 1.
        boolean isSuccess = false;
        switch (resultStatus) {
            case 0:  //支付成功
                isSuccess = true;
                break;
        }
        if (payResponse == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", isSuccess);
            payResponse.getCallback().complete(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            payResponse.getCallback().complete(ApiToJsEntity.buildResponseJson("", false));
        }
    }

    @Override
    public void reqPayStringSuccess(PayEntity payEntity) {
        // With no pay string there is nothing to launch, and the page is told status true at once.
        if (EmptyUtil.isObjectEmpty(payEntity) || TextUtils.isEmpty(payEntity.payString)) {
            if (payResponse == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", true);
                payResponse.getCallback().complete(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                payResponse.getCallback().complete(ApiToJsEntity.buildResponseJson("", false));
                KLog.e("返回结果给h5失败");
            }
        } else {
            // payWay picks the launcher. Values 1 and 3 go through T3PayUtil with this as
            // IPaymentListener, so their result comes back via onPaymentResult. Value 2 builds a
            // WeChat PayReq. Any other value launches nothing and sends no answer.
            if (payEntity.payWay == 1) {
                T3PayUtil.INSTANCE.payWithOrder(this, payEntity.payString, this);
            } else if (payEntity.payWay == 2) {// 微信
                try {
                    // payString holds the order fields as JSON; nonce and sign are upper-cased
                    // before sending, and a parse failure or missing field ends in the catch.
                    WXPayStringEntity wxPayStringEntity = JSON.parseObject(payEntity.payString, WXPayStringEntity.class);
                    PayReq req = new PayReq();
                    req.appId = wxPayStringEntity.appid;
                    req.partnerId = wxPayStringEntity.mch_id;
                    req.prepayId = wxPayStringEntity.prepay_id;
                    req.packageValue = wxPayStringEntity.mpackage;
                    req.nonceStr = wxPayStringEntity.nonce_str.toUpperCase();
                    req.timeStamp = wxPayStringEntity.timestamp;
                    req.sign = wxPayStringEntity.sign.toUpperCase();
                    PayHelper.getInstance().sendWxPay(req);
                } catch (Exception e) {
                    KLog.e("拉起支付app失败");
                    // 走到这里不会给h5回调
                }
            } else if (payEntity.payWay == 3) {
                String payData = payEntity.payString;
                T3PayUtil.INSTANCE.payWithSign(this, payData, this);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_base_web);
        // Registration comes before initView, so pay events are delivered from the moment the page
        // is added; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
    }

    protected void initWebView() {
        String title = getIntent().getStringExtra(KEY_TITLE);
        mUrl = getIntent().getStringExtra(KEY_URL);
        addWebFragment(title, mUrl);
    }

    private void addWebFragment(String title, final String url) {
        KLog.d(TAG, url);
        // The config carries the toolbar look, title, API base URL and page URL to the fragment.
        NativeMethodObject nativeMethodObject = new NativeMethodObject.Builder()
                .toolbarColor(getResources().getColor(R.color.white))
                .titleText(title)
                .titleColor(getResources().getColor(R.color.black))
                .backDrawable(R.drawable.ic_charging_back)
                .baseUrl(ApiConfig.getDriverApiBaseUrl())
                .webUrl(url)
                .bulid();
        // The network client is set globally on WebViewConfig before the fragment is created.
        WebViewConfig.setNetProvider(NetProvider.Companion.getClient());
        webFragment = WebFragment.newInstance(nativeMethodObject);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, webFragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, but the
        // transaction is lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
        if (null != webFragment) {
            // Registering this callback is what routes initCompleted and receivedMessage to this
            // activity.
            webFragment.setWebEventCallBack(this);
        }
    }

    protected void initView() {
        mIvWaterMarkBg = (ImageView) findViewById(R.id.iv_watermark_bg);
        initWebView();
    }

    private void showShareDialog(WebResponse response) {

        // A null body means no dialog; otherwise the title, content and link come from the parsed
        // ShareEntity.
        if (null != response.getWebBody()) {
            String result = response.getWebBody().toString();
            ShareEntity parentBean = JSON.parseObject(result, ShareEntity.class);
            ShareCommonDialog.newInstance(
                    parentBean.linkTitle,    //分享标题
                    parentBean.linkContent,   //分享内容
                    parentBean.linkUrl    //分享链接地址
            ).show(getSupportFragmentManager(), ShareCommonDialog.TAG);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initCompleted(DWebView dWebView) {
        // The bridge is attached only once the fragment reports its web view ready, using the
        // webFragment set in addWebFragment.
        webFragment.setJavaScript(new ChargeJsBridgeApi());
    }

    @Override
    public void receivedMessage(Message msg) {
        WebResponse webResponse = (WebResponse) msg.obj;
        // Codes 21 and 289 are handled here; every other code falls through to processMsg.
        switch (msg.what) {
            case 21:
                showShareDialog(webResponse);
                break;
            case 289:
                forceExit(webResponse);
                break;
            default:
                processMsg(msg);
                break;
        }
    }

    private void forceExit(WebResponse response) {
        // The local session is cleared before navigating. The body text goes to the login screen
        // as its message, and NEW_TASK with CLEAR_TASK removes the existing back stack.
        mUserRepository.logout();
        ARouter.getInstance()
                .build("/user/login")
                .withString("login_extra_key_msg", response.getWebBody().toString())
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }


}
