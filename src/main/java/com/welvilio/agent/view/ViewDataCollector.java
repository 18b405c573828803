/*
 * Collects what page-load timing needs while started. Activity, fragment and H5 page events go to
 * their trackers, method start and end events are paired into timed method records with their
 * threads, and finished requests are recorded. captureTrace later picks the methods, threads and
 * requests that overlap a slow load's window. The method, thread and request stores are guarded by
 * this object's lock, while the started flag is volatile and checked unlocked; Holder gives one
 * shared instance.
 */
package com.welvilio.agent.view;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.ActivityResultBean.FragmentResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.NetworkInfoBean;
import com.welvilio.agent.android.business.entity.ReceivedData.PDBean;
import com.welvilio.agent.android.business.entity.SnapshotBean;
import com.welvilio.agent.android.business.entity.ThreadInfoBean;
import com.welvilio.agent.core.TimeUtils2;
import com.welvilio.agent.fragment.FragmentEvent;
import com.welvilio.agent.info.AgentInfo;
import com.welvilio.agent.metric.MetricEvent;
import com.welvilio.agent.net.AppEvent;
import com.welvilio.agent.state.ForegroundState;
import com.welvilio.agent.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gathers page loads for the view service: activities and H5 pages in an ActivityViewTracker,
 * fragments in a FragmentViewTracker, and the app's finished methods and requests (the last 100
 * of each) for the trace of a slow load. Events are taken only while started.
 */
final class ViewDataCollector {
    private static final int MAX_TRACES = 100;
    private final ActivityViewTracker activityTracker = new ActivityViewTracker();
    private final FragmentViewTracker fragmentTracker = new FragmentViewTracker();
    /**
     * Start events waiting for their end, keyed by class, method, target and thread id joined as
     * one string; a second start with the same key replaces the first.
     */
    private final Map<String, AppEvent> openMethods = new LinkedHashMap<String, AppEvent>();
    private final List<MethodInfoBean> methods = new ArrayList<MethodInfoBean>();
    /**
     * One entry per thread id, with no cap, cleared only by reset.
     */
    private final Map<Long, ThreadInfoBean> threads = new LinkedHashMap<Long, ThreadInfoBean>();
    private final List<NetworkInfoBean> requests = new ArrayList<NetworkInfoBean>();
    private volatile boolean started;

    void start() {
        started = true;
    }

    void stop() {
        started = false;
    }

    /**
     * Clears every store but leaves the started flag as it is.
     */
    synchronized void reset() {
        activityTracker.reset();
        activityTracker.clearResults();
        fragmentTracker.clear();
        openMethods.clear();
        methods.clear();
        threads.clear();
        requests.clear();
    }

    void handleActivityEvent(ActivityEvent event) {
        if (started) {
            activityTracker.onActivityEvent(event);
        }
    }

    void handleFragmentEvent(FragmentEvent event) {
        if (started) {
            fragmentTracker.onFragmentEvent(event);
        }
    }

    synchronized void handleAppEvent(AppEvent event) {
        if (!started) {
            return;
        }
        String key = event.getClassName() + event.getMethodName() + event.getTargetName() + event.getThreadId();
        // Phase 0 opens a method; any other phase is taken as its end.
        if (event.getPhase() == 0) {
            openMethods.put(key, event);
            return;
        }
        AppEvent start = openMethods.remove(key);
        // An end with no matching start, such as one for a method begun before start or before a
        // reset, is ignored.
        if (start == null) {
            return;
        }
        MethodInfoBean method = new MethodInfoBean();
        // Names use the innermost class: "com.a.Outer$Inner" and "run" give "Inner/run".
        method.name = StringUtils.getSimpleName(start.getClassName()) + "/" + start.getMethodName();
        // Both times go through TimeUtils2.convert, as request times do, so captureTrace compares
        // them on one scale.
        method.startTime = TimeUtils2.convert(start.getTimestamp());
        method.endTime = TimeUtils2.convert(event.getTimestamp());
        method.threadId = start.getThreadId();
        method.type = start.getEventType();
        method.url = start.getUrl();
        // At 100 records the oldest is removed before adding, so the list never exceeds 100.
        if (methods.size() >= MAX_TRACES) {
            methods.remove(0);
        }
        methods.add(method);
        // The first start seen on a thread supplies its name and type; later ones do not update
        // them.
        if (!threads.containsKey(start.getThreadId())) {
            ThreadInfoBean thread = new ThreadInfoBean();
            thread.threadId = start.getThreadId();
            thread.threadName = start.getThreadName();
            thread.threadType = start.getThreadType();
            threads.put(start.getThreadId(), thread);
        }
    }

