package com.welvilio.agent.usertrack;

import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.welvilio.agent.core.TimeUtils2;
import com.welvilio.agent.event.TraceEvent;
import com.welvilio.agent.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's last steps, at most capacity of them, oldest dropped first. A start (phase 0) adds a
 * step, its end (phase 1) closes the latest open step of the same name and method. App methods
 * (event type 3 and up) that end sooner than the slow threshold are dropped again.
 */
final class UserTrackStore {
    private final List<UserTrackBean> tracks = new ArrayList<UserTrackBean>();
    private UserTrackBean[] cached = new UserTrackBean[0];
    private volatile boolean started;
    private int capacity = 30;
    private int slowThreshold = 100;

    synchronized void start() {
        started = true;
    }

    synchronized void stop() {
        started = false;
        cached = tracks.toArray(new UserTrackBean[0]);
    }

    synchronized void addEvent(TraceEvent event) {
        if (!started) {
            return;
        }
        String name = StringUtils.getShortName(event.getClassName());
        if (event.getPhase() == 0) {
            UserTrackBean bean = new UserTrackBean();
            bean.name = name;
            bean.method = event.getMethodName();
            bean.type = event.getEventType();
            bean.startTime = TimeUtils2.convert(event.getTimestamp());
            while (tracks.size() >= capacity && !tracks.isEmpty()) {
                tracks.remove(0);
            }
            tracks.add(bean);
            return;
        }
        for (int i = tracks.size() - 1; i >= 0; i--) {
            UserTrackBean bean = tracks.get(i);
            if (bean.endTime == 0L && equal(bean.name, name) && equal(bean.method, event.getMethodName())) {
                bean.endTime = TimeUtils2.convert(event.getTimestamp());
                if (bean.type >= 3 && (bean.endTime - bean.startTime) / 1000L < slowThreshold) {
                    tracks.remove(i);
                }
                return;
            }
        }
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    synchronized UserTrackBean[] getBeanArray() {
        return tracks.toArray(new UserTrackBean[0]);
    }

    /** The steps as they were when the store last stopped. */
    synchronized UserTrackBean[] getCachedBeanArray() {
        return cached;
    }

    synchronized List<UserTrackBean> getUserTrackList() {
        return new ArrayList<UserTrackBean>(tracks);
    }

    synchronized void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    synchronized void setSlowThreshold(int millis) {
        this.slowThreshold = millis;
    }

    /** The last step is where the user left the app. */
    synchronized void updateQuitState() {
        if (!tracks.isEmpty()) {
            tracks.get(tracks.size() - 1).quit = true;
        }
    }

    static final class Holder {
        static final UserTrackStore INSTANCE = new UserTrackStore();

        private Holder() {
        }
    }
}
