/*
 * Links four event sources to the InteractService singleton. start turns on the service's worker
 * and registers this object with the activity, fragment, app-event and request dispatchers. Each
 * callback then forwards its event unchanged, and stop undoes both steps in reverse order. The
 * static methods go straight to the service whether or not the feature is started.
 */
package com.welvilio.agent.interact;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.activity.ActivityListener;
import com.welvilio.agent.activity.ActivityManager2;
import com.welvilio.agent.android.business.entity.InteractResultBean;
import com.welvilio.agent.core.AgentConfig;
import com.welvilio.agent.dispatch.EventDispatcher;
import com.welvilio.agent.dispatch.EventListener;
import com.welvilio.agent.event.AppEventListener;
import com.welvilio.agent.event.AppEventManager;
import com.welvilio.agent.feature.AbstractFeature;
import com.welvilio.agent.fragment.FragmentEvent;
import com.welvilio.agent.fragment.FragmentListener;
import com.welvilio.agent.fragment.FragmentManager2;
import com.welvilio.agent.metric.MetricEvent;
import com.welvilio.agent.net.AppEvent;
import com.welvilio.agent.state.ForegroundState;

import java.util.List;

/**
 * Feature that, while started, runs the InteractService worker and feeds it the activity,
 * fragment, app-method and request steps.
 */
public final class InteractFeature extends AbstractFeature implements ActivityListener, FragmentListener, AppEventListener, EventListener {
    /**
     * Read and written only inside the synchronized start and stop.
     */
    private boolean enabled;

    public InteractFeature(AgentConfig agentConfig) {
        super(agentConfig);
    }

    @Override
    public synchronized boolean start() {
        // STARTING is logged before the check, so a second start logs STARTING and then
        // ALREADY_STARTED and returns false.
        logStatus("Interact", AbstractFeature.status.STARTING);
        if (enabled) {
            logStatus("Interact", AbstractFeature.status.ALREADY_STARTED);
            return false;
        }
        enabled = true;
        // The worker is started before any source is registered, and stop unregisters every source
        // before stopping it. So the registered sources reach the service only while its worker is
        // started.
        InteractService.getInstance().startWorker();
        ActivityManager2.getInstance().register(this);
        FragmentManager2.getInstance().register(this);
        AppEventManager.getInstance().register(this);
        EventDispatcher.getInstance().register(this);
        logStatus("Interact", AbstractFeature.status.STARTED);
        return true;
    }

    @Override
    public synchronized boolean stop() {
        // There is no check of enabled here: stopping a stopped feature still unregisters, stops
        // the worker and returns true.
        logStatus("Interact", AbstractFeature.status.STOPPING);
        enabled = false;
        ActivityManager2.getInstance().unregister(this);
        FragmentManager2.getInstance().unregister(this);
        AppEventManager.getInstance().unregister(this);
        EventDispatcher.getInstance().unregister(this);
        InteractService.getInstance().stopWorker();
        logStatus("Interact", AbstractFeature.status.STOPPED);
        return true;
    }

    @Override
    public void onActivityEvent(ActivityEvent activityEvent) {
        InteractService.getInstance().onActivityEvent(activityEvent);
    }

    @Override
    public void onFragmentEvent(FragmentEvent fragmentEvent) {
        InteractService.getInstance().onFragmentEvent(fragmentEvent);
    }

    @Override
    public void recordEvent(AppEvent appEvent) {
        // Every AppEvent goes to onNetworkEvent, whatever its type, view actions and method steps
        // included.
        InteractService.getInstance().onNetworkEvent(appEvent);
    }

    @Override
    public void recordMetric(MetricEvent metricEvent) {
        InteractService.getInstance().onNetworkRequest(metricEvent);
    }

    @Override
    public void onForegroundState(ForegroundState state) {
        InteractService.getInstance().onForegroundChanged(state);
    }

    /** Hands over the slow interactions found so far, closing an open one as the user's exit. */
    public static List<InteractResultBean> popInteractResults() {
        return InteractService.getInstance().popInteractResults();
    }

    /** Steps on the main thread longer than this (ms) make an interaction slow. */
    public static void setThreshold(int millis) {
        InteractService.getInstance().setThreshold(millis);
    }
}
