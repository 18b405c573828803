package com.welvilio.agent.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.welvilio.agent.logging.AgentLog;

/**
 * The agent's settings and its last server answer. The config URL, upload URL and app key come
 * from the app's configuration: the manifest's meta-data com.welvilio.agent.CONFIG_URL, UPLOAD_URL
 * and APP_KEY, else the string resources welvilio_config_url, welvilio_upload_url and
 * welvilio_app_key.
 */
public final class BaseInfoUtils {
    public static final StatusLogger logger = new StatusLogger();
    private static final Settings settings = new Settings();
    private static volatile Context context;
    private static volatile int responseCode;

    private BaseInfoUtils() {
    }

    /** Reads the settings from the app's configuration; a value already set stays. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (settings.configUrl == null) {
            settings.configUrl = read("CONFIG_URL", "welvilio_config_url");
        }
        if (settings.uploadUrl == null) {
            settings.uploadUrl = read("UPLOAD_URL", "welvilio_upload_url");
        }
        if (settings.appKey == null) {
            settings.appKey = read("APP_KEY", "welvilio_app_key");
        }
    }

    private static String read(String metaName, String stringName) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.getString("com.welvilio.agent." + metaName) != null) {
                return meta.getString("com.welvilio.agent." + metaName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AgentLog.getInstance().warn("BaseInfoUtils no package info %s", e.toString());
        }
        int id = context.getResources().getIdentifier(stringName, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static Context getContext() {
        return context;
    }

    public static Settings getSettings() {
        return settings;
    }

    public static void setResponseCode(int code) {
        responseCode = code;
    }

    public static int getResponseCode() {
        return responseCode;
    }

    /** Where the agent fetches its configuration and sends its data, and under which app key. */
    public static final class Settings {
        private volatile String configUrl;
        private volatile String uploadUrl;
        private volatile String appKey;

        public String getConfigUrl() {
            return configUrl;
        }

        public void setConfigUrl(String configUrl) {
            this.configUrl = configUrl;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }
    }

    /** Status lines about the agent's exchanges with its server. */
    public static final class StatusLogger {
        public void log(String message) {
            AgentLog.getLogger().print(message);
        }
    }
}
