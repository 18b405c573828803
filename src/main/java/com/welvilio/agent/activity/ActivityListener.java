package com.welvilio.agent.activity;

/** Receives every activity lifecycle step the ActivityManager2 reports. */
public interface ActivityListener {
    void onActivityEvent(ActivityEvent activityEvent);
}
