/*
 * Turns activity, fragment, app, metric, payload and foreground notifications into calls on the
 * shared ViewDataCollector singleton, filtering repeated view starts along the way. start
 * registers this one object with six managers (activity, fragment, fragment-event, app-event,
 * dispatcher and WebView) and starts the collector. stop undoes all six registrations and then
 * resets the collector. Activity events pass through a start/stop pairing filter built on
 * lastViewKey and pendingViewCount. Fragment events pass through a repeat filter on lastWebKey.
 * Static getters read results directly from the collector.
 */
package com.welvilio.agent.view;

import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.engine.webview.WebViewListener;
import com.welvilio.agent.android.engine.webview.WebViewManager;
import com.welvilio.agent.logging.AgentLog;
import com.welvilio.agent.core.AgentConfig;
import com.welvilio.agent.lifecycle.FragmentEventListener;
import com.welvilio.agent.lifecycle.FragmentEventManager;
import com.welvilio.agent.state.ForegroundState;
import com.welvilio.agent.net.AppEvent;
import com.welvilio.agent.event.AppEventListener;
import com.welvilio.agent.event.AppEventManager;
import com.welvilio.agent.dispatch.EventDispatcher;
import com.welvilio.agent.dispatch.EventListener;
import com.welvilio.agent.metric.MetricEvent;
import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.activity.ActivityListener;
import com.welvilio.agent.activity.ActivityManager2;
import com.welvilio.agent.fragment.FragmentEvent;
import com.welvilio.agent.fragment.FragmentListener;
import com.welvilio.agent.fragment.FragmentManager2;
import com.welvilio.agent.payload.PayloadEvent;
import com.welvilio.agent.feature.AbstractFeature;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * start and stop are synchronized on this instance, but the event callbacks are not, so the state
 * those callbacks share is held in volatile fields and an AtomicInteger.
 */
public final class ViewService extends AbstractFeature implements WebViewListener, FragmentEventListener, AppEventListener, EventListener, ActivityListener, FragmentListener {

	/**
	 * Prevents start from registering twice. Only start sets it to true and only stop clears it.
	 */
	private boolean enabled;
    /**
     * Name of the last activity event followed by its phase, e.g. view "Main" with phase 0 gives
     * "Main0".
     */
    private volatile String lastViewKey = "";
    /**
     * Class name followed by fragment id of the last fragment event seen; for example, class Home
     * with id 7 gives "Home7". A later phase-0 fragment event with the same key is dropped.
     */
    private volatile String lastWebKey = "";
    /**
     * Counts phase-0 activity events that matched the previous key and were not forwarded. Each
     * later phase-1 event decrements it instead of being forwarded, until it is back to 0.
     */
    private volatile AtomicInteger pendingViewCount = new AtomicInteger(0);

	public ViewService(AgentConfig agentConfig2) {
        super(agentConfig2);
    }

	@Override
	public final synchronized boolean start() {
        logStatus("View", AbstractFeature.status.STARTING);
        // Returns true only on the first call after construction or after stop, so the
        // registrations below run once for each enabled period.
        if (!enabled) {
            enabled = true;
            // The collector starts before any listener is registered, so no callback registered
            // here reaches it earlier.
            ViewDataCollector.Holder.INSTANCE.start();
            ActivityManager2.getInstance().register(this);
            FragmentManager2.getInstance().register(this);
            FragmentEventManager.getInstance().register(this);
            AppEventManager.getInstance().register(this);
            EventDispatcher.getInstance().register(this);
            WebViewManager.getInstance().register(this);
            
            logStatus("View", AbstractFeature.status.STARTED);
            return true;
        } else {
            logStatus("View", AbstractFeature.status.ALREADY_STARTED);
            return false;
        }
    }

