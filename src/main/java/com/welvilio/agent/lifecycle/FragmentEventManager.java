/*
 * Holds one list of FragmentEventListeners and passes each event given to report to all of them in
 * turn, on the caller's thread. Unlike FragmentManager2, it builds no events and tracks no phase.
 */
package com.welvilio.agent.lifecycle;

import com.welvilio.agent.fragment.FragmentEvent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands fragment steps reported from outside the FragmentManager2 hooks to its listeners.
 */
public final class FragmentEventManager {
    private static final FragmentEventManager INSTANCE = new FragmentEventManager();
    /**
     * Copy-on-write, so report walks a snapshot and a listener can unregister during it.
     * addIfAbsent keeps one entry per listener.
     */
    private final CopyOnWriteArrayList<FragmentEventListener> listeners = new CopyOnWriteArrayList<FragmentEventListener>();

    public static FragmentEventManager getInstance() {
        return INSTANCE;
    }

    public void register(FragmentEventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(FragmentEventListener listener) {
        listeners.remove(listener);
    }

    public void report(FragmentEvent event) {
        for (FragmentEventListener listener : listeners) {
            listener.onFragmentEvent(event);
        }
    }
}
