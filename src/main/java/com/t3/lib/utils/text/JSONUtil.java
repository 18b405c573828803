/*
 * Reads typed values out of org.json objects or JSON text, returning a caller-supplied default
 * instead of throwing. Each value type has an overload taking a JSONObject and one taking a
 * String. The JSONObject overload returns the default for a null object or empty key and catches
 * the JSONException from the typed getter. The String overload returns the default for empty text,
 * parses the text and delegates to the JSONObject overload, so parse failures and lookup failures
 * end the same way, logged through Logger.printException. The ByKeys methods walk nested objects
 * one key per level, and the map methods turn an object's entries into string-to-string maps.
 */
package com.t3.lib.utils.text;

import android.text.TextUtils;

import com.t3.lib.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br> ClassName:   JSONUtil
 * <br> Description: JSONObject 相关的工具类
 */
public final class JSONUtil {
    static {
        // Runs once, when the class is first initialized, and sets Logger's static tag field.
        Logger.tag = "JSONUtil";
    }

    /**
     * Private and throwing, so the class cannot be instantiated even through reflection; every
     * member is static.
     */
    private JSONUtil() {
        throw new Error("Do not need instantiate!");
    }

    public static Long getLong(JSONObject obj, String key, Long defaultValue) {
        // A null object or empty key returns the default at once, without logging.
        if (obj == null || TextUtils.isEmpty(key)) return defaultValue;

        try {
            // org.json coerces numeric values and numeric strings, so both 12 and "12" yield 12; a
            // missing key or a non-numeric value throws and becomes the default below.
            return obj.getLong(key);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static Long getLong(String sJSON, String key, Long defaultValue) {
        if (TextUtils.isEmpty(sJSON)) return defaultValue;

        try {
            // Only malformed text throws here, because a failed lookup is already caught inside
            // the delegated call.
            JSONObject obj = new JSONObject(sJSON);
            return getLong(obj, key, defaultValue);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static long getLong(JSONObject obj, String key, long defaultValue){
        // Boxes the primitive default so the call lands on the Long overload; neither that default
        // nor a value from obj.getLong is null, so unboxing the result cannot fail. Passing 5L
        // picks this overload, while passing null picks the boxed one.
        return getLong(obj, key, Long.valueOf(defaultValue));
    }

    public static long getLong(String sJSON, String key, long defaultValue){
        return getLong(sJSON, key, Long.valueOf(defaultValue));
    }

    public static Integer getInt(JSONObject obj, String key, Integer defaultValue) {
        if (obj == null || TextUtils.isEmpty(key)) return defaultValue;

        try {
            return obj.getInt(key);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static Integer getInt(String sJSON, String key, Integer defaultValue) {
        if (TextUtils.isEmpty(sJSON)) return defaultValue;

        try {
            JSONObject obj = new JSONObject(sJSON);
            return getInt(obj, key, defaultValue);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static int getInt(JSONObject obj, String key, int defaultValue){
        return getInt(obj, key, Integer.valueOf(defaultValue));
    }

    public static int getInt(String sJSON, String key, int defaultValue){
        return getInt(sJSON, key, Integer.valueOf(defaultValue));
    }

    public static Double getDouble(JSONObject obj, String key, Double defaultValue) {
        if (obj == null || TextUtils.isEmpty(key)) return defaultValue;

        try {
            return obj.getDouble(key);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static Double getDouble(String sJSON, String key, Double defaultValue) {
        if (TextUtils.isEmpty(sJSON)) return defaultValue;

        try {
            JSONObject obj = new JSONObject(sJSON);
            return getDouble(obj, key, defaultValue);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static double getDouble(JSONObject obj, String key, double defaultValue){
        return getDouble(obj, key, Double.valueOf(defaultValue));
    }

    public static double getDouble(String sJSON, String key, double defaultValue){
        return getDouble(sJSON, key, Double.valueOf(defaultValue));
    }

    public static String getString(JSONObject obj, String key, String defaultValue) {
        if (obj == null || TextUtils.isEmpty(key)) return defaultValue;

        try {
            // getString turns non-string values into text, so a number 5 yields "5" and a nested
            // object yields its JSON text; a missing key throws.
            return obj.getString(key);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static String getString(String sJSON, String key, String defaultValue) {
        if (TextUtils.isEmpty(sJSON)) return defaultValue;

        try {
            JSONObject obj = new JSONObject(sJSON);
            return getString(obj, key, defaultValue);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static String getStringByKeys(JSONObject obj, String defaultValue, String... keys){
        if(obj == null || keys == null || keys.length == 0) return defaultValue;

        // Walks the path as text: getString returns a nested object as its JSON text, which is
        // parsed again for the next key. Example: {"a":{"b":"x"}} with keys a, b gives the text
        // {"b":"x"} and then x.
        String json = obj.toString();
        for(String key : keys){
            // A missing key yields defaultValue, and the next key is then looked up in that
            // default; unless the default is itself object text, the parse fails and defaultValue
            // comes back again.
            json = getString(json, key, defaultValue);
            // A null intermediate, which arises from a null defaultValue, ends the walk.
            if(json == null) return defaultValue;
        }

        return json;
    }

    /**
     * Same walk as the JSONObject overload, starting from the given text instead of serializing an
     * object first.
     */
    public static String getStringByKeys(String json, String defaultValue, String... keys){
        if(TextUtils.isEmpty(json)) return defaultValue;

        for(String key : keys){
            json = getString(json, key, defaultValue);
            if(json == null) return defaultValue;
        }

        return json;
    }

    public static String[] getStringArray(JSONObject obj, String key, String[] defaultValue) {
        if (obj == null || TextUtils.isEmpty(key)) return defaultValue;

        try {
            // Throws when the value is missing or is not an array, so a scalar under the key
            // yields the default.
            JSONArray arrJsonObj = obj.getJSONArray(key);
            if(arrJsonObj != null) {
                String[] arrStr = new String[arrJsonObj.length()];
                for(int i = 0; i < arrJsonObj.length(); i ++) {
                    // Elements are converted with getString, so [1,"a"] becomes {"1","a"}; an
                    // element that fails conversion abandons the whole array in favour of the
                    // default.
                    arrStr[i] = arrJsonObj.getString(i);
                }

                return arrStr;
            } else {
                return defaultValue;
            }
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static String[] getStringArray(String sJSON, String key, String[] defaultValue) {
        if (TextUtils.isEmpty(sJSON)) return defaultValue;

        try {
            JSONObject obj = new JSONObject(sJSON);
            return getStringArray(obj, key, defaultValue);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static List<String> getStringList(JSONObject obj, String key, List<String> defaultValue) {
        if (obj == null || TextUtils.isEmpty(key)) return defaultValue;

        try {
            JSONArray arrJsonObj = obj.getJSONArray(key);
            if(arrJsonObj != null) {
                // Same conversion as getStringArray, collected into a new ArrayList instead of an
                // array.
                List<String> listString = new ArrayList<>();
                for(int i = 0; i < arrJsonObj.length(); i ++) {
                    listString.add(arrJsonObj.getString(i));
                }

                return listString;
            } else {
                return defaultValue;
            }
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static List<String> getStringList(String sJSON, String key, List<String> defaultValue) {
        if (TextUtils.isEmpty(sJSON)) return defaultValue;

        try {
            JSONObject obj = new JSONObject(sJSON);
            return getStringList(obj, key, defaultValue);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static JSONObject getJSONObject(JSONObject obj, String key, JSONObject defaultValue) {
        if (obj == null || TextUtils.isEmpty(key)) return defaultValue;

        try {
            return obj.getJSONObject(key);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static JSONObject getJSONObject(String sJSON, String key, JSONObject defaultValue) {
        if (TextUtils.isEmpty(sJSON)) return defaultValue;

        try {
            JSONObject obj = new JSONObject(sJSON);
            return getJSONObject(obj, key, defaultValue);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static JSONObject getJSONObjectByKeys(JSONObject obj, JSONObject defaultValue, String... keys){
        if(obj == null || keys == null || keys.length == 0) return defaultValue;

        JSONObject o = obj;
        for(String key : keys){
            // Walks nested objects directly, without re-serializing. A missing or non-object key
            // yields defaultValue, and the remaining keys are looked up in it. Example:
            // {"a":{"b":{"c":1}}} with keys a, b returns {"c":1}.
            o = getJSONObject(o, key, defaultValue);
            // A null step, which arises from a null defaultValue, ends the walk.
            if(o == null) return defaultValue;
        }

        return o;
    }

    public static JSONObject getJSONObjectByKeys(String json, JSONObject defaultValue, String... keys){
        if(TextUtils.isEmpty(json)) return defaultValue;

        try {
            // Only a parse error in json reaches this catch; the walk handles its own lookup
            // failures.
            return getJSONObjectByKeys(new JSONObject(json), defaultValue, keys);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(JSONObject obj, String key, JSONArray defaultValue) {
        if (obj == null || TextUtils.isEmpty(key)) return defaultValue;

        try {
            return obj.getJSONArray(key);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(String sJSON, String key, JSONArray defaultValue) {
        if (TextUtils.isEmpty(sJSON)) return defaultValue;

        try {
            JSONObject obj = new JSONObject(sJSON);
            return getJSONArray(obj, key, defaultValue);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static boolean getBoolean(JSONObject obj, String key, Boolean defaultValue) {
        if (obj == null || TextUtils.isEmpty(key)) return defaultValue;

        try {
            // getBoolean also accepts the strings "true" and "false" in any case; any other value
            // falls back to defaultValue.
            return obj.getBoolean(key);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static boolean getBoolean(String sJSON, String key, Boolean defaultValue) {
        if (TextUtils.isEmpty(sJSON)) return defaultValue;

        try {
            JSONObject obj = new JSONObject(sJSON);
            return getBoolean(obj, key, defaultValue);
        } catch (JSONException e) {
            Logger.printException(e);
            return defaultValue;
        }
    }

    public static Map<String, String> getStringMap(JSONObject obj, String key) {
        // Reads the value as text and then parses that text, so the value may be a nested object
        // or a string holding object text; a missing key gives null text and so a null map.
        return toStringMap(getString(obj, key, null));
    }

    public static Map<String, String> getStringMap(String sJSON, String key) {
        // Null text gives null, empty text gives an empty map, and a parse failure gives null,
        // unlike toStringMap(String), which returns null for both null and empty text.
        if(sJSON == null) return null;
        if(sJSON.length() == 0) return new HashMap<>();

        try {
            JSONObject obj = new JSONObject(sJSON);
            return getStringMap(obj, key);
        } catch (JSONException e) {
            Logger.printException(e);
            return null;
        }
    }

    public static Map<String, String> toStringMap(JSONObject obj) {
        if(obj == null) return null;

        Map<String, String> map = new HashMap<>();
        // Each value is stored through getString, so nested objects and arrays become their JSON
        // text and numbers their decimal text: {"n":1,"o":{}} maps n to "1" and o to "{}".
        Iterator<String> it = obj.keys();
        while(it.hasNext()) {
            String key = it.next();
            map.put(key, getString(obj, key, ""));
        }

        return map;
    }

    public static Map<String, String> toStringMap(String sJSON) {
        // Null or empty text and malformed text all return null rather than an empty map.
        if(TextUtils.isEmpty(sJSON)) return null;

        try {
            JSONObject obj = new JSONObject(sJSON);
            return toStringMap(obj);
        } catch (JSONException e) {
            Logger.printException(e);
            return null;
        }
    }
}
