/*
 * Tests STClient over Robolectric's TextToSpeech shadow. start optionally registers Chinese as
 * available, initialises the client, takes the shadow of the newest engine and reports a
 * successful init through that engine's listener. The tests then check the queue mode each speak
 * call passes to the engine and the list of spoken texts, stepping the main looper to end texts.
 */
package com.t3.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.t3.speech.Constant.STConstant.QueueMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.Locale;

/** STClient over Robolectric's TextToSpeech, which starts and ends each text on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class STClientTest {

    /**
     * The singleton is shared across tests, and tearDown shuts it down so the next init builds a
     * new engine.
     */
    private final STClient client = STClient.getInstance();

    private ShadowTextToSpeech start(boolean chinese) {
        if (chinese) {
            // Chinese availability is registered before init and before the init result is
            // delivered.
            ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        }
        client.init(RuntimeEnvironment.getApplication());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The SUCCESS init result is delivered by hand through the listener the client gave the
        // engine.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @After
    public void tearDown() {
        client.shutdown();
    }

    @Test
    public void queuesAddsAndFlushes() {
        ShadowTextToSpeech tts = start(true);
        client.speak("first");
        assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());
        client.speak("urgent", QueueMode.FLUSH);
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
        // Idling runs the main-looper tasks, which ends the queued texts.
        shadowOf(Looper.getMainLooper()).idle();

        // while an ADD_FLUSH text plays, added texts wait and follow it
        client.speak("announcement", QueueMode.ADD_FLUSH);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs a single main-looper task, so "announcement" has started but not ended when "after"
        // is spoken. "after" therefore reaches the engine only after the idle call.
        main.runOneTask();
        client.speak("after");
        assertEquals(Arrays.asList("first", "urgent", "announcement"), tts.getSpokenTextList());
        main.idle();
        assertEquals(Arrays.asList("first", "urgent", "announcement", "after"), tts.getSpokenTextList());
    }

    @Test
    public void textsAreDroppedWithoutChinese() {
        ShadowTextToSpeech tts = start(false);
        client.speak("first");
        // Without Chinese available, the text never reaches the engine.
        assertTrue(tts.getSpokenTextList().isEmpty());
    }
}
