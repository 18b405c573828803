/*
 * Turns each message posted to the DriverRouteManager's looper into one call on that manager, so
 * track updates, route refresh and recalculation, relay order info, order-state sends, user-info
 * queries, SDK-version uploads and the network-location switch all run one at a time on the
 * looper's thread. Any Throwable from a task is caught and printed, so a failing task does not
 * stop later messages from being handled.
 */
package com.amap.sctx;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.col.mp3decoder.up;
import com.amap.api.col.mp3decoder.vi;

class DriverRouteManager$1 extends Handler {
    final DriverRouteManager manager;

    DriverRouteManager$1(DriverRouteManager driverRouteManager, Looper looper) {
        super(looper);
        this.manager = driverRouteManager;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                // 1001 and 1003 both go to updateTrack, with the two boolean flags swapped.
                case 1001:
                    this.manager.updateTrack(true, false);
                    return;
                case 1003:
                    this.manager.updateTrack(false, true);
                    return;
                case 1004:
                    this.manager.refreshRoute();
                    return;
                case 1005:
                    this.manager.calculateRoute(true);
                    return;
                case 1007:
                    this.manager.updateTrackThrottled();
                    return;
                case 1008:
                    this.manager.calculateRoute(false);
                    return;
                case 1009:
                    // msg.obj must be an SCTXRelayOrderInfo here and a vi for 1010; a wrong type
                    // throws ClassCastException, which the catch below prints.
                    this.manager.applyRelayOrderInfo((SCTXRelayOrderInfo) msg.obj);
                    return;
                case 1010:
                    this.manager.sendOrderState((vi) msg.obj);
                    return;
                case 1011:
                    this.manager.queryUserInfo();
                    return;
                case 1012:
                    this.manager.uploadSdkVersion();
                    return;
                // 1013 and 1014 only switch useNetworkLocation, which the location listener in
                // DriverRouteManager$2 reads to decide whether fixes are uploaded.
                case 1013:
                    this.manager.useNetworkLocation = false;
                    return;
                case 1014:
                    up.c("sctx_driver", "DriverRouteManager", "handleMessage", "将使用网络位置点！");
                    this.manager.useNetworkLocation = true;
                    return;
                default:
                    return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
