/*
 * Builds the JSON string returned to H5 callbacks: backend data wrapped together with a status
 * flag.
 */
package com.t3.adriver.module.web.bridge;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsBridgeApi的javascript回调任务驱动对象
 * {
 * status    表示操作是否成功
 * data      表示后台返回的数据, json格式
 * }
 */
public class ApiToJsEntity {
    public String data;
    public boolean status;

    public ApiToJsEntity(String data, boolean status) {
        this.data = data;
        this.status = status;
    }

    public static String create(String jsonString, boolean status) {
        boolean valid = true;
        JSONObject json = new JSONObject();
        try {
            JSONObject temp = new JSONObject(jsonString);
            json.put("status", status);
            json.put("data", temp);
        } catch (JSONException e) {
            e.printStackTrace();
            valid = false;
        }
        // Input that is not a JSON object, such as "[1]" or plain text, throws JSONException and
        // returns the fallback with empty data and status false.
        return valid ? json.toString() : JSON.toJSONString(new ApiToJsEntity("", false));
    }

}
