/*
 * Keeps one list of request listeners and calls each in turn, on the caller's thread, for every
 * MetricEvent passed to dispatchMetric.
 */
package com.welvilio.agent.dispatch;

import com.welvilio.agent.metric.MetricEvent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each finished network request to its listeners.
 */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    /**
     * Copy-on-write, so a dispatch walks a snapshot and listeners may register or unregister
     * meanwhile. addIfAbsent keeps a listener from being called twice.
     */
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<EventListener>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public void dispatchMetric(MetricEvent event) {
        for (EventListener listener : listeners) {
            // An exception from one listener ends the rest of this dispatch.
            listener.recordMetric(event);
        }
    }
}
