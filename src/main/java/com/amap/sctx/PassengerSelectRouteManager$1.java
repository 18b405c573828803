/*
 * Runs PassengerSelectRouteManager's upload work on its background HandlerThread. 1005 pushes a
 * selected route id, 1006 uploads the route plan and 1007 uploads the selected road. msg.obj
 * carries the route id String for 1005 and 1007, and 1006 does not read it.
 */
package com.amap.sctx;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PassengerSelectRouteManager$1 extends Handler {
    final PassengerSelectRouteManager manager;

    PassengerSelectRouteManager$1(PassengerSelectRouteManager passengerSelectRouteManager, Looper looper) {
        super(looper);
        this.manager = passengerSelectRouteManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1005:
                this.manager.uploadPushMessage((String) msg.obj);
                return;
            case 1006:
                this.manager.uploadRoutePlan();
                return;
            case 1007:
                this.manager.uploadSelectRoad((String) msg.obj);
                return;
            default:
                return;
        }
    }
}
