/*
 * Starts each payment channel through T3PaymentMain and records every result the listener receives
 * as a "code:info" string in results. setUp clears the global app context, installs this test's
 * Application, builds a plain host Activity and calls initSdk with three app ids. Those ids then
 * show up in the URLs each channel launches. A test starts a channel and reads the launched Intent
 * from the application or the activity; for web channels it builds WebPayActivity from that Intent
 * and drives its WebView. Most tests idle the main looper before asserting so that queued results
 * are delivered.
 */
package com.t3.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.t3.common.ApplicationKt;
import com.t3.common.rxBus.RxBus;
import com.t3.pay.cmb.NetComPayActivity;
import com.t3.pay.web.WebPayActivity;
import com.t3.wechat.WeChatApi;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cmbapi.CMBApi;

/** Each channel is started through T3PaymentMain and its result comes back to the listener. */
@RunWith(RobolectricTestRunner.class)
public class T3PaymentMainTest {

    /**
     * Each entry is code + ":" + info, for example RESULT_SUCCESS followed by ":" when info is
     * empty.
     */
    private final List<String> results = new ArrayList<>();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The private global context is cleared by reflection so the install that follows sets
        // this test's Application and not one left over from an earlier test.
        Field field = ApplicationKt.class.getDeclaredField("appContext");
        field.setAccessible(true);
        field.set(null, null);
        app = RuntimeEnvironment.getApplication();
        ApplicationKt.install(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // "cmb-app" later appears in the bank and web-pay URLs, and "ali-app" in the wallet URL.
        T3PaymentMain.INSTANCE.initSdk("wx-app", "ali-app", "cmb-app");
    }

    private void record(int code, String info) {
        results.add(code + ":" + info);
    }

    private Intent nextStarted() {
        // The launch may go through the application or through the activity, so the application is
        // checked first.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent != null ? intent : shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks that the next launch is WebPayActivity, then builds and sets it up from that same
     * Intent.
     */
    private ActivityController<WebPayActivity> openWebPay() {
        Intent intent = nextStarted();
        assertEquals(WebPayActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebPayActivity.class, intent).setup();
    }

    private static WebView webViewOf(Activity payActivity) {
        // The payment WebView is the first child of the fl_container layout.
        return (WebView) ((android.view.ViewGroup) payActivity.findViewById(R.id.fl_container)).getChildAt(0);
    }

    @Test
    public void cmbBankAppAnswersThroughNetComPayActivity() {
        // T3PaymentMain looks the bank app up under the package name it names ("")
        PackageInfo bankApp = new PackageInfo();
        bankApp.packageName = "";
        // With the package installed, payCmb launches the bank app's scheme; the web-pay test
        // below installs nothing and gets the web page instead.
        shadowOf(app.getPackageManager()).installPackage(bankApp);
        T3PaymentMain.INSTANCE.payCmb(activity, "{\"orderNo\":\"1\"}", this::record);
        Intent toBank = nextStarted();
        assertTrue(toBank.getDataString().startsWith("cmbmobilebank://CMBLS/FunctionJump"));
        assertTrue(toBank.getDataString().contains("appid=cmb-app"));

        // Plays the bank app's reply: NetComPayActivity started with response code 0 finishes at
        // once and reports success.
        Intent answer = new Intent(app, NetComPayActivity.class).putExtra(CMBApi.EXTRA_RESP_CODE, 0);
        assertTrue(Robolectric.buildActivity(NetComPayActivity.class, answer).setup().get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(T3PaymentMain.RESULT_SUCCESS + ":"), results);
    }

    @Test
    public void cmbWebPayClosedByUserIsCancelled() {
        T3PaymentMain.INSTANCE.payCmb(activity, "{\"orderNo\":\"2\"}", this::record);
        ActivityController<WebPayActivity> pay = openWebPay();
        // The page URL carries the app id from initSdk and the pay method.
        String loaded = shadowOf(webViewOf(pay.get())).getLastLoadedUrl();
        assertTrue(loaded.contains("cmbpbsdk_appid=cmb-app&cmbpbsdk_method=pay"));

        // Closing the page with back reports a cancel and no failure.
        pay.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(T3PaymentMain.RESULT_CANCEL + ":"), results);
    }

