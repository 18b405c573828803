package com.amap.api.col.mp3decoder;

import android.content.Context;

/** A task for the push service; it carries push parameters instead of a route request. */
public abstract class PushServiceTask extends RouteServiceTask {
    public PushServiceTask(Context context, Object params) {
        super(context, params);
    }
}
