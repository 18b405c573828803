/*
 * Carries one traced step: its owner and method, its thread, a timestamp, and the type and phase
 * codes. Subclasses use the protected constructor, which stamps the time and the calling thread.
 * The public constructor and the setters let an event be filled in field by field.
 */
package com.welvilio.agent.event;

import android.os.Looper;
import android.os.SystemClock;

/**
 * One traced step: phase 0 when a method is entered, 1 when it ends. The timestamp is
 * SystemClock.uptimeMillis(). Event type 0 is a lifecycle method, 1 a network request, any other
 * value an app method or view action. Thread type 0 is the main thread, 1 any other.
 */
public class TraceEvent {
    private String className;
    private String targetName;
    private String methodName;
    private long threadId;
    private String threadName;
    /**
     * Decided by the looper, not by the thread's name.
     */
    private int threadType;
    private int eventType;
    private int phase;
    private long timestamp;

    /**
     * Leaves every field unset: null names, and zero for the ids, codes and timestamp, until the
     * setters fill them in.
     */
    public TraceEvent() {
    }

    /** An event stamped now, on the calling thread. */
    protected TraceEvent(String className, String methodName, int eventType, int phase) {
        this.className = className;
        this.methodName = methodName;
        this.eventType = eventType;
        this.phase = phase;
        // The time is taken when the event is built, not when a listener receives it.
        this.timestamp = SystemClock.uptimeMillis();
        Thread thread = Thread.currentThread();
        this.threadId = thread.getId();
        this.threadName = thread.getName();
        // A thread without a looper gets null from myLooper, which is not the main looper, so it
        // counts as 1.
        this.threadType = Looper.myLooper() == Looper.getMainLooper() ? 0 : 1;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public int getThreadType() {
        return threadType;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Uses the runtime class's simple name, so a subclass prints as, for example,
        // FragmentEvent{...} without overriding this method.
        return getClass().getSimpleName() + "{" + className + "/" + methodName + " target=" + targetName
                + " type=" + eventType + " phase=" + phase + " t=" + timestamp + " thread=" + threadName + "}";
    }
}
