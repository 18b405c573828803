package com.amap.api.col.mp3decoder;

import android.content.Context;

import java.net.URLDecoder;
import java.util.Arrays;

public class KeepAliveUrlBuilder {

    public static String buildKeepAliveUrl(KeepAliveParams params, Context context) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("appName=").append(params.getAppName());
            stringBuilder.append("&orderId=").append(params.getOrderId());
            stringBuilder.append("&sdkType=").append(params.getSdkType());
            stringBuilder.append("&userType=").append(params.getUserType());
            stringBuilder.append("&userId=").append(params.getUserId());
            stringBuilder.append("&key=").append(AppInfo.getKey(context));
            // The signature covers the sorted, decoded form while the URL carries the original
            // order; a null field appears as the text "null" in both.
            String sortParams = sortAndDecodeParams(stringBuilder.toString());

            StringBuffer url = new StringBuffer("http://tsapi.amap.com/v1/push/kpalive?");
            url.append(stringBuilder.toString());
            String ts = RequestSigner.getTimestamp();
            url.append("&ts=").append(ts);
            url.append("&scode=" + RequestSigner.getSignCode(context, ts, sortParams));

            return url.toString();
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * 排序并处理urlencode
     */
    private static String sortAndDecodeParams(String origin) {
        String[] paramArray = origin.split("&");
        Arrays.sort(paramArray);
        StringBuffer sb = new StringBuffer();
        for (String param : paramArray) {
            sb.append(urlDecode(param)).append("&");
        }
        String s = sb.toString();
        if (s.length() > 1) {
            // Drops the trailing ampersand, so "a=1&b=2&" becomes "a=1&b=2"; an empty input leaves
            // only "&", and origin is returned instead.
            return (String) s.subSequence(0, s.length() - 1);
        } else {
            return origin;
        }
    }

    private static String urlDecode(String origin) {
        if (origin == null) {
            return origin;
        }
        try {
            return URLDecoder.decode(origin, "utf-8");
        } catch (Exception e) {
            // A parameter that fails to decode adds nothing but its separator to the signed
            // string.
            return "";
        }
    }

}
