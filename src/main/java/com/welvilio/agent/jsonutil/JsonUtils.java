package com.welvilio.agent.jsonutil;

import com.welvilio.agent.common.json.JSONObject;

import org.json.JSONException;

/**
 * Reads one value from a JSON object; a missing or mistyped key gives the type's default.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String getString(JSONObject json, String key) {
        try {
            return json.h(key);
        } catch (JSONException e) {
            return "";
        }
    }

    public static int getInt(JSONObject json, String key) {
        try {
            return json.d(key);
        } catch (JSONException e) {
            return 0;
        }
    }

    public static long getLong(JSONObject json, String key) {
        try {
            return json.g(key);
        } catch (JSONException e) {
            return 0L;
        }
    }

    public static boolean getBoolean(JSONObject json, String key) {
        try {
            return json.b(key);
        } catch (JSONException e) {
            return false;
        }
    }

    public static double getDouble(JSONObject json, String key) {
        try {
            return json.c(key);
        } catch (JSONException e) {
            return 0.0D;
        }
    }

    /** The raw value, or "" when the key is missing. */
    public static Object getValue(JSONObject json, String key) {
        try {
            return json.a(key);
        } catch (JSONException e) {
            return "";
        }
    }
}
