// Stand-in for FlutterBoost (com.idlefish.flutterboost, the 1.12+ era), which is not rebuilt
// here: one shared engine (the io.flutter stand-in) and a fragment that hosts a Flutter page by
// its route name and arguments.
package com.idlefish.flutterboost;

import io.flutter.embedding.engine.FlutterEngine;

/** The process-wide boost instance and its engine. */
public class FlutterBoost {
    private static volatile FlutterBoost instance;
    private final FlutterEngine engine = new FlutterEngine();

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
}
