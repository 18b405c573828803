/*
 * Wraps a native result string in the JSON reply sent back to H5 pages: a status flag plus the
 * data parsed as a JSON object, or a fixed failure reply when the data is not a JSON object.
 */
package com.briletia.car.driver.charge.nativewithh5.basenativeh5;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实际JsResponse的返回接口类
 */
public class ApiToJsEntity {
    // 请求数据
    public String data;
    // 本次请求是否成功
    public boolean status;

    public ApiToJsEntity(String data, boolean status) {
        this.data = data;
        this.status = status;
    }

    /*
     * 拼装response的数据格式,返回json字符串
     */
    public static String buildResponseJson(String data, boolean status) {
        // This flag becomes true only after both puts succeed. Example: data "{\"a\":1}" with
        // status true gives {"status":true,"data":{"a":1}}. Data "abc" throws, so the reply is the
        // failure form with status false, whatever status was passed.
        boolean isJsonObj = false;
        JSONObject ret = new JSONObject();
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject dataJson = new JSONObject(data);
                ret.put("status", status);
                ret.put("data", dataJson);
            } else {
                ret.put("status", status);
                ret.put("data", "");
            }
            isJsonObj = true;
        } catch (JSONException e) {
            // 作为jsonobj解析异常后，直接封装失败结果返回给H5即可
            isJsonObj = false;
            e.printStackTrace();
        }
        // 封装jsonobject
        if (isJsonObj) {
            return ret.toString();
        } else {
            // 封装失败结果json
            return JSON.toJSONString(new ApiToJsEntity("", false));
        }
    }
}
