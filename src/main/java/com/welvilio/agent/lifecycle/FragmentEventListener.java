package com.welvilio.agent.lifecycle;

import com.welvilio.agent.fragment.FragmentEvent;

/** Receives fragment steps reported by other means than the FragmentManager2. */
public interface FragmentEventListener {
    void onFragmentEvent(FragmentEvent fragmentEvent);
}
