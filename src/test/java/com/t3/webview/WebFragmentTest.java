/*
 * Robolectric tests exercise WebFragment as a page drives it. Setup clears ApplicationKt's
 * appContext by reflection and installs the application. It then gives the package a versionName
 * and commits a new fragment into a FragmentActivity. jsCall calls DWebView's inner JavaScript
 * interface the way the page's bridge does, idles the main looper and parses the JSON answer.
 * Assertions read what ShadowWebView recorded (loaded URL, headers, evaluated JavaScript and
 * reload count) and the fragment's views by id. The cases are bridge calls both ways, a network
 * call, toolbar control, the error view, refused methods, back handling, a custom empty view, an
 * early outer API, alerts and file choosing.
 */
package com.t3.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.t3.common.ApplicationKt;
import com.t3.network.NetApi;
import com.t3.network.NetTestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The web fragment as a page sees it: DWebView's bridge is driven through its _dsbridge entry. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    /**
     * The URL each fragment is created with and is expected to load.
     */
    private static final String URL = "http://localhost/index.html";

    private WebFragment fragment;
    private DWebView webView;
    private ShadowWebView shadowWebView;

    @Before
    public void setUp() throws Exception {
        // The static appContext is set to null before install, so each test installs onto a
        // cleared field.
        Field field = ApplicationKt.class.getDeclaredField("appContext");
        field.setAccessible(true);
        field.set(null, null);
        ApplicationKt.install(RuntimeEnvironment.getApplication());
        // the manifest carries no versionName yet; the page's headers and cookies read it
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "5.2.0";
        // setup takes the activity through its lifecycle so a fragment can be committed into its
        // content view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = WebFragment.newInstance(false, URL);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        webView = fragment.mWebView;
        shadowWebView = shadowOf(webView);
    }

    /** The page calls native: returns what _dsbridge.call answers and runs the posted work. */
    private JSONObject jsCall(String method, String argJson) throws Exception {
        // call returns a JSON string with a "code" and possibly "data". Idling afterwards runs
        // what the call posted, such as evaluating the page callback.
        String ret = webView.getInnerJavascriptInterface().call(method, argJson);
        shadowOf(Looper.getMainLooper()).idle();
        return new JSONObject(ret);
    }

    private <T extends View> T view(int id) {
        return fragment.getView().findViewById(id);
    }

    @Test
    public void pageLoadsAndBridgeCallsGoBothWays() throws Exception {
        // The version header carries the versionName set in setup.
        assertEquals(URL, shadowWebView.getLastLoadedUrl());
        assertTrue(shadowWebView.getLastAdditionalHttpHeaders().containsKey("version"));

        // page -> native, answered later through the page's callback
        assertEquals(0, jsCall("inner.setItem", "{\"data\":{\"key\":\"k\",\"value\":\"v1\"},\"_dscbstub\":\"cb1\"}").getInt("code"));
        assertTrue(shadowWebView.getLastEvaluatedJavascript().startsWith("try{cb1({\"code\":0,\"data\":true}.data)"));
        // getItem returns v1, the value the setItem call above stored.
        jsCall("inner.getItem", "{\"data\":{\"key\":\"k\"},\"_dscbstub\":\"cb2\"}");
        assertTrue(shadowWebView.getLastEvaluatedJavascript().contains("cb2({\"code\":0,\"data\":\"v1\"}"));

        // native -> page: held until the page's bridge is ready, then its answer comes back
        AtomicReference<Object> answer = new AtomicReference<>();
        // This is called before the page's bridge is ready, so no script naming page.sum has been
        // evaluated yet.
        fragment.callHandler("page.sum", new Object[]{1, 2}, answer::set);
        assertTrue(!String.valueOf(shadowWebView.getLastEvaluatedJavascript()).contains("page.sum"));
        // dsinit marks the page ready, and the held call is then evaluated as
        // window._handleMessageFromNative(json).
        jsCall("_dsb.dsinit", "{}");
        String dispatched = shadowWebView.getLastEvaluatedJavascript();
        assertTrue(dispatched.startsWith("window._handleMessageFromNative("));
        // Takes the text between the first '(' and the final ')'. For example,
        // "window._handleMessageFromNative({...})" yields "{...}".
        JSONObject info = new JSONObject(dispatched.substring(dispatched.indexOf('(') + 1, dispatched.length() - 1));
        assertEquals("page.sum", info.getString("method"));
        // The arguments arrive as the JSON string "[1,2]", not as an array.
        assertEquals("[1,2]", info.getString("data"));
        // The page answers with the same callbackId, data 3 and complete true, which passes 3 to
        // the handler.
        jsCall("_dsb.returnValue", "{\"data\":{\"id\":" + info.getInt("callbackId") + ",\"data\":3,\"complete\":true}}");
        assertEquals(3, answer.get());
    }

    @Test
    public void networkCallWithHeadersIsSentWithTheRequestedGet() throws Exception {
        MockWebServer server = new MockWebServer();
        // The provider is pointed at the MockWebServer. finally resets it to null so other tests
        // do not use it.
        WebViewConfig.setNetProvider(NetTestSupport.mainProvider(server, new NetApi.NetBuilder()));
        try {
            // A get call: params become the query string, and headers are sent as request headers.
            jsCall("inner.network", "{\"data\":{\"url\":\"" + server.url("/api/info") + "\",\"type\":\"get\","
                    + "\"headers\":{\"X-Page\":\"1\"},\"params\":{\"q\":\"1\"}},\"_dscbstub\":\"cb1\"}");
            // takeRequest waits up to 10 s and gives null on timeout.
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("GET", request.getMethod());
            assertEquals("/api/info?q=1", request.getPath());
            assertEquals("1", request.getHeader("X-Page"));
        } finally {
            WebViewConfig.setNetProvider(null);
            server.shutdown();
        }
    }

    @Test
    public void toolbarFollowsThePage() throws Exception {
        TextView title = view(R.id.tv_top_title);
        // navTitle sets the title text and shows it.
        jsCall("inner.navTitle", "{\"data\":{\"title\":\"Trip\",\"titleBold\":true}}");
        assertEquals("Trip", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());

        jsCall("inner.navRightButton", "{\"data\":{\"title\":\"Share\"}}");
        TextView menu = view(R.id.tv_top_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals("Share", menu.getText().toString());

        // short colour form, content under the status bar, title cleared
        jsCall("inner.naviSetting", "{\"data\":{\"style\":{\"backgroundColor\":\"1af\",\"contentInset\":\"top\"}}}");
        assertEquals(0xFF11AAFF, ((ColorDrawable) view(R.id.toolbar).getBackground()).getColor());
        assertEquals(View.GONE, view(R.id.status_bar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.toolbar_status_bar).getVisibility());
        assertEquals(View.GONE, title.getVisibility());

        // navHidden with true hides the whole toolbar.
        jsCall("inner.navHidden", "{\"data\":{\"hidden\":true}}");
        assertEquals(View.GONE, view(R.id.toolbar).getVisibility());
    }

    @Test
    public void failedPageShowsErrorViewAndReloads() {
        WebViewClient client = shadowWebView.getWebViewClient();
        // The client is called directly with a main-frame request. A host lookup error shows the
        // empty view with the network_loading_exception text.
        client.onReceivedError(webView, request(true), error(WebViewClient.ERROR_HOST_LOOKUP));
        TextView message = view(R.id.empty_text_view);
        assertEquals(View.VISIBLE, view(R.id.empty_view).getVisibility());
        assertEquals(fragment.getString(R.string.network_loading_exception), message.getText().toString());

        // A file-not-found error switches the message to load_error.
        client.onReceivedError(webView, request(true), error(WebViewClient.ERROR_FILE_NOT_FOUND));
        assertEquals(fragment.getString(R.string.load_error), message.getText().toString());

        // The reload button reloads once and shows the progress bar.
        view(R.id.to_reload).performClick();
        assertEquals(1, shadowWebView.getReloadInvocations());
        assertEquals(View.VISIBLE, view(R.id.progress_webview).getVisibility());
    }

    @Test
    public void unknownJavascriptMethodIsRefused() throws Exception {
        // An unknown method in the inner namespace answers code -1 and leaves the web view shown.
        assertEquals(-1, jsCall("inner.noSuchMethod", "{\"data\":1}").getInt("code"));
        assertEquals(View.VISIBLE, view(R.id.webview).getVisibility());
        // a namespace this version lacks asks the user to update
        assertEquals(-1, jsCall("T3Open.scan", "{}").getInt("code"));
        assertEquals(View.GONE, view(R.id.webview).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.il_update_tip).getVisibility());
    }

    @Test
    public void backAnsweredAfterT3WebViewIsDestroyedFinishes() {
        // A separate T3WebView is bound to the fragment, with its own web view shadow.
        T3WebView t3WebView = new T3WebView(fragment.getActivity());
        t3WebView.initData(fragment);
        ShadowWebView shadow = shadowOf(t3WebView.mWebView);
        // Back evaluates a script with a callback. The view is destroyed before the page answers
        // "true", and that late answer still finishes the activity.
        t3WebView.onBackPressed();
        t3WebView.onDestroy();
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void customEmptyViewLeavesItsOldSiblings() {
        // The custom empty view already has a parent with another child.
        FrameLayout holder = new FrameLayout(fragment.getActivity());
        View sibling = new View(fragment.getActivity());
        View emptyView = new View(fragment.getActivity());
        holder.addView(sibling);
        holder.addView(emptyView);
        WebFragment custom = WebFragment.newInstance(false, URL).setWebViewConfig(new WebViewConfig().setEmptyView(emptyView));
        fragment.getFragmentManager().beginTransaction().add(android.R.id.content, custom).commitNow();
        // The sibling keeps its parent, and the empty view ends up beside the custom fragment's
        // empty_view.
        assertEquals(holder, sibling.getParent());
        assertEquals(custom.getView().findViewById(R.id.empty_view).getParent(), emptyView.getParent());
    }

    @Test
    public void outerApiSetBeforeTheViewExistsAnswersThePage() throws Exception {
        // The outer API is set before the fragment has a view or web view.
        WebFragment early = WebFragment.newInstance(false, URL);
        early.setJavaScript(new BaseJsApi() {
            @JavascriptInterface
            public String ping(Object arg) {
                return "pong";
            }
        });
        fragment.getFragmentManager().beginTransaction().add(android.R.id.content, early).commitNow();
        // The call in the outer namespace reaches ping and returns "pong" as data.
        JSONObject ret = new JSONObject(early.mWebView.getInnerJavascriptInterface().call("outer.ping", "{\"data\":1}"));
        assertEquals("pong", ret.getString("data"));
    }

    @Test
    public void alertOnALeavingPageIsAnswered() {
        // The activity is finishing before the alert arrives.
        fragment.getActivity().finish();
        JsResult result = new JsResult(r -> { });
        // onJsAlert handles the alert and cancels its result.
        assertTrue(shadowWebView.getWebChromeClient().onJsAlert(webView, URL, "Saved", result));
        assertTrue(shadowOf(result).wasCancelled());
    }

    @Test
    public void videoUploadWithoutCameraAppEndsWithNoFile() {
        // With activity checks on, starting an activity fails when nothing resolves the intent, as
        // with no camera app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Starting from an empty array means a null afterwards shows the callback was called with
        // null.
        AtomicReference<Uri[]> picked = new AtomicReference<>(new Uri[0]);
        assertTrue(shadowWebView.getWebChromeClient().onShowFileChooser(webView, picked::set, chooser("video/*")));
        assertNull(picked.get());
    }

    @Test
    public void refusedCameraPermissionEndsUploadWithNoFile() {
        AtomicReference<Uri[]> picked = new AtomicReference<>(new Uri[0]);
        shadowWebView.getWebChromeClient().onShowFileChooser(webView, picked::set, chooser("image/*"));
        // Choosing an image shows a dialog, and the take-photo button asks for permission.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_take_photo_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(fragment.getActivity()).getLastRequestedPermission();
        // The last permission request is answered as denied, which ends the upload with null.
        fragment.getActivity().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(picked.get());
    }

    /**
     * A minimal request whose only varying part is the main-frame flag. The other methods return
     * fixed values.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(URL); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static WebResourceError error(int code) {
        return new WebResourceError() {
            public int getErrorCode() { return code; }
            public CharSequence getDescription() { return "error " + code; }
        };
    }

    /**
     * File chooser parameters in open mode with the single given accept type.
     */
    private static WebChromeClient.FileChooserParams chooser(String acceptType) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{acceptType}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }
}
