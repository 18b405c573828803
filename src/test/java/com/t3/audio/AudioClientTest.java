/*
 * Checks AudioClient's play queue on Robolectric's shadow media player. Each source is registered
 * to last 1000 ms, so advancing the main looper by one second finishes one sound. setUp clears the
 * singleton's player field, registers the three sources and records every listener callback into
 * events in order. The tests then compare that sequence.
 */
package com.t3.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** AudioClient over MediaPlayer (Robolectric's player: each sound lasts 1 s). */
@RunWith(RobolectricTestRunner.class)
public class AudioClientTest {

    /**
     * The raw sound is registered under the android.resource URI built from this id and the
     * package name.
     */
    private static final int RAW = 0x7f0f0001;
    private static final String FILE = "/sdcard/voice/notice.mp3";
    private static final String NET = "http://localhost/voice/order.mp3";

    private final List<String> events = new ArrayList<>();
    private AudioClient client;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getInstance returns the same object in every test, so its mPlayerUtils field is cleared
        // before init to keep an earlier test's player or queue out of this one.
        Field utils = AudioClient.class.getDeclaredField("mPlayerUtils");
        utils.setAccessible(true);
        utils.set(AudioClient.getInstance(), null);
        Uri raw = Uri.parse("android.resource://" + context.getPackageName() + "/" + RAW);
        // MediaInfo(1000, 0): each sound lasts 1000 ms and is prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, raw), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FILE), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(NET), new ShadowMediaPlayer.MediaInfo(1000, 0));

        client = AudioClient.getInstance();
        client.init(context);
        client.setAudioPlayListener(new AudioPlayListener() {
            public void onPlayComplete() {
                events.add("done");
            }

            public void onStartPlaying(Object o) {
                AudioInfo info = (AudioInfo) o;
                // Raw entries are logged as "raw"; file and network entries are logged by their
                // path.
                events.add(info.playType == AudioConstant.PLAY_TYPE_RAW ? "raw" : info.path);
            }

            public void onPlayError(Object o, int errorType, int extra) {
                events.add("error " + ((AudioInfo) o).path);
            }
        });
    }

    /**
     * Advances the main looper's clock by millis and runs what falls due; play(0) runs only what
     * is already queued.
     */
    private void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void orderModePlaysRawFileAndNetOneAfterAnother() {
        // Without a mode the three sources queue in order, and only the first starts at play(0).
        client.startRawPlay(RAW);
        client.startFilePlay(FILE);
        client.startNetPlay(NET);
        play(0);
        assertEquals(Arrays.asList("raw"), events);
        assertTrue(client.isPlaying());

        client.setPlayPause();
        assertFalse(client.isPlaying());
        client.setPlayContinue();
        assertTrue(client.isPlaying());

        // Each second completes one sound and starts the next, which gives the raw, done, FILE,
        // done, NET, done trace.
        play(1000);
        play(1000);
        play(1000);
        assertEquals(Arrays.asList("raw", "done", FILE, "done", NET, "done"), events);
        assertFalse(client.isPlaying());
    }

    @Test
    public void insertModeCutsInAndTheQueueFollows() {
        client.startNetPlay(NET);
        play(0);
        // The raw sound waits in order mode, but the insert-mode file cuts in at once. NET
        // therefore never reports done, and raw plays after the file.
        client.startRawPlay(RAW, AudioConstant.PLAY_MODE_ORDER);
        client.startFilePlay(FILE, AudioConstant.PLAY_MODE_INSERT);
        play(0);
        play(1000);
        play(1000);
        assertEquals(Arrays.asList(NET, FILE, "done", "raw", "done"), events);
    }

    @Test
    public void unplayableSourceIsReportedAndSkipped() {
        String broken = "/sdcard/voice/broken.mp3";
        // The shadow player throws on this data source, so the error is reported and NET starts
        // within the same play(0), with no done for the broken file.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("unreadable"));
        client.startFilePlay(broken);
        client.startNetPlay(NET);
        play(0);
        assertEquals(Arrays.asList("error " + broken, NET), events);
    }
}
