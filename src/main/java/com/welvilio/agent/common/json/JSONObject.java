package com.welvilio.agent.common.json;

import java.util.Iterator;

/**
 * The agent's shaded JSON object: the short names hand on to org.json. Nested objects and arrays
 * read from text are held as this package's types, so a nested value changed in place stays
 * changed in its parent.
 */
public class JSONObject extends org.json.JSONObject {
    /** The null sentinel. */
    public static final Object a = org.json.JSONObject.NULL;

    public JSONObject() {
    }

    public JSONObject(String json) throws JSONException {
        this(parse(json));
    }

    private static org.json.JSONObject parse(String json) throws JSONException {
        try {
            return new org.json.JSONObject(json);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    JSONObject(org.json.JSONObject source) {
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(key, wrapValue(source.get(key)));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object wrapValue(Object value) {
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        if (value instanceof org.json.JSONObject) {
            return new JSONObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new JSONArray((org.json.JSONArray) value);
        }
        return value;
    }

    public Object a(String key) throws JSONException {
        try {
            return get(key);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    public boolean b(String key) throws JSONException {
        try {
            return getBoolean(key);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    public double c(String key) throws JSONException {
        try {
            return getDouble(key);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    public JSONObject c(String key, Object value) throws JSONException {
        try {
            put(key, value);
            return this;
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    public int d(String key) throws JSONException {
        try {
            return getInt(key);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    public JSONArray e(String key) throws JSONException {
        try {
            return (JSONArray) wrapValue(getJSONArray(key));
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    public JSONObject f(String key) throws JSONException {
        try {
            return (JSONObject) wrapValue(getJSONObject(key));
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    public long g(String key) throws JSONException {
        try {
            return getLong(key);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    public String h(String key) throws JSONException {
        try {
            return getString(key);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    public boolean i(String key) {
        return has(key);
    }

    public JSONArray p(String key) {
        org.json.JSONArray array = optJSONArray(key);
        return array == null ? null : (JSONArray) wrapValue(array);
    }

    public Object u(String key) {
        return remove(key);
    }
}
