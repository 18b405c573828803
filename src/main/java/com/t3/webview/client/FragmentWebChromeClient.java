/*
 * Extends the dialog-based chrome client for use inside a support Fragment, handling HTML file
 * inputs and passing on load progress. Both file-chooser entry points first cancel any pending
 * chooser callback with null, then store the new callback in static fields of Tools. Each then
 * opens either a video capture screen or Tools' photo dialog from the fragment. The fragment,
 * DWebView and event callback come from the three-argument constructor or, after the no-argument
 * one, from setFragmentData, which must run before any callback fires.
 */
package com.t3.webview.client;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.t3.webview.DWebView;
import com.t3.webview.utils.Tools;

public class FragmentWebChromeClient extends DWebChromeClient {

    protected Fragment mFragment;

    private IWebViewEventCallBack mIWebViewEventCallBack;

    public FragmentWebChromeClient(DWebView dWebView, Fragment fragment, IWebViewEventCallBack iWebViewEventCallBack) {
        super(dWebView);
        this.mIWebViewEventCallBack = iWebViewEventCallBack;
        this.mFragment = fragment;
    }

    public FragmentWebChromeClient() {
    }

    /**
     * Fills the same fields as the three-argument constructor, including the inherited mDWebView
     * that the JS dialogs use.
     */
    public void setFragmentData(DWebView dWebView, Fragment fragment, IWebViewEventCallBack iWebViewEventCallBack) {
        this.mDWebView = dWebView;
        this.mFragment = fragment;
        this.mIWebViewEventCallBack = iWebViewEventCallBack;
    }


    // The undocumented magic method override
    public void openFileChooser(ValueCallback<Uri> nFilePathCallback, String acceptType, String capture) {
        // Callback to JavaScript,
        // per the specification, a null value is passed to indicate
        // that the file upload has been canceled
        if (Tools.mFilePathCallback != null) {
            Tools.mFilePathCallback.onReceiveValue(null);
            Tools.mFilePathCallback = null;
        }
        // invalidate old selected upload item
        if (Tools.nFilePathCallback != null) {
            Tools.nFilePathCallback.onReceiveValue(null);
            Tools.nFilePathCallback = null;
        }

        // Only the single-Uri callback is kept on this path; the Uri[] one was cleared above, so
        // at most one chooser is pending.
        Tools.nFilePathCallback = nFilePathCallback;
        if ("image/*".equals(acceptType)) {
            Tools.showSelectPhotoDialog(mFragment);
        } else if ("video/*".equals(acceptType)) {
            try {
                Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Quality 1 asks for high quality; the capture result returns to the fragment with
                // request code 2.
                videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                videoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1); //调用前置摄像头
                mFragment.startActivityForResult(videoIntent, 2);
            } catch (Exception e) {
            }
        } else Tools.showSelectPhotoDialog(mFragment);
    }

    // For Android 5.0+
    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Callback to JavaScript,
        // per the specification, a null value is passed to indicate
        // that the file upload has been canceled
        if (Tools.mFilePathCallback != null) {
            Tools.mFilePathCallback.onReceiveValue(null);
            Tools.mFilePathCallback = null;
        }
        // invalidate old selected upload item
        if (Tools.nFilePathCallback != null) {
            Tools.nFilePathCallback.onReceiveValue(null);
            Tools.nFilePathCallback = null;
        }

        Tools.mFilePathCallback = filePathCallback;
        String[] acceptType = fileChooserParams.getAcceptTypes();
        if (acceptType[0].equals("image/*")) {
            Tools.showSelectPhotoDialog(mFragment);
        } else if (acceptType[0].equals("video/*")) {
            try {
                Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                videoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1); //调用前置摄像头
                mFragment.startActivityForResult(videoIntent, 2);
            } catch (Exception e) {
                e.printStackTrace();
                // If the camera screen cannot start, the page is answered with null at once, so
                // its file input is not left waiting.
                if (Tools.mFilePathCallback != null) {
                    Tools.mFilePathCallback.onReceiveValue(null);
                    Tools.mFilePathCallback = null;
                }
            }
        } else Tools.showSelectPhotoDialog(mFragment);
        // Returning true means the app owns filePathCallback and must answer it later.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress goes only to the event callback; when none is set, nothing happens.
        if (mIWebViewEventCallBack != null) {
            mIWebViewEventCallBack.onProgressChanged(view, newProgress);
        }
    }
}