    @Override
    public final synchronized boolean stop() {
        logStatus("View", AbstractFeature.status.STOPPING);
        // Unlike start, stop runs every step even when already stopped, and it always returns
        // true.
        enabled = false;
        ViewDataCollector.Holder.INSTANCE.stop();
        FragmentEventManager.getInstance().unregister(this);
        ActivityManager2.getInstance().unregister(this);
        FragmentManager2.getInstance().unregister(this);
        AppEventManager.getInstance().unregister(this);
        EventDispatcher.getInstance().unregister(this);
        WebViewManager.getInstance().unregister(this);
        // The reset comes after every unregister call, so no listener registered here can add
        // results once the collector is cleared.
        ViewDataCollector.Holder.INSTANCE.reset();
        logStatus("View", AbstractFeature.status.STOPPED);
        return true;
    }
    
    /**
     * Package-private view of the flag that start sets and stop clears.
     */
    final boolean isEnabled() {
        return enabled;
    }
    
    /**
     * Uses the same pairing filter as onActivityEvent but lacks its null check. A null event
     * throws inside the try and is swallowed.
     */
    private void handleViewEvent(ActivityEvent activityEvent) {
        try {
            // Repeated starts of the same view are counted so that the matching stops are skipped.
            if (activityEvent.getPhase() == 0) {
                if (lastViewKey != null && !lastViewKey.equals(activityEvent.getClassName() + activityEvent.getPhase())) {
                    ViewDataCollector.Holder.INSTANCE.handleActivityEvent(activityEvent);
                    pendingViewCount.getAndSet(0);
                } else {
                    pendingViewCount.incrementAndGet();
                }				
            }
            if (activityEvent.getPhase() == 1) {
                if (pendingViewCount.get() == 0) {
                    ViewDataCollector.Holder.INSTANCE.handleActivityEvent(activityEvent);
                } else {
                    pendingViewCount.decrementAndGet();
                }
            }
            // The key is recorded for every phase, so a start that follows a stop of the same
            // class is compared against "Main1" rather than "Main0" and is forwarded.
            lastViewKey = "";
            lastViewKey = activityEvent.getClassName() + activityEvent.getPhase();
        } catch (Throwable th) {
        }
    }
    
    /**
     * Uses the same repeat filter as onFragmentEvent but lacks its null check. A null event is
     * caught and ignored.
     */
    private void handleFragmentEvent(FragmentEvent fEvent) {
        try {
            if (fEvent.getPhase() == 0 && lastWebKey != null && !lastWebKey.equals(fEvent.getClassName() + fEvent.getFragmentId())) {
            	ViewDataCollector.Holder.INSTANCE.handleFragmentEvent(fEvent);
			}else if (fEvent.getPhase() == 1) {
            	ViewDataCollector.Holder.INSTANCE.handleFragmentEvent(fEvent);
			}
            lastWebKey = "";
            lastWebKey = fEvent.getClassName() + fEvent.getFragmentId();
        } catch (Throwable th) {
        }
    }

	/**
	 * These static reads go straight to the collector singleton and do not check whether any
	 * ViewService is started.
	 */
	public static ActivityResultBean getLastActivityResult() {
		return ViewDataCollector.Holder.INSTANCE.getLastActivityResult();
	}
	
	public static List<ActivityResultBean> getActivityResults() {
		return ViewDataCollector.Holder.INSTANCE.getActivityResults();
	}
	
	public static List<ActivityResultBean> getRecentActivityResults() {
		return ViewDataCollector.Holder.INSTANCE.getRecentActivityResults();
	}

	/**
	 * Clears the collector in the same way as the last step of stop.
	 */
	private static void resetCollector() {
		ViewDataCollector.Holder.INSTANCE.reset();
	}
	
    /**
     * recordEvent, recordMetric and recordPayload each drop null input before touching the
     * collector.
     */
    @Override
    public final void recordEvent(AppEvent appEvent) {
        if (appEvent != null) {
        	ViewDataCollector.Holder.INSTANCE.handleAppEvent(appEvent);
        }
    }

    @Override
    public final void recordMetric(MetricEvent metricEvent) {
        if (metricEvent != null) {
        	ViewDataCollector.Holder.INSTANCE.handleMetricEvent(metricEvent);
        }
    }
    
    @Override
    public final void recordPayload(PayloadEvent payEvent) {
        // Both the event and its payload must be non-null, and only the inner payload object
        // reaches the collector.
        if (payEvent != null && payEvent.getPayload() != null) {
        	ViewDataCollector.Holder.INSTANCE.handlePayload(payEvent.getPayload());
        }
    }
    
