/*
 * Hosts the app's web pages and answers their JavaScript bridge calls. onCreate adds a WebFragment
 * built from the intent's url, title and title-bar flag, and the bridge object is installed once
 * the web view is ready. receivedMessage either answers a call at once or stores it in
 * pendingResponse and starts a screen, picker or presenter request. onActivityResult and the
 * WebContract.View callbacks finish that work and answer the stored call through replyPending,
 * which clears it. Only one call can wait at a time, so a newer waiting call replaces an older
 * one.
 */
package com.t3.adriver.module.web.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.briletia.car.driver.order.point.SelectFromMapActivity;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.adriver.module.attendance.image.ImageActivity;
import com.t3.adriver.module.camera.CameraPreviewActivity;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.adriver.module.maintenance.video.VideoPlayerActivity;
import com.t3.adriver.module.web.bridge.ApiToJsEntity;
import com.t3.adriver.module.web.bridge.CallNativeCode;
import com.t3.adriver.module.web.bridge.JsBridgeApi;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.common.dialog.ShareCommonDialog;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.entity.CustomTrackEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.data.entity.ImageEntity;
import com.t3.lib.data.entity.ShareEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.TrackUtil;
import com.t3.lib.utils.UriUtil;
import com.t3.network.NetProvider;
import com.t3.webview.DWebView;
import com.t3.webview.WebFragment;
import com.t3.webview.WebResponse;
import com.t3.webview.WebViewConfig;
import com.t3.webview.callback.WebEventCallBack;
import com.t3.webview.entity.NativeMethodObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * The app's H5 page (route /web/common): a WebFragment with the JsBridgeApi. Each bridge call
 * arrives as a Message (CallNativeCode) in receivedMessage; calls that need a picture, the server
 * or another screen keep their WebResponse and answer it when the result comes back, in the
 * {status, data} shape of ApiToJsEntity.
 */
@Route(path = "/web/common")
public class WebActivity extends BaseMvpActivity<WebPresenter> implements WebContract.View, WebEventCallBack {
    private static final String TAG = "WebActivity";
    /**
     * KEY_URL and KEY_TITLE are read in onCreate and passed to the web fragment.
     */
    public static final String KEY_URL = "common_key_url";
    public static final String KEY_TITLE = "common_key_title";
    /** false hides the title bar. */
    public static final String KEY_SHOW_TITLE = "common_key_show_title";
    /** Opened from the launch screen for the user agreement: agreeing records it and returns. */
    public static final String KEY_LAUNCH = "common_key_launch";
    /** With KEY_LAUNCH: signing on the way in (AgreementSigningFrament); once signed the launcher goes on. */
    public static final String KEY_SIGN = "common_key_sign";
    /** The SP flag LaunchActivity reads before it goes on. */
    static final String SP_AGREED = "LaunchActivity#IS_AGREE_AGREEMENT";

    /**
     * Request codes for screens started from bridge calls. onActivityResult tells the results
     * apart by these codes, so they must differ from one another and from
     * SelectFromMapActivity.REQUEST_CODE.
     */
    static final int REQUEST_CAMERA = 0x31;
    static final int REQUEST_VIDEO = 0x32;
    static final int REQUEST_ALBUM = 0x33;
    static final int REQUEST_PDF = 6;
    static final int REQUEST_FILE = 0x34;

    @Inject
    WebPresenter mWebPresenter;
    @Inject
    UserRepository mUserRepository;
    @Inject
    SP mSP;
    @Inject
    AMapManager mAapManager;

    ImageView mIvWaterMarkBg;

    /**
     * Null until addWebFragment runs. onActivityResult and back handling check it before use.
     */
    private WebFragment webFragment;
    /** The bridge call waiting for a picture, an upload or another screen. */
    private WebResponse pendingResponse;
    /**
     * The body's "type" from the last upload call. It is sent with the camera picture's token
     * request and with multi-image uploads, and is empty when the body has no type.
     */
    private String uploadKey = "";

    /**
     * Opens the page with its title bar shown.
     */
    public static void start(Context context, String url, String title) {
        start(context, url, title, true);
    }

