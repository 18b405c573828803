/*
 * Event pairing a code with a LateNightData payload, passed to BaseEvent as its data object.
 */
package com.t3.lib.event;

public class ForRestEvent extends BaseEvent{

    public ForRestEvent(int code, LateNightData lateNightData) {
        super(code,lateNightData);

    }
}
