package com.t3.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context set by init. Calls from a worker thread are posted to
 * the main thread; an empty text shows nothing.
 */
public class ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    private static volatile ToastUtil sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    static Context getContext() {
        return sContext;
    }

    public static ToastUtil getInstance() {
        if (sInstance == null) {
            synchronized (ToastUtil.class) {
                if (sInstance == null) {
                    sInstance = new ToastUtil();
                }
            }
        }
        return sInstance;
    }

    public void show(String msg) {
        if (sContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            mHandler.post(() -> Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public void show(@StringRes int resId) {
        showById(resId);
    }

    public void showById(@StringRes int resId) {
        if (sContext == null) {
            return;
        }
        show(sContext.getString(resId));
    }

    public void showToast(String msg) {
        show(msg);
    }

    public void showToast(@StringRes int resId) {
        showById(resId);
    }

    public void showToastRes(@StringRes int resId) {
        showById(resId);
    }
}
