// Stand-in for the tracking server (POST <host>/link-tracking-api/api/v1/linkTracking/report), which
// is not rebuilt: it listens on loopback, un-gzips each batch and keeps its (still encrypted) text,
// and answers {"code":200}, or {"code":500} while a test has it failing.
package com.t3.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

public class TrackServer {

    public static final String REPORT_PATH = "/link-tracking-api/api/v1/linkTracking/report";

    private final HttpServer server;
    private volatile boolean failing;

    /** The accepted batches, un-gzipped: each is the client's encrypted text. */
    public final List<String> batches = new CopyOnWriteArrayList<>();
    /** Every report request, accepted or not. */
    public final AtomicInteger requests = new AtomicInteger();

    public TrackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(REPORT_PATH, this::report);
        server.start();
    }

    /** The host to give the tracking client, e.g. http://127.0.0.1:40123 */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** While failing, batches are refused with code 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    public void stop() {
        server.stop(0);
    }

    private void report(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        String answer;
        try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
            String text = new String(readAll(in), StandardCharsets.UTF_8);
            if (!"POST".equals(exchange.getRequestMethod()) || failing) {
                answer = "{\"code\":500,\"msg\":\"report refused\"}";
            } else {
                batches.add(text);
                answer = "{\"code\":200,\"msg\":\"ok\"}";
            }
        } catch (IOException e) {
            answer = "{\"code\":400,\"msg\":\"not a gzip body\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
