package com.amap.api.col.mp3decoder;

import android.content.Context;

/** A request to the route-sharing service; it makes the task that sends it. */
public abstract class RouteServiceRequest {
    public abstract RouteServiceTask createTask(Context context);

    /** The request's type code. */
    public abstract int getRequestType();

    /** The type code its answer is reported under. */
    public abstract int getResultCode();
}
