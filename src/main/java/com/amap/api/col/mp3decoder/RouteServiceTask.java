/*
 * Runs one request to the route-sharing service. A subclass supplies the parameters, the API path
 * and the parser; execute joins the shared base URL and the path, decides whether the encoded
 * parameters go in the URL or the body, sends, reads the answer and hands its text to
 * parseResponse. Every failure, from connecting through parsing, is logged and turned into null,
 * so callers only need to test for null.
 */
package com.amap.api.col.mp3decoder;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Sends one request to the route-sharing service and parses the answer. The service's base URL
 * is a setting (setServerUrl, or the system property "amap.sctx.url"); with none set, nothing is
 * sent and execute() gives null.
 */
public abstract class RouteServiceTask {
    /**
     * Static, so one setting serves every task in the process; when set it takes precedence over
     * the system property.
     */
    private static String serverUrl;

    protected final Context context;
    protected final Object request;
    /**
     * Subclasses set this to false in their constructor to send a GET.
     */
    protected boolean isPostRequest = true;

    public RouteServiceTask(Context context, Object request) {
        this.context = context;
        this.request = request;
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    /** The base URL ending in "/", or null when none is set. */
    public static String getServerUrl() {
        String url = serverUrl != null ? serverUrl : System.getProperty("amap.sctx.url");
        // A set but empty serverUrl also gives null, even when the property has a value.
        if (url == null || url.isEmpty()) {
            return null;
        }
        // A base without a trailing slash gets one, so getApiPath needs no leading slash.
        return url.endsWith("/") ? url : url + "/";
    }

    public abstract Map<String, String> getParams();

    protected abstract String getApiPath();

    protected abstract Object parseResponse(String content) throws Throwable;

    /**
     * A new mutable map each call, so subclasses can add or replace headers in it.
     */
    public Map<String, String> getRequestHead() {
        Map<String, String> head = new HashMap<String, String>(4);
        head.put("Content-Type", "application/x-www-form-urlencoded");
        head.put("User-Agent", UserAgentInfo.userAgent);
        return head;
    }

    /** The POST body; null sends the parameters as the form body. */
    public byte[] getEntityBytes() {
        return null;
    }

    /** Sends the request and parses the answer; null when no service is set or it fails. */
    public Object execute() {
        String base = getServerUrl();
        if (base == null) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            String query = encode(getParams());
            byte[] body = isPostRequest ? getEntityBytes() : null;
            String url = base + getApiPath();
            // A GET, or a POST with its own body, carries the parameters in the URL; a POST
            // without a body sends them as the form body. Example: a JSON body with params {key=k}
            // posts to base + path + "?key=k".
            if (!isPostRequest || body != null) {
                url = url + (query.isEmpty() ? "" : "?" + query);
            } else {
                body = query.getBytes("UTF-8");
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each give up after 10 seconds, and the exception lands in the catch
            // below.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            Map<String, String> head = getRequestHead();
            if (head != null) {
                for (Map.Entry<String, String> e : head.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            if (isPostRequest) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                // A missing body is sent as an empty one.
                out.write(body == null ? new byte[0] : body);
                out.close();
            }
            // Any status other than 200 gives null without reading or parsing the body.
            if (conn.getResponseCode() != 200) {
                return null;
            }
            InputStream in = conn.getInputStream();
            // Only a gzip Content-Encoding is unwrapped; other encodings are read as they come.
            if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buf.write(chunk, 0, n);
            }
            in.close();
            // The answer is decoded as UTF-8 whatever charset the server names.
            return parseResponse(buf.toString("UTF-8"));
        } catch (Throwable e) {
            Logger.error("sctx_driver", getClass().getSimpleName(), "execute", getApiPath(), e);
            return null;
        } finally {
            // Disconnects on every path, including the early null returns.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Entries with null values are left out; values are URL-encoded, keys are not. Order follows
     * the map's iteration. Example: {key=k, orderId=a b} gives "key=k&orderId=a+b" in some order.
     */
    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }
}
