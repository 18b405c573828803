// Stand-in for the upgrade ("orion") gateway and its private file host, which are not rebuilt: it
// listens on loopback, answers the version check (no upgrade, optional, forced, or failing) and the
// config request, serves the APK, issues upload tokens, takes the multipart log upload under such a
// token, and records the reports (crash, upgrade, device).
package com.t3.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers are JSON {code, msg, data}. Paths: /orion-app-api/api/v1/orion/checkVersion,
 * .../config/getAllDic, .../log/getToken, /file/upload/private, /apk/NAME (GET); any other
 * /orion-app-api path is recorded and answered with code 200.
 */
public class UpgradeGateway {

    public enum Mode { NONE, OPTIONAL, FORCED, FAILING }

    /** One request as received: path, headers of interest and body text (for uploads, the file part). */
    public static class Recorded {
        public final String path;
        public final String token;
        public final String body;
        public final byte[] file;

        Recorded(String path, String token, String body, byte[] file) {
            this.path = path;
            this.token = token;
            this.body = body;
            this.file = file;
        }
    }

    public static final String API = "/orion-app-api/api/v1/orion";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final byte[] apk;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final AtomicInteger ids = new AtomicInteger();
    private volatile Mode mode = Mode.NONE;

    public final List<Recorded> requests = new CopyOnWriteArrayList<>();

    /** @param apk the bytes served as the new version's package */
    public UpgradeGateway(byte[] apk) throws IOException {
        this.apk = apk;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests received on a path, in order. */
    public List<Recorded> received(String path) {
        List<Recorded> list = new CopyOnWriteArrayList<>();
        for (Recorded r : requests) if (r.path.equals(path)) list.add(r);
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = TrackServer.readAll(exchange.getRequestBody());
        String token = exchange.getRequestHeaders().getFirst("token");
        if (path.startsWith("/apk/") && "GET".equals(exchange.getRequestMethod())) {
            requests.add(new Recorded(path, token, "", null));
            exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
            return;
        }
        if (path.equals("/file/upload/private")) {
            byte[] file = filePart(raw, exchange.getRequestHeaders().getFirst("Content-Type"));
            requests.add(new Recorded(path, token, "", file));
            if (token == null || !tokens.contains(token)) {
                answer(exchange, 401, "invalid token", null);
            } else if (file == null) {
                answer(exchange, 400, "no file", null);
            } else {
                JsonObject data = new JsonObject();
                data.addProperty("uuid", "file-" + ids.incrementAndGet());
                answer(exchange, 200, "ok", data);
            }
            return;
        }
        requests.add(new Recorded(path, token, new String(raw, StandardCharsets.UTF_8), null));
        if (!path.startsWith("/orion-app-api/")) {
            answer(exchange, 404, "not found", null);
        } else if (path.equals(API + "/checkVersion")) {
            checkVersion(exchange);
        } else if (path.equals(API + "/config/getAllDic")) {
            JsonObject data = new JsonObject();
            data.add("dictionaryList", new JsonObject());
            answer(exchange, 200, "ok", data);
        } else if (path.equals(API + "/log/getToken")) {
            String issued = "upload-token-" + ids.incrementAndGet();
            tokens.add(issued);
            answer(exchange, 200, "ok", gson.toJsonTree(issued));
        } else {
            answer(exchange, 200, "ok", null);
        }
    }

    private void checkVersion(HttpExchange exchange) throws IOException {
        Mode current = mode;
        if (current == Mode.FAILING) {
            answer(exchange, 500, "version service unavailable", null);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("upgrade", current != Mode.NONE);
        if (current != Mode.NONE) {
            data.addProperty("currentVersionUpgradeType", current == Mode.FORCED ? 2 : 1);
            data.addProperty("version", "9.9.9");
            data.addProperty("build", 999);
            data.addProperty("url", url() + "/apk/driver-9.9.9.apk");
            data.addProperty("upgradePlanId", "plan-" + ids.incrementAndGet());
            data.addProperty("dec", "bug fixes");
            data.addProperty("appSize", apk.length);
        }
        answer(exchange, 200, "ok", data);
    }

    private void answer(HttpExchange exchange, int code, String msg, com.google.gson.JsonElement data) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.add("data", data);
        byte[] body = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The content of the multipart part that carries a filename, or null. */
    private static byte[] filePart(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) return null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                int contentStart = headersEnd + 4;
                int contentEnd = next - 2; // the CRLF before the delimiter
                byte[] content = new byte[contentEnd - contentStart];
                System.arraycopy(body, contentStart, content, 0, content.length);
                return content;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

}
