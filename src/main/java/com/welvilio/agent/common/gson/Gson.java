package com.welvilio.agent.common.gson;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.GsonBuilder;
import com.welvilio.agent.common.gson.annotations.SerializedName;

import java.lang.reflect.Field;

/**
 * The agent's shaded Gson: b is toJson, a is fromJson; both hand on to the served Gson, which names
 * fields by the agent's own SerializedName.
 */
public final class Gson {
    private static final FieldNamingStrategy AGENT_NAMES = new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            return name != null ? name.value() : field.getName();
        }
    };

    private final com.google.gson.Gson gson = new GsonBuilder().setFieldNamingStrategy(AGENT_NAMES).create();

    public String b(Object src) {
        return gson.toJson(src);
    }

    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
