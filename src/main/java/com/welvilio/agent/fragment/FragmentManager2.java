/*
 * Every hook goes through toggle. toggle decides the phase from whether a step for that fragment
 * and method is already open, builds a FragmentEvent, and hands it to every listener on the
 * calling thread. It also keeps the class name of the fragment last resumed while visible, which
 * getVisibleFragmentName returns. Unflagged hooks treat the fragment as visible.
 */
package com.welvilio.agent.fragment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns the fragment hooks into FragmentEvents for its listeners. Each hook is called once at a
 * method's entry and once at its exit: the first call for a fragment and method is phase 0, the
 * next phase 1. A flagged hook carries whether the fragment is visible to the user.
 */
public final class FragmentManager2 {
    private static final FragmentManager2 INSTANCE = new FragmentManager2();
    /**
     * Static and volatile because toggle sets and clears it on whatever thread runs the hooks, and
     * other threads read it.
     */
    private static volatile String visibleFragmentName;
    private final CopyOnWriteArrayList<FragmentListener> listeners = new CopyOnWriteArrayList<FragmentListener>();
    /**
     * The key is the fragment's identity hash plus the method name. A key that is present means
     * the entry call has come and the exit has not.
     */
    private final Map<String, Boolean> openSteps = new ConcurrentHashMap<String, Boolean>();

    public static FragmentManager2 getInstance() {
        return INSTANCE;
    }

    /** The fragment last resumed and not paused since, by class name; null when none. */
    public static String getVisibleFragmentName() {
        return visibleFragmentName;
    }

    public void register(FragmentListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(FragmentListener listener) {
        listeners.remove(listener);
    }

    public void onCreate(String activityName, Object fragment) {
        toggle(activityName, fragment, FragmentEvent.CREATE, true);
    }

    public void onStart(String activityName, Object fragment) {
        toggle(activityName, fragment, FragmentEvent.START, true);
    }

    public void onResume(String activityName, Object fragment) {
        toggle(activityName, fragment, FragmentEvent.RESUME, true);
    }

    public void onPause(String activityName, Object fragment) {
        toggle(activityName, fragment, FragmentEvent.PAUSE, true);
    }

    public void onStop(String activityName, Object fragment) {
        toggle(activityName, fragment, FragmentEvent.STOP, true);
    }

    public void onDestroy(String activityName, Object fragment) {
        toggle(activityName, fragment, FragmentEvent.DESTROY, true);
    }

    public void onSaveState(String activityName, Object fragment) {
        toggle(activityName, fragment, FragmentEvent.SAVE_STATE, true);
    }

    /**
     * The same step as onStart, but the visible flag comes from the caller instead of being true.
     */
    public void onStartFlagged(String activityName, Object fragment, boolean visible) {
        toggle(activityName, fragment, FragmentEvent.START, visible);
    }

    public void onStopFlagged(String activityName, Object fragment, boolean visible) {
        toggle(activityName, fragment, FragmentEvent.STOP, visible);
    }

    public void onPauseFlagged(String activityName, Object fragment, boolean visible) {
        toggle(activityName, fragment, FragmentEvent.PAUSE, visible);
    }

    public void onResumeFlagged(String activityName, Object fragment, boolean visible) {
        toggle(activityName, fragment, FragmentEvent.RESUME, visible);
    }

    private void toggle(String activityName, Object fragment, String method, boolean visible) {
        String fragmentName = fragment == null ? null : fragment.getClass().getName();
        // A null fragment gets identity hash 0 and a null name, so all null fragments share one
        // key per method.
        int id = System.identityHashCode(fragment);
        String key = id + "/" + method;
        // The phase follows call order only. For fragment hash 12345, the first onResume call
        // finds no 12345/onResume, stores it and is phase 0. The next call removes it and is phase
        // 1.
        int phase = openSteps.remove(key) != null ? 1 : 0;
        if (phase == 0) {
            openSteps.put(key, Boolean.TRUE);
        }
        FragmentEvent event = new FragmentEvent(fragmentName, activityName, id, method, phase);
        event.setVisibleToUser(visible);
        // Hidden is always set to the opposite of visible here.
        event.setHidden(!visible);
        // The name is set once onResume returns (phase 1) for a visible fragment. It is cleared as
        // soon as a fragment of the same class enters onPause (phase 0). Two instances of one
        // class share the name, so a pause of either one clears it.
        if (phase == 1 && FragmentEvent.RESUME.equals(method) && visible) {
            visibleFragmentName = fragmentName;
        } else if (phase == 0 && FragmentEvent.PAUSE.equals(method) && fragmentName != null
                && fragmentName.equals(visibleFragmentName)) {
            visibleFragmentName = null;
        }
        // Listeners run on the hook's thread, after the visible name has been updated.
        for (FragmentListener listener : listeners) {
            listener.onFragmentEvent(event);
        }
    }
}
