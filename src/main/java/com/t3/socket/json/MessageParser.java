/*
 * Wraps a single Gson instance, built in the constructor and exposed as a public final field.
 */
package com.t3.socket.json;

import com.google.gson.Gson;

public final class MessageParser {

    public final Gson gson;

    public MessageParser() {
        gson = new Gson();
    }

}
