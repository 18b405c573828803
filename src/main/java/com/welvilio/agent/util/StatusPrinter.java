package com.welvilio.agent.util;

import com.welvilio.agent.logging.AgentLog;

/**
 * Prints an agent status message and keeps it in the DiagnosticsLog.
 */
public final class StatusPrinter {

    private StatusPrinter() {
    }

    public static void print(String status) {
        AgentLog.getLogger().print(status);
        DiagnosticsLog.getInstance().add(status);
    }
}
