/*
 * Both paths meet in report: lifecycle callbacks registered by watch call it directly with their
 * own phase, while the String hooks go through toggle, which derives the phase from the open steps
 * it keeps. report moves the current activity, notifies each listener on the caller's thread, then
 * adjusts the started count under the instance lock and tells AgentConfig of a foreground change
 * after leaving that lock. The instance from getInstance holds all of this state, so every hook
 * and callback using it shares one count and one set of open steps.
 */
package com.welvilio.agent.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welvilio.agent.core.AgentConfig;
import com.welvilio.agent.state.ForegroundState;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns activity lifecycle steps into ActivityEvents for its listeners. The Application's lifecycle
 * callbacks report each step's start (pre) and end (post). The String hooks are called once at a
 * method's entry and once at its exit: the first call for a name and method is phase 0, the next
 * phase 1. A start of the first activity brings the app to the foreground, the stop of the last
 * sends it to the background.
 */
public final class ActivityManager2 {
    private static final ActivityManager2 INSTANCE = new ActivityManager2();
    /**
     * Copy-on-write, so report can iterate while another thread registers or unregisters;
     * addIfAbsent keeps each listener at most once.
     */
    private final CopyOnWriteArrayList<ActivityListener> listeners = new CopyOnWriteArrayList<ActivityListener>();
    /**
     * Keys are name/method for steps whose entry toggle has reported and whose exit it has not
     * yet; the Boolean value is only a marker.
     */
    private final Map<String, Boolean> openSteps = new ConcurrentHashMap<String, Boolean>();
    /**
     * Class names of activities that finished a post-stop callback and have not since been
     * created, started or destroyed; a name found here at pre-start adds the restart steps.
     */
    private final Set<String> stoppedActivities = ConcurrentHashMap.newKeySet();
    /**
     * Volatile so readers on any thread see the latest value; null until the first resume entry is
     * reported.
     */
    private volatile String currentActivity;
    /**
     * Activities between the end of start and the end of stop; read and written only under the
     * instance lock, in report and in watch.
     */
    private int startedCount;
    /**
     * The application whose callbacks were registered; watch compares against it to skip a repeat.
     */
    private Application application;

    public static ActivityManager2 getInstance() {
        return INSTANCE;
    }

