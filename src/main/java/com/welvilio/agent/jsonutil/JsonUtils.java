/*
 * Wraps the org.json getters so that a failed read returns a default value instead of throwing
 * JSONException.
 */
package com.welvilio.agent.jsonutil;

import org.json.JSONObject;

import org.json.JSONException;

/**
 * Reads one value from a JSON object; a missing or mistyped key gives the type's default.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String getString(JSONObject json, String key) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            // A missing key gives an empty string, which a caller cannot tell apart from a stored
            // empty string.
            return "";
        }
    }

    public static int getInt(JSONObject json, String key) {
        try {
            // org.json converts values where it can, so a number stored as text still reads. Only
            // a missing or unconvertible value falls back to 0.
            return json.getInt(key);
        } catch (JSONException e) {
            return 0;
        }
    }

    public static long getLong(JSONObject json, String key) {
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            return 0L;
        }
    }

    public static boolean getBoolean(JSONObject json, String key) {
        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
            // A missing key reads the same as a stored false.
            return false;
        }
    }

    public static double getDouble(JSONObject json, String key) {
        try {
            return json.getDouble(key);
        } catch (JSONException e) {
            return 0.0D;
        }
    }

    /** The raw value, or "" when the key is missing. */
    public static Object getValue(JSONObject json, String key) {
        try {
            return json.get(key);
        } catch (JSONException e) {
            // Returns the String "" rather than null, so a missing key never reads as a JSON
            // object or a number.
            return "";
        }
    }
}
