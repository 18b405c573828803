/*
 * Sends requests through NetProvider to a MockWebServer that each test starts fresh under
 * Robolectric, and checks both what the caller gets back and what the server received. Each test
 * builds a main provider pointed at the server and queues or dispatches canned replies. It then
 * sends a ModelNetMap or an upload protocol with a Recorder and pumps the main looper through
 * await until the Recorder logs "complete". The assertions compare the ordered callback events and
 * parsed data, then read the server's side with takeRequest. setUp resets the global app context
 * and the main provider, and tearDown cancels every outstanding call before the server shuts down.
 */
package com.t3.network;

import static com.t3.network.NetTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.alibaba.fastjson.JSON;
import com.t3.network.NetTestSupport.Recorder;
import com.t3.network.common.IUploadProgressListener;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetHeader;
import com.t3.network.common.NetMethod;
import com.t3.network.common.UploadProtocol;
import com.t3.network.helper.PinnedHostnameVerifier;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;
import okio.GzipSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests through NetProvider against a local server, as the app's repositories send them. */
@RunWith(RobolectricTestRunner.class)
public class NetProviderTest {

    /**
     * Type the GET test's data object is parsed into; the test reads name and age back from its
     * public fields.
     */
    public static class Driver {
        public String name;
        public int age;
    }

    /**
     * A new server per test, started in setUp before any provider is built, because the provider's
     * base URL needs the server's port.
     */
    private MockWebServer server;
    /**
     * Kept so setOffline can reach this test's ConnectivityManager.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Must come before mainProvider so that provider, the network check and the cache all run
        // against this test's Application.
        app = NetTestSupport.install();
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // Cancels calls still in flight, such as the ones delayed by the cancel test's dispatcher,
        // before the server they are waiting on goes away.
        NetProvider.Companion.cancelAll();
        server.shutdown();
    }

    /**
     * Every reply the tests expect parsed is built here: an envelope whose code and msg become the
     * callback's code and message and whose data becomes the value.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * With no active network in the shadow, the provider treats the device as offline; the
     * no-network and cache tests depend on this.
     */
    private void setOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void getSendsQueryAndCommonHeadersAndParsesData() throws Exception {
        // A builder with no cache settings, so only the network can answer.
        NetProvider provider = NetTestSupport.mainProvider(server, new NetApi.NetBuilder());
        // The headers set here on the provider reach the request sent below through getClient,
        // because the provider is created as the main one.
        provider.setCommonHeads(Collections.singletonMap("token", "t-1"));
        // The envelope maps to the event "success 200 ok" and to a Driver value.
        server.enqueue(json("{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"Li\",\"age\":30}}"));
        ModelNetMap model = new ModelNetMap("api/driver/info", "g", NetMethod.GET, null);
        model.put("id", 7);
        // The empty anonymous subclass keeps Driver as a generic superclass argument that
        // reflection can read at runtime; new Recorder<Driver>() would erase it.
        Recorder<Driver> r = new Recorder<Driver>() { };

        // The returned id is also sent as the requestId header, so a caller can match a reply to
        // its call.
        String id = NetProvider.Companion.getClient().sendRequest(model, r);
        await(r::done);

        assertEquals(Arrays.asList("start", "success 200 ok", "complete"), r.events);
        assertEquals("Li", r.data.get(0).name);
        assertEquals(30, r.data.get(0).age);
        RecordedRequest req = server.takeRequest();
        assertEquals("GET", req.getMethod());
        // For GET, the model's entries become the query string, so id 7 gives "?id=7".
        assertEquals("/api/driver/info?id=7", req.getPath());
        assertEquals(id, req.getHeader("requestId"));
        assertEquals("t-1", req.getHeader("token"));
        // Once the request completes, the provider stops tracking its id.
        assertFalse(provider.hasRequest(id));
    }

    @Test
    public void postSendsModelAsJsonBodyWithOwnHeadersOnly() throws Exception {
        NetProvider provider = NetTestSupport.mainProvider(server, new NetApi.NetBuilder());
        // The provider-wide token is not sent here, as the null check on token shows: this model
        // brings its own NetHeader(false).
        provider.putParam("token", "t-1");
        server.enqueue(json("{\"code\":200,\"msg\":\"done\",\"data\":\"accepted\"}"));
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", "a-2");
        // A header whose value is null is left out rather than sent empty.
        head.put("systemId", null);
        ModelNetMap model = new ModelNetMap("api/order/accept", "g", NetMethod.POST, new NetHeader(false).withHeaders(head));
        model.put("orderId", "o1");
        model.put("n", 2);
        Recorder<String> r = new Recorder<String>() { };

        provider.sendRequest(model, r);
        await(r::done);

        assertEquals(Arrays.asList("start", "success 200 done", "complete"), r.events);
        assertEquals("accepted", r.data.get(0));
        RecordedRequest req = server.takeRequest();
        assertEquals("POST", req.getMethod());
        assertTrue(req.getHeader("Content-Type").startsWith("application/json"));
        // The comparison uses parsed objects so the order of keys in the body doesn't matter.
        assertEquals(JSON.parseObject("{\"orderId\":\"o1\",\"n\":2}"), JSON.parseObject(req.getBody().readUtf8()));
        assertEquals("a-2", req.getHeader("Authorization"));
        assertNull(req.getHeader("token"));
        assertNull(req.getHeader("systemId"));
    }

