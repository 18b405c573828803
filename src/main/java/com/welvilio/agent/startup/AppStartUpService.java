/*
 * Collects app start-up timing: lifecycle, method and network events are posted as messages to a
 * handler running on a secondary thread's looper, and the handle methods pair each start event
 * with its end into capped caches of method, network and thread records. onAppCreate creates a
 * cold-start result, and a warm-start enter event replaces it with a warm one; the start-end exit
 * event then fixes the load time once per result. getStartResult returns that result and attaches
 * a snapshot of the cached records overlapping the start window when the load time passes the cold
 * or warm threshold, then resets all cached state. Caller threads and the handler thread share the
 * caches through synchronized lists and concurrent maps.
 */
package com.welvilio.agent.startup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.activity.ActivityManager2;
import com.welvilio.agent.android.business.entity.AppStartResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.NetworkInfoBean;
import com.welvilio.agent.android.business.entity.SnapshotBean;
import com.welvilio.agent.android.business.entity.ThreadInfoBean;
import com.welvilio.agent.core.TimeUtils2;
import com.welvilio.agent.net.AppEvent;
import com.welvilio.agent.fragment.FragmentEvent;
import com.welvilio.agent.info.AgentInfo;
import com.welvilio.agent.interact.NetworkSnapshot;
import com.welvilio.agent.logging.AgentLog;
import com.welvilio.agent.metric.MetricEvent;
import com.welvilio.agent.state.ForegroundState;
import com.welvilio.agent.thread.HandlerThreadManager;
import com.welvilio.agent.event.TraceEvent;
import com.welvilio.agent.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

class AppStartUpService {
    /**
     * Shared cap for methodInfos, networkInfos, networkMethods and threadInfos; at 100 entries one
     * entry is evicted before each add.
     */
    private static final int MAX_CACHE_SIZE = 100;
    /**
     * Compared with the toMicros value of the cold-start enter timestamp; reaching 20,000,000
     * makes handleActivityEvent rebase the cold start, while any lower value zeroes the rebase
     * offsets instead.
     */
    private static final int MIN_LOAD_TIME_US = 20000000;
    /**
     * Message codes put in Message.what by sendMessage; each message carries exactly one event in
     * Message.obj.
     */
    static final int MSG_START_UP_EVENT = 1;
    static final int MSG_ACTIVITY_EVENT = 2;
    static final int MSG_APP_EVENT = 3;
    static final int MSG_NETWORK_SNAPSHOT = 4;
    static final int MSG_FRAGMENT_EVENT = 5;
    /**
     * Placeholder class name; method names built with it are rewritten to launcherName when they
     * are listed in a snapshot.
     */
    private static final String LAUNCHER_NAME = "Launcher";
    /**
     * Set by handleActivityEvent to loadTime minus appStartToCreateUs, with the same value written
     * to backgroundRunningTimeUs and startResult.startTimeUs; a positive value moves the
     * cold-start snapshot window away from 0.
     */
    long newColdStartTimeUs;
    long backgroundRunningTimeUs;
    /**
     * toMicros value of the cold-start method exit time, set in onStartMethodExit and subtracted
     * when the cold start is rebased.
     */
    long appStartToCreateUs;
    AppStartResultBean startResult;
    /**
     * Makes recordLoadTime write each result's load time once; it is cleared when a warm-start
     * event creates a new result.
     */
    final AtomicBoolean resultRecorded = new AtomicBoolean(false);
    /**
     * Set when the start-end exit event arrives and cleared on going to background; while set,
     * newly matched methods and networks are not cached.
     */
    volatile boolean startUpEnded;
    private String launcherName = LAUNCHER_NAME;
    /**
     * Both thresholds are compared with loadTimeUs divided by 1000 in getStartResult, so 5000 here
     * means a loadTimeUs of at least 5,000,000.
     */
    private AtomicInteger coldStartThreshold = new AtomicInteger(5000);
    private AtomicInteger warmStartThreshold = new AtomicInteger(2000);
    /**
     * Finished method and network records in insertion order; removing index 0 when full drops the
     * oldest. Iterating them needs the list's own lock, which every loop here takes.
     */
    final List<MethodInfoBean> methodInfos;
    final List<NetworkInfoBean> networkInfos;
    private Handler handler;
    private String statusInfo;
    /**
     * Uptime in milliseconds when the app last went to background; 0 until the first background
     * change.
     */
    private long backgroundTime;
    /**
     * Phase-0 method events waiting for their phase-1 partner, keyed by class + target + method +
     * thread id.
     */
    private final Map<String, TraceEvent> pendingTraces = new ConcurrentHashMap();
    /**
     * Network start events keyed by url + requestKey; entries leave through handleNetworkSnapshot,
     * addNetworkCache or reset.
     */
    final Map<String, AppEvent> pendingNetworks = new ConcurrentHashMap();
    /**
     * Start-to-end timing of matched network events, keyed by url + requestKey;
     * getNetworkMethodInfo moves an entry into a snapshot's method list.
     */
    final Map<String, MethodInfoBean> networkMethods = new ConcurrentHashMap();
    /**
     * One record per thread id seen in a cached method or network event, used to list threads in a
     * snapshot.
     */
    private final Map<Long, ThreadInfoBean> threadInfos = new ConcurrentHashMap();

