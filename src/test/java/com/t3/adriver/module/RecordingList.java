package com.t3.adriver.module;

import com.t3.lib.utils.BaseListControl;

import java.util.List;

/** A list control that records what the presenters hand it, in place of the refresh views. */
public final class RecordingList extends BaseListControl {
    private final List<String> calls;
    public volatile List data;
    public volatile boolean end;

    public RecordingList(List<String> calls) {
        this.calls = calls;
    }

    @Override
    public void setData(List data, boolean isEnd) {
        this.data = data;
        this.end = isEnd;
        calls.add("setData");
    }

    @Override
    public void appendData(List data, boolean isEnd) {
        this.data = data;
        this.end = isEnd;
        calls.add("appendData");
    }

    @Override
    public void showLoadError() {
        calls.add("showLoadError");
    }
}
