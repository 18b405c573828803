/*
 * Entry points that H5 pages call through @JavascriptInterface. getAppVersion answers at once.
 * Every other method turns the call into an Android Message and posts it to getHandler(). The
 * Message's what is a CallNativeCode value or the literal 101, and its obj is a WebResponse that
 * holds the page's parameters and callback. Whoever owns that handler does the real work and later
 * completes the callback, so H5 gets its answer asynchronously. If no handler is set, those calls
 * are dropped.
 */
package com.t3.adriver.module.web.bridge;

import android.os.Message;
import android.webkit.JavascriptInterface;

import com.t3.webview.BaseJsApi;
import com.t3.webview.WebResponse;
import com.t3.webview.callback.CompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供H5通过@JavascriptInterface调用的方法,
 * 调用会被转为Message发送给getHandler()处理
 */

public class JsBridgeApi extends BaseJsApi {
    public static final String TAG = "JsBridgeApi" ;

    //--------------------------------------------------------------------------------------
    //-------------------------------------  JsBridge  ---------------------------------------
    //--------------------------------------------------------------------------------------

    /**
     *  描述: 弹出分享
     */
    @JavascriptInterface
    public void share(Object paramsJson, CompletionHandler callback) throws JSONException {
        // The same pattern holds for each method below. The bridge method returns as soon as the
        // message is queued, and the result reaches H5 only when the handler completes the
        // callback stored in the WebResponse.
        sendMessageToWeb(paramsJson, CallNativeCode.SHARE, callback);
    }

