/*
 * Plain holder pairing a method name with a string payload; both fields start null.
 */
package com.t3.lib.event;

public class FlutterEventMessage {
    public String methodName;
    public String data;
}
