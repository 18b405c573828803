/*
 * Logs each request. For POST requests whose body is JSON, it adds pid, gid and city code headers,
 * then stores any new pid or gid that the response headers carry. The pid and gid start from the
 * business.setting preferences and are kept in fields between calls. The city code comes from the
 * local_cityCode preference, or from the last known map location when that preference is empty.
 */
package com.t3.lib.network.Interceptor;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.t3.common.utils.PreferenceExtKt;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.utils.AppUtil;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.SP;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    private final String TAG = getClass().getSimpleName();
    public static final String noncestr = "12";

    private static final String BUSINESS_SETTING = "business.setting";
    private static final String KEY_PID = "pid";
    private static final String KEY_GID = "gid";
    private static final String KEY_CITY_CODE = "cityCode";
    private String cityCode = "";

    /**
     * Read once per interceptor instance; after that, these values change only through response
     * headers in intercept.
     */
    private String mPid = PreferenceExtKt.getPreferences(BUSINESS_SETTING).getString(KEY_PID, "");
    private String mGid = PreferenceExtKt.getPreferences(BUSINESS_SETTING).getString(KEY_GID, "");

    private SP mSP;

    @Override
    public Response intercept(Chain chain) throws IOException {
        String aId = "D_a_";
        aId += AppUtil.getDeviceId(BaseApp.getContext());
        Request.Builder builder = chain.request().newBuilder();
        LogExtHelper.logRequest(getClass().getSimpleName(), chain);

        Request request = chain.request();
        if ("POST".equals(request.method())) {
            mSP = new SP(BaseApp.getContext());
            // An empty cached value triggers a new location lookup on every POST. When there is no
            // location, the previous cityCode field value (empty at first) is what gets cached.
            if (TextUtils.isEmpty(mSP.getString("local_cityCode"))) {
                AMapLocation location = new AMapManager(BaseApp.getContext()).getLastLocation();
                if (location != null) {
                    cityCode = location.getCityCode();
                }
                mSP.putString("local_cityCode", cityCode);
            } else {
                cityCode = mSP.getString("local_cityCode");
            }
            // Only a body whose content type equals this media type gets the headers. Other POST
            // bodies take the plain path at the end.
            if (MediaType.parse("application/json; charset=UTF-8").equals(request.body().contentType())) {
                builder.addHeader(KEY_PID, mPid);
                builder.addHeader(KEY_GID, mGid);
                builder.addHeader(KEY_CITY_CODE, cityCode);

                Response response = chain.proceed(builder.build());

                String gid = response.header(KEY_GID);
                String pid = response.header(KEY_PID);
                // A header the server omits is null and leaves the stored value alone. A changed
                // value updates both the field and the preference, so later requests send it.
                if (gid != null && !gid.equals(mGid)) {
                    mGid = gid;

                    PreferenceExtKt.getPreferences(BUSINESS_SETTING).edit().putString(KEY_GID, mGid).apply();
                }
                if (pid != null && !pid.equals(mPid)) {
                    mPid = pid;

                    PreferenceExtKt.getPreferences(BUSINESS_SETTING).edit().putString(KEY_PID, mPid).apply();
                }
                return response;
            }
        }
        return chain.proceed(builder.build());
    }

}
