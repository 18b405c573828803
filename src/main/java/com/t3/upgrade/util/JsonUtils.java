/*
 * Converts Java objects to and from JSON text through one shared Gson instance, and reads single
 * fields out of a JSON object string with org.json. Each method catches its parse failure, prints
 * the stack trace and returns a fallback (null, or 0 for getIntValue) instead of throwing, so
 * callers must check the result.
 */
package com.t3.upgrade.util;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Json数据转换类
 */

public class JsonUtils {
    /**
     * One Gson instance serves every conversion; Gson can be used from several threads at once.
     */
    private static Gson gson = new Gson();

    /**
     * Private so the class is used only through its static methods.
     */
    private JsonUtils() {
    }

    public static String toJson(Object obj) {
        String result;
        if (obj == null) {
            // A null object is written as the JSON text null rather than returned as Java null, so
            // a null result here only means the exception was caught.
            result = gson.toJson(JsonNull.INSTANCE);
        } else {
            try {
                result = gson.toJson(obj);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @SuppressWarnings("TypeParameterHidesVisibleType")
    public static <T> Object fromJson(String str, Class<T> clz) {
        Object result;
        try {
            // Returns plain Object, so callers must cast; a null str makes Gson return null
            // without an exception.
            result = gson.fromJson(str, (Type) clz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Use this overload for generic targets such as a List of some class, whose full type a Class
     * object cannot carry.
     */
    public static Object fromJson(String str, Type type) {
        Object result;
        try {
            result = gson.fromJson(str, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJsonT(String str, Class<T> clz) {
        T result;
        try {
            // Same as the Object version, but the result is already typed, so no cast is needed at
            // the call site.
            result = gson.fromJson(str, (Type) clz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static <T> T fromJsonT(String str, Type type) {
        T result;
        try {
            // T is inferred from the caller; a wrong inference surfaces as a ClassCastException
            // where the caller uses the value, not inside this method.
            result = gson.fromJson(str, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static String getValue(String str, String key) {
        String value;
        try {
            // The whole string is parsed again on every call, so reading several keys parses it
            // several times; invalid JSON or a missing key gives null.
            value = new JSONObject(str).getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }

    public static String getListValue(String str) {
        String value;
        try {
            // Same as getValue with the key fixed to list.
            value = new JSONObject(str).getString("list");
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }

    public static Double getDoubleValue(String str, String key) {
        Double value;
        try {
            // Boxed Double so that a failure can be reported as null.
            value = new JSONObject(str).getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }

    public static int getIntValue(String str, String key) {
        int value;
        try {
            // Returns a primitive int, so a failure gives 0 and cannot be told apart from a real
            // 0.
            value = new JSONObject(str).getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }
        return value;
    }

    public static String getStringValue(String str, String key) {
        String value;
        try {
            // Behaves exactly like getValue.
            value = new JSONObject(str).getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }
}