    synchronized void handleMetricEvent(MetricEvent event) {
        if (!started) {
            return;
        }
        NetworkInfoBean request = new NetworkInfoBean();
        request.url = event.getUrl();
        request.originalUrl = event.getOriginalUrl();
        request.requestKey = event.getRequestKey();
        request.startTimeUs = TimeUtils2.convert(event.getStartTime());
        request.endTimeUs = TimeUtils2.convert(event.getEndTime());
        // Requests from metric events are always marked matched.
        request.matched = true;
        if (requests.size() >= MAX_TRACES) {
            requests.remove(0);
        }
        requests.add(request);
    }

    /** An H5 page's timing joins the page results. */
    void handlePayload(Object payload) {
        // Only PDBean payloads are taken; other objects are ignored.
        if (started && payload instanceof PDBean) {
            activityTracker.addPageData((PDBean) payload);
        }
    }

    /** Going to the background marks the results taken from now on as the user's exit. */
    void handleForegroundState(ForegroundState state) {
        // Unlike the other handlers, this runs whether or not the collector is started.
        if (state == ForegroundState.BACKGROUND) {
            activityTracker.markQuit();
        } else {
            activityTracker.resetQuit();
        }
    }

    /** The current page as it stands now, or null. */
    ActivityResultBean getLastActivityResult() {
        return activityTracker.getCurrentResult();
    }

    /** Closes the current page as the user's exit and hands over every page result. */
    List<ActivityResultBean> getActivityResults() {
        return activityTracker.collectResults();
    }

    /** Hands over the page results closed so far. */
    List<ActivityResultBean> getRecentActivityResults() {
        return activityTracker.drainResults();
    }

    List<FragmentResultBean> getFragmentResults() {
        return fragmentTracker.getFragmentResults();
    }

    FragmentResultBean getVisibleFragment() {
        return fragmentTracker.getVisibleFragment();
    }

    void clearFragments() {
        fragmentTracker.clear();
    }

    /** What ran between the two times (microseconds): methods overlapping them, their threads, requests. */
    synchronized SnapshotBean captureTrace(long startTime, long endTime) {
        SnapshotBean snapshot = new SnapshotBean();
        snapshot.methodInfos = new ArrayList<MethodInfoBean>();
        snapshot.threadInfos = new ArrayList<ThreadInfoBean>();
        snapshot.networkInfos = new ArrayList<NetworkInfoBean>();
        for (MethodInfoBean method : methods) {
            // Overlap is inclusive at both ends: with a window of 8 to 20, a method from 5 to 8 is
            // taken, and one ending at 7 is not.
            if (method.startTime <= endTime && method.endTime >= startTime) {
                snapshot.methodInfos.add(method);
                ThreadInfoBean thread = threads.get(method.threadId);
                // Each thread is listed once per snapshot, however many of its methods overlap.
                if (thread != null && !snapshot.threadInfos.contains(thread)) {
                    snapshot.threadInfos.add(thread);
                }
            }
        }
        for (NetworkInfoBean request : requests) {
            if (request.startTimeUs <= endTime && request.endTimeUs >= startTime) {
                snapshot.networkInfos.add(request);
            }
        }
        // Device and network state are read at capture time, not for the window itself.
        snapshot.extraInfo = AgentInfo.getInstance().getDeviceState();
        snapshot.statusInfo = AgentInfo.getInstance().getNetworkState();
        return snapshot;
    }

    /** Loads at least this long (ms) count as slow; zero or less turns page results off. */
    void setLoadThreshold(int millis) {
        activityTracker.setSlowThreshold(millis);
    }

    /** Whether H5 pages are collected. */
    void setCollectionEnabled(boolean enabled) {
        activityTracker.setH5PageSwitch(enabled);
    }

    static final class Holder {
        /**
         * The holder class is initialized on first access, so the instance is built lazily and
         * only once, by the JVM's class-initialization guarantee.
         */
        static final ViewDataCollector INSTANCE = new ViewDataCollector();

        private Holder() {
        }
    }
}
