/*
 * Collects timing traces of user interactions and packages slow ones into bounded result records.
 * Activity, fragment and network begin/end events, plus network completion snapshots, are posted
 * as messages to one worker HandlerThread, where begin events wait in maps under composite keys
 * until a matching end event turns them into method, thread and network records. A timed pair on
 * thread type 0 that runs longer than the threshold raises a flag; the next activity pause, the
 * 59.9 s timeout or popInteractResults then turns the flagged period into an InteractResultBean
 * built from the records overlapping its time window. startWorker must run before events are
 * handled, because dispatches made while the worker is not running are dropped. The worker thread
 * and callers of popInteractResults, drainResults and checkTimeout share the collections and
 * volatile flags, so lists are synchronized wrappers and maps are concurrent.
 */
package com.welvilio.agent.interact;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.InteractResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.NetworkInfoBean;
import com.welvilio.agent.android.business.entity.ThreadInfoBean;
import com.welvilio.agent.core.AgentConfig;
import com.welvilio.agent.core.TimeUtils2;
import com.welvilio.agent.event.TraceEvent;
import com.welvilio.agent.fragment.FragmentEvent;
import com.welvilio.agent.fragment.FragmentManager2;
import com.welvilio.agent.info.AgentInfo;
import com.welvilio.agent.logging.AgentLog;
import com.welvilio.agent.metric.MetricEvent;
import com.welvilio.agent.net.AppEvent;
import com.welvilio.agent.state.ForegroundState;
import com.welvilio.agent.usertrack.UserTrackManager;
import com.welvilio.agent.util.StringUtils;
import com.welvilio.agent.view.ViewService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton reached through getInstance. The private handle methods run on the worker looper,
 * while result draining and foreground changes can come from other threads.
 */
public class InteractService {

    /**
     * Size cap for methodInfos, methodInfoCache, threadInfoCache and networkInfos. Each add at the
     * cap first tries to evict one entry, which keeps these collections near 100 entries.
     */
    private static final int MAX_CACHE_SIZE = 100;

    /**
     * Values for Message.what, read by InteractHandler. MSG_QUIT has no case of its own and falls
     * through to the default branch, which does nothing.
     */
    private static final byte MSG_ACTIVITY = 1;
    private static final byte MSG_FRAGMENT = 2;
    private static final byte MSG_NETWORK = 3;
    private static final byte MSG_QUIT = 4;
    private static final byte MSG_NETWORK_INFO = 5;

    private static final byte MSG_TIMEOUT = 6;

    private Handler handler;

    /**
     * Set by checkOvertime when a timed pair exceeds the threshold. saveOvertimeResult clears it
     * once it has run, so each flagged period yields at most one save.
     */
    private volatile boolean hasSlowInteract;

    /**
     * Threshold in milliseconds, 1000 by default. checkOvertime compares it with the gap between
     * begin and end timestamps, and saveOvertimeResult compares it with the length of the result
     * window.
     */
    private AtomicInteger threshold;

    /**
     * Cap on stored interaction results. When it is reached, the oldest result is dropped before a
     * new one is added.
     */
    private static final int MAX_RESULTS = 50;

    /**
     * Class name from the last begin-phase activity event. popInteractResults compares the last
     * result's activity name against it, or against "Launcher", before marking that result as
     * quit.
     */
    private String currentActivityName;

    /**
     * resultsPending is set when a pause or timeout save runs, and popInteractResults adjusts quit
     * flags only when it is true. pausePending receives the save made from popInteractResults. A
     * create, restart or first resume clears both.
     */
    private AtomicBoolean resultsPending;
    private AtomicBoolean pausePending;

    private HandlerThread workerThread;

    /**
     * Non-network begin events waiting for their end, keyed by class + target + method + thread
     * id. A second begin with the same key does not replace the first one.
     */
    private Map<String, TraceEvent> pendingEvents;

    /**
     * Network begin events keyed by url + requestKey. A network end event leaves the entry in
     * place. Only matchNetworkInfo, flushNetworkCache or a pause removes it.
     */
    private Map<String, AppEvent> pendingNetworkEvents;

    /**
     * Completed network begin/end pairs keyed by url + requestKey. getNetworkMethodInfo removes an
     * entry the first time it matches a result window.
     */
    private final Map<String, MethodInfoBean> methodInfoCache;

    /**
     * Thread details keyed by thread id. The first event seen for a thread decides the stored name
     * and type.
     */
    private final Map<Long, ThreadInfoBean> threadInfoCache;

    /**
     * Finished interaction results in the order they were added, capped at MAX_RESULTS.
     */
    private final List<InteractResultBean> interactResults;

    /**
     * Completed non-network pairs in completion order. The last one marks the end of a result
     * window.
     */
    private final List<MethodInfoBean> methodInfos;

    private final List<NetworkInfoBean> networkInfos;

    /**
     * Timestamp of the current activity's begin event, with 0 meaning no window is open. Pairs
     * whose end falls before it are not recorded.
     */
    private volatile long activityStartTime;

    private volatile boolean inBackground;

    /**
     * Set after checkTimeout has saved a timeout result, so the following pause does not save the
     * same period again.
     */
    private volatile boolean timeoutTriggered;

    /**
     * Last activity result captured when a slow pair was flagged. Pause-triggered saves report
     * this value instead of reading a fresh one.
     */
    private ActivityResultBean cachedActivity;

    // Time after an activity start at which its interaction is closed as overtime
    private static final long OVERTIME_MS = 59900L;


