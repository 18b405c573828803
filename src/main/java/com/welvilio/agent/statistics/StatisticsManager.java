/*
 * Buffers the app's custom logs in five synchronized lists. collect drains them, together with
 * page, interaction, start-up and user-step results from the other services, into one
 * UploadDataBean; buildPacket wraps that bean in a request and serializes it; upload posts it
 * through DataUploader on the calling thread. uploadInBackground runs the same upload on the
 * primary worker thread. The log methods may be called from any thread, and nothing is sent until
 * upload runs, nor collected while reporting is switched off.
 */
package com.welvilio.agent.statistics;

import android.os.Handler;
import android.os.SystemClock;

import com.welvilio.agent.android.business.entity.DefinedContentBean;
import com.welvilio.agent.android.business.entity.DefinedCrashLogBean;
import com.welvilio.agent.android.business.entity.DefinedInfoBean;
import com.welvilio.agent.android.business.entity.NetStateInfoBean;
import com.welvilio.agent.android.business.entity.SessionBean;
import com.welvilio.agent.android.business.entity.WebViewErrorBean;
import com.welvilio.agent.android.business.entity.WebViewInfoBean;
import com.welvilio.agent.android.business.entity.transfer.SDKProtoHeaderBean;
import com.welvilio.agent.android.business.entity.transfer.SDKRequestBean;
import com.welvilio.agent.android.business.entity.transfer.UploadDataBean;
import com.welvilio.agent.android.business.entity.transfer.UploadDataRequestBean;
import com.welvilio.agent.android.business.util.UploadDataConverter;
import com.welvilio.agent.common.BaseInfoUtils;
import com.google.gson.Gson;
import com.welvilio.agent.core.TimeUtils2;
import com.welvilio.agent.info.AgentInfo;
import com.welvilio.agent.interact.InteractFeature;
import com.welvilio.agent.startup.AppStateMonitor;
import com.welvilio.agent.thread.HandlerThreadManager;
import com.welvilio.agent.upload.DataPacket;
import com.welvilio.agent.upload.DataUploader;
import com.welvilio.agent.upload.UploadResponseHandler;
import com.welvilio.agent.usertrack.UserTrackManager;
import com.welvilio.agent.util.StringUtils;
import com.welvilio.agent.view.ViewService;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keeps what the app logs until the next upload, and builds and sends the upload. Messages and
 * maps become defined infos ("ti"); key-values and named events become custom events ("s");
 * warnings and errors become defined crash logs ("dci"). A call whose main text is empty is
 * dropped.
 */
public final class StatisticsManager {
    /**
     * Sent as the sdkVersion of every request header.
     */
    public static final String SDK_VERSION = "1.0";
    /**
     * Each list is a Collections.synchronizedList, so adds from any thread are serialized, and
     * drain can lock the list itself to copy and clear it as one step.
     */
    private static final List<SessionBean> events = Collections.synchronizedList(new ArrayList<SessionBean>());
    private static final List<DefinedInfoBean> infos = Collections.synchronizedList(new ArrayList<DefinedInfoBean>());
    private static final List<DefinedCrashLogBean> problems = Collections.synchronizedList(new ArrayList<DefinedCrashLogBean>());
    private static final List<WebViewInfoBean> webViewInfos = Collections.synchronizedList(new ArrayList<WebViewInfoBean>());
    private static final List<WebViewErrorBean> webViewErrors = Collections.synchronizedList(new ArrayList<WebViewErrorBean>());

    private StatisticsManager() {
    }

    public static void logMessage(String message) {
        if (!StringUtils.isEmpty(message)) {
            addInfo(null, message);
        }
    }

    public static void logKeyValue(String key, String value) {
        if (!StringUtils.isEmpty(key)) {
            addEvent(null, key, value);
        }
    }

    public static void logWithParams(String customerActionName, String customerUniqueFlag, Map<String, Object> params) {
        if (!StringUtils.isEmpty(customerActionName)) {
            // A null params map gives a null value; otherwise the map becomes its JSONObject
            // string.
            addEvent(customerUniqueFlag, customerActionName, params == null ? null : new JSONObject(params).toString());
        }
    }

    public static void logMap(Map<String, Object> logMap) {
        if (logMap != null && !logMap.isEmpty()) {
            // The whole map becomes the content of one info, with no flag.
            addInfo(null, new JSONObject(logMap).toString());
        }
    }

    public static void logTriple(String customerActionName, String customerUniqueFlag, String logJsonTxt) {
        if (!StringUtils.isEmpty(customerActionName)) {
            addEvent(customerUniqueFlag, customerActionName, logJsonTxt);
        }
    }

    /**
     * addProblem keeps the entry when either key or text is non-empty, unlike the other log calls,
     * which check only their name.
     */
    public static void logWarning(String key, String warning) {
        addProblem(key, warning, "warning");
    }

    public static void logError(String key, String error) {
        addProblem(key, error, "error");
    }

    public static void logWithFlag(String customerActionName, String customerUniqueFlag, boolean isSketchy) {
        if (!StringUtils.isEmpty(customerActionName)) {
            // The flag is stored as the text "true" or "false".
            addEvent(customerUniqueFlag, customerActionName, String.valueOf(isSketchy));
        }
    }

    public static void addWebViewInfo(WebViewInfoBean info) {
        webViewInfos.add(info);
    }

    public static void addWebViewError(WebViewErrorBean error) {
        webViewErrors.add(error);
    }

