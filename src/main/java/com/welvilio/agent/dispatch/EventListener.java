package com.welvilio.agent.dispatch;

import com.welvilio.agent.metric.MetricEvent;

/** Receives finished network requests. */
public interface EventListener {
    void recordMetric(MetricEvent metricEvent);
}
