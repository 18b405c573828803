/*
 * Event for a reassignment refusal, built from a code alone or from a code with one data object.
 */
package com.t3.lib.event;

/**
 * Description: 重新指派的拒单事件
 */

public class ReassignEvent extends BaseEvent {

    public ReassignEvent(int code, Object data) {
        super(code, data);
    }
    public ReassignEvent(int code) {
        super(code);
    }
}
