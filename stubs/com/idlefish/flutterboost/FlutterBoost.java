// Stand-in for FlutterBoost (com.idlefish.flutterboost, the 1.12+ era), which is not rebuilt
// here: one shared engine (the io.flutter stand-in) and a fragment that hosts a Flutter page by
// its route name and arguments. The boost's own channel "flutter_boost" takes the pages' calls as
// JSON method calls {"method", "args"}: "openPage" {url, urlParams, exts} goes to the app's
// INativeRouter on the main thread and is answered [true].
package com.idlefish.flutterboost;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMessageCodec;

/** The process-wide boost instance and its engine. */
public class FlutterBoost {
    private static volatile FlutterBoost instance;
    private final FlutterEngine engine = new FlutterEngine();
    private Platform platform;

    public static FlutterBoost instance() {
        if (instance == null) {
            synchronized (FlutterBoost.class) {
                if (instance == null) {
                    instance = new FlutterBoost();
                }
            }
        }
        return instance;
    }

    public FlutterEngine engineProvider() {
        return engine;
    }

    public Platform platform() {
        return platform;
    }

    /** Starts the boost with the app's side: the boost channel answers the pages from now on. */
    public void init(Platform platform) {
        this.platform = platform;
        Handler main = new Handler(Looper.getMainLooper());
        new BasicMessageChannel<Object>(engine.getDartExecutor(), "flutter_boost", JSONMessageCodec.INSTANCE)
                .setMessageHandler((message, reply) -> {
                    JSONObject call = message instanceof JSONObject ? (JSONObject) message : new JSONObject();
                    JSONObject args = call.optJSONObject("args");
                    if (!"openPage".equals(call.optString("method")) || args == null) {
                        reply.reply(null);
                        return;
                    }
                    main.post(() -> {
                        platform.openContainer(platform.getApplication(), args.optString("url"),
                                map(args.optJSONObject("urlParams")), 0, map(args.optJSONObject("exts")));
                        reply.reply(new JSONArray().put(true));
                    });
                });
    }

    private static Map<String, Object> map(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) return map;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.opt(key);
            map.put(key, value instanceof JSONObject ? map((JSONObject) value) : value);
        }
        return map;
    }

    /** The app's side of the boost: its application and its router for native pages. */
    public static class ConfigBuilder {
        private final Application application;
        private final INativeRouter router;

        public ConfigBuilder(Application application, INativeRouter router) {
            this.application = application;
            this.router = router;
        }

        public Platform build() {
            return new Platform(application, router);
        }
    }
}
