/*
 * Runs a push-message client that fetches an app token over HTTP, builds a connection query string
 * from it, opens a connection through p.a, and dispatches incoming "apushMsg" events to per-app or
 * per-topic handlers kept in x. The flow is d() for the token fetch, then f() or e() to open the
 * connection, then y for the result, which installs z, A and B on the new connection object. B
 * acknowledges messages, counts "subscribed" replies and refetches tokens on "tokenExpired". Token
 * failures are retried with a doubling delay. The flag C, set by a(), stops further opens and
 * receiver registration.
 */
package com.amap.api.col._3nslt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.net.URLEncoder;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b {

    /**
     * Current connection object, replaced in y whenever a connect result carries a different
     * instance.
     */
    volatile p d;

    /**
     * Context used for the connectivity receiver; when null, g() reports the network as up and d()
     * schedules e() directly.
     */
    volatile Context w;

    /**
     * App id; also the key of the app's own entry in x and the value sent as "cnt" by b().
     */
    volatile String i;

    /**
     * Token URL fetched by d(); b(topic) appends "&topic=" to it.
     */
    private volatile String j;

    /**
     * Path argument handed to each new s connectable.
     */
    private volatile String b = "/apush/1/";

    /**
     * Base address handed to each new s connectable; the factory replaces it when url is non-null.
     */
    private volatile String c = "http://messaging.example/";

    /**
     * Set once e() has called p.a; later e() calls return at once.
     */
    private volatile boolean e = false;

    /**
     * Request and scheduling helper from abn.a(); used for the token GETs and for delayed
     * Runnables via a.b().a(runnable, delay).
     */
    volatile abn a;

    /**
     * Connection query string "?param=<random>,<app>,<token>&terminalId=..&terminalType=..", built
     * in d() and rewritten by a(String).
     */
    volatile String h;

    /**
     * Set true when d() starts and cleared only when a token arrives, so it stays true through
     * failed retries.
     */
    volatile boolean g;

    /**
     * Connected flag; A calls the disconnect callback only when this is true, so it fires once per
     * connected period.
     */
    volatile boolean f = false;

    private volatile aca k;

    /**
     * Default terminal id: a random number from 0 to 10000 followed by the current epoch millis
     * with its first four digits dropped.
     */
    volatile String l = String.valueOf(Math.round(Math.random() * 10000)) + String.valueOf(new Date().getTime()).substring(4);

    volatile String m = "android";

    private volatile BroadcastReceiver v;

    /**
     * Closed flag set by a(); d(), e() and f() return without acting once it is true.
     */
    private volatile boolean C = false;

    /**
     * Retry delay for d(), doubled after each failure while below 60*1000: 1000, 2000, 4000 …
     * 32000, 64000, then it stays at 64000.
     */
    volatile int n = 1000;

    /**
     * Number of "subscribed" events seen: the first goes to q.a, every later one to r.b.
     */
    volatile int o = 0;

    volatile e p_2;

    volatile c q;

    volatile f r;

    volatile d s;

    /**
     * Heartbeat timeout multiplied by 1000, passed to s.
     */
    private int t;

    /**
     * Heartbeat interval multiplied by 1000, passed to s.
     */
    private int u;

    /**
     * Handlers keyed by app id or "<app>_t_<topic>"; each value holds a token (a()) and an event
     * callback (b()).
     */
    Map<String, a> x = new ConcurrentHashMap<String, a>();

    /**
     * Completion callback for p.a. On a new connection object it swaps d and attaches z, A and the
     * "apushMsg" listener B, then treats a non-null error as failure and otherwise marks the
     * client connected and resubscribes topics.
     */
    private h y = new h() {
        public void a(Exception ex, p c) {
            if (c != d) {
                d = c;
                c.a(z);
                c.a(A);
                c.a("apushMsg", B);
            }
            if (ex != null) {
                b.this.a(ex);
                // 401: unauthorized, request a new token
                if (401 == c.e())
                    c();
                return;
            }
            f = true;
            b.this.a(c);
        }
    };

    /**
     * Marks the client connected again and resends all topic subscriptions on the current d.
     */
    o z =
            new o() {
                public void a() {
                    f = true;
                    b.this.a(d);
                }
            };

    /**
     * Connection-error listener: a 401 status triggers the same token refresh as an expired token,
     * and the disconnect callback runs only if the client was connected.
     */
    i A = new i() {
        public void a(Exception ex) {
            if (401 == d.e())
                c();
            if (f) {
                f = false;
                if (s != null)
                    try {
                        s.a(b.this);
                    } catch (Exception e) {
                        Log.e("apush", "disconnectCallback err", e);
                    }
            }
        }
    };

    /**
     * Event listener for "apushMsg"; only the first element of the array is read, and any
     * exception is logged rather than thrown.
     */
    k B = new k() {
        public void a(JSONArray array, g sender) {
            try {
                if (Log.isLoggable("apush", Log.INFO))
                    new StringBuilder("onEvent:").append(array);
                JSONObject msg = array.getJSONObject(0);
                String id = msg.optString("msgId");
                String app = msg.getString("app");
                String topic = msg.optString("topic");
                // Acknowledges messages that carry a msgId by echoing app, tm and msgId in an
                // "ackMsg" event.
                if (id != null && id.length() > 0) {
                    JSONArray ack = new JSONArray();
                    JSONObject jo = new JSONObject();
                    jo.put("app", app);
                    jo.put("tm", msg.optString("tm"));
                    jo.put("msgId", id);
                    ack.put(jo);
                    d.b("ackMsg", ack, null);
                }
                // Topic messages use the same "<app>_t_<topic>" key that a(String, String) stores
                // in x.
                if (topic != null && topic.length() > 0) {
                    app = app + "_t_" + topic;
                }
                if (msg.getString("msgType").equals("subscribed")) {
                    String args = msg.optString("arg");
                    // arg has the form "<id>,<count>", e.g. "abc,5" gives idText "abc" and cnt 5;
                    // without a comma substring throws and the catch below logs it.
                    int idx = args.indexOf(',');
                    String idText = args.substring(0, idx);
                    int cnt = Integer.parseInt(args.substring(idx + 1));
                    ++o;
                    if (1 == o) {
                        if (q != null)
                            q.a(b.this, idText, cnt);
                    } else if (r != null) {
                        r.b(b.this, idText, cnt);
                    }
                    return;
                }
                a handler = x.get(app);
                // The handler is removed before the refetch because a(appId, token, cb) returns
                // false when the key already exists, and the subscribe steps stop on false.
                if (msg.getString("msgType").equals("tokenExpired")) {
                    if (handler != null)
                        x.remove(app);
                    b.this.b(topic);
                } else if (handler != null) {
                    handler.b().a(b.this, array.getJSONObject(0), sender);
                }
            } catch (Exception e) {
                Log.e("apush", "EventCallback err", e);
            }
        }
    };

    /**
     * Instances come only from the static factory, which validates the arguments first.
     */
    private b() {
    }

    /**
     * Uses the default heartbeat timeout of 120 and interval of 45; 45 > 9 and 120 > 45*2+3 = 93,
     * so the default passes the checks below.
     */
    public static b a(
            String url, String apushApp, String apushUrl, final String terminalId,
            final String terminalType,
            final Context ctx,
            final e eventCallback,
            final c subscribedCallback,
            final f countChangedCallback,
            final d disconnectCallback,
            final aca headers) {
        return a(url, apushApp, apushUrl, terminalId, terminalType, ctx, eventCallback, subscribedCallback, countChangedCallback, disconnectCallback, 120, 45, headers);
    }

    /**
     * Closes the client. C is set and the receiver removed under the lock so f() cannot register a
     * new one, then the current connection gets d.c().
     */
    public void a() {
        synchronized (this) {
            C = true;
            if (v != null) {
                w.unregisterReceiver(v);
                v = null;
            }
        }
        if (d != null) {
            d.c();
        }
    }

    /**
     * Sends an "upMsg" request of type reqUnReadMsgCount whose "cnt" is the app id; it needs a
     * connection from an earlier open.
     */
    public void b() throws JSONException {
        if (d == null)
            throw new RuntimeException("please subscribe first");
        JSONArray apushmsg = new JSONArray();
        JSONObject vc = new JSONObject();
        vc.put("reqType", "reqUnReadMsgCount");
        vc.put("cnt", i);
        apushmsg.put(vc);
        d.b("upMsg", apushmsg, null);
    }

    /**
     * Like b() but "cnt" is "<appId>,<count>", e.g. app "x" and count 20 give "x,20".
     */
    public void a(int count) throws JSONException {
        if (d == null)
            throw new RuntimeException("please subscribe first");
        JSONArray apushmsg = new JSONArray();
        JSONObject vc = new JSONObject();
        vc.put("reqType", "reqUnReadMsg");
        vc.put("cnt", i + "," + count);
        apushmsg.put(vc);
        d.b("upMsg", apushmsg, null);
    }

    private static b a(String url,
                       String apushApp, String apushUrl,
                       final String terminalId, final String terminalType,
                       final Context ctx,
                       final e eventCallback,
                       final c subscribedCallback,
                       final f countChangedCallback,
                       final d disconnectCallback,
                       int heartbeatTimeout, int heartbeatInterval,
                       final aca headers) {
        if (TextUtils.isEmpty(apushApp))
            throw new IllegalArgumentException("appId can not be empty!");
        if (terminalId != null) {
            if (!Pattern.matches("^\\w{1,32}$", terminalId))
                throw new IllegalArgumentException("terminalId invalid");
        }
        if (terminalType != null) {
            if (!Pattern.matches("^\\w{1,16}$", terminalType))
                throw new IllegalArgumentException("terminalType invalid");
        }
        if (eventCallback == null)
            throw new IllegalArgumentException("Apush event callback can not be null!");
        // Example: interval 10 needs a timeout of at least 24, since it must exceed 10*2+3 = 23.
        if (heartbeatInterval <= 9)
            throw new IllegalArgumentException("heartbeatInterval must larger then 9!");
        if (heartbeatTimeout <= heartbeatInterval * 2 + 3)
            throw new IllegalArgumentException("heartbeatTimeout must larger then double of heartbeatInterval plus 3!");

        final b client = new b();
        client.a = abn.a();
        if (url != null)
            client.c = url;
        client.i = apushApp;
        client.j = apushUrl;
        if (terminalId != null)
            client.l = terminalId;
        if (terminalType != null)
            client.m = terminalType;
        if (headers != null) {
            client.k = headers;
        }
        client.w = ctx;
        client.p_2 = eventCallback;
        client.q = subscribedCallback;
        client.r = countChangedCallback;
        client.s = disconnectCallback;
        client.u = heartbeatInterval * 1000;
        client.t = heartbeatTimeout * 1000;
        // Starts the asynchronous token fetch; the client is returned before any connection
        // exists.
        client.d();
        return client;
    }

    /**
     * Feeds a synthetic "tokenExpired" event for the app itself into B. The empty topic leads B to
     * call b(""), which refetches the app token and passes it to a(String).
     */
    final void c() {
        JSONArray msg = new JSONArray();
        JSONObject jo = new JSONObject();
        msg.put(jo);
        try {
            jo.put("app", i);
            jo.put("msgType", "tokenExpired");
        } catch (JSONException ex) {
            Log.w("apush", ex);
        }
        B.a(msg, null);
    }

    /**
     * Puts a fresh app token into h and registers it in x. When d.b() returns false, it also hands
     * d a new connectable built from the updated h and calls d.d().
     */
    private synchronized void a(String appToken) {
        try {
            // replace the token after the last ',' and keep the following query part
            int idx = h.lastIndexOf(',');
            String url2 = h.substring(0, idx + 1) + URLEncoder.encode(appToken, "ISO-8859-1");
            idx = h.indexOf('&', idx + 1);
            if (idx > 0)
                url2 += h.substring(idx);
            h = url2;
            // Stops when x already held an entry for the app; the put has still replaced its token
            // and callback.
            if (!a(i, appToken, p_2))
                return;
            if (d != null && !d.b()) {
                s connectable = new s(c, null, h, b, t, u);
                d.a(connectable);
                d.d();
            }
        } catch (Exception e) {
            Log.e("apush", "subscribeUserMsg fail", e);
        }
    }

    /**
     * Registers a topic token under "<app>_t_<topic>" and sends "subscribeTopicMsg" only if the
     * key is new and d.b() is true. Otherwise the entry is sent later by a(p) on reconnect.
     */
    final synchronized void a(String topic, String appToken) {
        try {
            String appTopic = i + "_t_" + topic;
            if (!a(appTopic, appToken, p_2))
                return;
            if (d != null && d.b()) {
                JSONArray apushmsg = new JSONArray();
                JSONObject vc = new JSONObject();
                vc.put("appTopic", appTopic);
                vc.put("token", appToken);
                apushmsg.put(vc);
                d.b("subscribeTopicMsg", apushmsg, null);
            }
        } catch (Exception e) {
            Log.e("apush", "subscribeTopicMsg fail", e);
        }
    }

    /**
     * Fetches a new token for a topic (or for the app when topic is empty) and applies it after a
     * delay of 10. A failed topic fetch is retried after 60*1000; a failed app fetch is not
     * retried here.
     */
    final void b(final String topic) {
        String url2 = j;
        if (topic != null && topic.length() > 0)
            url2 += "&topic=" + topic;
        final abp req2 = new abp(url2);
        final String url = url2;
        a.a(req2, new abn.c() {
            public void a(Exception ex, abr resp, String result) {
                try {
                    if (ex != null) {
                        Log.e("apush", "get token fail:" + url, ex);
                    } else {
                        result = result.trim();
                        // A valid reply is "token=" followed by at least five characters, so the
                        // length must exceed 10.
                        if (result.length() > 10 && result.startsWith("token=")) {
                            final String appToken = result.substring(6);
                            b.this.a.b().a(new Runnable() {
                                public void run() {
                                    if (topic != null && topic.length() > 0) {
                                        b.this.a(topic, appToken);
                                    } else {
                                        b.this.a(appToken);
                                    }
                                }
                            }, 10);
                            return;
                        }
                        Log.e("apush", "get token fail:" + url + ":" + result);
                    }
                } catch (Exception e) {
                    Log.e("apush", "tokenExpried fail:" + url, e);
                }
                if (topic != null && topic.length() > 0) {
                    b.this.a.b().a(new Runnable() {
                        public void run() {
                            b.this.b(topic);
                        }
                    }, 60 * 1000);
                }
            }
        });
    }

    /**
     * Fetches the app token from j (with headers k if set), stores the app entry in x and builds
     * h. Then it registers the connectivity receiver or schedules e(). Any failure reschedules d()
     * after n and doubles n.
     */
    final void d() {
        if (C)
            return;
        g = true;
        final String url = j;
        final abq req2 = new abq(Uri.parse(url), "GET");
        if (k != null) {
            req2.e().a(k);
        }
        a.a(req2, new abn.c() {
            public void a(Exception ex, abr resp, String result) {
                try {
                    if (ex != null) {
                        Log.e("apush", "get token fail:" + url, ex);
                    } else {
                        result = result.trim();
                        if (result.length() > 10 && result.startsWith("token=")) {
                            String appToken = result.substring(6);
                            b.this.a(b.this.i, appToken, b.this.p_2);
                            String terminalTokenId = String.valueOf(Math.round(Math.random() * 10000)) + String.valueOf(new Date().getTime()).substring(4);
                            String url2 = "?param=" + terminalTokenId
                                    + "," + b.this.i
                                    + "," + URLEncoder.encode(appToken, "ISO-8859-1")
                                    + "&terminalId=" + b.this.l
                                    + "&terminalType=" + b.this.m;
                            b.this.h = url2;
                            if (Log.isLoggable("apush", Log.INFO))
                                new StringBuilder("apushUrl:").append(b.this.h);
                            // With a context, opening is left to the connectivity receiver;
                            // without one, e() is scheduled after a delay of 10.
                            if (b.this.w != null)
                                b.this.f();
                            else
                                b.this.a.b().a(new Runnable() {
                                    public void run() {
                                        try {
                                            b.this.e();
                                        } catch (Exception e) {
                                            Log.e("apush", "open fail", e);
                                        }
                                    }
                                }, 10);
                            b.this.g = false;
                            return;
                        }
                        Log.e("apush", "open fail:" + url);
                    }
                } catch (Exception e) {
                    Log.e("apush", "get token fail:" + url, e);
                }
                b.this.a.b().a(new Runnable() {
                    public void run() {
                        b.this.d();
                    }
                }, b.this.n);
                if (b.this.n < 60 * 1000)
                    b.this.n *= 2;
            }
        });
    }

    /**
     * Opens the connection once: a new s is built from c, h, b, t and u, and p.a reports the
     * result to y.
     */
    final synchronized void e() throws InterruptedException, ExecutionException {
        if (e || C) {
            return;
        }
        s connectable = new s(c, null, h, b, t, u);
        p.a(a, connectable, y);
        e = true;
    }

    /**
     * Registers a receiver for connectivity changes once and not after close. When online it opens
     * (d null) or calls d.d(); when offline it calls d.c().
     */
    final synchronized void f() {
        if (v == null && !C) {
            IntentFilter intentFilter = new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION);
            v = new BroadcastReceiver() {

                public void onReceive(Context context, Intent intent) {
                    try {
                        if (g()) {
                            if (d == null) {
                                e();
                            } else {
                                d.d();
                            }
                        } else {
                            if (d != null)
                                d.c();
                        }
                    } catch (Exception e) {
                        Log.e("apush", "onReceive fail", e);
                    }
                }
            };
            w.registerReceiver(v, intentFilter);
        }
    }

    /**
     * Reports network availability. A null context counts as online; no active network, a state
     * other than CONNECTED or any exception gives false.
     */
    final boolean g() {
        boolean ret = false;
        try {
            if (w == null) {
                ret = true;
            } else {
                ConnectivityManager connectivity = (ConnectivityManager) w
                        .getSystemService("connectivity");
                if (connectivity != null) {
                    NetworkInfo info = connectivity.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            ret = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Resends "subscribeTopicMsg" for every topic entry ("_t_" in the key) with its stored token.
     * The app entry is skipped because its token travels in h. A failing entry is logged and the
     * loop continues.
     */
    private void a(p attachedClient) {
        for (Map.Entry<String, a> i : x.entrySet()) {
            try {
                String appTopic = i.getKey();
                if (appTopic.contains("_t_")) {
                    JSONArray apushmsg = new JSONArray();
                    JSONObject vc = new JSONObject();
                    vc.put("appTopic", appTopic);
                    vc.put("token", i.getValue().a());
                    apushmsg.put(vc);
                    attachedClient.b("subscribeTopicMsg", apushmsg, null);
                }
            } catch (Exception e) {
                Log.e("apush", "attachMsgHandler err", e);
            }
        }
    }

    /**
     * Always stores the new token and callback, but returns true only when appId had no previous
     * entry.
     */
    final boolean a(String appId, String token, e eventCallback) {
        return null == x.put(appId, new a(token, eventCallback));
    }

    /**
     * fillInStackTrace replaces e's trace with the current call stack; the frame at index 2
     * supplies the class and method logged with the message.
     */
    private void a(Exception e) {
        StackTraceElement ste = e.fillInStackTrace().getStackTrace()[2];
        Log.w("apush", ste.getClassName() + "."
                + ste.getMethodName() + "(): " + e.getMessage());
    }

}
