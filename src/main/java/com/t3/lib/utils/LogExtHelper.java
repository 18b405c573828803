package com.t3.lib.utils;

import com.t3.common.utils.LogExtKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okio.Buffer;

/**
 * Java entry to com.t3.common's log: messages are written only while debugGlobal is set.
 */
public class LogExtHelper {

    public static void log(String tag, String msg) {
        LogExtKt.log(tag, msg);
    }

    /** Logs the method, url, headers and body of the chain's request; file uploads are not read. */
    public static void logRequest(String tag, Interceptor.Chain chain) {
        Request request = chain.request();
        StringBuilder sb = new StringBuilder();
        sb.append(request.method()).append(' ').append(request.url()).append('\n').append(request.headers());
        if (request.body() != null && !(request.body() instanceof MultipartBody)) {
            try {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                sb.append(buffer.readUtf8());
            } catch (IOException e) {
                sb.append("<body unreadable: ").append(e.getMessage()).append('>');
            }
        }
        LogExtKt.log(tag, sb.toString());
    }

    public static void logResponse(String tag, String body) {
        LogExtKt.log(tag, "response: " + body);
    }
}
