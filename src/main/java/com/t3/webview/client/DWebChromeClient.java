/*
 * Replaces the WebView's JavaScript alert, confirm and prompt boxes with native AlertDialogs shown
 * on the host Activity. The onJsAlert, onJsConfirm and onJsPrompt overrides are final: when
 * alertBoxBlock is false, each settles the JS result at once, then hands off to an overridable
 * onNewJs method that builds the dialog. When blocking is on, the JS result waits until a dialog
 * button is tapped, or it is cancelled if the context is not a live Activity. On old Android
 * versions the prompt path also carries bridge calls.
 */
package com.t3.webview.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.t3.webview.DWebView;

public class DWebChromeClient extends WebChromeClient {

    protected DWebView mDWebView;
    /**
     * True makes JS wait for the user's answer; false confirms every alert, confirm and prompt at
     * once, so the dialog only informs. Volatile, so a change is seen by the dialog listeners
     * whichever thread sets it.
     */
    protected volatile boolean alertBoxBlock = true;

    public DWebChromeClient() {
    }

    public DWebChromeClient(DWebView dWebView) {
        this.mDWebView = dWebView;
    }

    public void setAlertBoxBlock(boolean block) {
        alertBoxBlock = block;
    }


    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // With blocking off, the result is confirmed before any dialog exists, so JS continues
        // without waiting while the dialog still appears.
        if(!alertBoxBlock) {
            result.confirm();
        }
        return onNewJsAlert(view, url, message, result);
    }

    public boolean onNewJsAlert(WebView view, String url, String message, final JsResult result) {
        // A dialog needs an Activity that is not finishing; any other context gets no dialog, and
        // the result is cancelled if blocking is on.
        if(mDWebView.getContext() != null && mDWebView.getContext() instanceof Activity && !((Activity)mDWebView.getContext()).isFinishing()) {
            new AlertDialog.Builder(mDWebView.getContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        // Confirms only when blocking, because otherwise onJsAlert has already
                        // confirmed this result.
                        if(alertBoxBlock) {
                            result.confirm();
                        }
                    }).create().show();
        } else if(alertBoxBlock) {
            result.cancel();
        }
        // Returning true tells the WebView the alert is handled here, so it shows no box of its
        // own.
        return true;

    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        if(!alertBoxBlock) {
            result.confirm();
        }
        return onNewJsConfirm(view, url, message, result);
    }


    public boolean onNewJsConfirm(WebView view, String url, String message, final JsResult result) {

            if (mDWebView.getContext() != null && mDWebView.getContext() instanceof Activity && !((Activity) mDWebView.getContext()).isFinishing()) {
                // One listener serves both buttons: which separates positive, where JS confirm()
                // gets true, from negative, where it gets false.
                DialogInterface.OnClickListener OKCallback = (dialog, which) -> {
                    if (alertBoxBlock) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            result.confirm();
                        } else {
                            result.cancel();
                        }
                    }
                };

                new AlertDialog.Builder(mDWebView.getContext())
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, OKCallback)
                        .setNegativeButton((android.R.string.cancel), OKCallback)
                        .create().show();
            } else if (alertBoxBlock) {
                result.cancel();
            }

        return true;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue,final JsPromptResult result) {
        // 低版本系统上通过prompt传递dsbridge的调用
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN && message.startsWith("_dsbridge=")) {
            // The text after the prefix goes to the bridge's call with defaultValue as its second
            // argument, and the return value becomes the prompt's answer; e.g. "_dsbridge=abc"
            // calls call("abc", defaultValue). No dialog is shown, and alertBoxBlock is not
            // consulted.
            result.confirm(mDWebView.getInnerJavascriptInterface().call(message.substring("_dsbridge=".length()),
                    defaultValue));
            return true;
        }
        if(!alertBoxBlock) {
            result.confirm();
        }
        return onNewJsPrompt(view, url, message, defaultValue, result);
    }
    public boolean onNewJsPrompt(WebView view, String url, String message, String defaultValue,final JsPromptResult result) {

        if(mDWebView.getContext() != null && mDWebView.getContext() instanceof Activity && !((Activity)mDWebView.getContext()).isFinishing()) {
            // 默认的文本输入框
            final EditText input = new EditText(mDWebView.getContext());
            input.setText(defaultValue);

            // Guarded because defaultValue can be null; with "abc" the cursor lands at index 3,
            // after the prefilled text.
            if(defaultValue != null) {
                input.setSelection(defaultValue.length());
            }

            float density = mDWebView.getContext().getResources().getDisplayMetrics().density;

            DialogInterface.OnClickListener OKCallback =(dialog, which) -> {
                if(alertBoxBlock) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The typed text goes back to JS as the prompt's value; cancel makes
                        // prompt() return null.
                        result.confirm(input.getText().toString());
                    } else {
                        result.cancel();
                    }
                }
            };

            new AlertDialog.Builder(mDWebView.getContext())
                    .setTitle(message)
                    .setView(input)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, OKCallback)
                    .setNegativeButton(android.R.string.cancel, OKCallback)
                    .create().show();

            // Layout is applied after show(): -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
            // height, with 16dp side margins, which is 32px at density 2.0.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,-2);
            int margins =  (int)(16 * density);
            params.setMargins(margins,0,margins,0);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            input.setLayoutParams(params);
            int padding = (int)(15* density);
            // Padding is 15dp on every side except the left, which is 10dp; at density 2.0 that is
            // 20px on the left and 30px elsewhere.
            input.setPadding(padding - (int)(5 * density),padding,padding,padding);
        } else if(alertBoxBlock) {
            result.cancel();
        }

        return true;
    }

}
