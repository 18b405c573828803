/*
 * Messaging-status event with codes 0 to 4, built from a code alone or with one message object.
 * The disconnected state uses 0, so a default-initialised int code reads as
 * TIM_SERVER_DISCONNECTED.
 */
package com.t3.lib.event;

public class TimEvent extends BaseEvent {
    public final static int TIM_SERVER_DISCONNECTED = 0;
    public final static int TIM_SERVER_CONNECTED = 1;
    public final static int TIM_HAVE_NEW_MSG = 2;
    public final static int TIM_SET_READEAD = 3;
    public final static int UNABLE_LOGIN_TIM  = 4;
    public TimEvent(int code) {
        super(code);
    }

    public TimEvent(int code, Object message) {
        super(code, message);
    }
}
