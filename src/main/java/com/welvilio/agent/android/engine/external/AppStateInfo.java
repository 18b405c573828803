/*
 * Static hooks from the instrumented application class that forward to the AppStateMonitor
 * singleton. attachBaseContext and recordLaunchTime both end in the same recordLaunch call and
 * differ only in the label string they pass.
 */
package com.welvilio.agent.android.engine.external;

import android.app.Application;
import android.content.Context;

import com.welvilio.agent.startup.AppStateMonitor;

/**
 * Static hooks called from the instrumented application class.
 */
public class AppStateInfo {
    /**
     * These two constants are the only thing separating the two recordLaunch callers, so changing
     * either string changes what the monitor receives.
     */
    public static final String RECORD_LAUNCH_TIME_LABEL = "recordLaunchTime";
    public static final String ATTACH_BASE_CONTEXT_LABEL = "attachBaseContext";

    public static void attachBaseContext(Application application, Context context) {
        AppStateMonitor.getInstance().recordLaunch(application, context, ATTACH_BASE_CONTEXT_LABEL);
    }

    public static void recordAppStart(Application application) {
        AppStateMonitor.getInstance().recordAppStart(application);
    }

    public static void recordAppEvent(String str) {
        AppStateMonitor.getInstance().recordAppEvent(str);
    }

    public static void recordAppEventEnd(String str) {
        AppStateMonitor.getInstance().recordAppEventEnd(str);
    }

    public static void recordLaunchTime(Application application, Context context) {
        AppStateMonitor.getInstance().recordLaunch(application, context, RECORD_LAUNCH_TIME_LABEL);
    }
}
