/*
 * Writes a PushData as a JSON string with orderId, type and content keys; a null text field is
 * left out.
 */
package com.amap.api.col.mp3decoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDataSerializer {
    public static String serialize(PushData data) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("orderId", data.getOrderId());
        o.put("type", data.getType());
        o.put("content", data.getContent());
        return o.toString();
    }
}
