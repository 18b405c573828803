package com.welvilio.agent.fragment;

/** Receives every fragment lifecycle step the FragmentManager2 reports. */
public interface FragmentListener {
    void onFragmentEvent(FragmentEvent fragmentEvent);
}
