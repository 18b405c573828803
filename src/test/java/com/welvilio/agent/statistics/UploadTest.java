/*
 * Tests posting the collected statistics to an upload URL served by MockWebServer. Before each
 * test the agent is started, leftovers are drained with collect(), and the server is started and
 * set as the upload URL; after the test the server is shut down. One test checks the POST path,
 * the app key in the "h" header object, the compact short-key JSON body and the response code read
 * from the reply. The other checks that a 500 reply makes upload return null after one request.
 */
package com.welvilio.agent.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.welvilio.agent.android.Statistics;
import com.welvilio.agent.common.BaseInfoUtils;
import com.welvilio.agent.upload.UploadResponseHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * JUnit creates a fresh instance for each test, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startAgentAndServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Statistics.initAppState(app, app);
        // Draining here means the posted packet holds only what the test itself logged.
        StatisticsManager.collect();
        server.start();
        BaseInfoUtils.getSettings().setUploadUrl(server.url("/agent/upload").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void thePacketIsPostedToTheUploadUrlInItsCompactForm() throws Exception {
        // The reply carries rc 7 under "ur", and the test expects this as the handler's response
        // code.
        server.enqueue(new MockResponse().setBody("{\"ur\":{\"nt\":true,\"rc\":7}}"));
        Statistics.logMessage("order accepted");
        Statistics.logKeyValue("screen", "home");

        UploadResponseHandler answer = StatisticsManager.upload();

        // takeRequest blocks until the upload request has reached the server.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/agent/upload", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        // optString with a null fallback turns a missing "ai" into null, so the equality then
        // fails instead of throwing.
        assertEquals(BaseInfoUtils.getSettings().getAppKey(), body.getJSONObject("h").optString("ai", null));
        JSONObject data = body.getJSONObject("udr").getJSONArray("d").getJSONObject(0);
        // Lists of beans go as a row of keys followed by one row of values per bean.
        assertEquals("[[\"bnc\"],[\"order accepted\"]]", data.getJSONArray("ti").getJSONObject(0).getJSONArray("tc").toString());
        assertEquals("home", data.getJSONArray("s").getJSONObject(0).getString("kv"));
        assertEquals(7, answer.getResponseCode());
    }

    @Test
    public void aServerErrorAnswersNothing() {
        server.enqueue(new MockResponse().setResponseCode(500));
        Statistics.logMessage("order accepted");

        // A 500 reply gives null, and a request count of 1 shows that upload sent the packet once
        // without retrying.
        assertNull(StatisticsManager.upload());
        assertEquals(1, server.getRequestCount());
    }
}