    // A negative threshold turns off the event, dispatch and WebView listeners.
    public final void setLoadThreshold(int viewLoadThreshold) {
        // With the early return, a negative value never reaches the collector, which keeps its
        // earlier threshold. The activity and fragment listeners stay registered. Zero and
        // positive values are passed on unchanged.
        if (viewLoadThreshold < 0) {
            AgentLog.getInstance().warn("ViewService viewLoadThreshold is %s.", viewLoadThreshold);
            AppEventManager.getInstance().unregister(this);
            EventDispatcher.getInstance().unregister(this);
            WebViewManager.getInstance().unregister(this);
            return;
        }
        ViewDataCollector.Holder.INSTANCE.setLoadThreshold(viewLoadThreshold);
    }
    
    public final void setCollectionEnabled(boolean isCollection) {
        // Turning collection off also removes the WebView listener. Turning it back on does not
        // register that listener again; only start does.
        if (!isCollection) {
            WebViewManager.getInstance().unregister(this);
        }
        ViewDataCollector.Holder.INSTANCE.setCollectionEnabled(isCollection);
    }
    

    @Override
    public final void onLowMemory() {}

    @Override
    public final void onForegroundState(ForegroundState foreState) {
        if (foreState == null) {
            return;
        }
        ViewDataCollector.Holder.INSTANCE.handleForegroundState(foreState);
    }
    
	@Override
    public final void onActivityEvent(ActivityEvent viewEvent) {
        if (viewEvent != null) {
            // Any Throwable from the event getters or the collector is swallowed. If it is thrown
            // before the key update, lastViewKey keeps its old value.
            try {
                // Repeated starts of the same view are counted so that the matching stops are skipped.
                if (viewEvent.getPhase() == 0) {
                    // Example with class Main: the first start "Main0" is forwarded and resets the
                    // count to 0. A second "Main0" matches the key and raises the count to 1. The
                    // next "Main1" finds count 1, drops it to 0 and is not forwarded. A further
                    // "Main1" finds 0 and is forwarded.
                    if (lastViewKey != null && !lastViewKey.equals(viewEvent.getClassName() + viewEvent.getPhase())) {
                        ViewDataCollector.Holder.INSTANCE.handleActivityEvent(viewEvent);
                        // A start with a new key clears any stops still owed by an earlier view,
                        // so this view's next stop is forwarded.
                        pendingViewCount.getAndSet(0);
                    } else {
                        pendingViewCount.incrementAndGet();
                    }
                }
                if (viewEvent.getPhase() == 1) {
                    if (pendingViewCount.get() == 0) {
                        ViewDataCollector.Holder.INSTANCE.handleActivityEvent(viewEvent);
                    } else {
                        pendingViewCount.decrementAndGet();
                    }
                }
                lastViewKey = "";
                // Events with phases other than 0 and 1 forward nothing, but they still replace
                // the key.
                lastViewKey = viewEvent.getClassName() + viewEvent.getPhase();
            } catch (Throwable th) {
            }
        }
    }
    
    @Override
    public final void onFragmentEvent(FragmentEvent fEvent) {
        if (fEvent != null) {
            try {
                // Example with class Home and id 7: the start is forwarded and the key becomes
                // "Home7". Its stop is forwarded without any check. A second start of Home with id
                // 7 then equals "Home7" and is dropped, while Home with id 8 is forwarded.
                if (fEvent.getPhase() == 0 && lastWebKey != null && !lastWebKey.equals(fEvent.getClassName() + fEvent.getFragmentId())) {
                	ViewDataCollector.Holder.INSTANCE.handleFragmentEvent(fEvent);
    			}else if (fEvent.getPhase() == 1) {
                	ViewDataCollector.Holder.INSTANCE.handleFragmentEvent(fEvent);
    			}
                lastWebKey = "";
                lastWebKey = fEvent.getClassName() + fEvent.getFragmentId();
            } catch (Throwable th) {
            }
        }
    }
	
	
}
