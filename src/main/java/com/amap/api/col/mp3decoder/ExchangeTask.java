package com.amap.api.col.mp3decoder;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ExchangeTask extends PushServiceTask {

    public ExchangeTask(Context context, ExchangeParams params) {
        super(context, params);
        isPostRequest = true;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>(8);
        params.put("key", AppInfo.getKey(context));
        params.put("cipher", "1");
        return params;
    }

    @Override
    public Map<String, String> getRequestHead() {
        Map<String, String> head = new HashMap<String, String>(8);
        head.put("Content-Type", "application/octet-stream");
        head.put("Accept-Encoding", "gzip");
        head.put("User-Agent", UserAgentInfo.userAgent);
        // Locale.US keeps this header text the same whatever the device locale is.
        String plat = String.format(Locale.US, "platform=Android&sdkversion=%s&product=%s", "3.4.0", "sctx");
        head.put("platinfo", plat);
        head.put("logversion", "2.1");
        return head;
    }

    @Override
    public byte[] getEntityBytes() {
        byte[] data;
        String content = "";
        // If serializing or UTF-8 encoding throws, the failure is reported and the body is encoded
        // from content with the platform default charset. When serialize itself threw, content is
        // still empty, so an empty payload is encoded.
        try {
            content = PushDataSerializer.serialize(((ExchangeParams) request).getData());
            data = SctxUtils.encodeEntity(content.getBytes("utf-8"));
        } catch (Throwable e) {
            ErrorReporter.report(e, getClass().getSimpleName(), "getEntityBytes");
            data = SctxUtils.encodeEntity(content.getBytes());
        }
        return data;
    }

    @Override protected String getApiPath() {
        return "v1/push/exchange";
    }

    @Override
    protected Object parseResponse(String content) throws Throwable {
        return parseExchangeResult(content);
    }

    /**
     * 解析交换接口的返回信息，没有errcode时返回-1。
     */
    protected PushExchangeResult parseExchangeResult(String content) throws Throwable {
        JSONObject object = new JSONObject(content);
        int resultCode = -1;
        String resultMsg = "";
        String resultDetail = "";

        // Unlike the route tasks, errdetail is read whenever errcode is present; optString gives
        // an empty string if it is missing, so the result matches.
        if (object.has("errcode")) {
            resultCode = object.optInt("errcode");
            resultMsg = object.optString("errmsg");
            resultDetail = object.optString("errdetail");
        }

        PushExchangeResult info = new PushExchangeResult();
        info.errorCode = resultCode;
        info.errorMessage = resultMsg;
        info.errorDetail = resultDetail;
        return info;
    }

}
