/*
 * Tests provider.download against a dispatcher that serves one fixed 9000-byte file. A HEAD
 * request gets its length, a GET with a Range header gets a 206 with that slice, and any request
 * with If-Modified-Since gets a 304. The volatile flags rangesSupported and interrupt are read on
 * the server's thread; they switch the server to whole-file replies or make it drop the connection
 * partway through each body. The ranges list records every GET the server saw, so tests can count
 * chunks and add up their sizes. Each test calls download, which waits for the Recorder's complete
 * event, and then checks the DownloadStatus values, the ranges and the bytes on disk.
 */
package com.t3.network.download;

import static com.t3.network.NetTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t3.network.NetApi;
import com.t3.network.NetProvider;
import com.t3.network.NetTestSupport;
import com.t3.network.NetTestSupport.Recorder;
import com.t3.network.common.DownloadProtocol;
import com.t3.network.common.DownloadStatus;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** File downloads: ranged in chunks where the server allows it, whole otherwise, resumable. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * A fixed Last-Modified sent on every reply.
     */
    private static final String LAST_MODIFIED = "Mon, 01 Jun 2020 08:00:00 GMT";

    /**
     * The file the server serves, filled in setUp.
     */
    private final byte[] content = new byte[9000];
    private MockWebServer server;
    private NetProvider provider;
    private File dir;
    /** Range GETs the server saw, e.g. "bytes=3000-5999". */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the dispatcher reads it on the server thread while the test thread sets it.
     */
    private volatile boolean rangesSupported = true;
    private volatile boolean interrupt = false;

    @Before
    public void setUp() throws Exception {
        // Byte i is i % 251, so byte 3000 is 239 rather than 0; a chunk written at the wrong
        // offset would fail the content comparison.
        for (int i = 0; i < content.length; i++) content[i] = (byte) (i % 251);
        // A new directory per test, named with nanoTime, so no finished file or .tmp from another
        // test is found.
        dir = new File(NetTestSupport.install().getFilesDir(), "dl" + System.nanoTime());
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = new MockResponse().setHeader("Last-Modified", LAST_MODIFIED);
                // Without this header the client cannot split the file into ranges and must fetch
                // it whole.
                if (rangesSupported) response.setHeader("Accept-Ranges", "bytes");
                if (request.getHeader("If-Modified-Since") != null) {
                    return response.setResponseCode(304); // local copies are all newer
                }
                // HEAD reports only the length, 9000, with no body.
                if (request.getMethod().equals("HEAD")) {
                    return response.setHeader("Content-Length", content.length);
                }
                String range = request.getHeader("Range");
                // Every GET is recorded, even one without a Range header (stored as null); that is
                // how the no-range test counts a single request.
                ranges.add(range);
                if (!rangesSupported) return response.setBody(new Buffer().write(content));
                // "bytes=3000-5999" gives start 3000 and end 5999, inclusive, so the body is end -
                // start + 1 = 3000 bytes.
                String[] bounds = range.substring("bytes=".length()).split("-");
                int start = Integer.parseInt(bounds[0]);
                int end = Integer.parseInt(bounds[1]);
                response.setResponseCode(206)
                        .setHeader("Content-Range", "bytes " + start + "-" + end + "/" + content.length)
                        .setBody(new Buffer().write(content, start, end - start + 1));
                // With interrupt set, every chunk's connection is dropped partway through its
                // body, leaving partial data behind.
                return interrupt ? response.setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY) : response;
            }
        });
        server.start();
        // Created after start because the base URL needs the server's port.
        provider = NetTestSupport.mainProvider(server, new NetApi.NetBuilder());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Recorder<DownloadStatus> download() throws Exception {
        Recorder<DownloadStatus> r = new Recorder<DownloadStatus>() { };
        // Every call uses the same URL, file name and directory, so a second call finds what the
        // first one left.
        provider.download(new DownloadProtocol(server.url("/files/app.apk").toString(), null, "dl", "app.apk", dir.getPath()), r);
        await(r::done);
        return r;
    }

    private DownloadStatus last(Recorder<DownloadStatus> r) {
        // The newest status the Recorder holds, which reflects the final sizes.
        return r.data.get(r.data.size() - 1);
    }

    @Test
    public void chunkedDownloadFetchesRangesIntoTheFile() throws Exception {
        Recorder<DownloadStatus> r = download();

        assertEquals("start", r.events.get(0));
        assertEquals("success 200 ", r.events.get(1));
        assertEquals("complete", r.events.get(r.events.size() - 1));
        assertFalse(r.events.toString().contains("error"));
        assertTrue(last(r).isChunked());
        assertEquals(9000, last(r).getTotalSize());
        assertEquals(9000, last(r).getDownloadSize());
        // 9000 bytes are split into three 3000-byte ranges, checked one by one below; the set of
        // ranges is compared rather than their order.
        assertEquals(3, ranges.size());
        assertTrue(ranges.contains("bytes=0-2999") && ranges.contains("bytes=3000-5999") && ranges.contains("bytes=6000-8999"));
        assertArrayEquals(content, Files.readAllBytes(new File(dir, "app.apk").toPath()));
        // The .tmp working file is removed once the download finishes.
        assertFalse(new File(dir, "app.apk.tmp").exists());

        // the finished file is unchanged on the server (304), so it is not fetched again
        Recorder<DownloadStatus> again = download();
        assertEquals(Arrays.asList("start", "success 200 ", "complete"), again.events);
        assertEquals(9000, last(again).getDownloadSize());
        // No new Range GETs were made, so the file was not downloaded again.
        assertEquals(3, ranges.size());
    }

    @Test
    public void serverWithoutRangesGetsASingleDownload() throws Exception {
        rangesSupported = false;

        Recorder<DownloadStatus> r = download();

        assertFalse(r.events.toString().contains("error"));
        assertEquals("complete", r.events.get(r.events.size() - 1));
        assertFalse(last(r).isChunked());
        assertEquals(9000, last(r).getDownloadSize());
        // One GET without a Range header fetched the whole file.
        assertEquals(1, ranges.size());
        assertArrayEquals(content, Files.readAllBytes(new File(dir, "app.apk").toPath()));
    }

    @Test
    public void interruptedDownloadResumesWhereItStopped() throws Exception {
        interrupt = true;
        Recorder<DownloadStatus> failed = download();
        assertTrue(failed.events.toString().contains("error"));
        assertEquals("complete", failed.events.get(failed.events.size() - 1));
        // The partial .tmp file is kept after the failure, so a later download can resume from it.
        assertTrue(new File(dir, "app.apk.tmp").exists());

        interrupt = false;
        // Cleared so that only the resumed run's requests are counted.
        ranges.clear();
        Recorder<DownloadStatus> resumed = download();

        assertFalse(resumed.events.toString().contains("error"));
        assertEquals(9000, last(resumed).getDownloadSize());
        assertArrayEquals(content, Files.readAllBytes(new File(dir, "app.apk").toPath()));
        // the chunks go on from their stored positions: fewer bytes are asked for than the file has
        int asked = 0;
        // Each inclusive range adds end - start + 1 bytes; "bytes=3000-5999" adds 3000.
        for (String range : ranges) {
            String[] bounds = range.substring("bytes=".length()).split("-");
            asked += Integer.parseInt(bounds[1]) - Integer.parseInt(bounds[0]) + 1;
        }
        assertTrue(ranges.toString(), asked < content.length);
    }
}
