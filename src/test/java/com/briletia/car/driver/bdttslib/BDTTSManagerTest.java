/*
 * Checks the priority rules of BDTTSManager's spoken-prompt queue on the process-wide
 * SpeechSynthesizer. Each test resets the queue, enqueues OTHER and ORDER prompts, then advances
 * the main looper's clock so playback runs. It compares only the texts spoken after the count
 * taken at the start. An ORDER prompt is expected to go ahead of waiting OTHER prompts but not to
 * cut off the one already playing.
 */
package com.briletia.car.driver.bdttslib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.tts.client.SpeechSynthesizer;
import com.briletia.car.driver.bdttslib.event.T3SpeechEvent;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Spoken prompts through BDTTSManager and the TTS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BDTTSManagerTest {

    @Test
    public void orderPromptsJumpTheQueueAndWordsAreRespelled() {
        BDTTSManager.init(RuntimeEnvironment.getApplication());
        // the engine is one per process: start from an empty queue
        BDTTSManager.stop();
        // stop alone is not enough: prompts left in the priority queue by an earlier test would
        // still play.
        BDTTSManager.clearPriorityQueue();
        // The synthesizer's spoken list keeps growing across tests, so only entries from this
        // index on belong to this test.
        int before = SpeechSynthesizer.getInstance().getSpokenTexts().size();
        BDTTSManager.enqueue(T3SpeechEvent.OTHER, "已上线");
        BDTTSManager.enqueue(T3SpeechEvent.OTHER, "前方直行");
        BDTTSManager.enqueue(T3SpeechEvent.ORDER, "新订单");

        // Nothing plays until the main looper is idled; ten seconds of its clock is enough for all
        // three prompts to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // the first prompt was already playing; the order prompt goes before the waiting one
        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        // The prompt 前方直行 is expected back as 前方直形, so the manager changes the text before handing
        // it to the synthesizer.
        assertEquals(Arrays.asList("已上线", "新订单", "前方直形"), spoken.subList(before, spoken.size()));
    }

    @Test
    public void anOrderPromptGoesBeforeThePromptsQueuedWhileTheNextOnePlays() {
        BDTTSManager.init(RuntimeEnvironment.getApplication());
        BDTTSManager.stop();
        BDTTSManager.clearPriorityQueue();
        int before = SpeechSynthesizer.getInstance().getSpokenTexts().size();
        BDTTSManager.enqueue(T3SpeechEvent.OTHER, "已上线");
        BDTTSManager.enqueue(T3SpeechEvent.OTHER, "请接乘客");
        // the first prompt has ended and the second one is playing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        BDTTSManager.enqueue(T3SpeechEvent.OTHER, "前方右转");
        BDTTSManager.enqueue(T3SpeechEvent.ORDER, "新订单");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        assertEquals(Arrays.asList("已上线", "请接乘客", "新订单", "前方右转"), spoken.subList(before, spoken.size()));
    }
}
