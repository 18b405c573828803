// Stand-in for the in-app performance agent's collection server (POST <WELVILIO_HOST>/agent/upload,
// com.welvilio.agent's DataUploader), which is not rebuilt: the API stand-in hands it each upload;
// it keeps the packet and answers the agent's upload part {"ur": {"rc", "nt"}}: rc 200 for a
// packet that names its app (h.ai), 400 for one that does not; tracing (nt) stays on.
package com.t3.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AgentUploads {

    public static final String UPLOAD_PATH = "/agent/upload";

    /** The packets accepted, as sent. */
    public final List<JsonObject> packets = new CopyOnWriteArrayList<>();

    /** Answers one upload whose JSON body is packet; returns the rc answered. */
    int serve(HttpExchange exchange, JsonObject packet) throws IOException {
        JsonObject header = packet.has("h") && packet.get("h").isJsonObject() ? packet.getAsJsonObject("h") : null;
        int rc = header != null && header.has("ai") ? 200 : 400;
        if (rc == 200) packets.add(packet);
        JsonObject ur = new JsonObject();
        ur.addProperty("rc", rc);
        ur.addProperty("nt", true);
        JsonObject answer = new JsonObject();
        answer.add("ur", ur);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return rc;
    }
}
