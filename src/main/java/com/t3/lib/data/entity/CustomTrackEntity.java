/*
 * Describes one tracking event: page, tag, event name, an upload-now flag, a free-form param
 * string and an optional map of extra params. getTrackEvent turns the event string into a
 * TrackEvent value.
 */
package com.t3.lib.data.entity;

import com.t3.track.TrackEvent;

import java.util.HashMap;

public class CustomTrackEntity {

    /**
     * 扩展字段
     */
    private CustomInfoEntity customInfo;
    /**
     * 页面丁点标记
     */
    private String tag = "";
    /**
     * event	是	String	进入页面   enter
     * 离开页面   quit
     * 点击事件   click
     */
    private String event = "";
    /**
     * 设置是否立即上传
     */
    private boolean uploadImmediately = true;

    private String page = "";

    /**
     * Each call replaces paramsHash with a new empty map and returns it, so entries put into a map
     * returned by an earlier call are no longer held by this object.
     */
    public HashMap<String, Object> getParamsHash() {
        paramsHash = new HashMap<>();
        return paramsHash;
    }

    public String param;
    private HashMap<String, Object> paramsHash;

    public boolean isUploadImmediately() {
        return uploadImmediately;
    }

    public void setUploadImmediately(boolean uploadImmediately) {
        this.uploadImmediately = uploadImmediately;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public CustomInfoEntity getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(CustomInfoEntity customInfo) {
        this.customInfo = customInfo;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }


    private TrackEvent trackEvent;


    /**
     * Only "enter", "quit" and "click" set trackEvent; any other string leaves the previous result
     * in place, which is null until one of the three has matched.
     */
    public TrackEvent getTrackEvent() {
        switch (event) {
            case "enter":
                trackEvent = TrackEvent.ENTER;
                break;
            case "quit":
                trackEvent = TrackEvent.QUIT;
                break;
            case "click":
                trackEvent = TrackEvent.CLICK;
                break;
        }
        return trackEvent;
    }

    private class CustomInfoEntity {
    }

    private class ParamEntity {
    }
}
