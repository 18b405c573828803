package com.t3.lib.data;

import com.t3.lib.network.NetCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A caller's NetCallback that writes down what it was told, e.g. "start", "success 200", "complete". */
public class Recorder<T> extends NetCallback<T> {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public volatile T data;
    /** Run inside onSuccess, to see what the caller can read at that moment. */
    public Runnable onSuccessCheck;

    @Override
    public void onStart(String tag) {
        events.add("start");
    }

    @Override
    public void onSuccess(String tag, int code, T data, String msg) {
        this.data = data;
        if (onSuccessCheck != null) onSuccessCheck.run();
        events.add("success " + code);
    }

    @Override
    public void onError(String tag, int code, String msg) {
        events.add("error " + code + " " + msg);
    }

    @Override
    public void onComplete(String tag) {
        events.add("complete");
    }

    public boolean done() {
        return events.contains("complete");
    }
}