    /**
     * Starts with a threshold of 1000 ms and the name "Launcher". The synchronized list wrappers
     * only make single calls atomic, so every iteration below also locks the list itself.
     */
    private InteractService() {
        threshold = new AtomicInteger(1000);
        currentActivityName = "Launcher";
        resultsPending = new AtomicBoolean(false);
        pausePending = new AtomicBoolean(false);
        pendingEvents = new ConcurrentHashMap<String, TraceEvent>();
        pendingNetworkEvents = new ConcurrentHashMap<String, AppEvent>();

        methodInfoCache = new ConcurrentHashMap<String, MethodInfoBean>();
        threadInfoCache = new ConcurrentHashMap<Long, ThreadInfoBean>();
        interactResults = Collections.synchronizedList(new ArrayList<InteractResultBean>());
        methodInfos = Collections.synchronizedList(new ArrayList<MethodInfoBean>());
        networkInfos = Collections.synchronizedList(new ArrayList<NetworkInfoBean>());
    }

    /**
     * The holder class is initialised on its first use, and JVM class initialisation creates
     * exactly one instance, even when several threads call at once.
     */
    public static InteractService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns null while the worker is down, so timeout scheduling simply does nothing then.
     */
    private Handler getActiveHandler() {
        return isWorkerReady() ? handler : null;
    }

