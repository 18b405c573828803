package com.welvilio.agent.feature;

import com.welvilio.agent.core.AgentConfig;
import com.welvilio.agent.logging.AgentLog;
import com.welvilio.agent.state.ForegroundState;

/**
 * One part of the agent that can be started and stopped. A feature counts as started from the
 * moment it logs STARTED until it logs STOPPED.
 */
public abstract class AbstractFeature {

    /** The steps a feature logs while it starts and stops. */
    public enum status {
        STARTING,
        STARTED,
        ALREADY_STARTED,
        STOPPING,
        STOPPED
    }

    protected final AgentConfig agentConfig;
    private volatile boolean started;

    protected AbstractFeature(AgentConfig agentConfig) {
        this.agentConfig = agentConfig;
    }

    public abstract boolean start();

    public abstract boolean stop();

    public void refresh() {
    }

    public void onLowMemory() {
    }

    public void onForegroundState(ForegroundState state) {
    }

    public boolean isStarted() {
        return started;
    }

    protected final void logStatus(String feature, status step) {
        if (step == status.STARTED) {
            started = true;
        } else if (step == status.STOPPED) {
            started = false;
        }
        AgentLog.getInstance().debug("%s feature %s", feature, step);
    }
}
