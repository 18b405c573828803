/*
 * Fetches the app configuration for AppConstants.APP_TYPE through NetProvider and stores the
 * dictionary, theme icon and launch image sections in T3OrionSpUtils as JSON strings. When the
 * launch image section has an imgUrl, the image is then downloaded into LAUNCH_IMG_PATH. The
 * listener hears success only after the strings are saved. cancelUpdateConfig sets a flag that
 * silences the response handlers, and it cancels both the config request and the image call.
 */
package com.t3.upgrade;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.t3.common.utils.FileExtKt;
import com.t3.common.utils.LogExtKt;
import com.t3.network.NetProvider;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetResponse;
import com.t3.upgrade.cache.T3OrionSpUtils;
import com.t3.upgrade.callback.IConfigUpdateListener;
import com.t3.upgrade.constant.AppConstants;
import com.t3.upgrade.util.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 配置信息更新：拉取字典、启动图、主题配置并缓存，启动图下载到 LAUNCH_IMG_PATH
 */
public class UpdateConfigTask {

    private final NetProvider mNetProvider;

    /**
     * Id returned by sendRequest; cancelUpdateConfig passes it back to NetProvider to cancel the
     * request.
     */
    private String mRequestId;

    /**
     * The launch image request, if one was started; it is null when no download was needed.
     */
    private Call mImageCall;

    /**
     * Set by cancelUpdateConfig and checked before saving or calling the listener; nothing shown
     * resets it.
     */
    private boolean mCanceled = false;

    public UpdateConfigTask(NetProvider netProvider) {
        mNetProvider = netProvider;
    }

    public void updateConfig(final IConfigUpdateListener listener) {
        ModelNetMap modelNetMap = new ModelNetMap(AppConstants.API_PATH_APP_CONFIG);
        modelNetMap.put("appType", AppConstants.APP_TYPE);
        mRequestId = mNetProvider.sendRequest(modelNetMap, new NetResponse<JSONObject>() {
            @Override
            public void onStart(@NotNull String key) {
                LogExtKt.log(AppConstants.TAG_ORION, "config onStart");
            }

            @Override
            public void onSuccess(@NotNull String key, int code, @Nullable JSONObject data, @NotNull String message) {
                // A canceled task neither saves data nor notifies the listener, even if the
                // response arrives after the cancel.
                if (mCanceled) return;
                // Success needs both the success code and a body; any other code reaches the
                // listener as a failure carrying the server's code and message.
                if (code == AppConstants.CODE_SUCCESS && data != null) {
                    // Saved before the listener is told, so a listener that reads the cache sees
                    // the new values; apply updates the in-memory preferences at once.
                    saveConfig(data);
                    if (listener != null) listener.onConfigUpdateSuccess();
                } else if (listener != null) {
                    listener.onConfigUpdateFailure(code, message);
                }
            }

            @Override
            public void onError(@NotNull String key, int code, @Nullable String message) {
                LogExtKt.log(AppConstants.TAG_ORION, "config onError: " + code + message);
                if (!mCanceled && listener != null) listener.onConfigUpdateFailure(code, message);
            }

            @Override
            public void onComplete(@NotNull String key) {
                LogExtKt.log(AppConstants.TAG_ORION, "config onComplete");
            }
        });
    }

    public void cancelUpdateConfig() {
        mCanceled = true;
        if (mRequestId != null) mNetProvider.cancel(mRequestId);
        if (mImageCall != null) mImageCall.cancel();
    }

    private void saveConfig(JSONObject data) {
        T3OrionSpUtils sp = T3OrionSpUtils.getInstance();
        JSONObject dictionaryList = data.getJSONObject("dictionaryList");
        // A missing section is stored as an empty string, so a stale value is overwritten; readers
        // cannot tell this apart from never saved, since getString also returns an empty string.
        sp.putString("KEY_DICTIONARY_LIST", dictionaryList == null ? "" : dictionaryList.toJSONString());
        JSONObject themeIcon = data.getJSONObject("themeIcon");
        sp.putString("KEY_THEME_ICON", themeIcon == null ? "" : themeIcon.toJSONString());
        JSONObject launchImg = data.getJSONObject("launchImg");
        sp.putString("KEY_LAUNCH_IMG", launchImg == null ? "" : launchImg.toJSONString());
        // The image download starts only after KEY_LAUNCH_IMG has been written, and only for a
        // non-empty imgUrl.
        if (launchImg != null && !TextUtils.isEmpty(launchImg.getString("imgUrl"))) {
            downloadLaunchImg(launchImg.getString("imgUrl"));
        }
    }

    /**
     * 启动图按 url 的 MD5 命名，已缓存时不再下载
     */
    private void downloadLaunchImg(String url) {
        // The file name is the MD5 of the URL plus the suffix, so a changed URL gets a new file
        // and the same URL is skipped by the exists check below.
        final File imgFile = new File(T3UpgradeManager.LAUNCH_IMG_PATH,
                MD5Utils.calculateMd5Str(url) + T3UpgradeManager.LAUNCH_IMG_NAME_SUFFIX);
        if (imgFile.exists()) return;
        mImageCall = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        mImageCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogExtKt.log(AppConstants.TAG_ORION, "launch image failure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-success status or missing body writes nothing; the finally block still
                    // closes the response.
                    if (!response.isSuccessful() || response.body() == null) return;
                    // Writing goes to a .tmp sibling that is renamed only after the copy ends, so
                    // the exists check above sees only a completed image.
                    File tempFile = FileExtKt.createFile(new File(imgFile.getPath() + ".tmp"), true);
                    InputStream is = response.body().byteStream();
                    FileOutputStream fos = new FileOutputStream(tempFile);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.close();
                    tempFile.renameTo(imgFile);
                } finally {
                    response.close();
                }
            }
        });
    }
}
