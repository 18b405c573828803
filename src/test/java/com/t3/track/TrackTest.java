/*
 * Robolectric tests check how Track uploads recorded events to a TrackServer on loopback. Setup
 * installs the application and gives the telephony shadow an operator name. Each test inits Track
 * against the server and records events. It then polls the batches the server received and the
 * Room table of stored events, decrypting a batch with TripleDESUtils and reading it as a JSON
 * array. The cases are a two-event batch that is uploaded and then deleted, and an event kept
 * after a failed upload and sent by Track.clear once the server accepts again.
 */
package com.t3.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.t3.common.ApplicationKt;
import com.t3.stubserver.TrackServer;
import com.t3.track.database.TrackDatabase;
import com.t3.track.database.TrackInfo;
import com.t3.track.utils.TripleDESUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    private TrackServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ApplicationKt.install(app);
        // the test device has no operator
        Context context = ApplicationKt.getContextGlobal();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Both the SIM and the network operator names are set.
        shadowOf(telephony).setSimOperatorName("CMCC");
        shadowOf(telephony).setNetworkOperatorName("CMCC");
        server = new TrackServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Unlike BooleanSupplier, this interface may throw checked exceptions, which lets a condition
     * call rows(), whose executor get throws.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Polls up to 500 rounds of main-looper idle plus a 10 ms sleep, then fails with "timed out".
     */
    private static void waitFor(Check condition) throws Exception {
        for (int i = 0; i < 500 && !condition.ok(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.ok());
    }

    /** The stored events, read off the main thread as Room requires. */
    private List<TrackInfo> rows() throws Exception {
        // Each read opens its own database handle and closes it in finally, so no handle outlives
        // the call.
        Callable<List<TrackInfo>> read = () -> {
            TrackDatabase db = TrackDatabase.Companion.create(app);
            try {
                return db.getTrackDao().getAll();
            } finally {
                db.close();
            }
        };
        // get blocks until the read finishes and rethrows its failure wrapped in
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private JSONArray batch(int index) throws Exception {
        // Decrypts the request body at the given index, in arrival order, and parses it as a JSON
        // array of events.
        return new JSONArray(new TripleDESUtils().decrypt(server.batches.get(index)));
    }

    @Test
    public void recordedEventsGoUpInOneEncryptedBatchOnceTheBatchIsFull() throws Exception {
        // Two events are recorded after an init whose last argument is 2, and the test expects
        // them together in a single batch.
        Track.init(app, 7, "official", server.host(), 300L, 2);
        // The map passed here comes back as the event's "param" object, and the tag comes back as
        // "tag".
        Track.trackEvent(app, "home", TrackEvent.CLICK, "btn_online",
                Collections.singletonMap("orderId", "o-1"), null);
        Track.trackEvent(app, "home", TrackEvent.EXPOSURE, null, null, null);

        waitFor(() -> server.batches.size() == 1);
        JSONArray events = batch(0);
        // Events come back in the order they were recorded: the click first, the exposure second.
        assertEquals(2, events.length());
        JSONObject click = events.getJSONObject(0);
        assertEquals("home", click.getString("page"));
        assertEquals("click", click.getString("event"));
        assertEquals("btn_online", click.getString("tag"));
        assertEquals("o-1", click.getJSONObject("param").getString("orderId"));
        // The 7 and "official" given to init appear on the event as "client" and "channel".
        assertEquals(7, click.getInt("client"));
        assertEquals("official", click.getString("channel"));
        assertEquals("exposure", events.getJSONObject(1).getString("event"));
        // uploaded events are deleted
        waitFor(() -> rows().isEmpty());
    }

    @Test
    public void aFailedUploadKeepsItsEventsForTheNextUpload() throws Exception {
        // The server fails before init, so the first upload attempt is refused.
        server.setFailing(true);
        Track.init(app, 7, "official", server.host(), 300L, 30);
        Track.trackEvent(app, "order", TrackEvent.CLICK, "btn_accept", null, null, true);

        // requests counts the attempt even though it failed.
        waitFor(() -> server.requests.get() == 1);
        // After the failure, the event is still stored and not flagged for deletion.
        waitFor(() -> {
            List<TrackInfo> rows = rows();
            return rows.size() == 1 && !rows.get(0).isPendingDelete();
        });

        server.setFailing(false);
        // Track.clear is what sends the kept event once the server accepts again.
        Track.clear();
        waitFor(() -> server.batches.size() == 1);
        assertEquals("btn_accept", batch(0).getJSONObject(0).getString("tag"));
        // Once uploaded, the row is removed from the table.
        waitFor(() -> rows().isEmpty());
    }
}
