package com.welvilio.agent.net;

import com.welvilio.agent.event.TraceEvent;

/**
 * A traced app method or, with event type 1, a network request, which carries its url and the key
 * that pairs its start with its end.
 */
public class AppEvent extends TraceEvent {
    public static final int TYPE_NETWORK = 1;

    private String url;
    private String requestKey;

    public AppEvent(String className, String methodName, int eventType, int phase) {
        super(className, methodName, eventType, phase);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }
}
