/*
 * Lazily created singleton over the private SharedPreferences file "t3_orion", opened from the
 * global application context. Strings are stored as given. Serializable objects are stored as Java
 * serialization encoded in Base64 and share the same key space, so putString and putObject on one
 * key overwrite each other. Writes use apply: memory is updated at once and the disk write happens
 * in the background.
 */
package com.t3.upgrade.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.t3.common.ApplicationKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 升级、配置、崩溃信息的本地缓存（SharedPreferences "t3_orion"）
 */
public class T3OrionSpUtils {

    private static final String SP_NAME = "t3_orion";

    private static T3OrionSpUtils mInstance;

    private T3OrionSpUtils() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the instance holds no
     * state of its own.
     */
    public static synchronized T3OrionSpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new T3OrionSpUtils();
        }
        return mInstance;
    }

    /**
     * Looked up on each call; the framework returns the same SharedPreferences object for the same
     * name.
     */
    private SharedPreferences getSp() {
        return ApplicationKt.getContextGlobal().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未保存时返回空字符串
     */
    public String getString(String key) {
        return getSp().getString(key, "");
    }

    public void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    /**
     * 对象序列化后以 Base64 保存
     */
    public void putObject(String key, Serializable object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // NO_WRAP keeps the text on one line, and getObject decodes with the same flag.
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // On failure, for example a field that is not serializable, nothing is written and the
            // earlier value stays.
            e.printStackTrace();
        }
    }

    /**
     * 未保存或无法读出时返回 null
     */
    public Object getObject(String key) {
        String value = getString(key);
        // Unsaved keys come back as an empty string from getString, which this turns into null.
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
