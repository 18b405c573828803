// Stand-in for the app's push socket server (the WebSocket server behind com.t3.socket), which is
// not rebuilt: it listens on loopback, logs a client in by the token in its LOGIN message, answers
// pings, takes ACKs and pushes or kicks out on a test's call.
package com.t3.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Messages both ways are JSON objects {messageId, messageType, clientId, deviceId, data}. A LOGIN
 * carries the client's auth JSON in data; with a known token the connection is bound to the
 * message's clientId and answered with LOGIN_ACK, else it is closed with code 4001. PUSH and
 * KICK_OUT go to the connection logged in under a clientId; the client's ACKs are recorded, TRACE is
 * answered with TRACE_ACK and any other type with ACK.
 */
public class PushSocketServer extends WebSocketServer {

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    private final Gson gson = new Gson();
    private final Set<String> tokens;
    private final Map<String, WebSocket> clients = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    /** Ids of the messages the clients acknowledged, in order. */
    public final List<String> acks = new CopyOnWriteArrayList<>();
    /** Tokens of the accepted logins, in order. */
    public final List<String> logins = new CopyOnWriteArrayList<>();
    /** Every message the clients sent, as received. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    public final AtomicInteger pings = new AtomicInteger();
    public final AtomicInteger connections = new AtomicInteger();

    public PushSocketServer(String... acceptedTokens) {
        this(0, new HashSet<>(Arrays.asList(acceptedTokens)));
    }

    /** On a given port (0 = any free one), accepting the tokens in a set its owner keeps up to date. */
    public PushSocketServer(int port, Set<String> acceptedTokens) {
        super(new InetSocketAddress("127.0.0.1", port));
        tokens = acceptedTokens;
        setReuseAddr(true);
    }

    /** Starts listening and waits until the port is bound. */
    public PushSocketServer startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("server did not start");
        return this;
    }

    public String host() {
        return "ws://127.0.0.1";
    }

    /** Sends a PUSH with a new id to the client logged in as clientId; returns the id. */
    public String push(String clientId, String data) {
        String id = String.valueOf(IDS.incrementAndGet());
        send(clientId, id, "PUSH", data);
        return id;
    }

    /** Sends a message as given, e.g. a PUSH again under an id already sent. */
    public void send(String clientId, String messageId, String messageType, String data) {
        WebSocket conn = clients.get(clientId);
        if (conn == null || !conn.isOpen()) throw new IllegalStateException("not logged in: " + clientId);
        conn.send(message(messageId, messageType, clientId, data));
    }

    /** Tells the client it is logged in elsewhere; the client then closes the link. */
    public String kickOut(String clientId, String reason) {
        String id = String.valueOf(IDS.incrementAndGet());
        send(clientId, id, "KICK_OUT", reason);
        return id;
    }

    /** Drops every link from the server side, as a server restart does. */
    public void dropAll() {
        clients.clear();
        for (WebSocket conn : getConnections()) conn.close(1001, "server going away");
    }

    public boolean isLoggedIn(String clientId) {
        WebSocket conn = clients.get(clientId);
        return conn != null && conn.isOpen();
    }

    private String message(String messageId, String messageType, String clientId, String data) {
        JsonObject json = new JsonObject();
        json.addProperty("messageId", messageId);
        json.addProperty("messageType", messageType);
        json.addProperty("clientId", clientId);
        json.addProperty("deviceId", "SERVER");
        json.addProperty("data", data);
        return gson.toJson(json);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        connections.incrementAndGet();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        received.add(text);
        JsonObject msg = gson.fromJson(text, JsonObject.class);
        String id = msg.has("messageId") ? msg.get("messageId").getAsString() : "";
        String type = msg.has("messageType") ? msg.get("messageType").getAsString() : "";
        String clientId = msg.has("clientId") ? msg.get("clientId").getAsString() : "";
        switch (type) {
            case "LOGIN": {
                String token = "";
                try {
                    JsonObject auth = gson.fromJson(msg.get("data").getAsString(), JsonObject.class);
                    token = auth.get("token").getAsString();
                } catch (Exception ignored) {
                }
                if (!tokens.contains(token) || clientId.isEmpty()) {
                    conn.close(4001, "invalid token");
                    return;
                }
                clients.put(clientId, conn);
                logins.add(token);
                conn.send(message(id, "LOGIN_ACK", clientId, "{\"status\":\"OK\",\"desc\":\"login success\"}"));
                break;
            }
            case "ACK":
                acks.add(id);
                break;
            case "TRACE":
                conn.send(message(id, "TRACE_ACK", clientId, "{\"success\":true}"));
                break;
            default:
                conn.send(message(id, "ACK", clientId, "{\"success\":true}"));
        }
    }

    @Override
    public void onWebsocketPing(WebSocket conn, Framedata f) {
        pings.incrementAndGet();
        // answers with a pong frame
        super.onWebsocketPing(conn, f);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        clients.values().remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
