/*
 * Builds an AppEvent for each enter and exit hook and passes it, on the hook's thread, to every
 * registered listener. Each entry is stored in openEvents under a key made from its owner, name,
 * detail, extra and thread, and the matching exit removes it. flushTracing sends an exit for
 * whatever entries remain. The tracing and paused flags gate report, so while either one blocks it
 * no event is built, stored or sent.
 */
package com.welvilio.agent.event;

import android.view.View;

import com.welvilio.agent.net.AppEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns the method and view hooks into AppEvents for its listeners. Every entered step is kept
 * until its exit, so flushTracing can close the ones still open. While tracing is paused or
 * stopped, hooks are dropped.
 */
public final class AppEventManager {
    /** Event type of a view action. */
    public static final int TYPE_VIEW = 2;

    private static final AppEventManager INSTANCE = new AppEventManager();
    private final CopyOnWriteArrayList<AppEventListener> listeners = new CopyOnWriteArrayList<AppEventListener>();
    /**
     * Entries whose exit has not come yet, keyed by the string report builds.
     */
    private final Map<String, AppEvent> openEvents = new ConcurrentHashMap<String, AppEvent>();
    /**
     * Both flags are read by report without a lock. Being volatile, a change made on one thread is
     * seen by hooks running on others.
     */
    private volatile boolean tracing = true;
    private volatile boolean paused;

    public static AppEventManager getInstance() {
        return INSTANCE;
    }

    public void register(AppEventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(AppEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * A plain enter has no detail or extra, so its key carries the text null for both.
     */
    public void enterMethod(String owner, String name, int type) {
        enterMethodDetailed(owner, name, type, null, null);
    }

    /** For a network request (type 1) detail is its url and extra the key that pairs start and end. */
    public void enterMethodDetailed(String owner, String name, int type, String detail, String extra) {
        report(owner, name, type, detail, extra, 0);
    }

    public void exitMethod(String owner, String name, int type) {
        exitMethodDetailed(owner, name, type, null, null);
    }

    public void exitMethodDetailed(String owner, String name, int type, String detail, String extra) {
        report(owner, name, type, detail, extra, 1);
    }

    /** A view event is a step that starts and ends at once. */
    public void recordViewEvent(View view, Object obj) {
        // Enter and exit are reported back to back on one thread, so the entry is stored and
        // removed at once and never waits for flushTracing.
        recordViewAction(view, obj);
        recordViewActionEnd(view, obj);
    }

    public void recordViewAction(View view, Object obj) {
        report(ownerOf(view, obj), "onClick", TYPE_VIEW, viewName(view), null, 0);
    }

    public void recordViewActionEnd(View view, Object obj) {
        report(ownerOf(view, obj), "onClick", TYPE_VIEW, viewName(view), null, 1);
    }

    /**
     * The owner comes only from the object's class, and a null object gives a null owner.
     */
    public void recordIndexedEvent(Object obj) {
        report(ownerOf(null, obj), "onItemClick", TYPE_VIEW, null, null, 0);
        report(ownerOf(null, obj), "onItemClick", TYPE_VIEW, null, null, 1);
    }

    /**
     * The second object's class name becomes the target. The exit call must pass the same pair for
     * its key to match and clear the entry.
     */
    public void recordObjectPair(Object obj, Object other) {
        report(ownerOf(null, obj), "onEvent", TYPE_VIEW, ownerOf(null, other), null, 0);
    }

    public void recordObjectPairEnd(Object obj, Object other) {
        report(ownerOf(null, obj), "onEvent", TYPE_VIEW, ownerOf(null, other), null, 1);
    }

    /**
     * Also lifts a pause. stopTracing, by contrast, leaves the paused flag as it was.
     */
    public void startTracing() {
        tracing = true;
        paused = false;
    }

    public void pauseTracing() {
        paused = true;
    }

    public void resumeTracing() {
        paused = false;
    }

    public void stopTracing() {
        tracing = false;
    }

    /** Ends every step still open, now. */
    public void flushTracing() {
        // Each exit is built on the calling thread, so it carries the flusher's time and thread,
        // and its key seldom matches the stored one. The clear below drops the entries either way.
        // While tracing is paused or stopped nothing is sent, but the entries are still cleared.
        for (AppEvent open : openEvents.values()) {
            boolean network = open.getEventType() == AppEvent.TYPE_NETWORK;
            report(open.getClassName(), open.getMethodName(), open.getEventType(),
                    network ? open.getUrl() : open.getTargetName(), open.getRequestKey(), 1);
        }
        openEvents.clear();
    }

    public void finishTracing() {
        // The flush must come first, because once tracing is stopped report drops every exit it
        // would send.
        flushTracing();
        stopTracing();
    }

    private void report(String owner, String name, int type, String detail, String extra, int phase) {
        if (!tracing || paused) {
            return;
        }
        AppEvent event = new AppEvent(owner, name, type, phase);
        // Network steps (type 1) keep detail as the url and extra as the request key. Every other
        // type keeps detail as the target name and leaves extra off the event, though extra still
        // goes into the key.
        if (type == AppEvent.TYPE_NETWORK) {
            event.setUrl(detail);
            event.setRequestKey(extra);
        } else {
            event.setTargetName(detail);
        }
        // Nulls join as the text null: owner Foo, name load, no detail or extra and thread 1 give
        // Fooloadnullnull1. Because the thread id is part of the key, an exit on another thread
        // leaves the entry in place.
        String key = owner + name + detail + extra + event.getThreadId();
        if (phase == 0) {
            openEvents.put(key, event);
        } else {
            openEvents.remove(key);
        }
        for (AppEventListener listener : listeners) {
            listener.recordEvent(event);
        }
    }

    /**
     * The object's class is used first, then the view's context class, such as its Activity. When
     * both are null the owner is null.
     */
    private static String ownerOf(View view, Object obj) {
        if (obj != null) {
            return obj.getClass().getName();
        }
        return view == null ? null : view.getContext().getClass().getName();
    }

    private static String viewName(View view) {
        if (view == null) {
            return null;
        }
        try {
            // A view with no id, or with an id that is not a resource, makes getResourceEntryName
            // throw, and the view's class name is used instead. An id named submit gives submit.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getName();
        }
    }
}
