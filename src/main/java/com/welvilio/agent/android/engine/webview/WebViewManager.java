/*
 * Passes payloads from the WebView hooks to registered listeners through one shared instance,
 * wrapping each payload in a new PayloadEvent.
 */
package com.welvilio.agent.android.engine.webview;

import com.welvilio.agent.payload.PayloadEvent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands what the WebView hooks collect to its listeners.
 */
public final class WebViewManager {
    private static final WebViewManager INSTANCE = new WebViewManager();
    /**
     * Copy-on-write, so a dispatch can iterate while listeners register or unregister; addIfAbsent
     * keeps each listener once.
     */
    private final CopyOnWriteArrayList<WebViewListener> listeners = new CopyOnWriteArrayList<WebViewListener>();

    public static WebViewManager getInstance() {
        return INSTANCE;
    }

    public void register(WebViewListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(WebViewListener listener) {
        listeners.remove(listener);
    }

    public void dispatchPayload(Object payload) {
        // One event per call is handed to every listener in registration order on the caller's
        // thread; with no listeners it is simply dropped.
        PayloadEvent event = new PayloadEvent(payload);
        for (WebViewListener listener : listeners) {
            listener.recordPayload(event);
        }
    }
}
