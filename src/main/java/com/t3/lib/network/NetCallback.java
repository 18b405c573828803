package com.t3.lib.network;

import org.jetbrains.annotations.Nullable;

/**
 * A caller's hooks for one request: onStart, then onSuccess or onError, then onComplete, each with
 * the request's tag. Every hook does nothing unless overridden, so a caller writes only those it
 * needs.
 */
public class NetCallback<T> {

    public void onStart(String tag) {
    }

    public void onSuccess(String tag, int code, @Nullable T data, String msg) {
    }

    public void onError(String tag, int code, @Nullable String msg) {
    }

    public void onComplete(String tag) {
    }

    /** Bytes sent so far of the total, for uploads. */
    public void onProgress(long current, long total) {
    }
}
