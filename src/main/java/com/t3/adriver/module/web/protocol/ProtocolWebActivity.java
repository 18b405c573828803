/*
 * Hosts the protocol's H5 page in a WebFragment and signs the protocol when the driver agrees.
 * onCreate builds the page setup from the intent extras and adds the fragment. Agreement from
 * either the button or the page's AGREE_DRIVER_PROTOCOL message goes through agree() to the
 * presenter, and the presenter replies through onProtocolSigned or onProtocolSignFailed. A request
 * from the page is parked in agreeResponse so the page can be answered once the server replies.
 * Location requests are answered at once from the presenter's last fix.
 */
package com.t3.adriver.module.web.protocol;

import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.t3.adriver.R;
import com.t3.adriver.module.web.bridge.ApiToJsEntity;
import com.t3.adriver.module.web.bridge.CallNativeCode;
import com.t3.adriver.module.web.bridge.JsBridgeApi;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.ToastUtil;
import com.t3.network.NetProvider;
import com.t3.webview.DWebView;
import com.t3.webview.WebFragment;
import com.t3.webview.WebResponse;
import com.t3.webview.WebViewConfig;
import com.t3.webview.callback.WebEventCallBack;
import com.t3.webview.entity.NativeMethodObject;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

/**
 * A protocol page (route /web/protocol): the protocol's H5 page with an agree button. Agreeing (the
 * button, or the page's agreeDriverProtocol call) signs the protocol named by "protocol_uuid" and
 * returns RESULT_OK.
 */
@Route(path = "/web/protocol")
public class ProtocolWebActivity extends BaseMvpActivity<ProtocolWebPresenter> implements ProtocolWebContract.View, WebEventCallBack {
    /**
     * Intent extra keys read by onCreate (title, URL) and agree() (protocol uuid); callers must
     * put their values under these names.
     */
    public static final String KEY_URL = "common_key_url";
    public static final String KEY_TITLE = "common_key_title";
    public static final String KEY_PROTOCOL_UUID = "protocol_uuid";

    @Inject
    UserRepository userRepository;

    private WebFragment webFragment;
    /**
     * The page's pending agree request, set only when agreement came from the page and answered
     * then cleared when the sign result arrives; it stays null for button clicks, so complete()
     * skips it.
     */
    private WebResponse agreeResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_web);
        // A missing title becomes an empty string, while the URL extra is passed on as given.
        NativeMethodObject nativeMethodObject = new NativeMethodObject.Builder()
                .titleText(getIntent().getStringExtra(KEY_TITLE) == null ? "" : getIntent().getStringExtra(KEY_TITLE))
                .baseUrl(ApiConfig.getDriverApiBaseUrl())
                .webUrl(getIntent().getStringExtra(KEY_URL))
                .bulid();
        WebViewConfig.setNetProvider(NetProvider.Companion.getClient());
        webFragment = WebFragment.newInstance(nativeMethodObject);
        webFragment.setWebEventCallBack(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, webFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost of the add possibly not being restored.
        transaction.commitAllowingStateLoss();
        findViewById(R.id.tv_agree_protocol).setOnClickListener(this::onAgreeClick);
    }

    private void onAgreeClick(View view) {
        agree();
    }

    private void agree() {
        // ANDROID_ID is what is sent as the imei argument; a null value is sent as an empty
        // string.
        String imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        presenter.signProtocol(getIntent().getStringExtra(KEY_PROTOCOL_UUID), imei == null ? "" : imei);
    }

    @Override
    public void initCompleted(DWebView dWebView) {
        // The JS bridge is attached only once the fragment reports its web view is ready.
        webFragment.setJavaScript(new JsBridgeApi());
    }

    @Override
    public void receivedMessage(Message msg) {
        // With no response object there is no callback to answer, so the message is dropped.
        WebResponse response = (WebResponse) msg.obj;
        if (response == null) {
            return;
        }
        if (msg.what == CallNativeCode.AGREE_DRIVER_PROTOCOL) {
            agreeResponse = response;
            // The page's reply waits until the presenter calls onProtocolSigned or
            // onProtocolSignFailed.
            agree();
        } else if (msg.what == CallNativeCode.USER_LOCATION) {
            AMapLocation location = presenter.getLastLocation();
            JSONObject json = new JSONObject();
            try {
                // Before the first fix the JSON stays "{}" and the status is false.
                if (location != null) {
                    json.put("latitude", location.getLatitude());
                    json.put("longitude", location.getLongitude());
                }
            } catch (JSONException ignored) {
            }
            complete(response, json.toString(), location != null);
        } else {
            // Unhandled codes still get an answer ("{}", false) so the page's callback is not left
            // waiting.
            complete(response, "{}", false);
        }
    }

    private static void complete(WebResponse response, String json, boolean status) {
        if (response != null && response.getCallback() != null) {
            response.getCallback().complete(ApiToJsEntity.create(json, status));
        }
    }

    @Override
    public void onProtocolSigned() {
        complete(agreeResponse, "{}", true);
        // Cleared so a later sign started from the button cannot answer an old page request.
        agreeResponse = null;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onProtocolSignFailed(String message) {
        complete(agreeResponse, "{}", false);
        agreeResponse = null;
        // The activity stays open on failure, so the driver can agree again.
        ToastUtil.getInstance().show(message);
    }

    @Override
    protected boolean onBackPressedImpl() {
        // Back is handed to the web fragment and counted as consumed; the activity's own back
        // handling runs only when there is no fragment.
        if (webFragment != null) {
            webFragment.onBackPressed();
            return true;
        }
        return false;
    }
}
