package com.amap.api.col.mp3decoder;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON of a message pushed to the passenger side. */
public class PushMessageBuilder {
    /** A status message: title and content of what it answers, its type, code and text. */
    public static String build(String title, String content, int type, int code, String msg) {
        JSONObject o = new JSONObject();
        try {
            o.put("title", title == null ? "" : title);
            o.put("content", content == null ? "" : content);
            o.put("type", type);
            o.put("code", code);
            o.put("msg", msg);
        } catch (JSONException e) {
            ErrorReporter.report(e, "PushMessageBuilder", "build");
        }
        return o.toString();
    }

    /** A notice (such as a weak GPS signal) with its own id. */
    public static String buildNotice(String id, int type, int code, String msg) {
        JSONObject o = new JSONObject();
        try {
            o.put("id", id);
            o.put("type", type);
            o.put("code", code);
            o.put("msg", msg);
            o.put("notice", 1);
        } catch (JSONException e) {
            ErrorReporter.report(e, "PushMessageBuilder", "buildNotice");
        }
        return o.toString();
    }
}
