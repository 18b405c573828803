/*
 * Builds the value through createInstance on the first getInstance call, under this object's lock,
 * and returns that same value afterwards.
 */
package com.t3.lib.utils;

/**
 * 单例类
 */
public abstract class AbstractSingleton<T> {
    private T instance;

    protected abstract T createInstance();

    public final T getInstance() {
        synchronized (this) {
            if (instance == null) {
                instance = createInstance();
            }
            return instance;
        }
    }
}
