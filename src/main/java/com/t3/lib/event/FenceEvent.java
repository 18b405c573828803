/*
 * Event pairing a code with one data object; DRIVER_TASK (7001) is its only defined code.
 */
package com.t3.lib.event;

public class FenceEvent extends BaseEvent {
    public FenceEvent(int code, Object data) {
        super(code, data);
    }

    public final static int DRIVER_TASK = 7001;
}
