/*
 * Reads the device state through the context BaseInfoUtils holds: the active network's type, and a
 * DeviceStateInfoBean with memory, storage and orientation. Failures and a missing context give
 * fixed fallback values instead of exceptions.
 */
package com.welvilio.agent.info;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;

import com.welvilio.agent.android.business.entity.DeviceStateInfoBean;
import com.welvilio.agent.common.BaseInfoUtils;

/**
 * Reads the device's state when a result is taken.
 */
public final class AgentInfo {
    private static final AgentInfo INSTANCE = new AgentInfo();
    /**
     * Bytes per mebibyte, 1,048,576. For example, 52,428,800 bytes in use gives 50.0.
     */
    private static final float MB = 1024f * 1024f;

    public static AgentInfo getInstance() {
        return INSTANCE;
    }

    /** The network in use: WIFI, MOBILE, another type name, NONE, or UNKNOWN without a context. */
    public String getNetworkState() {
        Context context = BaseInfoUtils.getContext();
        if (context == null) {
            return "UNKNOWN";
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // A network that exists but is not connected also counts as NONE.
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            return info.getTypeName();
        } catch (SecurityException e) {
            return "UNKNOWN";
        }
    }

    /** The app's memory use, free storage and screen orientation. */
    public DeviceStateInfoBean getDeviceState() {
        DeviceStateInfoBean state = new DeviceStateInfoBean();
        Runtime runtime = Runtime.getRuntime();
        // The heap the VM has claimed minus its free part. This is the app's Java heap in use, not
        // the whole process.
        state.mAppUsedMemory = (runtime.totalMemory() - runtime.freeMemory()) / MB;
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            state.mUsableStorage = stat.getAvailableBytes() / MB;
        } catch (RuntimeException e) {
            state.mUsableStorage = 0f;
        }
        Context context = BaseInfoUtils.getContext();
        if (context != null) {
            state.mOrientation = context.getResources().getConfiguration().orientation;
        } else {
            // Without a context the orientation is ORIENTATION_UNDEFINED, which is 0.
            state.mOrientation = Configuration.ORIENTATION_UNDEFINED;
        }
        return state;
    }
}
