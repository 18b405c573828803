/*
 * Hands out two long-lived HandlerThreads, creating and starting each on first request and again
 * whenever the previous one is no longer alive.
 */
package com.welvilio.agent.thread;

import android.os.HandlerThread;

/**
 * The agent's two shared worker threads, each started on first use.
 */
public final class HandlerThreadManager {
    private static final HandlerThreadManager INSTANCE = new HandlerThreadManager();
    private HandlerThread primaryThread;
    private HandlerThread secondaryThread;

    public static HandlerThreadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Being synchronized, two first callers cannot start two threads. A Handler made on a dead
     * thread's looper is not moved to the replacement.
     */
    public synchronized HandlerThread getPrimaryThread() {
        if (primaryThread == null || !primaryThread.isAlive()) {
            primaryThread = startThread("BR-Primary-HandlerThread");
        }
        return primaryThread;
    }

    public synchronized HandlerThread getSecondaryThread() {
        if (secondaryThread == null || !secondaryThread.isAlive()) {
            secondaryThread = startThread("BR-Secondary-HandlerThread");
        }
        return secondaryThread;
    }

    private static HandlerThread startThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
