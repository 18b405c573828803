/*
 * Adds the fragment's identity and visibility to TraceEvent. The constructor fixes event type 0
 * and stores the activity's name as the target.
 */
package com.welvilio.agent.fragment;

import com.welvilio.agent.event.TraceEvent;

/**
 * A fragment lifecycle step (event type 0): the class name is the fragment's, the target the
 * activity's; the id tells apart two fragments of one class.
 */
public class FragmentEvent extends TraceEvent {
    /**
     * These names go into methodName, and FragmentManager2 also uses them in the key that pairs
     * entry and exit.
     */
    public static final String CREATE = "onCreate";
    public static final String CREATE_VIEW = "onCreateView";
    public static final String START = "onStart";
    public static final String RESUME = "onResume";
    public static final String PAUSE = "onPause";
    public static final String STOP = "onStop";
    public static final String DESTROY = "onDestroy";
    public static final String SAVE_STATE = "onSaveInstanceState";
    public static final String HIDDEN_CHANGED = "onHiddenChanged";
    public static final String SET_USER_VISIBLE_HINT = "setUserVisibleHint";

    /**
     * FragmentManager2 fills this with System.identityHashCode of the fragment object.
     */
    private int fragmentId;
    private boolean hidden;
    /**
     * Defaults to visible and not hidden, so an event built without the setters counts as visible.
     */
    private boolean visibleToUser = true;

    public FragmentEvent(String fragmentName, String activityName, int fragmentId, String methodName, int phase) {
        super(fragmentName, methodName, 0, phase);
        setTargetName(activityName);
        this.fragmentId = fragmentId;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
    }
}
