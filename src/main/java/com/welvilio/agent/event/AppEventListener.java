package com.welvilio.agent.event;

import com.welvilio.agent.net.AppEvent;

/** Receives every traced app method, view action and network request step. */
public interface AppEventListener {
    void recordEvent(AppEvent appEvent);
}
