package com.welvilio.agent.core;

import android.os.SystemClock;

/**
 * The agent's clock. Event times are SystemClock.uptimeMillis(); reports carry microseconds,
 * either on the uptime scale (convert) or counted from the agent's start (uptimeToMicros).
 */
public final class TimeUtils2 {
    private static final TimeUtils2 INSTANCE = new TimeUtils2();
    private volatile long agentStartTime = SystemClock.uptimeMillis();
    private volatile boolean reportEnabled = true;

    private TimeUtils2() {
    }

    public static TimeUtils2 getInstance() {
        return INSTANCE;
    }

    /** Uptime milliseconds as microseconds: 12,345 gives 12,345,000. */
    public static long convert(long uptimeMillis) {
        return uptimeMillis * 1000L;
    }

    /** Microseconds from the agent's start to the given uptime; 0 for a time before the start. */
    public static long uptimeToMicros(long uptimeMillis) {
        return Math.max(0L, uptimeMillis - INSTANCE.agentStartTime) * 1000L;
    }

    /** The uptime, in milliseconds, at which the app launched the agent. */
    public long getAgentStartTime() {
        return agentStartTime;
    }

    public void setAgentStartTime(long uptimeMillis) {
        agentStartTime = uptimeMillis;
    }

    /** Whether results are reported at all; the server's answer can turn it off. */
    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
    }
}
