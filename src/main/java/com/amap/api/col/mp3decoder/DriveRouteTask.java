package com.amap.api.col.mp3decoder;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DriveRouteTask extends RouteServiceTask {

    public DriveRouteTask(Context context, DriveRouteRequest request) {
        super(context, request);
    }

    /**
     * 获取当前需要发送给服务的参数信息集合。
     */
    @Override
    public Map<String, String> getParams() {
        // Getter values go in as they are, and a HashMap accepts null values, so an unset order ID
        // reaches the map as null.
        Map<String, String> params = new HashMap<String, String>(8);
        params.put("key", AppInfo.getKey(context));
        params.put("orderID", ((DriveRouteRequest)request).getOrderId()); //订单ID
        params.put("sdkVersion", ((DriveRouteRequest)request).getSdkVersion()); //SDK版本号
        params.put("encoderVersion", ((DriveRouteRequest)request).getEncoderVersion()); //编码版本号
        return params;
    }

    @Override protected String getApiPath() {
        return "v1/route/query/all";
    }

    @Override
    protected Object parseResponse(String content) throws Throwable {
        return parseQueryResult(content);
    }

    /**
     * 解析路线查询的返回信息，没有errcode时返回-1。
     */
    protected RouteQueryResult parseQueryResult(String result) throws Throwable {
        RouteQueryResult info = new RouteQueryResult();

        JSONObject object = new JSONObject(result);

        if (DebugLogger.enabled) {
            DebugLogger.log("result:" + result);
        }

        // The data branch below needs code 10000, so a reply lacking errcode keeps these defaults
        // and is never parsed for data.
        int resultCode = -1;
        String resultMsg = "";
        String resultDt = "";
        JSONObject data = null;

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

        // optString returns an empty string when data is missing, so absent data is skipped here;
        // optJSONObject can still give null if data is not an object, hence the second check.
        if(resultCode == 10000 && !SctxUtils.isEmpty(object.optString("data"))) {
            //debug模式下才保存文件
            if (DebugLogger.enabled) {
                try {
                    FileUtils.writeToFile(DebugLogger.logFilePath, result, true);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            data = object.optJSONObject("data");
            if (data != null) {
                info.data = SctxUtils.parseRouteQueryData(data);
            }
        }
        return info;
    }
}
