package com.amap.api.col.mp3decoder;

import android.util.Log;

/** Reports an unexpected error with the class and method it was caught in. */
public class ErrorReporter {
    public static void report(Throwable e, String cls, String method) {
        Log.e("sctx_error", cls + "#" + method, e);
    }
}
