package com.welvilio.agent.logging;

import android.util.Log;

/**
 * A plain line logger under the agent's tag.
 */
public final class Logger2 {
    private final String tag;

    Logger2(String tag) {
        this.tag = tag;
    }

    public void print(String message) {
        Log.i(tag, message);
    }
}
