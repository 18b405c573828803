/*
 * Event that carries only an integer code, handed straight to BaseEvent.
 */
package com.t3.lib.event;

public class AgreementEvent extends BaseEvent {

    public AgreementEvent(int code) {
        super(code);
    }

}