    @Test
    public void cmbSignPageGetsTheSignDataAsItsQueryValue() {
        String info = "{\"version\":\"1.0\",\"reqData\":{\"agrNo\":\"sign-1\",\"mobile\":\"13900000060\"}}";
        T3PaymentMain.INSTANCE.openCmbSignPage(info);
        String loaded = shadowOf(webViewOf(openWebPay().get())).getLastLoadedUrl();
        // The sign JSON comes back unchanged once the URI decodes its query parameter.
        assertEquals(info, android.net.Uri.parse(loaded).getQueryParameter("jsonRequestData"));
    }

    @Test
    public void unionWebPayIsDoneWhenThePageReturnsToTheMerchant() {
        T3PaymentMain.INSTANCE.payUnion("https://gateway.union.test/pay?order=3", this::record);
        ActivityController<WebPayActivity> pay = openWebPay();
        WebView webView = webViewOf(pay.get());
        assertEquals("https://gateway.union.test/pay?order=3", shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // The gateway's own confirm URL is left to the WebView, while the merchant return URL is
        // taken over, closes the activity and reports success.
        assertTrue(!client.shouldOverrideUrlLoading(webView, "https://gateway.union.test/confirm"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://merchant.test/return"));
        assertTrue(pay.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(T3PaymentMain.RESULT_SUCCESS + ":"), results);
    }

    @Test
    public void unionPayPageThatFailsToLoadFails() {
        // When given HTML instead of a URL, payUnion loads it with loadDataWithBaseURL.
        T3PaymentMain.INSTANCE.payUnion("<form action=\"https://gateway.union.test/pay\"></form>", this::record);
        ActivityController<WebPayActivity> pay = openWebPay();
        WebView webView = webViewOf(pay.get());
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.startsWith("<form action="));

        // A connection error on the main frame reports a failure.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, mainFrameRequest(), new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "refused"; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(T3PaymentMain.RESULT_FAILURE + ":"), results);
    }

    @Test
    public void weChatPayWithoutTheWeChatAppFails() {
        // Robolectric has no WeChat app, so the failure is reported at once, with no looper idle.
        T3PaymentMain.INSTANCE.payWeChat(new PayReq(), this::record);
        assertEquals(Collections.singletonList(T3PaymentMain.RESULT_FAILURE + ":"), results);
    }

    @Test
    public void weChatPayThatWeChatCouldNotSendFails() throws Exception {
        // Swaps the static wxApi for a proxy that returns true from every boolean method and null
        // from the rest; the finally block puts the real one back for the other tests.
        Field api = WeChatApi.class.getDeclaredField("wxApi");
        api.setAccessible(true);
        Object real = api.get(null);
        // WeChat is on the phone and takes the request, then answers that it could not send it
        api.set(null, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null));
        try {
            T3PaymentMain.INSTANCE.payWeChat(new PayReq(), this::record);
            PayResp answer = new PayResp();
            answer.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
            // The reply arrives on RxBus under WX_REQUEST_CODE, and ERR_SENT_FAILED turns into a
            // failure.
            RxBus.INSTANCE.send(T3PaymentMain.WX_REQUEST_CODE, answer);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            api.set(null, real);
        }
        assertEquals(Collections.singletonList(T3PaymentMain.RESULT_FAILURE + ":"), results);
    }

    @Test
    public void alipayAppOpensWithTheSignedQuery() {
        T3PaymentMain.INSTANCE.startAlipayApp("https://pay.test/sign?a=1&b=2");
        // The signed URL's query, a=1&b=2, is URL-encoded whole into sign_params as a%3D1%26b%3D2.
        assertEquals("alipays://platformapi/startapp?appId=ali-app&appClearTop=false&startMultApp=YES"
                + "&sign_params=a%3D1%26b%3D2", nextStarted().getDataString());
    }

    private static WebResourceRequest mainFrameRequest() {
        // isForMainFrame returns true, so the error counts as the page's own failure and not as a
        // failed sub-resource.
        return new WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse("https://gateway.union.test/pay"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "POST"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
