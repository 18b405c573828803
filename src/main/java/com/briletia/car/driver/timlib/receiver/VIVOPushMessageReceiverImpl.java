/*
 * Receives vivo push callbacks and reports them through TrackUtil. A notification click becomes a
 * CLICK event and a reg id delivery becomes an EXPOSURE event, both with every field blank. The
 * reg id itself is only logged here, while ThirdTimRegisterHelper stores it.
 */
package com.briletia.car.driver.timlib.receiver;

import android.content.Context;

import com.socks.library.KLog;
import com.t3.lib.utils.TrackUtil;
import com.t3.track.TrackEvent;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo推送回调
 *  */
public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    private static final String TAG = "VIVOPushMessageReceiver";

    /**
     * onNotificationMessageClicked( ): 接口会在用户点击消息时回调
     *
     * @param context
     * @param msg
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        KLog.i(TAG, "onNotificationMessageClicked");
        TrackUtil.trackPush(context, TrackEvent.CLICK, "", "", "", "", "", "");
    }

    /**
     * onReceiveRegId( ): 接口会返回regId
     *
     * @param context
     * @param regId
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        KLog.i(TAG, "onReceiveRegId = " + regId);
        // The event carries no message data.
        TrackUtil.trackPush(context, TrackEvent.EXPOSURE, "", "", "", "", "", "");
    }

}