    @Test
    public void putFormSendsFieldsUrlEncoded() throws Exception {
        NetProvider provider = NetTestSupport.mainProvider(server, new NetApi.NetBuilder());
        server.enqueue(json("{\"code\":200,\"msg\":\"ok\",\"data\":\"\"}"));
        // The group can be null; PUT_FORM goes out as a PUT with a url-encoded body.
        ModelNetMap model = new ModelNetMap("api/driver/status", null, NetMethod.PUT_FORM, null);
        model.put("status", 1);
        model.put("city", "sz");
        Recorder<String> r = new Recorder<String>() { };

        provider.sendRequest(model, r);
        await(r::done);

        assertEquals(Arrays.asList("start", "success 200 ok", "complete"), r.events);
        RecordedRequest req = server.takeRequest();
        assertEquals("PUT", req.getMethod());
        assertTrue(req.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // The comparison uses sets because the body's field order follows the map, not the order
        // of the put calls.
        assertEquals(new HashSet<>(Arrays.asList("status=1", "city=sz")),
                new HashSet<>(Arrays.asList(req.getBody().readUtf8().split("&"))));
    }

    @Test
    public void uploadSendsMultipartAndReportsProgress() throws Exception {
        NetProvider provider = NetTestSupport.mainProvider(server, new NetApi.NetBuilder());
        server.enqueue(json("{\"code\":200,\"msg\":\"ok\",\"data\":\"file-1\"}"));
        // 5000 bytes, so the listener should end at current = total = 5000.
        byte[] content = new byte[5000];
        Arrays.fill(content, (byte) 'x');
        // A thread-safe list, because the listener runs on whichever thread writes the request
        // body, not necessarily the test thread.
        List<long[]> progress = new CopyOnWriteArrayList<>();
        IUploadProgressListener listener = (current, total) -> progress.add(new long[]{current, total});
        Map<String, RequestBody> parts = Collections.singletonMap("kind", RequestBody.create(MediaType.parse("text/plain"), "log"));
        UploadProtocol protocol = new UploadProtocol("file/upload", null, NetMethod.POST, null, false,
                parts, UploadProtocol.Companion.createStreamRequestBody(content), "log.zip", listener);
        Recorder<String> r = new Recorder<String>() { };

        // The upload goes through the main provider that getClient returns, the same one created
        // above.
        NetProvider.Companion.getClient().upload(protocol, r);
        await(r::done);

        assertEquals(Arrays.asList("start", "success 200 ok", "complete"), r.events);
        assertEquals("file-1", r.data.get(0));
        // The last progress report must reach the full size, and the loop below checks that
        // current never drops.
        long[] last = progress.get(progress.size() - 1);
        assertEquals(5000, last[0]);
        assertEquals(5000, last[1]);
        for (int i = 1; i < progress.size(); i++) assertTrue(progress.get(i)[0] >= progress.get(i - 1)[0]);
        RecordedRequest req = server.takeRequest();
        assertTrue(req.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = req.getBody().readUtf8();
        // The streamed body travels as the part named "file", with the protocol's file name.
        assertTrue(body.contains("name=\"file\"; filename=\"log.zip\""));
        assertTrue(body.contains("name=\"kind\""));
        assertTrue(body.contains(new String(content)));
    }

    @Test
    public void gzipEncodedUploadSendsTheFileBytesUnchanged() throws Exception {
        NetProvider provider = NetTestSupport.mainProvider(server, new NetApi.NetBuilder());
        server.enqueue(json("{\"code\":200,\"msg\":\"ok\",\"data\":\"file-1\"}"));
        // Bytes that are not text, including zero and high-bit values, so any conversion through a
        // character set would change them.
        byte[] content = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, (byte) 0x80};
        // The request asks for a gzip content encoding, so the server receives the multipart body
        // compressed.
        UploadProtocol protocol = new UploadProtocol("file/upload", null, NetMethod.POST,
                new NetHeader(false).withHeader("Content-Encoding", "gzip"), false, Collections.emptyMap(),
                UploadProtocol.Companion.createStreamRequestBody(content), "photo.jpg", (current, total) -> { });
        Recorder<String> r = new Recorder<String>() { };

        provider.upload(protocol, r);
        await(r::done);

        Buffer body = new Buffer();
        // After decompression the original bytes must still appear whole somewhere in the
        // multipart payload.
        body.writeAll(new GzipSource(server.takeRequest().getBody()));
        assertTrue(body.indexOf(ByteString.of(content)) >= 0);
    }

    @Test
    public void httpErrorAndServerErrorCodeGoToOnError() throws Exception {
        NetProvider provider = NetTestSupport.mainProvider(server, new NetApi.NetBuilder());
        // The replies are served in queue order and the two requests run one after the other, so
        // api/a gets the bare HTTP 500 and api/b gets a 200 whose envelope code is 500.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(json("{\"code\":500,\"msg\":\"busy\",\"data\":null}"));
        Recorder<String> http = new Recorder<String>() { };
        Recorder<String> body = new Recorder<String>() { };

        provider.sendRequest(new ModelNetMap("api/a"), http);
        await(http::done);
        provider.sendRequest(new ModelNetMap("api/b"), body);
        await(body::done);

        // An HTTP failure becomes code -1000 with a fixed message, while an envelope error passes
        // its own code and msg through unchanged.
        assertEquals(Arrays.asList("start", "error -1000 服务器出错", "complete"), http.events);
        assertEquals(Arrays.asList("start", "error 500 busy", "complete"), body.events);
    }

    @Test
    public void bodyThatIsNotJsonComesAsRawTextWithCodeZero() throws Exception {
        NetProvider provider = NetTestSupport.mainProvider(server, new NetApi.NetBuilder());
        // There is no Content-Type and the body is not JSON, so the whole body arrives as the
        // value with code 0 and an empty message, which leaves the event as "success 0 " with a
        // trailing space.
        server.enqueue(new MockResponse().setBody("plain text"));
        Recorder<String> r = new Recorder<String>() { };

        provider.sendRequest(new ModelNetMap("api/text"), r);
        await(r::done);

        assertEquals(Arrays.asList("start", "success 0 ", "complete"), r.events);
        assertEquals("plain text", r.data.get(0));
    }

    @Test
    public void noNetworkWithoutCacheAnswersGatewayTimeout() throws Exception {
        NetProvider provider = NetTestSupport.mainProvider(server, new NetApi.NetBuilder());
        // Offline with no cache configured, the call fails locally with -1000 and never reaches
        // the server, so the request count stays 0.
        setOffline();
        Recorder<String> r = new Recorder<String>() { };

        provider.sendRequest(new ModelNetMap("api/a", null, NetMethod.GET, null), r);
        await(r::done);

        assertEquals(Arrays.asList("start", "error -1000 网关响应超时", "complete"), r.events);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void cacheInterceptorsServeOfflineRequestsFromTheCache() throws Exception {
        // The builder configures a cache. The online GET stores its reply, and the same model sent
        // offline is answered from that stored reply.
        NetProvider provider = NetTestSupport.mainProvider(server,
                new NetApi.NetBuilder().setCache(60, 600, 1024 * 1024));
        server.enqueue(json("{\"code\":200,\"msg\":\"ok\",\"data\":\"v1\"}"));
        ModelNetMap model = new ModelNetMap("api/config", null, NetMethod.GET, null);
        Recorder<String> online = new Recorder<String>() { };
        Recorder<String> offline = new Recorder<String>() { };

        provider.sendRequest(model, online);
        await(online::done);
        setOffline();
        provider.sendRequest(model, offline);
        await(offline::done);

        assertEquals(Arrays.asList("start", "success 200 ok", "complete"), offline.events);
        assertEquals(Collections.singletonList("v1"), offline.data);
        // Only one request reaches the server, so the offline answer came from the cache.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void localThenRemoteAsksTheServerOnlyOnACacheMiss() throws Exception {
        NetProvider provider = NetTestSupport.mainProvider(server, new NetApi.NetBuilder());
        server.enqueue(json("{\"code\":200,\"msg\":\"ok\",\"data\":\"dict-1\"}"));
        ModelNetMap model = new ModelNetMap("api/dict", null, NetMethod.GET, null);
        // Gives this run a query that no earlier call used, so the first lookup must miss and go
        // to the server.
        model.put("v", System.nanoTime());
        Recorder<String> remote = new Recorder<String>() { };
        Recorder<String> local = new Recorder<String>() { };

        provider.requestLocalThenRemote(model, remote);
        await(remote::done);
        provider.requestLocalThenRemote(model, local);
        await(local::done);

        assertEquals(Arrays.asList("start", "success 200 ok", "complete"), remote.events);
        assertEquals(Arrays.asList("start", "success 200 ok", "complete"), local.events);
        assertEquals(Collections.singletonList("dict-1"), local.data);
        // The second call is answered from the local copy: the data is the same and the server
        // still counts one request.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void cancelByGroupEndsOnlyThatGroupsRequests() throws Exception {
        NetProvider provider = NetTestSupport.mainProvider(server, new NetApi.NetBuilder());
        // Replies to paths starting with "/slow" hold their headers for 3 seconds, so the g1
        // requests are still in flight when cancel runs; "/fast" replies at once.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = json("{\"code\":200,\"msg\":\"ok\",\"data\":\"x\"}");
                return request.getPath().startsWith("/slow") ? response.setHeadersDelay(3, TimeUnit.SECONDS) : response;
            }
        });
        Recorder<String> a = new Recorder<String>() { };
        Recorder<String> b = new Recorder<String>() { };
        Recorder<String> c = new Recorder<String>() { };

