package com.t3.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.t3.lib.data.entity.CustomTrackEntity;

import com.t3.track.Track;
import com.t3.track.TrackEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's events for com.t3.track. Each event names its page; its fields go as the event's
 * parameters. Nothing is recorded before Track.init.
 */
public class TrackUtil {

    public static final String PAGE_NOTICE = "notice";
    public static final String PAGE_PUSH = "push";
    public static final String PAGE_INDEX = "index";
    public static final String PAGE_NEWS = "news";
    public static final String PAGE_MSG_CENTER = "msg_center";

    /** The screen's own event (enter, quit...), with its class as the page. */
    public static void track(Context context, TrackEvent event) {
        send(context, pageOf(context), event, null, null);
    }

    public static void trackQuit(Context context) {
        track(context, TrackEvent.QUIT);
    }

    /** A notice shown or tapped. */
    public static void trackNotice(Context context, TrackEvent event, String uuid, String link, String noticeType,
                                   long upTime, long downTime) {
        send(context, PAGE_NOTICE, event, null, noticeParams(uuid, link, noticeType, upTime, downTime));
    }

    /** A notice of a message-centre list (type: policy_notice, train_notice, other_notice) tapped. */
    public static void trackNewsTimed(Context context, TrackEvent event, String type, String uuid, String link,
                                      String noticeType, long upTime, long downTime) {
        send(context, PAGE_NEWS, event, type, noticeParams(uuid, link, noticeType, upTime, downTime));
    }

    /** A push shown or opened. */
    public static void trackPush(Context context, TrackEvent event, String pushId, String url, String type,
                                 String pushTime, String title, String msg) {
        Map<String, Object> params = new HashMap<>();
        params.put("pushId", pushId);
        params.put("url", url);
        params.put("type", type);
        params.put("pushTime", pushTime);
        params.put("title", title);
        params.put("msg", msg);
        send(context, PAGE_PUSH, event, type, params);
    }

    /** An entry of the home page (type) tapped, with its name. */
    public static void trackIndexWithType(Context context, TrackEvent event, String type, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("name", name);
        send(context, PAGE_INDEX, event, type, params);
    }

    /** A menu of the message centre tapped. */
    public static void trackMenuClick(Context context, String menu) {
        send(context, PAGE_MSG_CENTER, TrackEvent.CLICK, menu, null);
    }

    /** An event a web page reports (the bridge's track call); false for an event it does not name. */
    public static boolean trackPage(Context context, CustomTrackEntity entity) {
        TrackEvent event = entity == null ? null : entity.getTrackEvent();
        if (context == null || event == null) {
            return false;
        }
        Map<String, Object> params = entity.getParamsHash();
        if (!TextUtils.isEmpty(entity.param)) {
            params.putAll(JSON.parseObject(entity.param));
        }
        Track.trackEvent(context, entity.getPage(), event, entity.getTag(), params, null, entity.isUploadImmediately());
        return true;
    }

    private static Map<String, Object> noticeParams(String uuid, String link, String noticeType, long upTime,
                                                    long downTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("link", link);
        params.put("noticeType", noticeType);
        params.put("upTime", upTime);
        params.put("downTime", downTime);
        return params;
    }

    private static String pageOf(Context context) {
        return context == null ? "" : context.getClass().getSimpleName();
    }

    private static void send(Context context, String page, TrackEvent event, String tag, Map<String, Object> params) {
        if (context == null) {
            return;
        }
        // Track takes no null values in its maps.
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    entry.setValue("");
                }
            }
        }
        Track.trackEvent(context, page, event, tag, params, null);
    }
}
