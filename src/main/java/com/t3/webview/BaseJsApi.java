/*
 * Base class for objects that observe an Android Lifecycle: once added as an observer, each
 * annotated method runs on its matching event, and every one is empty so subclasses override only
 * the events they need. It also holds a Handler supplied from outside and a tag string built from
 * its own hash code.
 */
package com.t3.webview;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Handler;

import org.jetbrains.annotations.NotNull;

public class BaseJsApi implements LifecycleObserver {
    @NotNull
    private final String netGroup = "[" + this.hashCode() + "]";
    /**
     * Null until setHandler is called.
     */
    private Handler mHandler;

    @NotNull
    public final String getNetGroup() {
        return this.netGroup;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void onCreate(@NotNull LifecycleOwner lifecycleOwner) {

    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public void onStart(@NotNull LifecycleOwner lifecycleOwner) {

    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void onResume(@NotNull LifecycleOwner lifecycleOwner) {

    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    public void onPause(@NotNull LifecycleOwner lifecycleOwner) {

    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void onStop(@NotNull LifecycleOwner lifecycleOwner) {

    }


    /**
     * Last lifecycle event; the base version releases nothing, including the stored Handler.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NotNull LifecycleOwner lifecycleOwner) {

    }
}