    /**
     * HandlerThread.getLooper waits until the started thread has prepared its looper. If it yields
     * null or an exception is thrown, handler stays null and isWorkerReady keeps rejecting
     * dispatches.
     */
    protected final void startWorker() {
        try {
            workerThread = new HandlerThread("BR-Interact-HandlerThread");
            workerThread.start();
            if (workerThread.getLooper() != null) {
                Looper looper = workerThread.getLooper();
                handler = new InteractHandler(looper);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AgentLog.getInstance().error("interact-handler startWorker error ", e);
        }
    }

    /**
     * Quits the looper and then drops any queued messages and callbacks. The finally block nulls
     * both fields even if quitting threw, so isWorkerReady reports false and a later startWorker
     * builds a fresh thread.
     */
    protected final void stopWorker() {
        try {
            if (workerThread != null) {
                workerThread.quit();
            }

            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Throwable t) {
            AgentLog.getInstance().error("interact-handler stopWorker error ", t);
        } finally {
            workerThread = null;
            handler = null;
        }
    }

    /**
     * The unlocked emptiness check skips taking the lock when there is nothing to clear. The clear
     * itself happens under the list's monitor so it cannot interleave with a save or a drain.
     */
    public final void clearResults() {
        if (this.interactResults.isEmpty()) {
            return;
        }
        synchronized (this.interactResults) {
            this.interactResults.clear();
        }
    }

    /**
     * Each entry point wraps its event in a message typed for InteractHandler. Handling then
     * happens in arrival order on the worker thread.
     */
    final void onActivityEvent(ActivityEvent event) {
        dispatchMessage(MSG_ACTIVITY, event);
    }

    final void onFragmentEvent(FragmentEvent event) {
        dispatchMessage(MSG_FRAGMENT, event);
    }

    final void onNetworkEvent(AppEvent event) {
        dispatchMessage(MSG_NETWORK, event);
    }

    /**
     * Copies the request's url, original url, key, id, start and end time into a NetworkSnapshot.
     * On the worker, saveNetworkInfo tells this snapshot apart from a plain begin event with
     * instanceof.
     */
    final void onNetworkRequest(MetricEvent metricEvent) {
        NetworkSnapshot networkSnapshot = new NetworkSnapshot();
        networkSnapshot.url = metricEvent.getUrl();
        networkSnapshot.originalUrl = metricEvent.getOriginalUrl();
        networkSnapshot.requestKey = metricEvent.getRequestKey();
        networkSnapshot.requestId = metricEvent.getRequestId();
        networkSnapshot.startTime = metricEvent.getStartTime();
        networkSnapshot.endTime = metricEvent.getEndTime();
        dispatchMessage(MSG_NETWORK_INFO, networkSnapshot);
    }

    /**
     * obtainMessage takes a pooled Message. When the worker is not ready, the data is discarded
     * rather than queued for later.
     */
    private void dispatchMessage(byte msgType, Object data) {
        if (isWorkerReady()) {
            Message msg = handler.obtainMessage(msgType);
            msg.obj = data;
            handler.sendMessage(msg);
        }
    }

    /**
     * Ready only while both fields are set, the thread is alive and both loopers exist. After
     * stopWorker nulls the fields, this returns false.
     */
    private boolean isWorkerReady() {
        if (workerThread == null || handler == null
                || !workerThread.isAlive()
                || workerThread.getLooper() == null
                || handler.getLooper() == null) {
            return false;
        }
        return true;
    }

    /**
     * Event type 1 marks a network event and is cast to AppEvent. Other events are keyed by plain
     * string concatenation: class "A", target "B", method "run" and thread 7 give the key
     * "ABrun7".
     */
    private void cacheEvent(TraceEvent event) {
        if (event == null) {
            return;
        }

        if (event.getEventType() == 1) {
            StringBuilder keyBuilder = new StringBuilder();
            AppEvent networkEvent = (AppEvent) event;
            String key = keyBuilder.append(networkEvent.getUrl()).append(networkEvent.getRequestKey()).toString();
            // Put only if absent. A repeated begin for the same request or call keeps the earliest
            // timestamp.
            if (!pendingNetworkEvents.containsKey(key)) {
                pendingNetworkEvents.put(key, networkEvent);
            }
            return;
        } else {
            String key = event.getClassName() + event.getTargetName() + event.getMethodName() + event.getThreadId();
            if (!pendingEvents.containsKey(key)) {
                pendingEvents.put(key, event);
            }
        }

    }

    /**
     * Pairs an end event with its cached begin. Network ends leave the begin cached, because
     * matchNetworkInfo or flushNetworkCache still need it. Non-network ends remove it. The
     * overtime check runs before the activity-start filter, so a slow pair can raise the flag even
     * if it is then not recorded.
     */
    private void handleEventEnd(TraceEvent endEvent) {
        if (endEvent == null) {
            return;
        }

        if (endEvent.getEventType() == 1) {
            AppEvent networkEvent = (AppEvent) endEvent;
            String key = networkEvent.getUrl() + networkEvent.getRequestKey();
            AppEvent startEvent = pendingNetworkEvents.get(key);
            if (startEvent == null) {
                return;
            }

            if (endEvent.getTimestamp() < activityStartTime) {
                return;
            }
            cacheThreadInfo(startEvent);
            recordMethodPair(startEvent, networkEvent);
        } else {
            String key = endEvent.getClassName() + endEvent.getTargetName() + endEvent.getMethodName() + endEvent.getThreadId();
            TraceEvent startEvent = pendingEvents.get(key);
            if (startEvent == null) {
                return;
            }
            pendingEvents.remove(key);
            // Only non-network pairs are checked for overtime, and only when both sides carry
            // thread type 0 and the begin event type is not 0.
            if (startEvent.getThreadType() == 0 && endEvent.getThreadType() == 0 && startEvent.getEventType() != 0) {
                checkOvertime(startEvent, endEvent);
            }

            // Drops pairs that ended before the current window opened. Thread info is cached only
            // for pairs that are kept.
            if (endEvent.getTimestamp() < activityStartTime) {
                return;
            }
            cacheThreadInfo(startEvent);
            addMethodInfo(startEvent, endEvent);
        }
    }

    /**
     * Stores a completed network pair under url + requestKey. At the cap it removes whichever key
     * the iterator yields first, and ConcurrentHashMap iteration follows its hash layout, not
     * insertion order.
     */
    private void recordMethodPair(AppEvent startEvent, AppEvent endEvent) {
        if (startEvent == null || endEvent == null) {
            return;
        }
        MethodInfoBean methodInfo = buildMethodInfo(startEvent, endEvent);

        synchronized (methodInfoCache) {
            if (methodInfoCache.size() >= MAX_CACHE_SIZE) {
                Iterator<String> keyIterator = methodInfoCache.keySet().iterator();
                if (keyIterator.hasNext()) {
                    String firstKey = keyIterator.next();
                    methodInfoCache.remove(firstKey);
                }
            }
            methodInfoCache.put(startEvent.getUrl() + startEvent.getRequestKey(), methodInfo);
        }
    }

    /**
     * Appends a completed non-network pair. If every stored entry has type 0 or 5, the eviction
     * loop removes nothing and the list grows past MAX_CACHE_SIZE.
     */
    private void addMethodInfo(TraceEvent startEvent, TraceEvent endEvent) {
        if (startEvent == null || endEvent == null) {
            return;
        }

        MethodInfoBean methodInfo = buildMethodInfo(startEvent, endEvent);
        synchronized (methodInfos) {
            if (methodInfos.size() >= MAX_CACHE_SIZE) {
                // evict the oldest entry whose type is neither 0 nor 5
                Iterator<MethodInfoBean> iterator = methodInfos.iterator();
                while (iterator.hasNext()) {
                    MethodInfoBean next = iterator.next();
                    if (next.type != 0 && next.type != 5) {
                        iterator.remove();
                        break;
                    }
                }

            }

            methodInfos.add(methodInfo);
        }
    }

    /**
     * Names the record after the target name when one is set, and after the class name otherwise,
     * followed by "/" and the method name. The url is filled only for network events. The start
     * and end times are converted through convertTime.
     */
    private MethodInfoBean buildMethodInfo(TraceEvent startEvent, TraceEvent endEvent) {
        MethodInfoBean methodInfo = new MethodInfoBean();
        methodInfo.startTime = convertTime(startEvent.getTimestamp());
        if (!StringUtils.isEmpty(startEvent.getTargetName())) {
            methodInfo.name = StringUtils.getSimpleName(startEvent.getTargetName()) + "/" + startEvent.getMethodName();
        } else {
            methodInfo.name = StringUtils.getSimpleName(startEvent.getClassName()) + "/" + startEvent.getMethodName();
        }

        methodInfo.threadId = startEvent.getThreadId();
        if (startEvent.getEventType() == 1) {
            methodInfo.url = ((AppEvent) startEvent).getUrl();
        }
        methodInfo.param = "";
        methodInfo.extra = "";

        methodInfo.endTime = convertTime(endEvent.getTimestamp());
        methodInfo.type = startEvent.getEventType();

        // A zero-length record is widened so it still overlaps the window checks. For example,
        // start 5000 and end 5000 become 4000 and 6000.
        if (methodInfo.startTime == methodInfo.endTime) {
            methodInfo.startTime = methodInfo.startTime - 1000;
            methodInfo.endTime = methodInfo.endTime + 1000;
        }
        return methodInfo;
    }

    /**
     * Records a thread the first time it is seen, with start and end times set to 0. Any exception
     * is swallowed so a failed thread lookup cannot stop event processing on the worker.
     */
    private void cacheThreadInfo(TraceEvent event) {
        if (event == null) {
            return;
        }
        try {
            long threadId = event.getThreadId();
            if (threadInfoCache.containsKey(threadId)) {
                return;
            }
            ThreadInfoBean threadInfo = new ThreadInfoBean();
            threadInfo.startTime = 0;
            threadInfo.endTime = 0;
            threadInfo.threadName = event.getThreadName();
            threadInfo.threadId = event.getThreadId();
            threadInfo.threadType = event.getThreadType();
            synchronized (threadInfoCache) {
                // At the cap it evicts the first entry, in iteration order, whose thread id
                // differs from the main looper's thread. If every entry is the main thread,
                // nothing is evicted.
                if (threadInfoCache.size() >= MAX_CACHE_SIZE) {
                    // evict the oldest entry that does not belong to the main thread
                    Iterator<Map.Entry<Long, ThreadInfoBean>> iterator = threadInfoCache.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Long, ThreadInfoBean> entry = iterator.next();
                        if (entry.getValue() != null && entry.getValue().threadId != Looper.getMainLooper().getThread().getId()) {
                            iterator.remove();
                            break;
                        }
                    }
                }

                threadInfoCache.put(event.getThreadId(), threadInfo);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The test is strictly greater than. With the default threshold, begin 1000 and end 2500 give
     * 1500 and raise the flag, while a gap of exactly 1000 does not. The last activity result is
     * captured at that moment for a later pause save.
     */
    private void checkOvertime(TraceEvent startEvent, TraceEvent endEvent) {
        long interval = endEvent.getTimestamp() - startEvent.getTimestamp();
        if (interval > threshold.get()) {
            hasSlowInteract = true;
            AgentConfig.getInstance();
            cachedActivity = ViewService.getLastActivityResult();
            AgentLog.getInstance().debug("happen interact method %s execute time is %d, activity is %s. ", startEvent.getMethodName(), interval, cachedActivity);
        }
    }

    /**
     * Double-checked flag: the unlocked check skips locking in the common case, and the locked
     * recheck stops two callers from saving the same period twice. pendingFlag is set and the flag
     * cleared even when the activity is null or the result is discarded as too short.
     */
    private void saveOvertimeResult(boolean isTimeout, long currentTime, AtomicBoolean pendingFlag) {
        if (!hasSlowInteract) {
            return;
        }
        synchronized (interactResults) {
            if (!hasSlowInteract) {
                return;
            }
            InteractResultBean interactResult = new InteractResultBean();
            // A timeout save reads the current last activity result. A pause or pop save uses the
            // one captured when the slow pair was detected.
            if (isTimeout) {
                AgentConfig.getInstance();
                interactResult.activity = ViewService.getLastActivityResult();
                AgentLog.getInstance().debug("interact type is overtime cacheActivity is %s.", interactResult.activity);
            } else {
                interactResult.activity = cachedActivity;
                AgentLog.getInstance().debug("interact type is onPause cacheActivity is %s.", interactResult.activity);
            }
            if (interactResult.activity != null) {
                long startTimestamp = interactResult.activity.startTime;
                // Without fragments, the activity itself gets the end time. With fragments, the
                // first fragment is closed instead, the activity end time is zeroed, and the
                // window starts at that fragment's start.
                if (interactResult.activity.fragments == null || interactResult.activity.fragments.size() <= 0) {
                    interactResult.activity.endTime = convertTime(currentTime);
                } else {
                    ActivityResultBean.FragmentResultBean fragmentResult = interactResult.activity.fragments.get(0);
                    if (fragmentResult != null) {
                        fragmentResult.endTime = convertTime(currentTime);
                        interactResult.activity.endTime = 0;
                        startTimestamp = fragmentResult.startTime;
                    }
                }

                interactResult.activity.quit = this.inBackground;
                interactResult.networkState = AgentInfo.getInstance().getNetworkState();
                interactResult.deviceState = AgentInfo.getInstance().getDeviceState();
                // The window ends at the most recently added method record's end. With no record,
                // it falls back to the current uptime multiplied by 1000.
                MethodInfoBean lastMethod = getLastMethodInfo();
                long endTimestamp = (long) (SystemClock.uptimeMillis() * 1000);
                if (lastMethod != null) {
                    endTimestamp = lastMethod.endTime;
                }
                int interactThreshold = threshold.get();
                AgentConfig.getInstance();
                interactResult.userTracks = UserTrackManager.getBeanArray();

                // The length check always measures from the activity start, even when the window
                // starts at a fragment. With activity start 10000, end 12500 and threshold 1000,
                // the gap is 2500 and the result is kept. A gap of 800 only logs.
                if (endTimestamp - interactResult.activity.startTime <= interactThreshold) {
                    AgentLog.getInstance().debug("interact time %d < %d, ar is %s , last methodInfo is %s ", endTimestamp - interactResult.activity.startTime, interactThreshold, interactResult.activity, lastMethod);
                } else {
                    // Order matters here. getNetworkInfos appends matching network pair records to
                    // the method list, so getThreadInfos, which runs after it, also picks up the
                    // threads those requests ran on.
                    interactResult.methodInfos = getMethodInfos(startTimestamp, endTimestamp);
                    interactResult.networkInfos = getNetworkInfos(startTimestamp, endTimestamp, interactResult.methodInfos);
                    interactResult.threadInfos = getThreadInfos(interactResult.methodInfos);
                    // Drops the oldest result so the list never holds more than MAX_RESULTS.
                    if (interactResults.size() >= MAX_RESULTS) {
                        interactResults.remove(0);
                    }
                    interactResults.add(interactResult);
                }
            }
            pendingFlag.set(true);
            hasSlowInteract = false;
        }
    }

    private void saveInteractResult(boolean isTimeout, long currentTime) {
        InteractResultBean interactResult = new InteractResultBean();
        if (isTimeout) {
            AgentConfig.getInstance();
            interactResult.activity = ViewService.getLastActivityResult();
            AgentLog.getInstance().debug("interact type is overtime cacheActivity is %s.", interactResult.activity);
        } else {
            interactResult.activity = cachedActivity;
            AgentLog.getInstance().debug("interact type is onPause cacheActivity is %s.", interactResult.activity);
        }
        if (interactResult.activity == null) {
            return;
        }
        long startTimestamp = interactResult.activity.startTime;
        if (interactResult.activity.fragments == null || interactResult.activity.fragments.size() <= 0) {
            interactResult.activity.endTime = convertTime(currentTime);
        } else {
            ActivityResultBean.FragmentResultBean fragmentResult = interactResult.activity.fragments.get(0);
            if (fragmentResult != null) {
                fragmentResult.endTime = convertTime(currentTime);
                interactResult.activity.endTime = 0;
                startTimestamp = fragmentResult.startTime;
            }
        }

        interactResult.activity.quit = this.inBackground;
        interactResult.networkState = AgentInfo.getInstance().getNetworkState();
        interactResult.deviceState = AgentInfo.getInstance().getDeviceState();
        MethodInfoBean latestMethod = getLastMethodInfo();
        long endTimestamp = (long) (SystemClock.uptimeMillis() * 1000);
        if (latestMethod != null) {
            endTimestamp = latestMethod.endTime;
        }
        int interactThreshold = threshold.get();
        AgentConfig.getInstance();
        interactResult.userTracks = UserTrackManager.getBeanArray();

        if (endTimestamp - interactResult.activity.startTime <= interactThreshold) {
            AgentLog.getInstance().debug("interact time %d < %d, ar is %s , last methodInfo is %s ", endTimestamp - interactResult.activity.startTime, interactThreshold, interactResult.activity, latestMethod);
        } else {
            interactResult.methodInfos = getMethodInfos(startTimestamp, endTimestamp);
            interactResult.networkInfos = getNetworkInfos(startTimestamp, endTimestamp, interactResult.methodInfos);
            interactResult.threadInfos = getThreadInfos(interactResult.methodInfos);
            if (interactResults.size() >= MAX_RESULTS) {
                interactResults.remove(0);
            }
            interactResults.add(interactResult);
        }
    }

    private void resetState() {
        inBackground = false;
        timeoutTriggered = false;
        activityStartTime = 0L;
        pendingEvents.clear();
        methodInfos.clear();
        threadInfoCache.clear();
        pendingNetworkEvents.clear();
        networkInfos.clear();
        methodInfoCache.clear();
    }

    /**
     * Every record time passes through TimeUtils2.convert, so the values stored in records share
     * one scale for overlap comparisons.
     */
    private static long convertTime(long timeMillis) {
        long microseconds = TimeUtils2.convert(timeMillis);

        return microseconds;
    }

    /**
     * Keeps records that span the window start, lie inside the window, or span the window end,
     * with inclusive bounds. For the window 100..200: 50..150 matches, 120..180 matches, 150..250
     * matches, 50..250 matches, and 10..90 does not.
     */
    private List<MethodInfoBean> getMethodInfos(long startTimestamp, long endTimestamp) {
        List<MethodInfoBean> methodInfoList = new ArrayList<MethodInfoBean>();
        if (methodInfos.isEmpty()) {
            return methodInfoList;
        }
        // Iterating a synchronized wrapper needs the list's own lock, or a concurrent add could
        // throw ConcurrentModificationException.
        synchronized (methodInfos) {
            for (MethodInfoBean methodInfo : methodInfos) {
                if ((methodInfo.startTime <= startTimestamp && methodInfo.endTime >= startTimestamp) ||
                        (methodInfo.startTime >= startTimestamp && methodInfo.endTime <= endTimestamp) ||
                        (methodInfo.startTime <= endTimestamp && methodInfo.endTime >= endTimestamp)) {
                    methodInfoList.add(methodInfo);
                }
            }
        }

        return methodInfoList;
    }

    /**
     * Looks up each record's thread and skips unknown ids. contains drops repeats, so several
     * records on one thread yield a single entry.
     */
    private List<ThreadInfoBean> getThreadInfos(List<MethodInfoBean> methodInfoList) {
        synchronized (threadInfoCache) {
            List<ThreadInfoBean> threadInfoList = new ArrayList<ThreadInfoBean>();
            for (MethodInfoBean methodInfo : methodInfoList) {
                long threadId = methodInfo.threadId;
                ThreadInfoBean threadInfo = threadInfoCache.get(threadId);
                if (threadInfo != null && !threadInfoList.contains(threadInfo)) {
                    threadInfoList.add(threadInfo);
                }
            }
            return threadInfoList;
        }
    }

    /**
     * First moves all pending network begins into networkInfos as unmatched records ending now. It
     * then keeps overlapping requests only when a completed pair with the same url + requestKey
     * also overlaps the window. Unmatched records are copied with their end clipped to the window
     * end, and matched ones are added as they are.
     */
    private List<NetworkInfoBean> getNetworkInfos(long startTimestamp, long endTimestamp, List<MethodInfoBean> methodInfoList) {
        List<NetworkInfoBean> networkInfoList = new ArrayList<NetworkInfoBean>();
        synchronized (networkInfos) {
            flushNetworkCache((long) SystemClock.uptimeMillis());

            for (NetworkInfoBean networkInfo : networkInfos) {
                // Same overlap rule as getMethodInfos, except that a record must end strictly
                // after the window start, or begin strictly before the window end, to count as
                // spanning it.
                if ((networkInfo.startTimeUs <= startTimestamp && networkInfo.endTimeUs > startTimestamp) ||
                        (networkInfo.startTimeUs >= startTimestamp && networkInfo.endTimeUs <= endTimestamp) ||
                        (networkInfo.startTimeUs < endTimestamp && networkInfo.endTimeUs >= endTimestamp)) {

                    if (getNetworkMethodInfo(networkInfo.url + networkInfo.requestKey, startTimestamp, endTimestamp, methodInfoList)) {
                        if (!networkInfo.matched) {
                            NetworkInfoBean updatedNetworkInfo = new NetworkInfoBean();
                            updatedNetworkInfo.startTimeUs = networkInfo.startTimeUs;
                            updatedNetworkInfo.originalUrl = networkInfo.originalUrl;
                            updatedNetworkInfo.url = networkInfo.url;
                            updatedNetworkInfo.endTimeUs = endTimestamp;
                            updatedNetworkInfo.requestKey = networkInfo.requestKey;
                            updatedNetworkInfo.matched = networkInfo.matched;
                            networkInfoList.add(updatedNetworkInfo);
                        } else {
                            networkInfoList.add(networkInfo);
                        }
                    }
                } else {
                    AgentLog.getInstance().debug("InteractService getNetworkInfoList filter ct %s st %s ni %s.", startTimestamp, endTimestamp, networkInfo);
                }
            }
        }
        return networkInfoList;
    }

    /**
     * Turns every pending network begin into an unmatched record ending at currentTime and removes
     * it. A snapshot that arrives later for such a request finds no begin and fails to match.
     * Exceptions are only printed.
     */
    private void flushNetworkCache(long currentTime) {
        try {
            Iterator<Map.Entry<String, AppEvent>> iterator = pendingNetworkEvents.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, AppEvent> entry = iterator.next();
                AppEvent networkEvent = entry.getValue();
                if (networkEvent != null) {
                    AgentLog.getInstance().debug("InteractService addNetworkCache need add ct %s, beforemi %s. ast %s", activityStartTime, networkEvent, TimeUtils2.getInstance().getAgentStartTime());
                    saveNetworkInfo(networkEvent, null, currentTime);
                } else {
                    AgentLog.getInstance().debug("InteractService addNetworkCache no need add ct %s, beforemi %s. ast %s", activityStartTime, networkEvent, TimeUtils2.getInstance().getAgentStartTime());
                }
                iterator.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a match, the pair record is taken out of methodInfoCache and appended to the caller's
     * list. A request therefore adds its method record to at most one result.
     */
    private boolean getNetworkMethodInfo(String methodInfoKey, long startTimestamp, long endTimestamp, List<MethodInfoBean> methodInfoList) {
        MethodInfoBean methodInfo = methodInfoCache.get(methodInfoKey);
        if (methodInfo == null) {
            return false;
        }

        if ((methodInfo.startTime <= startTimestamp && methodInfo.endTime > startTimestamp) ||
                (methodInfo.startTime >= startTimestamp && methodInfo.endTime <= endTimestamp) ||
                (methodInfo.startTime < endTimestamp && methodInfo.endTime >= endTimestamp)) {

            synchronized (methodInfos) {
                methodInfoCache.remove(methodInfoKey);
                methodInfoList.add(methodInfo);
            }
            return true;
        } else {
            AgentLog.getInstance().debug("InteractService getNetworkMethodInfo filter ct %s st %s mib %s.", startTimestamp, endTimestamp, methodInfo);
        }

        return false;
    }

    /**
     * Atomic replace. The new value applies from the next comparison in checkOvertime or
     * saveOvertimeResult.
     */
    final void setThreshold(int thresholdMs) {
        threshold.getAndSet(thresholdMs);
    }

    /**
     * Called when results are collected. It marks the app as backgrounded and saves any flagged
     * period under pausePending. If a pause or timeout save happened earlier, the last result is
     * marked quit when it belongs to the current activity or "Launcher" and either its first
     * fragment is the visible one or its fragment list is empty. Finally it drains.
     */
    final List<InteractResultBean> popInteractResults() {
        this.inBackground = true;
        saveOvertimeResult(false, (long) SystemClock.uptimeMillis(), pausePending);

        if (this.resultsPending.get() && !interactResults.isEmpty()) {
            synchronized (interactResults) {
                if (interactResults.size() > 0) {
                    InteractResultBean lastResult = interactResults.get(interactResults.size() - 1);
                    if (lastResult != null && lastResult.activity != null) {
                        if (lastResult.activity.name.equals(currentActivityName) || "Launcher".equals(lastResult.activity.name)) {
                            String visibleFragment = FragmentManager2.getVisibleFragmentName();
                            if (visibleFragment != null && lastResult.activity.fragments != null
                                    && lastResult.activity.fragments.size() > 0 && visibleFragment.equals(lastResult.activity.fragments.get(0).name)) {
                                lastResult.activity.quit = true;
                            }
                            // A null fragment list does not count as empty, so it never sets quit
                            // through this branch.
                            if (lastResult.activity.fragments != null && lastResult.activity.fragments.size() == 0) {
                                lastResult.activity.quit = true;
                            }
                            AgentLog.getInstance().debug("InteractService updateIsQuitState activity %s, fragment %s", currentActivityName, visibleFragment);
                        }
                    }
                }
            }
        }
        return drainResults();
    }

    /**
     * Copies and clears under one lock. clearResults re-enters the same monitor, which Java
     * allows, so no result can be added between the copy and the clear and then lost.
     */
    final List<InteractResultBean> drainResults() {
        synchronized (this.interactResults) {
            List<InteractResultBean> results = new ArrayList<InteractResultBean>(this.interactResults);
            clearResults();
            return results;
        }
    }

    /**
     * Returns the most recently added record, or null when there is none. The size is reread under
     * the lock in case the list was cleared after the unlocked check.
     */
    private MethodInfoBean getLastMethodInfo() {
        if (methodInfos.isEmpty()) {
            return null;
        }
        synchronized (methodInfos) {
            int size = methodInfos.size();
            if (size > 0) {
                return methodInfos.get(size - 1);
            }
            return null;
        }
    }

    private void updateQuitState() {
        if (this.interactResults.isEmpty()) {
            return;
        }
        synchronized (this.interactResults) {
            int size = interactResults.size();
            if (size > 0) {
                InteractResultBean lastResult = interactResults.get(size - 1);
                if (lastResult == null || lastResult.activity == null) {
                    return;
                }
                if (lastResult.activity.name.equals(currentActivityName) || "Launcher".equals(lastResult.activity.name)) {
                    String visibleFragment = FragmentManager2.getVisibleFragmentName();
                    if (visibleFragment != null && lastResult.activity.fragments != null
                            && lastResult.activity.fragments.size() > 0 && visibleFragment.equals(lastResult.activity.fragments.get(0).name)) {
                        lastResult.activity.quit = true;
                    }
                    if (lastResult.activity.fragments != null && lastResult.activity.fragments.size() == 0) {
                        lastResult.activity.quit = true;
                    }
                    AgentLog.getInstance().debug("InteractService updateIsQuitState activity %s, fragment %s", currentActivityName, visibleFragment);
                }
            }
        }
    }

    /**
     * Only the two named states change the flag. Any other state leaves it as it was.
     */
    public final void onForegroundChanged(ForegroundState state) {
        if (state == ForegroundState.FOREGROUND) {
            inBackground = false;
            return;
        }
        if (state == ForegroundState.BACKGROUND) {
            inBackground = true;
        }
    }

    /**
     * Phase 0 is a begin and phase 1 an end, and other phases are ignored. A begin of create or
     * restart always opens a new window and reschedules the timeout. A resume does so only when no
     * window is open, for example after a pause has reset activityStartTime to 0.
     */
    private void handleActivityEvent(ActivityEvent event) {
        if (event == null) {
            return;
        }
        if (event.getPhase() == 0) {
            currentActivityName = event.getClassName();
            if (ActivityEvent.CREATE.equals(event.getMethodName()) || ActivityEvent.RESTART.equals(event.getMethodName())) {
                activityStartTime = event.getTimestamp();
                resultsPending.set(false);
                pausePending.set(false);
                timeoutTriggered = false;
                scheduleTimeout();
            }
            if (activityStartTime <= 0 && ActivityEvent.RESUME.equals(event.getMethodName())) {
                activityStartTime = event.getTimestamp();
                resultsPending.set(false);
                pausePending.set(false);
                timeoutTriggered = false;
                scheduleTimeout();
            }
            // Every activity begin is cached for pairing, including the ones that open a window.
            cacheEvent(event);
        } else if (event.getPhase() == 1) {
            // The end is paired first, so the pause method's own duration can still raise the flag
            // before the save below.
            handleEventEnd(event);

            if (ActivityEvent.PAUSE.equals(event.getMethodName())) {
                // Skips the pause save when a timeout already saved this period. The reset that
                // follows clears every per-activity map and list and closes the window.
                if (!timeoutTriggered) {
                    saveOvertimeResult(false, event.getTimestamp(), resultsPending);
                }
                inBackground = false;
                timeoutTriggered = false;
                activityStartTime = 0;
                pendingEvents.clear();
                methodInfos.clear();
                threadInfoCache.clear();
                pendingNetworkEvents.clear();
                networkInfos.clear();
                methodInfoCache.clear();
            }
        }
    }

    /**
     * Posts MSG_TIMEOUT to the worker OVERTIME_MS later, where checkTimeout closes the window if
     * it is still open and old enough. Nothing is scheduled while the worker is down.
     */
    final void scheduleTimeout() {
        Handler handler = getInstance().getActiveHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(MSG_TIMEOUT);
        }
        Handler timeoutHandler = getInstance().getActiveHandler();
        if (timeoutHandler != null) {
            timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, OVERTIME_MS);
        }
    }

    private static void cancelTimeout() {
        Handler handler = getInstance().getActiveHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(MSG_TIMEOUT);
        }
    }

    /**
     * Returns true at once if this window has already timed out. It compares activityStartTime
     * directly with SystemClock.uptimeMillis: start 10000 and now 70000 give 60000, which reaches
     * 59900, so a timeout result is saved. With no open window, it opens one at the current time
     * and returns false.
     */
    public final boolean checkTimeout() {
        if (timeoutTriggered) {
            return timeoutTriggered;
        }
        if (activityStartTime > 0 && SystemClock.uptimeMillis() - activityStartTime >= OVERTIME_MS) {
            timeoutTriggered = true;
            saveOvertimeResult(true, (long) SystemClock.uptimeMillis(), resultsPending);
            return true;
        }
        if (activityStartTime == 0) {
            activityStartTime = (long) SystemClock.uptimeMillis();
            return false;
        }
        timeoutTriggered = false;
        return false;
    }

    /**
     * Fragment events only go through pairing. They never open or close a window.
     */
    private void handleFragmentEvent(FragmentEvent event) {
        if (event == null) {
            return;
        }
        if (event.getPhase() == 0) {
            cacheEvent(event);
        } else if (event.getPhase() == 1) {
            handleEventEnd(event);
        }
    }

    /**
     * Network begins are cached by url + requestKey. Network ends create pair records in
     * methodInfoCache, which the completion snapshot then needs to match.
     */
    private void handleNetworkEvent(AppEvent event) {
        if (event == null) {
            return;
        }
        if (event.getPhase() == 0) {
            cacheEvent(event);
        } else if (event.getPhase() == 1) {
            handleEventEnd(event);
        }
    }

    /**
     * Tries the final url key first and falls back to the original url key. The begin is removed
     * under whichever key was tried last. A request whose begin came before the current window
     * start is logged as a failed match and not recorded.
     */
    private void matchNetworkInfo(NetworkSnapshot snapshot) {
        if (snapshot == null) {
            return;
        }
        String networkKey = snapshot.url + snapshot.requestKey;

        AppEvent networkEvent = pendingNetworkEvents.get(networkKey);
        if (networkEvent == null) {
            networkKey = snapshot.originalUrl + snapshot.requestKey;
            networkEvent = pendingNetworkEvents.get(networkKey);
        }
        pendingNetworkEvents.remove(networkKey);
        if (networkEvent != null && networkEvent.getTimestamp() >= activityStartTime) {
            AgentLog.getInstance().debug("InteractService NetworkInfo match success. url is %s.", networkEvent.getUrl());
            saveNetworkInfo(networkEvent, snapshot, 0L);
        } else {
            AgentLog.getInstance().debug("InteractService NetworkInfo match fail, activity ct is %s, \r\n beforeNet %s.\r\n afterNet %s \r\n netKey %s.", activityStartTime, networkEvent, snapshot, networkKey);
        }
    }

    /**
     * Only network begin events produce records. Without a snapshot, the record is unmatched, uses
     * the begin url as both url and original url, and ends at currentTime, or now when currentTime
     * is 0. With a snapshot, it is matched and takes the urls and end time from the snapshot.
     */
    private void saveNetworkInfo(TraceEvent beforeEvent, TraceEvent afterEvent, long currentTime) {
        if (beforeEvent == null || beforeEvent.getEventType() != 1) {
            return;
        }
        NetworkInfoBean networkInfo = new NetworkInfoBean();
        if (afterEvent == null || !(afterEvent instanceof NetworkSnapshot)) {
            AppEvent beforeAppEvent = (AppEvent) beforeEvent;
            networkInfo.url = beforeAppEvent.getUrl();
            networkInfo.originalUrl = beforeAppEvent.getUrl();
            networkInfo.startTimeUs = convertTime(beforeEvent.getTimestamp());
            networkInfo.endTimeUs = convertTime(currentTime == 0 ? SystemClock.uptimeMillis() : currentTime);
            networkInfo.matched = false;
            networkInfo.requestKey = beforeAppEvent.getRequestKey();
        } else {
            NetworkSnapshot afterSnapshot = (NetworkSnapshot) afterEvent;
            networkInfo.url = afterSnapshot.url;
            networkInfo.originalUrl = afterSnapshot.originalUrl;
            networkInfo.startTimeUs = convertTime(beforeEvent.getTimestamp());
            networkInfo.endTimeUs = convertTime(afterSnapshot.endTime);
            networkInfo.matched = true;
            networkInfo.requestKey = ((AppEvent) beforeEvent).getRequestKey();
        }

        synchronized (networkInfos) {
            // FIFO eviction: the oldest network record goes first once 100 are stored.
            if (networkInfos.size() >= MAX_CACHE_SIZE) {
                networkInfos.remove(0);
            }
            networkInfos.add(networkInfo);
        }
    }

    /**
     * Runs on the worker looper and routes each message to the enclosing instance. Messages with
     * null payloads are ignored, except the timeout, which carries no payload.
     */
    final class InteractHandler extends Handler {

        private InteractService owner;

        private InteractHandler(Looper looper) {
            super(looper);
            this.owner = InteractService.this;
        }

        @Override
        public final void handleMessage(Message msg) {
            Object data = msg.obj;
            switch (msg.what) {
                case MSG_ACTIVITY:
                    if (data != null) {
                        owner.handleActivityEvent((ActivityEvent) data);
                    }
                    break;
                case MSG_FRAGMENT:
                    if (data != null) {
                        owner.handleFragmentEvent((FragmentEvent) data);
                    }
                    break;
                case MSG_NETWORK:
                    if (data != null) {
                        owner.handleNetworkEvent((AppEvent) data);
                    }
                    break;
                case MSG_NETWORK_INFO:
                    if (data != null) {
                        owner.matchNetworkInfo((NetworkSnapshot) data);
                    }
                    break;
                // The delayed timeout from scheduleTimeout arrives here, so checkTimeout runs on
                // the worker thread like the other handlers.
                case MSG_TIMEOUT:
                    owner.checkTimeout();
                    break;
                case MSG_QUIT:
                default:
                    break;
            }
        }
    }

    /**
     * Holds the single instance. Its static field is initialised only when getInstance first
     * touches the class.
     */
    static final class InstanceHolder {
        static final InteractService INSTANCE = new InteractService();

        private InstanceHolder() {
        }
    }
}
