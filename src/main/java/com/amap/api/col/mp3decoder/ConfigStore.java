/*
 * Pairs a typed write with a read whose type is chosen by the default value, so a value reads back
 * as saved only when both use the same boxed type. Writes go through apply, which updates the
 * in-memory copy at once and saves to disk in the background.
 */
package com.amap.api.col.mp3decoder;

import android.content.Context;
import android.content.SharedPreferences;

/** Small values kept per file name in shared preferences. */
public class ConfigStore {
    public static void save(Context context, String file, String key, Object value) {
        if (context == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        // Only Long, Integer, Boolean and Float are kept natively; anything else becomes text, so
        // a Double 2.5 is stored as "2.5".
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    /** The stored value, read as the default's type; the default when absent. */
    public static Object get(Context context, String file, String key, Object defaultValue) {
        if (context == null || key == null) {
            return defaultValue;
        }
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // Without this check an absent key with a Double default would come back as text rather
        // than as the default object itself.
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        // SharedPreferences throws ClassCastException when the stored type differs, e.g. an
        // Integer saved and then read with a Long default.
        if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        return prefs.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static void remove(Context context, String file, String key) {
        if (context == null || key == null) {
            return;
        }
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
