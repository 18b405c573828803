/*
 * Event that carries only an integer code, handed straight to BaseEvent.
 */
package com.t3.lib.event;

public class UpdateListEvent extends BaseEvent {

    public UpdateListEvent(int code) {
        super(code);
    }

}
