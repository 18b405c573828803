/*
 * Keeps the latest 20 status messages: once the list is full, each add drops the oldest, and
 * getMessages returns a copy, so callers cannot change the log.
 */
package com.welvilio.agent.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the agent's last status messages, newest last, for a person checking the set-up.
 */
public final class DiagnosticsLog {
    private static final int CAPACITY = 20;
    private static final DiagnosticsLog INSTANCE = new DiagnosticsLog();
    private final List<String> messages = new ArrayList<String>();

    private DiagnosticsLog() {
    }

    public static DiagnosticsLog getInstance() {
        return INSTANCE;
    }

    /**
     * StatusPrinter, in this package, is the caller shown.
     */
    synchronized void add(String message) {
        if (messages.size() >= CAPACITY) {
            messages.remove(0);
        }
        messages.add(message);
    }

    public synchronized List<String> getMessages() {
        return new ArrayList<String>(messages);
    }
}
