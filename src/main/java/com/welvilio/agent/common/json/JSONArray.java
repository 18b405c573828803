package com.welvilio.agent.common.json;

/**
 * The agent's shaded JSON array: the short names hand on to org.json. A Java array put in is
 * stored as a JSON array.
 */
public class JSONArray extends org.json.JSONArray {

    public JSONArray() {
    }

    JSONArray(org.json.JSONArray source) {
        try {
            for (int i = 0; i < source.length(); i++) {
                put(JSONObject.wrapValue(source.get(i)));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public int a() {
        return length();
    }

    public Object a(int index) throws JSONException {
        try {
            return get(index);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    public JSONArray a(Object value) {
        put(org.json.JSONObject.wrap(value));
        return this;
    }

    public JSONArray a(int index, Object value) throws JSONException {
        try {
            put(index, org.json.JSONObject.wrap(value));
            return this;
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    public JSONObject f(int index) throws JSONException {
        try {
            return (JSONObject) JSONObject.wrapValue(getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }
}
