/*
 * Dagger-style factory that builds ConfigRepository through its no-argument constructor; create()
 * returns one shared factory, while get() and newInstance() make a new repository on each call.
 */
package com.t3.lib.data.config;

import dagger.internal.Factory;

// 工厂实现
public final class ConfigRepository_Factory implements Factory<ConfigRepository> {

    private static final ConfigRepository_Factory INSTANCE = new ConfigRepository_Factory();

    @Override
    public ConfigRepository get() {
        return newInstance();
    }

    public static ConfigRepository_Factory create() {
        return INSTANCE;
    }

    public static ConfigRepository newInstance() {
        return new ConfigRepository();
    }
}
