package com.welvilio.agent.startup;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.activity.ActivityListener;
import com.welvilio.agent.activity.ActivityManager2;
import com.welvilio.agent.android.business.entity.AppStartResultBean;
import com.welvilio.agent.core.AgentConfig;
import com.welvilio.agent.core.TimeUtils2;
import com.welvilio.agent.dispatch.EventDispatcher;
import com.welvilio.agent.dispatch.EventListener;
import com.welvilio.agent.event.AppEventListener;
import com.welvilio.agent.event.AppEventManager;
import com.welvilio.agent.fragment.FragmentEvent;
import com.welvilio.agent.fragment.FragmentListener;
import com.welvilio.agent.fragment.FragmentManager2;
import com.welvilio.agent.metric.MetricEvent;
import com.welvilio.agent.net.AppEvent;
import com.welvilio.agent.state.ForegroundState;
import com.welvilio.agent.thread.HandlerThreadManager;

/**
 * Times the app's starts. The first launch record starts the agent and opens a cold start; a
 * return from the background opens a warm one. Steps reach the start-up service through its
 * looper, foreground changes too, so they are handled in the order they happened.
 */
public final class AppStateMonitor implements ActivityListener, FragmentListener, AppEventListener, EventListener {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();
    /** The start-up timing of the current launch. */
    private volatile AppStartUpService service = new AppStartUpService();
    private Object launchedBy;

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * The first call for an application marks the agent's start, starts the agent and opens the
     * cold start; a second entry point of the same launch changes nothing. label names the entry
     * point that called.
     */
    public void recordLaunch(Application application, Context context, String label) {
        long now = SystemClock.uptimeMillis();
        synchronized (this) {
            Object launcher = application != null ? application : context;
            if (launcher == null || launcher == launchedBy) {
                return;
            }
            launchedBy = launcher;
            service = new AppStartUpService();
        }
        TimeUtils2.getInstance().setAgentStartTime(now);
        AgentConfig.getInstance().start(application != null ? application : context);
        ActivityManager2.getInstance().register(this);
        FragmentManager2.getInstance().register(this);
        AppEventManager.getInstance().register(this);
        EventDispatcher.getInstance().register(this);
        service.onAppCreate(context, now, label);
    }

    public void recordAppStart(Application application) {
        service.onAttachBaseContext();
    }

    /** Entry to the app's start method, named by its class. */
    public void recordAppEvent(String className) {
        service.onStartMethodEnter(className);
    }

    public void recordAppEventEnd(String className) {
        service.onStartMethodExit(className);
    }

    @Override
    public void onActivityEvent(ActivityEvent activityEvent) {
        service.onActivityEvent(activityEvent);
    }

    @Override
    public void onFragmentEvent(FragmentEvent fragmentEvent) {
        service.onFragmentEvent(fragmentEvent);
    }

    @Override
    public void recordEvent(AppEvent appEvent) {
        service.onAppEvent(appEvent);
    }

    @Override
    public void recordMetric(MetricEvent metricEvent) {
        service.onMetricEvent(metricEvent);
    }

    public void onForegroundState(final ForegroundState state) {
        new Handler(HandlerThreadManager.getInstance().getSecondaryThread().getLooper()).post(new Runnable() {
            @Override
            public void run() {
                service.onForegroundStateChanged(state);
            }
        });
    }

    /** The start timed since the last call, or null; needAllData ends an open start now. */
    public AppStartResultBean getStartResult(boolean needAllData) {
        return service.getStartResult(needAllData);
    }

    /** Cold starts at least this long (ms) carry a snapshot of what ran. */
    public void setColdStartThreshold(int millis) {
        service.setColdStartThreshold(millis);
    }

    public void setWarmStartThreshold(int millis) {
        service.setWarmStartThreshold(millis);
    }
}