    private static long now() {
        // Entry times come from uptime, not wall-clock time, passed through
        // TimeUtils2.uptimeToMicros.
        return TimeUtils2.uptimeToMicros(SystemClock.uptimeMillis());
    }

    private static void addEvent(String id, String name, String value) {
        SessionBean event = new SessionBean();
        event.eventId = id;
        event.eventName = name;
        event.keyValue = value;
        event.eventStartTimeUs = now();
        events.add(event);
    }

    private static void addInfo(String flag, String content) {
        DefinedContentBean item = new DefinedContentBean();
        item.businessContent = content;
        DefinedInfoBean info = new DefinedInfoBean();
        info.customerUniqueFlag = flag;
        info.definedContents = new ArrayList<DefinedContentBean>();
        info.definedContents.add(item);
        infos.add(info);
    }

    private static void addProblem(String key, String text, String level) {
        // An entry is dropped only when both key and text are empty; one of them may still be
        // null.
        if (StringUtils.isEmpty(key) && StringUtils.isEmpty(text)) {
            return;
        }
        DefinedCrashLogBean problem = new DefinedCrashLogBean();
        problem.crashTime = now();
        problem.errorName = key;
        problem.errorDump = text;
        problem.causedBy = level;
        // Device state is read at log time, so each entry carries the state of that moment.
        problem.deviceStateInfo = AgentInfo.getInstance().getDeviceState();
        problems.add(problem);
    }

    private static <T> List<T> drain(List<T> list) {
        // Locking the synchronized list on itself, its own mutex, keeps any add from landing
        // between the copy and the clear, so no item is lost or taken twice. An empty list gives
        // null rather than an empty copy.
        synchronized (list) {
            List<T> copy = list.isEmpty() ? null : new ArrayList<T>(list);
            list.clear();
            return copy;
        }
    }

    /**
     * Takes everything collected since the last upload: logs, page loads, slow interactions, the
     * app start, the user's steps, WebView pages and errors. Null when there is nothing.
     */
    public static UploadDataBean collect() {
        UploadDataBean data = new UploadDataBean();
        data.statmainId = BaseInfoUtils.getSettings().getAppKey();
        // Turns the agent's start from uptime into wall-clock time by subtracting the uptime
        // elapsed since then from the current wall time: wall 1,000,000 ms, uptime 50,000 ms and
        // agent start at uptime 20,000 ms give 1,000,000 − 30,000 = 970,000 ms.
        data.agentStartTime = System.currentTimeMillis() - (SystemClock.uptimeMillis() - TimeUtils2.getInstance().getAgentStartTime());
        // Each drain empties its list, so a second collect right after returns only what was
        // logged in between.
        data.customEventResults = drain(events);
        data.definedInfos = drain(infos);
        data.definedCrashLogs = drain(problems);
        data.webViewInfos = drain(webViewInfos);
        data.webViewErrors = drain(webViewErrors);
        data.activityResults = ViewService.getActivityResults();
        data.interactResults = InteractFeature.popInteractResults();
        // With false, an open start is not ended early.
        data.appStartResult = AppStateMonitor.getInstance().getStartResult(false);
        data.userTracks = UserTrackManager.getUserTrackList();
        // The network state is attached on every collect, read at this moment.
        data.netStateInfo = new NetStateInfoBean();
        data.netStateInfo.networkStandard = AgentInfo.getInstance().getNetworkState();
        // Whether the bean counts as empty is up to UploadDataBean.isEmpty; null then tells
        // callers there is nothing to send.
        return data.isEmpty() ? null : data;
    }

    /**
     * The upload packet for the data: the request as JSON with its lists in the compact form, to
     * be posted to the configured upload URL.
     */
    public static DataPacket buildPacket(UploadDataBean data) {
        SDKRequestBean request = new SDKRequestBean();
        request.header = new SDKProtoHeaderBean();
        request.header.appId = BaseInfoUtils.getSettings().getAppKey();
        request.header.sdkVersion = SDK_VERSION;
        request.uploadDataRequest = new UploadDataRequestBean();
        request.uploadDataRequest.uploadDatas = new ArrayList<UploadDataBean>();
        request.uploadDataRequest.uploadDatas.add(data);
        String json = new Gson().toJson(request);
        // The converter rewrites the JSON's lists into the compact form; when it returns null, the
        // plain Gson JSON is sent instead.
        String converted = UploadDataConverter.convertUploadData(json, false);
        String body = converted != null ? converted : json;
        // The target is read from the settings at build time, and the body is always UTF-8 bytes.
        return new DataPacket(BaseInfoUtils.getSettings().getUploadUrl(), body.getBytes(Charset.forName("UTF-8")));
    }

    /** Collects and uploads now, on the calling thread; null when nothing was sent. */
    public static UploadResponseHandler upload() {
        // While reporting is off nothing is collected, so logged items stay in the lists;
        // DataUploader sets this switch from the server's trace answer after each 2xx reply.
        if (!TimeUtils2.getInstance().isReportEnabled()) {
            return null;
        }
        UploadDataBean data = collect();
        // Null means either nothing was collected or DataUploader returned no handler because the
        // packet was invalid or the post failed.
        return data == null ? null : DataUploader.upload(buildPacket(data), null);
    }

    /** Uploads on the agent's worker thread. */
    public static void uploadInBackground() {
        // Each call makes a new Handler on the primary thread's looper, so successive uploads run
        // there one after another; HandlerThreadManager replaces that thread first if it has died.
        new Handler(HandlerThreadManager.getInstance().getPrimaryThread().getLooper()).post(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        });
    }
}
