package com.amap.api.col.mp3decoder;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class RouteBindTask extends RouteServiceTask {

    public RouteBindTask(Context context, RouteBindRequest request) {
        super(context, request);
        isPostRequest = true;
    }

    @Override
    protected Object parseResponse(String content) throws Throwable {
        return parseBindResult(content);
    }

    /**
     * 获取当前需要发送给服务的参数信息集合。
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>(8);
        params.put("key", AppInfo.getKey(context));
        return params;
    }

    @Override
    public Map<String, String> getRequestHead() {
        // X-INFO is taken from RequestSigner on every call; the exchange task's headers carry no
        // such field.
        Map<String, String> head = new HashMap<String, String>(8);
        head.put("Content-Type", "application/x-www-form-urlencoded");
        head.put("Accept-Encoding", "gzip");
        head.put("User-Agent", UserAgentInfo.userAgent);
        head.put("X-INFO",RequestSigner.getXInfo(context));
        String plat = String.format(Locale.US,"platform=Android&sdkversion=%s&product=%s","3.4.0","sctx");
        head.put("platinfo", plat);
        head.put("logversion", "2.1");
        return head;
    }

    @Override
    public byte[] getEntityBytes() {

        StringBuilder stringBuilder = new StringBuilder();
        // Values are appended without URL encoding, for example
        // orderID=A1&routeID=R2&orderStatus=3, and a null ID becomes the text null.
        stringBuilder.append("orderID=").append(((RouteBindRequest)request).getOrderId()).
                append("&routeID=").append(((RouteBindRequest)request).getRouteId()).
                append("&orderStatus=").append(String.valueOf(((RouteBindRequest)request).getOrderStatus()));

        String content = stringBuilder.toString();
        byte[] data = null;
        try {
            // If encoding throws, the method returns null instead of a body.
            data = content.getBytes("utf-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected String getApiPath() {
        return "v1/route/bind";
    }

    protected RouteBindResult parseBindResult(String result)
            throws Throwable {
        RouteBindResult info = new RouteBindResult();

        JSONObject object = new JSONObject(result);

        if (DebugLogger.enabled) {
            DebugLogger.log("result:" + result);
        }

        // The code stays -1 when the reply has no errcode; this call parses no data, only the
        // error fields.
        int resultCode = -1;
        String resultMsg = "";
        String resultDt = "";

        if (object.has("errcode")) {
            resultCode = object.optInt("errcode");
            resultMsg = object.optString("errmsg");
            if (object.has("errdetail")) {
                resultDt = object.optString("errdetail");
            }
        }
        info.errorCode = resultCode;
        info.errorMessage = resultMsg;
        info.errorDetail = resultDt;
        return info;
    }
}
