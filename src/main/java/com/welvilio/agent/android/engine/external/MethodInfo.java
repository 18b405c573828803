/*
 * Stateless static forwarders into the AppEventManager singleton. They cover method enter and exit
 * in plain and detailed forms, view and object events, and a tracing lifecycle of start, pause,
 * resume, stop, flush and finish. The JSON wrappers in this package use enterMethod and exitMethod
 * as a pair with identical owner, name and type.
 */
package com.welvilio.agent.android.engine.external;

import android.view.View;

import com.welvilio.agent.event.AppEventManager;

/**
 * Static hooks called from instrumented methods and view callbacks.
 */
public class MethodInfo {
    /**
     * The JSON wrappers call this with the current page name as owner and type 3, then call
     * exitMethod with the same values.
     */
    public static void enterMethod(String owner, String name, int type) {
        AppEventManager.getInstance().enterMethod(owner, name, type);
    }

    /**
     * The two extra strings are passed through unchanged.
     */
    public static void enterMethodDetailed(String owner, String name, int type, String detail, String extra) {
        AppEventManager.getInstance().enterMethodDetailed(owner, name, type, detail, extra);
    }

    public static void exitMethod(String owner, String name, int type) {
        AppEventManager.getInstance().exitMethod(owner, name, type);
    }

    public static void exitMethodDetailed(String owner, String name, int type, String detail, String extra) {
        AppEventManager.getInstance().exitMethodDetailed(owner, name, type, detail, extra);
    }

    public static void recordViewEvent(View view, Object obj) {
        AppEventManager.getInstance().recordViewEvent(view, obj);
    }

    public static void startTracing() {
        AppEventManager.getInstance().startTracing();
    }

    // The int argument is not forwarded.
    public static void recordViewAction(View view, int i, Object obj) {
        AppEventManager.getInstance().recordViewAction(view, obj);
    }

    public static void pauseTracing() {
        AppEventManager.getInstance().pauseTracing();
    }

    /**
     * As with recordViewAction, the int is dropped and only view and obj reach the manager.
     */
    public static void recordViewActionEnd(View view, int i, Object obj) {
        AppEventManager.getInstance().recordViewActionEnd(view, obj);
    }

    public static void resumeTracing() {
        AppEventManager.getInstance().resumeTracing();
    }

    /**
     * Only obj is forwarded; i never reaches the manager.
     */
    public static void recordIndexedEvent(int i, Object obj) {
        AppEventManager.getInstance().recordIndexedEvent(obj);
    }

    public static void stopTracing() {
        AppEventManager.getInstance().stopTracing();
    }

    /**
     * Both objects are forwarded in the order given; recordObjectPairEnd takes the same pair
     * shape.
     */
    public static void recordObjectPair(Object obj, Object other) {
        AppEventManager.getInstance().recordObjectPair(obj, other);
    }

    public static void flushTracing() {
        AppEventManager.getInstance().flushTracing();
    }

    public static void recordObjectPairEnd(Object obj, Object other) {
        AppEventManager.getInstance().recordObjectPairEnd(obj, other);
    }

    public static void finishTracing() {
        AppEventManager.getInstance().finishTracing();
    }
}
