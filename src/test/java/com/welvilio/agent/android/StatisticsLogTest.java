/*
 * Tests that the Statistics logging calls queue their data until StatisticsManager.collect() takes
 * it, and that collect() hands each entry over only once. Messages and maps both go to
 * definedInfos in call order, with a map serialized to JSON. Key-values go to customEventResults.
 * Each test first calls collect() to drain anything left over from an earlier test.
 */
package com.welvilio.agent.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welvilio.agent.android.business.entity.transfer.UploadDataBean;
import com.welvilio.agent.statistics.StatisticsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StatisticsLogTest {

    @Test
    public void messagesKeyValuesAndMapsWaitForTheNextUpload() {
        StatisticsManager.collect();
        Map<String, Object> extras = new LinkedHashMap<String, Object>();
        extras.put("user_id", 42);

        Statistics.logMessage("order accepted");
        Statistics.logKeyValue("screen", "home");
        Statistics.logMap(extras);
        UploadDataBean data = StatisticsManager.collect();

        assertEquals(2, data.definedInfos.size());
        assertEquals("order accepted", data.definedInfos.get(0).definedContents.get(0).businessContent);
        // The key-value call in between adds nothing to definedInfos, so the map lands at index 1,
        // right after the message.
        assertEquals("{\"user_id\":42}", data.definedInfos.get(1).definedContents.get(0).businessContent);
        assertEquals("screen", data.customEventResults.get(0).eventName);
        assertEquals("home", data.customEventResults.get(0).keyValue);
        // Taken once: the next upload starts empty.
        assertNull(StatisticsManager.collect().definedInfos);
    }

    @Test
    public void emptyMessagesKeysAndMapsAreDropped() {
        StatisticsManager.collect();

        // An empty message, a null key and an empty map each queue nothing. The lists then come
        // back null, not empty.
        Statistics.logMessage("");
        Statistics.logKeyValue(null, "v");
        Statistics.logMap(new LinkedHashMap<String, Object>());
        UploadDataBean data = StatisticsManager.collect();

        assertNull(data.definedInfos);
        assertNull(data.customEventResults);
    }
}
