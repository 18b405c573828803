package com.welvilio.agent.interact;

import com.welvilio.agent.event.TraceEvent;

/**
 * The finished request a MetricEvent reports, copied out for the worker threads.
 */
public class NetworkSnapshot extends TraceEvent {
    public String url;
    public String originalUrl;
    public String requestKey;
    public String requestId;
    public long startTime;
    public long endTime;

    public NetworkSnapshot() {
        setEventType(1);
        setPhase(1);
    }
}
