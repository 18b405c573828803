package com.t3.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's key-value store: one SharedPreferences file. Plain values are stored under their own
 * type; objects are stored as JSON.
 */
public class SP {

    private static final String FILE_NAME = "t3_driver_sp";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public SP(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores a String, Integer, Long, Float or Boolean under its own type; anything else as JSON. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, mGson.toJson(value));
        }
        editor.apply();
    }

    /** The stored value under its stored type, or null. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) mPreferences.getAll().get(key);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /** The stored string, or "" when none is stored. */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putObject(String key, Object object) {
        putString(key, object == null ? "" : mGson.toJson(object));
    }

    /** The object read back from its JSON, or null when none is stored. */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = mPreferences.getString(key, "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        return mGson.fromJson(json, clazz);
    }
}
