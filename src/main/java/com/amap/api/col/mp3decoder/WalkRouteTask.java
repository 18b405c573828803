package com.amap.api.col.mp3decoder;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WalkRouteTask extends RouteServiceTask {

    public WalkRouteTask(Context context, WalkRouteRequest request) {
        super(context, request);
        isPostRequest = false;
    }

    @Override
    protected Object parseResponse(String content) throws Throwable {
        return parseCalcResult(content);
    }

    /**
     * 获取当前需要发送给服务的参数信息集合。
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>(8);
        params.put("key", AppInfo.getKey(context));

        // One builder serves both start and end; it is cleared after each use so the end value
        // does not carry the start text.
        StringBuilder builder = new StringBuilder();
        if (((WalkRouteRequest) request).getStart() != null) {
            // Coordinates are written longitude first, so latitude 39.9 and longitude 116.4 give
            // "116.4,39.9".
            builder.append(((WalkRouteRequest) request).getStart().longitude);
            builder.append(",");
            builder.append(((WalkRouteRequest) request).getStart().latitude);
            params.put("start", builder.toString());
            builder.delete(0, builder.length());
        }

        // TextUtils.isEmpty treats null and empty alike, so blank IDs are left out instead of
        // being sent empty.
        if (!TextUtils.isEmpty(((WalkRouteRequest) request).getStartId())) {
            params.put("startID", ((WalkRouteRequest) request).getStartId());
        }

        if (!TextUtils.isEmpty(((WalkRouteRequest) request).getOrderId())) {
            params.put("orderID", ((WalkRouteRequest) request).getOrderId());
        }


        if (((WalkRouteRequest) request).getEnd() != null) {
            builder.append(((WalkRouteRequest) request).getEnd().longitude);
            builder.append(",");
            builder.append(((WalkRouteRequest) request).getEnd().latitude);
            params.put("end", builder.toString());
            builder.delete(0, builder.length());
        }

        if (!TextUtils.isEmpty(((WalkRouteRequest) request).getEndId())) {
            params.put("endID", ((WalkRouteRequest) request).getEndId());
        }

        return params;
    }

    @Override protected String getApiPath() {
        return "v1/route/calc";
    }

    /**
     * 解析路线计算的返回信息，没有errcode时返回-1。
     */
    protected RouteCalcResult parseCalcResult(String result)
            throws Throwable {
        RouteCalcResult info = new RouteCalcResult();

        JSONObject object = new JSONObject(result);

        if (DebugLogger.enabled) {
            DebugLogger.log("result:" + result);
        }

        // The data branch needs code 10000, so a reply lacking errcode is never parsed for data.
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

        // optString yields an empty string for a missing data member, so absent data is skipped;
        // the debug-mode file write catches its own errors, so it cannot stop parsing.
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
                info.data = SctxUtils.parseRouteCalcData(data);
            }
        }
        return info;
    }
}
