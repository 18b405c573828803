// Stand-in for the fleet's HTTP API server (the /driver-app-api/, /resource-driver-app-api/,
// /maintain-driver-app-api/, /open-charging-app-api/ and /monitor-app-api/ services, the file host
// and the H5 page host), which is not rebuilt: it listens on loopback, answers in the server's
// envelope {code, msg, data} from what earlier requests stored (see ApiStore), serves uploads and
// downloads and plain HTML pages, logs each request, and has the push socket stand-in send pushes
// when a test or a request to /stub/... asks for one.
package com.t3.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Start: {@code new ApiServer(0).start()} (0 = any free port) or {@link #main} with a fixed port.
 * The app reaches it through its LOCAL environment: HOST, H5_HOST, HOST_IMAGE = {@link #url()},
 * WS = {@link #wsUrl()} (see {@link #localEnvironment()}).
 * <p>
 * Control paths (for tests and the start command), all answering the same envelope:
 * POST /stub/push {opCode, mobile|driverUuid, orderUuid?, ...} sends a push (a new order for
 * 2000/2001/2005 when no orderUuid is given); POST /stub/kickout {mobile|driverUuid, reason};
 * POST /stub/pay {orderUuid} (the passenger pays, push 2003); GET /stub/sms?mobile= (the last code
 * sent); GET /stub/captcha?mobile= (the code of the newest log-in picture made for the number); POST /stub/expireToken {token|mobile}; POST /stub/agreement {mobile} (an agreement the
 * driver must sign); POST /stub/deposit {mobile, amount?} (the driver pays deposit, all of it
 * without an amount); POST /stub/violation {mobile, content?, forfeit?, orderUuid?} (the back office
 * files a violation the driver may appeal); GET /stub/state (the store as JSON; each driver says whether it is connected to the push socket). A push to a driver who is not on the
 * push socket answers 409 (what it changed is kept).
 */
public class ApiServer {

    /** One request as served: method, path, parameters and the code answered. */
    public static class Served {
        public final String method;
        public final String path;
        public final JsonObject params;
        public final int code;

        Served(String method, String path, JsonObject params, int code) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.code = code;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + " -> " + code;
        }
    }

    /** System properties set on start: the API host and the push socket host of this run. */
    public static final String HOST_PROPERTY = "t3.local.host";
    public static final String WS_PROPERTY = "t3.local.ws";

    static final String[] API_BASES = {"/driver-app-api/", "/resource-driver-app-api/",
            "/maintain-driver-app-api/", "/open-charging-app-api/", "/monitor-app-api/"};

    // "data": null stays in the envelope, or the app reads the whole body as the data
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final ExecutorService executor;
    private final PushSocketServer push;
    public final ApiStore store;
    /** Every request served, in order. */
    public final List<Served> served = new CopyOnWriteArrayList<>();
    private volatile PrintStream log = System.out;

    /** Serves on the given loopback port (0 = any free one), with a push socket on any free port. */
    public ApiServer(int port) throws IOException {
        this(port, 0);
    }

    public ApiServer(int port, int pushPort) throws IOException {
        store = new ApiStore();
        push = new PushSocketServer(pushPort, store.liveTokens);
        store.setPusher(new ApiStore.Pusher() {
            @Override
            public String push(String clientId, String data) {
                return push.push(clientId, data);
            }

            @Override
            public String kickOut(String clientId, String reason) {
                return push.kickOut(clientId, reason);
            }

            @Override
            public boolean isConnected(String clientId) {
                return push.isLoggedIn(clientId);
            }
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext(PlaceSearch.BASE + "/", new PlaceSearch(this::log));
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
    }

    /** Starts the HTTP server and the push socket; returns once both listen. */
    public ApiServer start() throws InterruptedException {
        server.start();
        store.account.base = url() + "/";
        push.startAndWait();
        // for the app's LOCAL environment to read where it picks its hosts
        System.setProperty(HOST_PROPERTY, url());
        System.setProperty(WS_PROPERTY, wsUrl());
        log("[api] serving on " + url() + ", push socket on " + wsUrl());
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            push.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:18080 (no trailing slash, as the api_config hosts are written). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The push socket's address as the app's WS setting takes it. */
    public String wsUrl() {
        return "http://127.0.0.1:" + push.getPort();
    }

    public PushSocketServer pushServer() {
        return push;
    }

    /**
     * The nine entries of an api_config array (HOST, H5_HOST, WS, HOST_IMAGE, ENVIRONMENT,
     * ENVIRONMENT_E, TRACK_HOST, WELVILIO_HOST, MONITOR_HOST) pointing at this server.
     */
    public String[] localEnvironment() {
        return new String[]{url(), url(), wsUrl(), url() + "/", "local", "local", url(), url(), url()};
    }

    /** Where the request log goes (System.out by default; null for none). */
    public void setLog(PrintStream out) {
        log = out;
    }

    private void log(String line) {
        PrintStream out = log;
        if (out != null) out.println(line);
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int code = 0;
        JsonObject params = new JsonObject();
        try {
            byte[] raw = readBody(exchange);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            addQuery(params, exchange.getRequestURI().getRawQuery());
            ApiFiles.Part file = null;
            if (contentType != null && contentType.startsWith("multipart/")) {
                file = ApiFiles.parseMultipart(raw, contentType, params);
            } else {
                addBody(params, raw, contentType);
            }
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = exchange.getRequestHeaders().getFirst("Authorization");

            if (path.startsWith("/stub/")) {
                code = answer(exchange, store.control(path.substring(6), params));
            } else if (path.contains("/file/")) {
                code = files(exchange, method, path.substring(path.indexOf("/file/") + 1), params, file, token);
            } else if (apiPath(path) != null) {
                code = answer(exchange, store.handle(apiPath(path), params, token, file,
                        exchange.getRequestHeaders().getFirst("systemId")));
            } else if (path.equals(TrackServer.REPORT_PATH)) {
                code = answer(exchange, store.account.track(raw, params));
            } else if (path.equals(AccountRoutes.AGENT_UPLOAD)) {
                code = store.account.agentUpload(exchange, raw, params);
            } else if (path.startsWith("/link-tracking-api/") || path.startsWith("/orion-app-api/")) {
                code = answer(exchange, store.outside(path, params));
            } else if ("GET".equals(method)) {
                code = 200;
                html(exchange, ApiFiles.page(path, exchange.getRequestURI().getRawQuery()));
            } else {
                code = answer(exchange, ApiStore.Answer.error(404, "no such path: " + path));
            }
        } catch (RuntimeException e) {
            code = answer(exchange, ApiStore.Answer.error(500, "stand-in error: " + e));
        } finally {
            served.add(new Served(method, path, params, code));
            log("[api] " + method + " " + path + " " + abbreviate(params.toString()) + " -> " + code);
            exchange.close();
        }
    }

    /** The path under one of the API bases, e.g. "api/driver/v1/login/login"; null if none. */
    static String apiPath(String path) {
        for (String base : API_BASES) {
            if (path.startsWith(base)) {
                String rest = path.substring(base.length()).trim();
                while (rest.startsWith("/")) rest = rest.substring(1);
                return rest;
            }
        }
        return null;
    }

    private int files(HttpExchange exchange, String method, String filePath, JsonObject params,
                      ApiFiles.Part file, String token) throws IOException {
        if (filePath.startsWith("file/upload/")) {
            return answer(exchange, store.upload(filePath, params, file, token, url() + "/"));
        }
        String id = filePath.substring(filePath.lastIndexOf('/') + 1);
        if (filePath.startsWith("file/get/imageUrl/")) {
            return answer(exchange, store.fileUrl(id, url() + "/"));
        }
        if (filePath.startsWith("file/download/") || filePath.startsWith("file/view/")) {
            ApiStore.StoredFile stored = store.file(id);
            if (stored == null) {
                exchange.sendResponseHeaders(404, -1);
                return 404;
            }
            exchange.getResponseHeaders().add("Content-Type", stored.contentType);
            exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + stored.name + "\"");
            exchange.sendResponseHeaders(200, stored.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(stored.bytes);
            }
            return 200;
        }
        return answer(exchange, ApiStore.Answer.error(404, "no such file path: " + filePath));
    }

    private int answer(HttpExchange exchange, ApiStore.Answer answer) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("code", answer.code);
        json.addProperty("msg", answer.msg);
        json.add("data", answer.data);
        byte[] body = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return answer.code;
    }

    private static void html(HttpExchange exchange, String page) throws IOException {
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            byte[] zipped = TrackServer.readAll(in);
            if (zipped.length == 0) return zipped;
            in = new GZIPInputStream(new ByteArrayInputStream(zipped));
        }
        return TrackServer.readAll(in);
    }

    private static void addQuery(JsonObject params, String rawQuery) {
        if (rawQuery == null || rawQuery.isEmpty()) return;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!key.isEmpty()) params.addProperty(key, value);
        }
    }

    private static void addBody(JsonObject params, byte[] raw, String contentType) {
        if (raw.length == 0) return;
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (contentType != null && contentType.contains("x-www-form-urlencoded") && !text.startsWith("{")) {
            addQuery(params, text);
            return;
        }
        try {
            JsonElement body = JsonParser.parseString(text);
            if (body.isJsonObject()) {
                for (java.util.Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            } else {
                params.add("body", body);
            }
        } catch (RuntimeException notJson) {
            params.addProperty("body", text);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    /**
     * Runs the stand-in on fixed ports until killed: {@code ApiServer [httpPort [pushPort]]},
     * 18080 and 18081 by default (the LOCAL environment's hosts).
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int pushPort = args.length > 1 ? Integer.parseInt(args[1]) : 18081;
        ApiServer api = new ApiServer(port, pushPort).start();
        Runtime.getRuntime().addShutdownHook(new Thread(api::stop));
        Thread.currentThread().join();
    }
}
