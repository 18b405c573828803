package com.welvilio.agent.metric;

/**
 * A finished network request: its url (after redirects) and the url first asked for, the key of
 * its start event and the times, in uptime milliseconds.
 */
public class MetricEvent {
    private final String url;
    private final String originalUrl;
    private final String requestKey;
    private final String requestId;
    private final long startTime;
    private final long endTime;

    public MetricEvent(String url, String originalUrl, String requestKey, String requestId, long startTime, long endTime) {
        this.url = url;
        this.originalUrl = originalUrl;
        this.requestKey = requestKey;
        this.requestId = requestId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getUrl() {
        return url;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getRequestId() {
        return requestId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
