/*
 * Delivers the start-up service's queued messages to it on the looper given at construction, so
 * its handle methods run one at a time on that thread, in posting order.
 */
package com.welvilio.agent.startup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.event.TraceEvent;
import com.welvilio.agent.interact.NetworkSnapshot;

/**
 * Runs the start-up service's event handling on its looper, one message at a time: 1 start-up
 * step, 2 activity step, 3 app event, 4 network snapshot, 5 fragment step.
 */
final class StartUpHandler extends Handler {
    private final AppStartUpService service;

    StartUpHandler(AppStartUpService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message without an object is dropped here, so the casts below never see null.
        if (msg.obj == null) {
            return;
        }
        switch (msg.what) {
            // Start-up and activity messages both reach handleActivityEvent, and app and fragment
            // messages both reach handleTraceEvent; any other what is ignored.
            case AppStartUpService.MSG_START_UP_EVENT:
            case AppStartUpService.MSG_ACTIVITY_EVENT:
                service.handleActivityEvent((ActivityEvent) msg.obj);
                break;
            case AppStartUpService.MSG_APP_EVENT:
            case AppStartUpService.MSG_FRAGMENT_EVENT:
                service.handleTraceEvent((TraceEvent) msg.obj);
                break;
            case AppStartUpService.MSG_NETWORK_SNAPSHOT:
                service.handleNetworkSnapshot((NetworkSnapshot) msg.obj);
                break;
            default:
                break;
        }
    }
}
