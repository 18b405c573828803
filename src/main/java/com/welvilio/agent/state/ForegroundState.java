package com.welvilio.agent.state;

/** Whether any activity of the app is started. */
public enum ForegroundState {
    FOREGROUND,
    BACKGROUND
}