        // slow/a and slow/b share group g1, and fast/c is in g2.
        String idA = provider.sendRequest(new ModelNetMap("slow/a", "g1"), a);
        provider.sendRequest(new ModelNetMap("slow/b", "g1"), b);
        provider.sendRequest(new ModelNetMap("fast/c", "g2"), c);
        // While the call waits on the server, the provider still tracks its id.
        assertTrue(provider.hasRequest(idA));
        // Cancelling g1 ends a and b with -1004 and the cancel message, while c in g2 completes
        // normally.
        provider.cancel("g1");
        // Only c is awaited; pumping the looper here also delivers the cancel callbacks of a and
        // b.
        await(c::done);

        assertEquals(Arrays.asList("start", "error -1004 请求取消", "complete"), a.events);
        assertEquals(Arrays.asList("start", "error -1004 请求取消", "complete"), b.events);
        assertEquals(Arrays.asList("start", "success 200 ok", "complete"), c.events);
        // A cancelled request's id is dropped just as a completed one's is.
        assertFalse(provider.hasRequest(idA));
    }

    /** A self-signed certificate issued for other.example only. */
    private static final String OTHER_HOST_CERT = ""
            + "MIIBoDCCAUegAwIBAgIUGQbnt6KbdtgXQ6pRp5XOqvjiY/YwCgYIKoZIzj0EAwIw"
            + "GDEWMBQGA1UEAwwNb3RoZXIuZXhhbXBsZTAgFw0yNjEyMTcwNzAyNTdaGA8yMTI2"
            + "MTEyMzA3MDI1N1owGDEWMBQGA1UEAwwNb3RoZXIuZXhhbXBsZTBZMBMGByqGSM49"
            + "AgEGCCqGSM49AwEHA0IABCVfNUTpjqsmp437oF7PhwUctDYiu49CBGifSAox0AHz"
            + "mwZcm5XhCpiU3pffftzd+ziOVvT63+WjJyl2680gzcyjbTBrMB0GA1UdDgQWBBQ7"
            + "/MjRGYU3zr2By87GgfxXKBH9dzAfBgNVHSMEGDAWgBQ7/MjRGYU3zr2By87GgfxX"
            + "KBH9dzAPBgNVHRMBAf8EBTADAQH/MBgGA1UdEQQRMA+CDW90aGVyLmV4YW1wbGUw"
            + "CgYIKoZIzj0EAwIDRwAwRAIgHQ9YY+FZJ4LfFZF8SR+BKpk29WAiMHth4RQt74Is"
            + "184CIFZgyxBP/W08Dl6MVL0uM0YYnnZrLp1ZlM8rhv9gf1Ri";

    @Test
    public void aPinnedHostWithACertificateForAnotherHostFailsVerification() throws Exception {
        // Decodes the base64 DER text into an X509Certificate.
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(Base64.getDecoder().decode(OTHER_HOST_CERT)));
        SSLSession session = (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(),
                new Class<?>[] {SSLSession.class}, (proxy, method, args) ->
                        method.getName().equals("getPeerCertificates") ? new Certificate[] {cert} : null);
        // A verifier pinned to api.example must reject a session whose certificate names a
        // different host.
        assertFalse(new PinnedHostnameVerifier(new String[] {"api.example"}).verify("api.example", session));
    }
}