    /** 上传文件 */
    @JavascriptInterface
    public void uploadFile(Object paramsJson, CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.UPLOAD_FILE, callback);
    }

    @JavascriptInterface
    public void faceDetect(Object paramsJson, CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.FACE_DETECT, callback);
    }

    /** 弹出接单 */
    @JavascriptInterface
    public void popTakeOrder(Object paramsJson, CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.POP_TAKE_ORDER, callback);
    }

    @JavascriptInterface
    public void toLogin(Object paramsJson, CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.TO_LOGIN, callback);
    }


    /**
     * Returns the argument only when it is a String. A JSONObject or any other type, including
     * null, gives an empty string rather than its text.
     */
    private String toStr(Object paramsJson) {
        if (paramsJson instanceof JSONObject) {
            return "";
        } else if(paramsJson instanceof String){
            return (String) paramsJson;
        }
        return "" ;
    }

    /** 签署成功 */
    @JavascriptInterface
    public void signSuccess(Object paramsJson, CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.SIGN_SUCCESS, callback);
    }

    /** 签署失败 */
    @JavascriptInterface
    public void signFailed(Object paramsJson, CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.SIGN_FAILED, callback);
    }

    /** 获取App版本 */
    @JavascriptInterface
    public void getAppVersion(Object paramsJson, CompletionHandler callback) {
        // Completes the callback directly on the calling thread without going through
        // getHandler(), so it answers even when no handler is set. The version text is a literal
        // in this line.
        new WebResponse(paramsJson, callback).getCallback().complete("V2.1.9.1");
    }

    /** 上传图片 */
    @JavascriptInterface
    public void uploadImage(Object paramsJson, CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.UPLOAD_IMAGE, callback);
    }

    /** 上传通用图片 */
    @JavascriptInterface
    public void uploadCommonImage(Object paramsJson, CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.UPLOAD_COMMON_IMAGE, callback);
    }


    /** 上传视频 */
    @JavascriptInterface
    public void uploadVideo(Object paramsJson, CompletionHandler callback) throws  JSONException {
        sendMessageToWeb(paramsJson,CallNativeCode.UPLOAD_VIDEO,callback);
    }

    /** 播放视频(可控制播放时间) */
    @JavascriptInterface
    public void playVideoByTime(Object paramsJson, CompletionHandler callback) throws  JSONException{
        sendMessageToWeb(paramsJson,CallNativeCode.PLAY_VIDEO_BY_TIME,callback);
    }

    /** 预览图片 */
    @JavascriptInterface
    public void previewImage(Object paramsJson,CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson,CallNativeCode.PREVIEW_IMAGE,callback);
    }

    /** 获取用户坐标 */
    @JavascriptInterface
    public void userLocation(Object paramsJson,CompletionHandler callback) throws  JSONException {
        sendMessageToWeb(paramsJson,CallNativeCode.USER_LOCATION,callback);
    }

    /** 用户选择位置 */
    @JavascriptInterface
    public void userSelectLocation(Object paramsJson,CompletionHandler callback) throws JSONException{
        sendMessageToWeb(paramsJson,CallNativeCode.USER_SELECT_LOCATION,callback);
    }

    /** 返航首页 */
    @JavascriptInterface
    public void backHome(Object paramsJson,CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson,CallNativeCode.BACK_HOME,callback);
    }

    /** 同意司机协议 */
    @JavascriptInterface
    public void agreeDriverProtocol(Object paramsJson,CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson,CallNativeCode.AGREE_DRIVER_PROTOCOL,callback);
    }

    /** 自定义 一张图片上传 */
    @JavascriptInterface
    public void customUploadImage(Object paramsJson,CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.CUSTOM_UPLOAD_IMAGE, callback);
    }

    /** 保存图片到相册 */
    @JavascriptInterface
    public void saveImageToLibrary(Object paramsJson,CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.SAVE_IMAGE_TO_LIBRARY, callback);
    }

    @JavascriptInterface
    public void scanPdfByProgress(Object paramsJson, CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.SCAN_PDF_BY_PROGRESS, callback);
    }

    /** 扫描合同 */
    @JavascriptInterface
    public void scanPdf(Object paramsJson, CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.SCAN_PDF, callback);
    }

    /** 获取一些Native App的信息 */
    @JavascriptInterface
    public void nativeInfo(Object paramsJson, CompletionHandler callback) throws JSONException {
        sendMessageToWeb(paramsJson, CallNativeCode.NATIVE_INFO, callback);
    }

    /** 站点导航 */
    @JavascriptInterface
    public void getStationNav(Object paramsJson,CompletionHandler callback){
        // Uses the literal code 101, which has no CallNativeCode constant, so a handler must match
        // that number itself and new constants must avoid it.
        sendMessageToWeb(paramsJson, 101, callback);
    }

    /** 由H5调用. 自定义 多张图片上传   */
    @JavascriptInterface
    public void customUploadMutitudeImage(Object paramsJson, CompletionHandler callback) {
        sendMessageToWeb(paramsJson, CallNativeCode.CUSTOM_UPLOAD_MUTITUDE_IMAGE, callback);
    }

    @JavascriptInterface
    public void track(Object paramsJson, CompletionHandler callback) throws JSONException{
        sendMessageToWeb(paramsJson,CallNativeCode.TRACK,callback);
    }

    /**
     * Used by every bridge method except getAppVersion. JavascriptInterface methods run on a
     * WebView background thread, not the UI thread, so passing the work to a Handler moves it onto
     * the thread of that handler's Looper.
     */
    private void sendMessageToWeb(Object paramsJson, int nativeCode, final CompletionHandler callback) {
        if( getHandler() == null ){
            // With no handler the call is dropped: nothing is queued and the callback is never
            // completed, so the H5 side receives no reply.
            return;
        }
        // obtain() takes a Message from the global pool instead of allocating one. The Looper
        // recycles it after dispatch, so the handler must keep only its obj and not the Message
        // itself.
        Message msg = Message.obtain();
        msg.what = nativeCode;
        // The WebResponse keeps the page's parameters and callback together so the handler can
        // read the request and answer it later, the way getAppVersion does through
        // getCallback().complete().
        msg.obj = new WebResponse(paramsJson, callback);
        getHandler().sendMessage(msg);
    }
}