    public void register(ActivityListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(ActivityListener listener) {
        listeners.remove(listener);
    }

    /** The activity last resumed, by class name. */
    public String getCurrentActivity() {
        return currentActivity;
    }

    /** The page in front: the current activity's class name without its package. */
    public String getCurrentPageName() {
        // Read once into a local so a concurrent resume cannot change it between the null check
        // and the cut; com.app.ui.MainActivity gives MainActivity, and a name with no dot comes
        // back whole because lastIndexOf gives -1.
        String name = currentActivity;
        return name == null ? null : name.substring(name.lastIndexOf('.') + 1);
    }

    public void onCreate(String name) {
        toggle(name, ActivityEvent.CREATE);
    }

    public void onStart(String name) {
        toggle(name, ActivityEvent.START);
    }

    public void onResume(String name) {
        toggle(name, ActivityEvent.RESUME);
    }

    public void onPause(String name) {
        toggle(name, ActivityEvent.PAUSE);
    }

    public void onStop(String name) {
        toggle(name, ActivityEvent.STOP);
    }

    public void onDestroy(String name) {
        toggle(name, ActivityEvent.DESTROY);
    }

    public void onSaveState(String name) {
        toggle(name, "onSaveInstanceState");
    }

    public void onRestoreState(String name) {
        toggle(name, "onRestoreInstanceState");
    }

    public void onTouch(String name) {
        toggle(name, "dispatchTouchEvent");
    }

    public void onLayout(String name) {
        toggle(name, "onLayout");
    }

    public void onCustomEvent(String name) {
        toggle(name, "onCustomEvent");
    }

    /**
     * The first call for a key reports phase 0 and marks it open, the next removes the mark and
     * reports phase 1, so calls must come in entry/exit pairs: onResume("a.B") twice reports
     * a.B/onResume phase 0, then phase 1, and a lost exit call flips every later pair.
     */
    private void toggle(String name, String method) {
        String key = name + "/" + method;
        if (openSteps.remove(key) != null) {
            report(name, method, 1);
        } else {
            openSteps.put(key, Boolean.TRUE);
            report(name, method, 0);
        }
    }

    /** Reports one step of the activity named, and follows the foreground state. */
    public void report(String name, String method, int phase) {
        // Only a resume's entry moves the current activity, and it does so before listeners run,
        // so they already see the new one.
        if (phase == 0 && ActivityEvent.RESUME.equals(method)) {
            currentActivity = name;
        }
        ActivityEvent event = new ActivityEvent(name, method, phase);
        for (ActivityListener listener : listeners) {
            listener.onActivityEvent(event);
        }
        ForegroundState changed = null;
        // The count changes under the lock so two threads cannot both see the same zero crossing;
        // the AgentConfig call happens after the lock is released.
        synchronized (this) {
            // Post-increment: only the finished start that takes the count from 0 to 1 reports the
            // foreground, and later starts just count up.
            if (phase == 1 && ActivityEvent.START.equals(method) && startedCount++ == 0) {
                changed = ForegroundState.FOREGROUND;
            } else if (phase == 1 && ActivityEvent.STOP.equals(method) && startedCount > 0 && --startedCount == 0) {
                changed = ForegroundState.BACKGROUND;
            }
        }
        if (changed != null) {
            AgentConfig.getInstance().onForegroundState(changed);
        }
    }

    /** Follows every activity of the application through its lifecycle callbacks, once per application. */
    public synchronized void watch(Application app) {
        // A null app or the one already watched does nothing, so callbacks go onto each
        // application once; a different app resets the count and both step records before
        // registering.
        if (app == null || application == app) {
            return;
        }
        application = app;
        startedCount = 0;
        openSteps.clear();
        stoppedActivities.clear();
        // Every callback here passes its phase directly, so these steps never enter openSteps;
        // only the pre and post callbacks report, while the plain ones report nothing.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                // A fresh creation of this class is not a restart, so a stopped mark left by an
                // earlier instance is dropped.
                stoppedActivities.remove(nameOf(activity));
                report(nameOf(activity), ActivityEvent.CREATE, 0);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                report(nameOf(activity), ActivityEvent.CREATE, 1);
            }

            @Override
            public void onActivityPreStarted(Activity activity) {
                // A stopped activity that starts again goes through onRestart first.
                if (stoppedActivities.remove(nameOf(activity))) {
                    // Entry and exit of the restart are reported back to back, ahead of the
                    // start's entry, as no callback of its own reports a restart.
                    report(nameOf(activity), ActivityEvent.RESTART, 0);
                    report(nameOf(activity), ActivityEvent.RESTART, 1);
                }
                report(nameOf(activity), ActivityEvent.START, 0);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPostStarted(Activity activity) {
                report(nameOf(activity), ActivityEvent.START, 1);
            }

            @Override
            public void onActivityPreResumed(Activity activity) {
                report(nameOf(activity), ActivityEvent.RESUME, 0);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                report(nameOf(activity), ActivityEvent.RESUME, 1);
            }

            @Override
            public void onActivityPrePaused(Activity activity) {
                report(nameOf(activity), ActivityEvent.PAUSE, 0);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityPostPaused(Activity activity) {
                report(nameOf(activity), ActivityEvent.PAUSE, 1);
            }

            @Override
            public void onActivityPreStopped(Activity activity) {
                report(nameOf(activity), ActivityEvent.STOP, 0);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityPostStopped(Activity activity) {
                // Marks the class so its next pre-start reports a restart first; the mark is kept
                // by class name, so two instances of one class share it.
                stoppedActivities.add(nameOf(activity));
                report(nameOf(activity), ActivityEvent.STOP, 1);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityPreDestroyed(Activity activity) {
                report(nameOf(activity), ActivityEvent.DESTROY, 0);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // A destroyed activity will not restart, so its mark is cleared here; the
                // destroy's exit is still reported by the post callback.
                stoppedActivities.remove(nameOf(activity));
            }

            @Override
            public void onActivityPostDestroyed(Activity activity) {
                report(nameOf(activity), ActivityEvent.DESTROY, 1);
            }
        });
    }

    /**
     * Full class name with package, for example com.app.ui.MainActivity, used as the name for
     * every step of that activity class.
     */
    private static String nameOf(Activity activity) {
        return activity.getClass().getName();
    }
}
