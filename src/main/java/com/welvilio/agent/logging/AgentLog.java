/*
 * Writes the agent's lines to the Android log under one tag: warnings and errors always, debug
 * lines only while the volatile switch set by setDebugEnabled is on. getLogger hands out a plain
 * Logger2 on the same tag.
 */
package com.welvilio.agent.logging;

import android.util.Log;

/**
 * The agent's log. Messages are String.format patterns; debug lines are written only while
 * debugging is on.
 */
public final class AgentLog {
    static final String TAG = "WelvilioAgent";
    private static final AgentLog INSTANCE = new AgentLog();
    private static final Logger2 LOGGER = new Logger2(TAG);
    private volatile boolean debugEnabled;

    private AgentLog() {
    }

    public static AgentLog getInstance() {
        return INSTANCE;
    }

    public static Logger2 getLogger() {
        return LOGGER;
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public void debug(String format, Object... args) {
        if (debugEnabled) {
            Log.d(TAG, format(format, args));
        }
    }

    public void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    private static String format(String format, Object... args) {
        try {
            // With no args the pattern is logged as is, so "100%" needs no escaping; a bad pattern
            // throws an IllegalFormatException, a RuntimeException, and the raw pattern is logged
            // instead.
            return args == null || args.length == 0 ? format : String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
