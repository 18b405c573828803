package com.welvilio.agent.common.json;

/**
 * The agent's shaded JSON exception; it is org.json's, so either kind can be caught.
 */
public class JSONException extends org.json.JSONException {
    public JSONException(String message) {
        super(message);
    }

    static JSONException of(org.json.JSONException cause) {
        JSONException e = new JSONException(cause.getMessage());
        e.initCause(cause);
        return e;
    }
}