    /**
     * If the secondary thread or its looper is missing, the exception is swallowed and handler
     * stays null; sendMessage then drops every event.
     */
    AppStartUpService() {
        try {
            this.handler = new StartUpHandler(this, HandlerThreadManager.getInstance().getSecondaryThread().getLooper());
        } catch (Exception e) {
        }
        this.methodInfos = Collections.synchronizedList(new ArrayList());
        this.networkInfos = Collections.synchronizedList(new ArrayList());
    }

    /**
     * The new result starts with startTimeUs 0, so unless the cold start is rebased, the load time
     * is the toMicros value of the end time itself. The context's short class name replaces the
     * placeholder launcher name.
     */
    final void onAppCreate(Context context, long time, String methodName) {
        this.startResult = new AppStartResultBean();
        this.startResult.startTimeUs = 0;
        this.startResult.coldStart = true;
        if (context != null) {
            this.launcherName = StringUtils.getShortName(context.getClass().getName());
        }
        sendStartUpEvent(this.launcherName, methodName, 0, time);
    }

    final void onAttachBaseContext() {
        // Sends the phase-1 step for attachBaseContext at the current uptime, under the current
        // launcher name.
        sendStartUpEvent(this.launcherName, "attachBaseContext", 1, SystemClock.uptimeMillis());
    }

    /**
     * A non-null class name also becomes launcherName, which later names placeholder methods in
     * snapshots.
     */
    final void onStartMethodEnter(String className) {
        if (className != null) {
            this.launcherName = StringUtils.getShortName(className);
        }
        sendStartUpEvent(className, ActivityEvent.COLD_START_METHOD, 0, SystemClock.uptimeMillis());
    }

    final void onStartMethodExit(String className) {
        // Uptime is read once, so the exit event and appStartToCreateUs describe the same instant;
        // appStartToCreateUs is written on the calling thread rather than through the handler.
        long uptimeMillis = SystemClock.uptimeMillis();
        sendStartUpEvent(className, ActivityEvent.COLD_START_METHOD, 1, uptimeMillis);
        this.appStartToCreateUs = toMicros(uptimeMillis);
    }

    /**
     * Builds a non-network event (eventType 0) stamped with the calling thread; threadType is 1
     * off the main looper and 0 on it, because the check runs on the caller before the message is
     * posted.
     */
    private void sendStartUpEvent(String className, String methodName, int phase, long time) {
        ActivityEvent activityEvent = new ActivityEvent();
        activityEvent.setClassName(className);
        activityEvent.setTimestamp(time);
        activityEvent.setMethodName(methodName);
        activityEvent.setPhase(phase);
        activityEvent.setThreadName(Thread.currentThread().getName());
        activityEvent.setThreadId(Thread.currentThread().getId());
        activityEvent.setEventType(0);
        activityEvent.setThreadType(Looper.myLooper() != Looper.getMainLooper() ? 1 : 0);
        sendMessage(MSG_START_UP_EVENT, activityEvent);
    }

    final void onActivityEvent(ActivityEvent activityEvent) {
        sendMessage(MSG_ACTIVITY_EVENT, activityEvent);
    }

    public final void onFragmentEvent(FragmentEvent fragmentEvent) {
        sendMessage(MSG_FRAGMENT_EVENT, fragmentEvent);
    }

    final void onAppEvent(AppEvent appEvent) {
        sendMessage(MSG_APP_EVENT, appEvent);
    }

    final void onMetricEvent(MetricEvent metricEvent) {
        // Copies the metric's urls, ids and times into a NetworkSnapshot so it can be matched by
        // url + requestKey, or by originalUrl + requestKey, after it passes through the handler.
        NetworkSnapshot networkSnapshot = new NetworkSnapshot();
        networkSnapshot.url = metricEvent.getUrl();
        networkSnapshot.originalUrl = metricEvent.getOriginalUrl();
        networkSnapshot.requestId = metricEvent.getRequestId();
        networkSnapshot.requestKey = metricEvent.getRequestKey();
        networkSnapshot.startTime = metricEvent.getStartTime();
        networkSnapshot.endTime = metricEvent.getEndTime();
        sendMessage(MSG_NETWORK_SNAPSHOT, networkSnapshot);
    }

    void handleNetworkSnapshot(NetworkSnapshot networkSnapshot) {
        if (networkSnapshot != null) {
            // Lookup tries url + requestKey first, then originalUrl + requestKey. The key is removed
            // even when startUpEnded is set, so a late snapshot still clears its pending entry
            // without being recorded.
            String key = networkSnapshot.url + networkSnapshot.requestKey;
            AppEvent appEvent = this.pendingNetworks.get(key);
            if (appEvent == null) {
                key = networkSnapshot.originalUrl + networkSnapshot.requestKey;
                appEvent = this.pendingNetworks.get(key);
            }
            this.pendingNetworks.remove(key);
            if (appEvent == null || this.startUpEnded) {
                AgentLog.getInstance().debug("AppStartUpService NetworkInfo match fail, beforeNet %s. afterNet %s", appEvent, networkSnapshot);
                return;
            }
            AgentLog.getInstance().debug("AppStartUpService NetworkInfo match success. url is %s.", appEvent.getUrl());
            // endTime 0 is passed because the snapshot carries its own end time on the matched
            // path of addNetworkInfo.
            addNetworkInfo(appEvent, networkSnapshot, 0);
        }
    }