    public static void start(Context context, String url, String title, boolean showTitle) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SHOW_TITLE, showTitle);
        // A context that is not an Activity, such as an application or service context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        addWebFragment(getIntent().getStringExtra(KEY_TITLE), getIntent().getStringExtra(KEY_URL));
    }

    private void addWebFragment(String title, String url) {
        KLog.d(TAG, url);
        // The title bar is shown unless the caller explicitly passed false.
        boolean showTitle = getIntent().getBooleanExtra(KEY_SHOW_TITLE, true);
        NativeMethodObject nativeMethodObject = new NativeMethodObject.Builder()
                .toolbarHide(!showTitle)
                .titleText(title == null ? "" : title)
                .baseUrl(ApiConfig.getDriverApiBaseUrl())
                .webUrl(url)
                .bulid();
        // The network client is set on WebViewConfig before the fragment is built.
        WebViewConfig.setNetProvider(NetProvider.Companion.getClient());
        webFragment = WebFragment.newInstance(nativeMethodObject);
        webFragment.setWebEventCallBack(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, webFragment);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, at the cost of losing it on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initCompleted(DWebView dWebView) {
        // The bridge is installed only after the fragment reports its DWebView ready, so no call
        // reaches receivedMessage before this point.
        webFragment.setJavaScript(new JsBridgeApi());
    }

    @Override
    public void receivedMessage(Message msg) {
        // A message without a WebResponse is ignored and gets no reply.
        WebResponse response = (WebResponse) msg.obj;
        if (response == null) {
            return;
        }
        // A missing body is treated as an empty string by the parsers below.
        String body = response.getWebBody() == null ? "" : response.getWebBody().toString();
        switch (msg.what) {
            case CallNativeCode.SHARE:
                ShareEntity share = JSON.parseObject(body, ShareEntity.class);
                ShareCommonDialog.newInstance(share.linkTitle, share.linkContent, share.linkUrl)
                        .show(getSupportFragmentManager(), ShareCommonDialog.TAG);
                break;
            case CallNativeCode.TO_LOGIN:
                // Logs out locally, then opens login in a cleared task so no earlier screen stays
                // behind.
                mUserRepository.logout();
                ARouter.getInstance().build("/user/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
                finish();
                break;
            case CallNativeCode.SIGN_SUCCESS:
                signAgreementSuccess();
                break;
            case CallNativeCode.SIGN_FAILED:
                signAgreementFailed();
                break;
            case CallNativeCode.AGREE_DRIVER_PROTOCOL:
                // The call waits for the presenter's result, which is answered in
                // signAgreementSuccess or signAgreementFailed.
                pendingResponse = response;
                mWebPresenter.confirmAgreement();
                break;
            case CallNativeCode.UPLOAD_IMAGE:
            case CallNativeCode.UPLOAD_COMMON_IMAGE:
            case CallNativeCode.CUSTOM_UPLOAD_IMAGE:
                // All three picture calls take a photo with the camera. The answer comes from the
                // upload callbacks after onActivityResult hands the photo to the presenter.
                pendingResponse = response;
                uploadKey = optString(body, "type");
                CameraPreviewActivity.start(this, true, REQUEST_CAMERA);
                break;
            case CallNativeCode.UPLOAD_VIDEO:
                pendingResponse = response;
                // Same as the picture calls, but the camera records a video and the result arrives
                // under REQUEST_VIDEO.
                uploadKey = optString(body, "type");
                CameraPreviewActivity.start(this, false, REQUEST_VIDEO);
                break;
            case CallNativeCode.CUSTOM_UPLOAD_MUTITUDE_IMAGE:
                pendingResponse = response;
                uploadKey = optString(body, "type");
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                // Several pictures may be chosen. They come back either as ClipData or as a single
                // Uri, and onActivityResult handles both.
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                if (pick.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(pick, REQUEST_ALBUM);
                } else {
                    // Without an app that can pick images, the call is answered as failed at once.
                    reply(response, "", false);
                }
                break;
            case CallNativeCode.USER_LOCATION:
                replyLocation(response);
                break;
            case CallNativeCode.NATIVE_INFO:
                replyNativeInfo(response);
                break;
            case CallNativeCode.SCAN_PDF:
            case CallNativeCode.SCAN_PDF_BY_PROGRESS:
                pendingResponse = response;
                // SCAN_PDF_BY_PROGRESS passes true as the second argument. The stored call is
                // answered later through replyPending.
                mWebPresenter.uploadImage(JSON.parseObject(body, ImageEntity.class),
                        msg.what == CallNativeCode.SCAN_PDF_BY_PROGRESS);
                break;
            case CallNativeCode.BACK_HOME:
                ARouter.getInstance().build("/app/home").navigation();
                finish();
                break;
            case CallNativeCode.PREVIEW_IMAGE:
                // As FlutterActivity's previewImage: the picture at imageUrl on its own screen.
                String imageUrl = optString(body, "imageUrl");
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageActivity.launch(this, imageUrl);
                }
                // Answered at once, without waiting for the image screen to close: true when a URL
                // was present and the screen opened, false otherwise.
                reply(response, "", !TextUtils.isEmpty(imageUrl));
                break;
            case CallNativeCode.PLAY_VIDEO_BY_TIME:
                // The study material's video (ImageEntity.videoFileUuid: a file uuid, or an address)
                // in the video player.
                String video = optString(body, "videoFileUuid");
                if (!TextUtils.isEmpty(video)) {
                    VideoPlayerActivity.start(this, video);
                }
                // Answered the same way as a picture preview: success only when a video value was
                // present and the player was started.
                reply(response, "", !TextUtils.isEmpty(video));
                break;
            case CallNativeCode.SAVE_IMAGE_TO_LIBRARY:
                pendingResponse = response;
                // Answered in onImageSaved with the outcome of the save.
                mWebPresenter.saveImageToLibrary(optString(body, "imageUrl"));
                break;
            case CallNativeCode.USER_SELECT_LOCATION:
                // The pick-on-map page answers the place the driver set the pin on.
                pendingResponse = response;
                SelectFromMapActivity.startForResult(this, true);
                break;
            case CallNativeCode.TRACK:
                // The call's status is whatever TrackUtil.trackPage returns.
                reply(response, "", TrackUtil.trackPage(this, JSON.parseObject(body, CustomTrackEntity.class)));
                break;
            case CallNativeCode.UPLOAD_FILE:
                pendingResponse = response;
                // Any file type is allowed, but only files that can be opened as a stream.
                Intent file = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                if (file.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(file, REQUEST_FILE);
                } else {
                    // replyPending is used instead of reply so that pendingResponse is cleared
                    // along with the answer.
                    replyPending("", false);
                }
                break;
            case 101:
                // 站点导航: JsBridgeApi.getStationNav's literal code, ChargeWebActivity's
                // CALL_NATIVE_OPEN_MAP: the station in the AMap app.
                reply(response, "", goToGaodeMap(JSON.parseObject(body, AddressEntity.class)));
                break;
            default:
                // Calls this host does not serve (faceDetect, popTakeOrder: nothing says what they
                // do) are answered as failed, so the page is not left waiting.
                reply(response, "", false);
                break;
        }
    }

    /**
     * Returns "" for a missing key or a body that is not a JSON object, so callers only need to
     * check for emptiness. For example, body {"type":"id"} with key "type" gives "id".
     */
    private static String optString(String body, String key) {
        try {
            return new JSONObject(body).optString(key, "");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Every answer is wrapped by ApiToJsEntity with its status. An empty json is sent as "{}" so
     * the page gets an object. A response without a callback is skipped silently.
     */
    private void reply(WebResponse response, String json, boolean status) {
        if (response != null && response.getCallback() != null) {
            response.getCallback().complete(ApiToJsEntity.create(TextUtils.isEmpty(json) ? "{}" : json, status));
        }
    }

    /**
     * The waiting call is cleared before it is answered, so a second callback for the same work
     * finds null and sends nothing.
     */
    private void replyPending(String json, boolean status) {
        WebResponse response = pendingResponse;
        pendingResponse = null;
        reply(response, json, status);
    }

    private void replyLocation(WebResponse response) {
        // This is the last location mAapManager knows, not a fresh fix. A null location is
        // answered as a failure.
        AMapLocation location = mAapManager.getLastLocation();
        if (location == null) {
            reply(response, "", false);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put throws JSONException for a NaN or infinite double, which is the
            // failure case caught below.
            json.put("latitude", location.getLatitude());
            json.put("longitude", location.getLongitude());
            json.put("address", location.getAddress());
            json.put("cityCode", location.getCityCode());
        } catch (JSONException e) {
            reply(response, "", false);
            return;
        }
        reply(response, json.toString(), true);
    }

    /** The body's place in the AMap app (as ChargeWebActivity's goToGaodeMap); false without the app. */
    private boolean goToGaodeMap(AddressEntity station) {
        // Builds an AMap navigation URI from the station's latitude, longitude and address.
        // setPackage limits the intent to the AMap app, so no other app receives it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=amap&lat="
                + station.latitude + "&lon=" + station.longitude + "&keywords=" + station.address + "&dev=0&style=2"));
        intent.setPackage("com.autonavi.minimap");
        // If the app is not installed, a toast is shown and false is returned, which reply sends
        // as the call's status.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtil.getInstance().show("请先安装高德地图客户端");
            return false;
        }
        startActivity(intent);
        return true;
    }

    /**
     * The answer shape for the pick-on-map call. latitude and longitude are filled from the
     * entity's lat and lng fields.
     */
    private static String placeJson(AddressEntity place) {
        return new com.alibaba.fastjson.JSONObject().fluentPut("latitude", place.lat).fluentPut("longitude", place.lng)
                .fluentPut("address", place.address).fluentPut("addressTitle", place.addressTitle)
                .fluentPut("adCode", place.adCode).fluentPut("cityCode", place.cityCode).toJSONString();
    }

    private void replyNativeInfo(WebResponse response) {
        JSONObject json = new JSONObject();
        DriverEntity driver = mUserRepository.getDriverEntity();
        try {
            json.put("token", mUserRepository.getToken());
            // The token is always sent. The driver's uuid and mobile are sent as empty strings
            // when no driver entity is stored.
            json.put("driverUuid", driver == null ? "" : driver.uuid);
            json.put("mobile", driver == null ? "" : driver.mobile);
        } catch (JSONException e) {
            reply(response, "", false);
            return;
        }
        reply(response, json.toString(), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webFragment != null) {
            // Results go to the web fragment first so that its own requests get them too. The
            // waiting bridge call is then matched by request code.
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_PDF) {
            // A PDF result answers with success or failure only, without data.
            replyPending("", resultCode == RESULT_OK);
            return;
        }
        if (requestCode == SelectFromMapActivity.REQUEST_CODE) {
            AddressEntity place = data == null ? null
                    : (AddressEntity) data.getSerializableExtra(SelectFromMapActivity.EXTRA_GET_LOCATION_OK);
            // Success needs both RESULT_OK and a place in the result. A place found under a
            // cancelled result is still sent, but with status false.
            replyPending(place == null ? "" : placeJson(place), resultCode == RESULT_OK && place != null);
            return;
        }
        // A cancelled camera, video, album or file request answers the waiting call as failed.
        // Other request codes leave the call waiting.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_VIDEO || requestCode == REQUEST_ALBUM
                    || requestCode == REQUEST_FILE) {
                replyPending("", false);
            }
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // The camera leaves the picture's path in videoUri.
            mWebPresenter.getToken(uploadKey, CameraPreviewActivity.videoUri);
        } else if (requestCode == REQUEST_VIDEO) {
            // A recorded video goes up through cancelUpload with its path, and continues in
            // onTokenSuccess.
            mWebPresenter.cancelUpload(CameraPreviewActivity.videoUri);
        } else if (requestCode == REQUEST_FILE && data != null && data.getData() != null) {
            // Up with an upload token, as a recorded video goes.
            mWebPresenter.cancelUpload(UriUtil.getPath(this, data.getData()));
        } else if (requestCode == REQUEST_ALBUM && data != null) {
            List<Uri> uris = new ArrayList<>();
            // Multiple picks arrive as ClipData, and a single pick may arrive only through
            // getData(), so both are collected. For example, three chosen pictures give three
            // Uris.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // If no Uri came back, the call is answered as failed instead of starting an empty
            // upload.
            if (uris.isEmpty()) {
                replyPending("", false);
            } else {
                // Starts with an empty result list. uploadMultipleImageSuccess feeds the remaining
                // Uris back until none are left.
                mWebPresenter.uploadMultipleImage(uris, uploadKey, new ArrayList<>());
            }
        }
    }

    @Override
    protected boolean onBackPressedImpl() {
        // While the web fragment exists, back presses go to it and the activity's own back
        // handling does not run.
        if (webFragment != null) {
            webFragment.onBackPressed();
            return true;
        }
        return false;
    }

    public void showLoading() {
        showDialogLoading();
    }

    public void hideLoading() {
        dismissDialogLoading();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onTokenSuccess(String driverToken, String mobile) {
        // The upload token asked by cancelUpload, with the file's path handed back as its tag.
        mWebPresenter.addImage(mobile, driverToken);
    }

    @Override
    public void onImageUploadSuccess(DriverInfoPicUploadEntity entity) {
        // The uploaded picture's entity is sent to the page as JSON with status true.
        replyPending(JSON.toJSONString(entity), true);
    }

    @Override
    public void onMultipleImageUploadFailed(String type) {
        replyPending("", false);
    }

    @Override
    public void onImageUploadFailed(String filePath) {
        replyPending("", false);
    }

    @Override
    public void onTokenFailed(String mobile) {
        replyPending("", false);
    }

    @Override
    public void uploadMultipleImageSuccess(List<Uri> imageUris, String token, List<DriverInfoPicUploadEntity> imageEntities) {
        // The presenter uploads one picture per call and hands back the rest.
        if (imageUris.isEmpty()) {
            // When no Uris remain, the call is answered with every collected entity. For example,
            // two uploads give {"images":[{...},{...}]}.
            replyPending("{\"images\":" + JSON.toJSONString(imageEntities) + "}", true);
        } else {
            // The token and the growing result list go back with the remaining Uris for the next
            // single upload.
            mWebPresenter.uploadMultipleImage(imageUris, token, imageEntities);
        }
    }

    @Override
    public void logoutSuccess(String token) {
        finish();
    }

    @Override
    public void onCompressSuccess(String path, String type) {
        // Called with the upload key first and the compressed path second; the upload token is
        // fetched first, as the app's other uploads do, and onTokenSuccess uploads with it.
        mWebPresenter.cancelUpload(type);
    }

    @Override
    public void onCompressFail() {
        replyPending("", false);
    }

    @Override
    public void signAgreementSuccess() {
        // The page is answered before finish, because the web view goes away with the activity.
        replyPending("", true);
        if (getIntent().getBooleanExtra(KEY_LAUNCH, false)) {
            // Agreement is recorded only when the page was opened from the launch screen, so that
            // LaunchActivity finds SP_AGREED set.
            mSP.put(SP_AGREED, true);
        }
        if (getIntent().getBooleanExtra(KEY_SIGN, false)) {
            // as DriverWaitEntryActivity goes on: the launcher routes the driver (home, or the
            // deposit), and the pages of the way in close
            startActivity(new Intent(this, LaunchActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        // RESULT_OK tells a caller waiting for a result that the agreement was signed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void signAgreementFailed() {
        replyPending("", false);
        ToastUtil.getInstance().show("签署失败");
        // A failed signing still closes the page, with RESULT_CANCELED for a caller waiting for a
        // result.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onImageSaved(boolean saved) {
        ToastUtil.getInstance().show(saved ? "已保存到相册" : "保存失败");
        // The save outcome is both shown as a toast and sent as the call's status.
        replyPending("", saved);
    }

    @Override
    public void addImageSuccess(DriverInfoPicUploadEntity entity) {
        // Ends the upload that onTokenSuccess started, sending the entity as JSON.
        replyPending(JSON.toJSONString(entity), true);
    }

    @Override
    public void addImageFailed(String filePath) {
        replyPending("", false);
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before the base class's teardown runs.
        mWebPresenter.dispose();
        super.onDestroy();
    }
}
