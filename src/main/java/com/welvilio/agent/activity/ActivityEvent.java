package com.welvilio.agent.activity;

import com.welvilio.agent.event.TraceEvent;

/**
 * An activity lifecycle step (event type 0); the class name is the activity's. Also carries the
 * app start-up steps.
 */
public class ActivityEvent extends TraceEvent {
    public static final String CREATE = "onCreate";
    public static final String RESTART = "onRestart";
    public static final String START = "onStart";
    public static final String RESUME = "onResume";
    public static final String PAUSE = "onPause";
    public static final String STOP = "onStop";
    public static final String DESTROY = "onDestroy";
    /** The Application's own start method. */
    public static final String COLD_START_METHOD = "applicationOnCreate";
    /** A return from the background starts here. */
    public static final String WARM_START_METHOD = RESTART;
    /** The end of this method ends a start-up. */
    public static final String START_END_METHOD = RESUME;

    public ActivityEvent() {
    }

    public ActivityEvent(String activityName, String methodName, int phase) {
        super(activityName, methodName, 0, phase);
    }
}
