package com.welvilio.agent.payload;

/**
 * Carries one collected object, such as the timing of an H5 page.
 */
public class PayloadEvent {
    private final Object payload;

    public PayloadEvent(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
