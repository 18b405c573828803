package com.welvilio.agent.android.engine.webview;

import com.welvilio.agent.payload.PayloadEvent;

/** Receives what the WebView hooks collect, such as a finished H5 page. */
public interface WebViewListener {
    void recordPayload(PayloadEvent payloadEvent);
}
