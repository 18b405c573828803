/*
 * Builds an MD5 request signature from a fixed secret, a timestamp given by the caller, and the
 * body. For a JSON body, sign rebuilds objects into maps sorted by key through getValue, then
 * flattens each leaf value with getSortedValues, prefixing each with &. A form body contributes
 * its non-empty values ordered by field name, and any other body contributes its raw UTF-8 text.
 * The resulting "SECRET&time" string plus those parts is logged and hashed; a request without a
 * body yields null.
 */
package com.t3.upgrade.net;

import android.text.TextUtils;
import android.util.Log;

import com.t3.common.utils.LogExtKt;
import com.t3.common.utils.StringExtKt;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SignUtil {

    private static final String SECRET = "SECRET";
    private static final String TAG = "SignUtil";
    public static String getSignString(Request oldRequest, long time) throws IOException {
        if(oldRequest.body() == null) {

        } else {
            // The match is exact, charset included, so a body typed plain "application/json" falls
            // to the raw-text branch.
            if(MediaType.parse("application/json; charset=UTF-8").equals(oldRequest.body().contentType())){
                Buffer requestBuffer = new Buffer();
                oldRequest.body().writeTo(requestBuffer);//将request写到buffer流中
                String encodeUTF8String = requestBuffer.readString(MediaType.parse("application/json; charset=UTF-8") != null ? MediaType.parse("application/json; charset=UTF-8").charset() : StandardCharsets.UTF_8);
                String subStr = sign(time, encodeUTF8String);
                LogExtKt.log(TAG, "getSignString json: " + subStr);
                subStr = StringExtKt.encodeMd5(subStr);
                return subStr;
            } else if(oldRequest.body() instanceof FormBody) {
                StringBuilder params = new StringBuilder();
                FormBody formBody = (FormBody) oldRequest.body();
                // If a field name repeats, the TreeMap keeps only the last value for that name.
                Map<String, String> paramList = new TreeMap<>();//map的key会按照自然排序排列

                for(int i = 0; i < formBody.size(); i++) {
                    String paramName = formBody.encodedName(i);
                    String paramValue = formBody.encodedValue(i);
                    if(!TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(paramValue)) {
                        paramList.put(paramName, paramValue);
                    }
                }
                // Example: fields b=2 and a=1 at time 1000 give "SECRET&1000&1&2" before hashing.
                for (String value: paramList.values()) {
                    params.append("&").append(value);
                }
                String subStr = SECRET + "&" + time + params.toString();
                LogExtKt.log(TAG, "getSignString FormBody: " + subStr);
                subStr = StringExtKt.encodeMd5(subStr);
                return subStr;
            } else {
                Buffer requestBuffer = new Buffer();
                oldRequest.body().writeTo(requestBuffer);
                // Example: text body "hi" at time 1000 gives "SECRET&1000&hi".
                String subStr = SECRET + "&" + time +"&" + requestBuffer.readUtf8();
                LogExtKt.log(TAG, "getSignString: " + subStr);
                subStr = StringExtKt.encodeMd5(subStr);
                return subStr;
            }

        }
        return null;
    }

    /**
     * Returns the unhashed string; getSignString hashes it. Example: {"b":1,"a":{"c":"x"}} at time
     * 1000 gives "SECRET&1000&x&1".
     */
    public static String sign(long time, String encodeUTF8String) {
        StringBuilder after = new StringBuilder();
        String s = sign(encodeUTF8String);
        after.append(SECRET).append("&").append(time).append(s);
        return after.toString();
    }

    /**
     * Only a top-level object or array is flattened. A bare string or number, or text that fails
     * to parse, comes back unchanged, so no & separates it from the time: "hi" gives
     * "SECRET&1000hi".
     */
    private static String sign(String content) {
        String result = content;
        try {

            Object json = new JSONTokener(content).nextValue();
            if (json instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) json;
                // The sorted TreeMap is copied into a JSONObject so that getSortedValues walks the
                // keys in sorted order.
                result = getSortedValues(new JSONObject(getValue(jsonObject)));

                Log.d(TAG, "Result JSONObject: " + result);
            } else if (json instanceof JSONArray) {
                JSONArray array = (JSONArray) json;
                // For a top-level array, element order is kept, and only the keys inside object
                // elements are sorted.
                result = getSortedValues(getValue(array));
                Log.d(TAG, "Result JSONArray: " + result);
            } else {
                Log.d(TAG, "Result String: " + result);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Depth-first walk; nested objects and arrays add no separator of their own because each leaf
     * carries its own &. A JSON null appends "&null".
     */
    private static String getSortedValues(JSONObject resultObject) {
        StringBuilder builder = new StringBuilder();
        try {
            Iterator<String> iterator = resultObject.keys();
            while (iterator.hasNext()) {
                Object object = resultObject.get(iterator.next());
                if (object instanceof JSONObject) {
                    builder.append(getSortedValues((JSONObject) object));
                } else if (object instanceof JSONArray) {
                    builder.append(getSortedValues((JSONArray) object));
                } else {
                    builder.append("&").append(object.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * An element that is itself an array is not walked but appended as one value through its
     * toString, so [[1,2]] gives "&[1,2]".
     */
    private static String getSortedValues(JSONArray array) {
        StringBuilder builder = new StringBuilder();
        try {
            for (int i = 0; i < array.length(); i++) {
                Object object = array.get(i);
                if (object instanceof JSONObject) {
                    Log.d(TAG, "getSortedValues " + object.toString());
                    builder.append(getSortedValues((JSONObject) object));
                } else {
                    builder.append("&").append(object.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * TreeMap sorts keys in natural String order at every depth; a JSONException stops the walk
     * and returns the entries collected so far.
     */
    private static Map<String, Object> getValue(JSONObject resultObject) {

        Map<String, Object> result = new TreeMap<>();


        try {
            Iterator<String> keys = resultObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                Object object = resultObject.get(next);
                if (object instanceof JSONObject) {
                    result.put(next, getValue((JSONObject) object));
                } else if (object instanceof JSONArray) {
                    result.put(next, getValue((JSONArray) object));
                } else {
                    result.put(next, object);
                }
            }

        } catch (JSONException e) {
        }

        return result;
    }

    /**
     * Keeps element order and sorts keys only inside object elements; on a JSONException the
     * original array is returned as it was.
     */
    private static JSONArray getValue(JSONArray array) {
        JSONArray result = new JSONArray();
        Log.d(TAG, "getValue " + array.toString());
        try {
            for (int i = 0; i < array.length(); i++) {
                Object object = array.get(i);

                if (object instanceof JSONObject) {
                    Map<String, Object> value = getValue(array.getJSONObject(i));
                    JSONObject map = new JSONObject(value);
                    Log.d(TAG, "map " + map.toString());
                    result.put(map);
                } else {
                    result.put(object);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return array;
        }
        Log.d(TAG, "getValue1 " + result.toString());
        return result;
    }
}