    /**
     * Runs three checks in order on one event: cold-start rebasing, warm-start creation, then
     * start-end recording; every event is also passed to trace pairing in between.
     */
    void handleActivityEvent(ActivityEvent activityEvent) {
        // Only the enter (phase 0) of the cold-start method is used, and only while the current
        // result is a cold start.
        if (this.startResult != null && this.startResult.coldStart && ActivityEvent.COLD_START_METHOD.equals(activityEvent.getMethodName()) && activityEvent.getPhase() == 0) {
            long loadTime = toMicros(activityEvent.getTimestamp());
            if (loadTime >= MIN_LOAD_TIME_US) {
                // For example, a loadTime of 25,000,000 with appStartToCreateUs 3,000,000 gives
                // 22,000,000 for startTimeUs, backgroundRunningTimeUs and newColdStartTimeUs
                // alike.
                this.startResult.startTimeUs = this.backgroundRunningTimeUs = this.newColdStartTimeUs = loadTime - this.appStartToCreateUs;
                AgentLog.getInstance().debug("AppStartUpService loadTime max is %s, brBgRunningTime %s. appStartToCreateUs %s. newColdStartTimeUs %s", Long.valueOf(loadTime), Long.valueOf(this.backgroundRunningTimeUs), Long.valueOf(this.appStartToCreateUs), Long.valueOf(this.newColdStartTimeUs));
                shiftCachedTimes();
            } else {
                this.backgroundRunningTimeUs = 0;
                this.appStartToCreateUs = 0;
            }
        }
        if (ActivityEvent.WARM_START_METHOD.equals(activityEvent.getMethodName()) && activityEvent.getPhase() == 0) {
            // A warm-start enter replaces any earlier result, so its load time is measured from
            // this event's time; clearing resultRecorded allows it to be recorded again.
            this.startResult = new AppStartResultBean();
            this.startResult.startTimeUs = toMicros(activityEvent.getTimestamp());
            this.resultRecorded.set(false);
        }
        handleTraceEvent(activityEvent);
        if (ActivityEvent.START_END_METHOD.equals(activityEvent.getMethodName()) && 1 == activityEvent.getPhase()) {
            // startUpEnded is set before recording, so later matched ends are no longer cached
            // into this start's data.
            this.startUpEnded = true;
            recordLoadTime(activityEvent.getTimestamp());
        }
    }

    /**
     * Shifts all cached method and network times by the background running time.
     */
    private void shiftCachedTimes() {
        // The offset equals newColdStartTimeUs here, so cached entries move by the same amount as
        // the snapshot window start. For example, a method at 500,000..900,000 moves to
        // 22,500,000..22,900,000 when the offset is 22,000,000.
        if (this.backgroundRunningTimeUs > 0) {
            if (!this.networkInfos.isEmpty()) {
                synchronized (this.networkInfos) {
                    for (NetworkInfoBean networkInfoBean : this.networkInfos) {
                        if (networkInfoBean != null) {
                            networkInfoBean.startTimeUs += this.backgroundRunningTimeUs;
                            networkInfoBean.endTimeUs += this.backgroundRunningTimeUs;
                        }
                    }
                }
            }
            if (!this.methodInfos.isEmpty()) {
                synchronized (this.methodInfos) {
                    for (MethodInfoBean methodInfoBean : this.methodInfos) {
                        if (methodInfoBean != null) {
                            methodInfoBean.startTime += this.backgroundRunningTimeUs;
                            methodInfoBean.endTime += this.backgroundRunningTimeUs;
                        }
                    }
                }
            }
            if (!this.networkMethods.isEmpty()) {
                synchronized (this.networkMethods) {
                    for (MethodInfoBean networkMethod : this.networkMethods.values()) {
                        if (networkMethod != null) {
                            networkMethod.startTime += this.backgroundRunningTimeUs;
                            networkMethod.endTime += this.backgroundRunningTimeUs;
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses a double check: the unlocked read skips the lock once recorded, and the locked read
     * stops a second thread that waited on the lock.
     */
    private void recordLoadTime(long time) {
        if (!this.resultRecorded.get()) {
            synchronized (this.resultRecorded) {
                if (this.resultRecorded.get()) {
                    return;
                }
                // With no result, the flag stays false, so a later call can still record once a
                // result exists.
                if (this.startResult != null) {
                    // For example, a cold start with startTimeUs 0 ending at 1,800,000 gives
                    // 1,800,000; a rebased start of 22,000,000 ending at 23,500,000 gives
                    // 1,500,000.
                    this.startResult.loadTimeUs = toMicros(time) - this.startResult.startTimeUs;
                    this.statusInfo = AgentInfo.getInstance().getNetworkState();
                    // Requests still pending at this point are closed as unmatched network records
                    // ending at the same time.
                    addNetworkCache(time);
                    this.resultRecorded.set(true);
                }
            }
        }
    }

    /**
     * Returns null when reporting is disabled, when no warm or cold result exists, or when its
     * load time is not positive. A returned result is detached by reset, so the next call returns
     * null until a new start is recorded.
     */
    final AppStartResultBean getStartResult(boolean needAllData) {
        AgentLog.getInstance().debug("AppStartUpService addStartUpBean %s, agentStartTime %s, activity %s reportSwitch %s. needAllData %s.", this.startResult, TimeUtils2.getInstance().getAgentStartTime(), ActivityManager2.getInstance().getCurrentActivity(), Boolean.valueOf(TimeUtils2.getInstance().isReportEnabled()), Boolean.valueOf(needAllData));
        if (!TimeUtils2.getInstance().isReportEnabled()) {
            return null;
        }
        AppStartResultBean startResultBean = null;
        if (!(this.startResult == null || (!this.startResult.warmStart && !this.startResult.coldStart))) {
            if (needAllData) {
                // Forces a load time at the current uptime; this has no effect if the start-end
                // event already recorded one.
                recordLoadTime(SystemClock.uptimeMillis());
            }
            if (!(this.startResult == null || this.startResult.loadTimeUs <= 0)) {
                startResultBean = this.startResult;
                // For example, loadTimeUs 6,200,000 gives 6200, which reaches the default cold
                // threshold of 5000 and adds a snapshot. Below the threshold, the warm branch is
                // still checked.
                if (startResultBean.coldStart && startResultBean.loadTimeUs / 1000 >= ((long) this.coldStartThreshold.get())) {
                    // Without rebasing the window is 0..loadTimeUs; with it, the window starts at
                    // newColdStartTimeUs, the same value used as startTimeUs.
                    if (this.backgroundRunningTimeUs <= 0 || this.newColdStartTimeUs <= 0) {
                        startResultBean.snapshotBean = createSnapshot(0, startResultBean.loadTimeUs);
                    } else {
                        startResultBean.snapshotBean = createSnapshot(this.newColdStartTimeUs, this.newColdStartTimeUs + startResultBean.loadTimeUs);
                    }
                } else if (startResultBean.warmStart && startResultBean.loadTimeUs / 1000 >= ((long) this.warmStartThreshold.get())) {
                    startResultBean.snapshotBean = createSnapshot(startResultBean.startTimeUs, startResultBean.startTimeUs + startResultBean.loadTimeUs);
                }
                // reset runs after the snapshot is built because createSnapshot reads the caches
                // that reset clears.
                reset();
            }
        }
        return startResultBean;
    }

    /**
     * Phase 0 caches start events and phase 1 matches them. The key is class + page + method +
     * thread id for methods and url + requestKey for network events. For a duplicate key the first
     * start event wins. recordLaunchTime is recorded at once as a zero-length method, which
     * createMethodInfo widens. A matched network start stays in pendingNetworks until
     * handleNetworkSnapshot or addNetworkCache removes it.
     */
    void handleTraceEvent(TraceEvent traceEvent) {
        AppEvent appEvent;
        String key;
        TraceEvent startEvent;
        switch (traceEvent.getPhase()) {
            case 0:
                if (traceEvent != null) {
                    if ("recordLaunchTime".equals(traceEvent.getMethodName())) {
                        recordThreadInfo(traceEvent);
                        addMethodInfo(traceEvent, traceEvent.getTimestamp());
                        return;
                    } else if (traceEvent.getEventType() == 1) {
                        // Events of type 1 are treated as AppEvent and keyed by url + requestKey
                        // instead of the method key.
                        appEvent = (AppEvent) traceEvent;
                        String networkKey = appEvent.getUrl() + appEvent.getRequestKey();
                        if (!this.pendingNetworks.containsKey(networkKey)) {
                            this.pendingNetworks.put(networkKey, appEvent);
                            return;
                        }
                        return;
                    } else {
                        key = traceEvent.getClassName() + traceEvent.getTargetName() + traceEvent.getMethodName() + traceEvent.getThreadId();
                        if (!this.pendingTraces.containsKey(key)) {
                            this.pendingTraces.put(key, traceEvent);
                            return;
                        }
                        return;
                    }
                }
                return;
            case 1:
                if (traceEvent != null) {
                    AppEvent startAppEvent;
                    if (traceEvent.getEventType() == 1) {
                        appEvent = (AppEvent) traceEvent;
                        key = appEvent.getUrl() + appEvent.getRequestKey();
                        startAppEvent = this.pendingNetworks.get(key);
                        if (startAppEvent != null) {
                            // The start stays in pendingNetworks after matching, so a later
                            // NetworkSnapshot with the same key can still turn it into a matched
                            // network record.
                            if (!this.startUpEnded) {
                                recordThreadInfo(startAppEvent);
                                addNetworkMethod(startAppEvent, appEvent);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    key = traceEvent.getClassName() + traceEvent.getTargetName() + traceEvent.getMethodName() + traceEvent.getThreadId();
                    startEvent = this.pendingTraces.get(key);
                    if (startEvent != null) {
                        // The start is removed before the startUpEnded check, so an end that
                        // arrives after start-up still clears its pending entry.
                        this.pendingTraces.remove(key);
                        if (!this.startUpEnded) {
                            recordThreadInfo(startEvent);
                            addMethodInfo(startEvent, traceEvent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void cacheStartEvent(TraceEvent traceEvent) {
        if (traceEvent == null) {
            return;
        }
        if ("recordLaunchTime".equals(traceEvent.getMethodName())) {
            recordThreadInfo(traceEvent);
            addMethodInfo(traceEvent, traceEvent.getTimestamp());
            return;
        }
        if (traceEvent.getEventType() == 1) {
            AppEvent appEvent = (AppEvent) traceEvent;
            String networkKey = appEvent.getUrl() + appEvent.getRequestKey();
            if (!this.pendingNetworks.containsKey(networkKey)) {
                this.pendingNetworks.put(networkKey, appEvent);
            }
            return;
        }
        String key = traceEvent.getClassName() + traceEvent.getTargetName() + traceEvent.getMethodName() + traceEvent.getThreadId();
        if (!this.pendingTraces.containsKey(key)) {
            this.pendingTraces.put(key, traceEvent);
        }
    }

    private void matchEndEvent(TraceEvent traceEvent) {
        if (traceEvent == null) {
            return;
        }
        if (traceEvent.getEventType() == 1) {
            AppEvent appEvent = (AppEvent) traceEvent;
            String networkKey = appEvent.getUrl() + appEvent.getRequestKey();
            AppEvent startAppEvent = this.pendingNetworks.get(networkKey);
            if (startAppEvent == null || this.startUpEnded) {
                return;
            }
            recordThreadInfo(startAppEvent);
            addNetworkMethod(startAppEvent, appEvent);
        } else {
            String key = traceEvent.getClassName() + traceEvent.getTargetName() + traceEvent.getMethodName() + traceEvent.getThreadId();
            TraceEvent startEvent = this.pendingTraces.get(key);
            if (startEvent == null) {
                return;
            }
            this.pendingTraces.remove(key);
            if (!this.startUpEnded) {
                recordThreadInfo(startEvent);
                addMethodInfo(startEvent, traceEvent);
            }
        }
    }

    /**
     * Capped at 100 entries. ConcurrentHashMap iteration order is not insertion order, so the
     * entry evicted is not necessarily the oldest. A repeated url + requestKey overwrites the
     * earlier entry.
     */
    private void addNetworkMethod(AppEvent startEvent, AppEvent endEvent) {
        if (startEvent != null && endEvent != null) {
            // endTime 0 is not used here because an end event is supplied.
            MethodInfoBean methodInfoBean = createMethodInfo(startEvent, endEvent, 0);
            synchronized (this.networkMethods) {
                if (this.networkMethods.size() >= MAX_CACHE_SIZE) {
                    this.networkMethods.remove(this.networkMethods.keySet().iterator().next());
                }
                this.networkMethods.put(startEvent.getUrl() + startEvent.getRequestKey(), methodInfoBean);
            }
        }
    }

    /**
     * The first event seen for a thread fixes its name and type; later events for that thread
     * change nothing. Eviction at the cap removes whichever key the map iterates first, and
     * exceptions are swallowed so caching cannot disturb event handling.
     */
    private void recordThreadInfo(TraceEvent traceEvent) {
        if (traceEvent != null) {
            try {
                long threadId = traceEvent.getThreadId();
                if (!this.threadInfos.containsKey(Long.valueOf(threadId))) {
                    ThreadInfoBean threadInfoBean = new ThreadInfoBean();
                    // Thread records carry no timing of their own; both times stay 0.
                    threadInfoBean.startTime = 0;
                    threadInfoBean.endTime = 0;
                    threadInfoBean.threadName = traceEvent.getThreadName();
                    threadInfoBean.threadId = traceEvent.getThreadId();
                    threadInfoBean.threadType = traceEvent.getThreadType();
                    synchronized (this.threadInfos) {
                        if (this.threadInfos.size() >= MAX_CACHE_SIZE) {
                            this.threadInfos.remove(this.threadInfos.keySet().iterator().next());
                        }
                        this.threadInfos.put(Long.valueOf(traceEvent.getThreadId()), threadInfoBean);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Records a paired method, timed from the start event to the end event; when full, the oldest
     * entry gives way.
     */
    private void addMethodInfo(TraceEvent startEvent, TraceEvent endEvent) {
        if (startEvent != null && endEvent != null) {
            MethodInfoBean methodInfoBean = createMethodInfo(startEvent, endEvent, 0);
            synchronized (this.methodInfos) {
                if (this.methodInfos.size() >= MAX_CACHE_SIZE) {
                    this.methodInfos.remove(0);
                }
                this.methodInfos.add(methodInfoBean);
            }
        }
    }

    /**
     * Records a method from a single event with an explicit end uptime, as used for
     * recordLaunchTime and for starts still pending when a snapshot is built.
     */
    private void addMethodInfo(TraceEvent traceEvent, long endTime) {
        if (traceEvent != null) {
            MethodInfoBean methodInfoBean = createMethodInfo(traceEvent, null, endTime);
            synchronized (this.methodInfos) {
                if (this.methodInfos.size() >= MAX_CACHE_SIZE) {
                    this.methodInfos.remove(0);
                }
                this.methodInfos.add(methodInfoBean);
            }
        }
    }

    private MethodInfoBean createMethodInfo(TraceEvent startEvent, TraceEvent endEvent, long endTime) {
        MethodInfoBean methodInfoBean = new MethodInfoBean();
        methodInfoBean.startTime = toMicros(startEvent.getTimestamp());
        // The name prefers the target's short name, then launcherName for an empty or placeholder
        // class, then the class's short name, each followed by "/" and the method name.
        if (!StringUtils.isEmpty(startEvent.getTargetName())) {
            methodInfoBean.name = StringUtils.getShortName(startEvent.getTargetName()) + "/" + startEvent.getMethodName();
        } else if (StringUtils.isEmpty(startEvent.getClassName()) || LAUNCHER_NAME.equals(startEvent.getClassName())) {
            methodInfoBean.name = this.launcherName + "/" + startEvent.getMethodName();
        } else {
            methodInfoBean.name = StringUtils.getShortName(startEvent.getClassName()) + "/" + startEvent.getMethodName();
        }
        methodInfoBean.threadId = startEvent.getThreadId();
        if (startEvent.getEventType() == 1) {
            methodInfoBean.url = ((AppEvent) startEvent).getUrl();
        }
        methodInfoBean.param = "";
        methodInfoBean.extra = "";
        methodInfoBean.type = startEvent.getEventType();
        if (endEvent != null) {
            methodInfoBean.endTime = toMicros(endEvent.getTimestamp());
        } else if (endTime != 0) {
            methodInfoBean.endTime = toMicros(endTime);
        }
        // Widen zero-length methods so they keep a visible duration
        if (methodInfoBean.startTime == methodInfoBean.endTime) {
            // For example, a start and end of 5000 become 4000..6000; a start and end of 800
            // become 800..1800, because the start is never moved at or below 1000.
            if (methodInfoBean.startTime > 1000) {
                methodInfoBean.startTime -= 1000;
            }
            methodInfoBean.endTime += 1000;
        }
        return methodInfoBean;
    }

    /**
     * Turns every pending network start into an unmatched record ending at endTime and empties the
     * map, so each pending request is recorded at most once; exceptions are printed and the
     * remaining entries stay pending.
     */
    private void addNetworkCache(long endTime) {
        if (!this.pendingNetworks.isEmpty()) {
            try {
                synchronized (this.pendingNetworks) {
                    Iterator it = this.pendingNetworks.entrySet().iterator();
                    while (it.hasNext()) {
                        AppEvent appEvent = (AppEvent) ((Map.Entry) it.next()).getValue();
                        if (appEvent != null) {
                            AgentLog.getInstance().debug("AppStartUpService addNetworkCache need add beforemi %s. ast %s", appEvent, TimeUtils2.getInstance().getAgentStartTime());
                            addNetworkInfo(appEvent, null, endTime);
                        } else {
                            AgentLog.getInstance().debug("AppStartUpService addNetworkCache no need add beforemi %s. ast %s", appEvent, TimeUtils2.getInstance().getAgentStartTime());
                        }
                        it.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void flushPendingTraces(long endTime) {
        if (!this.pendingTraces.isEmpty()) {
            synchronized (this.pendingTraces) {
                Iterator it = this.pendingTraces.entrySet().iterator();
                while (it.hasNext()) {
                    TraceEvent traceEvent = (TraceEvent) ((Map.Entry) it.next()).getValue();
                    if (traceEvent != null) {
                        recordThreadInfo(traceEvent);
                        addMethodInfo(traceEvent, endTime);
                    }
                    it.remove();
                }
            }
        }
    }

    /**
     * Only type 1 events are recorded. Without a snapshot the end falls back to the current uptime
     * when endTime is 0, matched is false, and originalUrl repeats url. With a snapshot its urls
     * and end time are used and matched is true.
     */
    final void addNetworkInfo(TraceEvent startEvent, TraceEvent endEvent, long endTime) {
        if (startEvent != null && startEvent.getEventType() == 1) {
            NetworkInfoBean networkInfoBean = new NetworkInfoBean();
            // Any end that is not a NetworkSnapshot, including null, takes the unmatched path.
            if (endEvent == null || !(endEvent instanceof NetworkSnapshot)) {
                AppEvent appEvent = (AppEvent) startEvent;
                networkInfoBean.url = appEvent.getUrl();
                networkInfoBean.originalUrl = appEvent.getUrl();
                networkInfoBean.startTimeUs = toMicros(startEvent.getTimestamp());
                networkInfoBean.endTimeUs = toMicros(endTime == 0 ? SystemClock.uptimeMillis() : endTime);
                networkInfoBean.matched = false;
                networkInfoBean.requestKey = appEvent.getRequestKey();
            } else {
                NetworkSnapshot networkSnapshot = (NetworkSnapshot) endEvent;
                networkInfoBean.url = networkSnapshot.url;
                networkInfoBean.originalUrl = networkSnapshot.originalUrl;
                networkInfoBean.startTimeUs = toMicros(startEvent.getTimestamp());
                networkInfoBean.endTimeUs = toMicros(networkSnapshot.endTime);
                networkInfoBean.matched = true;
                networkInfoBean.requestKey = ((AppEvent) startEvent).getRequestKey();
            }
            synchronized (this.networkInfos) {
                if (this.networkInfos.size() >= MAX_CACHE_SIZE) {
                    this.networkInfos.remove(0);
                }
                this.networkInfos.add(networkInfoBean);
            }
        }
    }

    /**
     * Keeps methods that end inside the window, lie fully inside it, or start inside it and end at
     * or past its end. For a window of 1,000..5,000, methods at 500..1,500, 2,000..3,000 and
     * 4,500..6,000 are kept, while one at 500..6,000 matches no case and is dropped.
     */
    private List<MethodInfoBean> getMethodInfoList(long start, long end) {
        List<MethodInfoBean> arrayList = new ArrayList();
        synchronized (this.methodInfos) {
            for (MethodInfoBean methodInfoBean : this.methodInfos) {
                if ((methodInfoBean.startTime <= start && methodInfoBean.endTime >= start && methodInfoBean.endTime <= end) || ((methodInfoBean.startTime >= start && methodInfoBean.endTime <= end) || (methodInfoBean.startTime <= end && methodInfoBean.endTime >= end && methodInfoBean.startTime >= start))) {
                    if (methodInfoBean.name.contains(LAUNCHER_NAME)) {
                        // The rename changes the cached bean itself, so it also holds for any
                        // later reader of methodInfos.
                        methodInfoBean.name = methodInfoBean.name.replace(LAUNCHER_NAME, this.launcherName);
                    }
                    arrayList.add(methodInfoBean);
                } else {
                    AgentLog.getInstance().debug("AppStartUpService getMethodInfoList filter ct %s st %s ni %s.", Long.valueOf(start), Long.valueOf(end), methodInfoBean);
                }
            }
        }
        return arrayList;
    }

    /**
     * Lists each thread referenced by the given methods once, in order of first appearance; thread
     * ids with no record are skipped.
     */
    private List<ThreadInfoBean> getThreadInfoList(List<MethodInfoBean> list) {
        List<ThreadInfoBean> arrayList;
        synchronized (this.threadInfos) {
            arrayList = new ArrayList();
            for (MethodInfoBean methodInfoBean : list) {
                ThreadInfoBean threadInfoBean = this.threadInfos.get(Long.valueOf(methodInfoBean.threadId));
                if (!(threadInfoBean == null || arrayList.contains(threadInfoBean))) {
                    arrayList.add(threadInfoBean);
                }
            }
        }
        return arrayList;
    }

    private List<NetworkInfoBean> getNetworkInfoList(long start, long end, List<MethodInfoBean> list) {
        List<NetworkInfoBean> arrayList = new ArrayList();
        // Returns early without taking the lock when nothing is cached.
        if (this.networkInfos.isEmpty()) {
            return arrayList;
        }
        synchronized (this.networkInfos) {
            for (NetworkInfoBean networkInfoBean : this.networkInfos) {
                // Uses strict bounds at the window edges, so a request ending exactly at start or
                // starting exactly at end is excluded.
                if ((networkInfoBean.startTimeUs <= start && networkInfoBean.endTimeUs > start) || ((networkInfoBean.startTimeUs >= start && networkInfoBean.endTimeUs <= end) || (networkInfoBean.startTimeUs < end && networkInfoBean.endTimeUs >= end))) {
                    // A request is listed only when its timing entry in networkMethods also
                    // overlaps the window; that check appends the entry to the snapshot's method
                    // list.
                    if (getNetworkMethodInfo(networkInfoBean.url + networkInfoBean.requestKey, start, end, list)) {
                        if (networkInfoBean.matched) {
                            arrayList.add(networkInfoBean);
                        } else {
                            // Unfinished requests are cut off at the end of the window
                            NetworkInfoBean clippedInfo = new NetworkInfoBean();
                            clippedInfo.startTimeUs = networkInfoBean.startTimeUs;
                            clippedInfo.url = networkInfoBean.url;
                            clippedInfo.originalUrl = networkInfoBean.originalUrl;
                            // For example, a request starting at 1,200,000 in a window ending at
                            // 3,000,000 is listed as 1,200,000..3,000,000.
                            clippedInfo.endTimeUs = end;
                            clippedInfo.requestKey = networkInfoBean.requestKey;
                            clippedInfo.matched = networkInfoBean.matched;
                            arrayList.add(clippedInfo);
                        }
                    }
                } else {
                    AgentLog.getInstance().debug("AppStartUpService getNetworkInfoList filter ct %s st %s ni %s.", Long.valueOf(start), Long.valueOf(end), networkInfoBean);
                }
            }
        }
        return arrayList;
    }

    /**
     * On a match, the entry is removed from networkMethods and appended to the caller's list, so
     * the same network method is not added to that list twice. A null list or a missing key yields
     * false.
     */
    private boolean getNetworkMethodInfo(String key, long start, long end, List<MethodInfoBean> list) {
        MethodInfoBean methodInfoBean = this.networkMethods.get(key);
        if (methodInfoBean == null || list == null) {
            return false;
        }
        if ((methodInfoBean.startTime <= start && methodInfoBean.endTime > start) || ((methodInfoBean.startTime >= start && methodInfoBean.endTime <= end) || (methodInfoBean.startTime < end && methodInfoBean.endTime >= end))) {
            synchronized (this.networkMethods) {
                this.networkMethods.remove(key);
                list.add(methodInfoBean);
            }
            return true;
        }
        AgentLog.getInstance().debug("AppStartUpService getNetworkMethodInfo filter ct %s st %s mib %s.", Long.valueOf(start), Long.valueOf(end), methodInfoBean);
        return false;
    }

    /**
     * Steps run in a fixed order: pending methods and networks are closed at the current uptime,
     * then methods are listed. Network listing then appends network methods to that list, and
     * threads are listed last so that the threads of those network methods are included.
     */
    private SnapshotBean createSnapshot(long start, long end) {
        SnapshotBean snapshotBean = new SnapshotBean();
        long uptimeMillis = SystemClock.uptimeMillis();
        if (!this.pendingTraces.isEmpty()) {
            synchronized (this.pendingTraces) {
                Iterator it = this.pendingTraces.entrySet().iterator();
                while (it.hasNext()) {
                    TraceEvent traceEvent = (TraceEvent) ((Map.Entry) it.next()).getValue();
                    if (traceEvent != null) {
                        recordThreadInfo(traceEvent);
                        addMethodInfo(traceEvent, uptimeMillis);
                    }
                    it.remove();
                }
            }
        }
        addNetworkCache(SystemClock.uptimeMillis());
        snapshotBean.methodInfos = getMethodInfoList(start, end);
        snapshotBean.networkInfos = getNetworkInfoList(start, end, snapshotBean.methodInfos);
        snapshotBean.threadInfos = getThreadInfoList(snapshotBean.methodInfos);
        snapshotBean.extraInfo = AgentInfo.getInstance().getDeviceState();
        // statusInfo is the network state captured when the load time was recorded, not at
        // snapshot time.
        snapshotBean.statusInfo = this.statusInfo;
        return snapshotBean;
    }

    private void sendMessage(int what, TraceEvent traceEvent) {
        // The condition is null only when the primary thread, its looper, the handler and the
        // handler's looper all exist; otherwise the event is silently dropped.
        if ((HandlerThreadManager.getInstance().getPrimaryThread() == null || HandlerThreadManager.getInstance().getPrimaryThread().getLooper() == null || this.handler == null || this.handler.getLooper() == null ? 1 : null) == null) {
            Message obtainMessage = this.handler.obtainMessage(what);
            obtainMessage.obj = traceEvent;
            this.handler.sendMessage(obtainMessage);
        }
    }

    private boolean isHandlerReady() {
        if (HandlerThreadManager.getInstance().getPrimaryThread() == null || HandlerThreadManager.getInstance().getPrimaryThread().getLooper() == null || this.handler == null || this.handler.getLooper() == null) {
            return false;
        }
        return true;
    }

    final boolean isStartUpEnded() {
        return this.startUpEnded;
    }

    /**
     * Returning to foreground after more than 30,000 ms of uptime in background marks the current
     * result as warm; for example, going to background at 100,000 and returning at 135,000 gives
     * 35,000. Going to background clears startUpEnded, so events after the return are cached
     * again.
     */
    final void onForegroundStateChanged(ForegroundState foregroundState) {
        if (foregroundState == ForegroundState.FOREGROUND) {
            if (this.backgroundTime > 0 && SystemClock.uptimeMillis() - this.backgroundTime > 30000) {
                if (this.startResult != null) {
                    this.startResult.warmStart = true;
                }
            }
            if (this.backgroundTime > 0) {
                AgentLog.getInstance().debug("AppStartUpService activity is %s, background time is %s.", ActivityManager2.getInstance().getCurrentActivity(), Long.valueOf(SystemClock.uptimeMillis() - this.backgroundTime));
            }
        } else if (foregroundState == ForegroundState.BACKGROUND) {
            this.backgroundTime = SystemClock.uptimeMillis();
            this.startUpEnded = false;
        }
    }

    final void setColdStartThreshold(int threshold) {
        // The previous value returned by getAndSet is discarded; the new threshold applies to the
        // next getStartResult call.
        this.coldStartThreshold.getAndSet(threshold);
    }

    final void setWarmStartThreshold(int threshold) {
        this.warmStartThreshold.getAndSet(threshold);
    }

    /**
     * Clears the result and every cache, but leaves resultRecorded, startUpEnded, launcherName,
     * statusInfo and the thresholds unchanged.
     */
    final void reset() {
        this.startResult = null;
        this.appStartToCreateUs = 0;
        this.backgroundRunningTimeUs = 0;
        this.newColdStartTimeUs = 0;
        this.methodInfos.clear();
        this.threadInfos.clear();
        this.networkInfos.clear();
        this.pendingTraces.clear();
        this.pendingNetworks.clear();
        this.networkMethods.clear();
    }

    private void initHandler() {
        try {
            this.handler = new StartUpHandler(this, HandlerThreadManager.getInstance().getSecondaryThread().getLooper());
        } catch (Exception e) {
        }
    }

    /**
     * Every stored time passes through this conversion, so all comparisons and subtractions in the
     * class use one unit.
     */
    private static long toMicros(long time) {
        return TimeUtils2.uptimeToMicros(time);
    }
}
