/*
 * Tests the digital TV manager's station handling against a simulated tuner. Power on, search,
 * stepping back, picking a station and stepping forward are each checked against the manager's
 * index and the listener's events. The test waits for a CA string planted on the tuner, then
 * registers a listener. After the expected events, it removes the listener and drains the main
 * looper to confirm that no further callbacks arrive.
 */
package com.beltenor.proxy.dtv;

import static com.beltenor.HeadUnitTesting.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beltenor.ShadowHeadUnitServiceManager;
import com.beltenor.headunit.DtvService;
import com.beltenor.headunit.HeadUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadUnitServiceManager.class)
public class DtvTest {

    private HeadUnit headUnit;

    @Before
    public void setUp() {
        headUnit = HeadUnit.start();
    }

    @After
    public void tearDown() {
        headUnit.shutdown();
    }

    @Test
    public void searchesStationsAndStepsThroughThem() {
        DtvService tuner = headUnit.service(DtvManager.SERVICE_NAME_DTV);
        // The hash code keeps the CA value unique to this tuner, so the await below only passes
        // once the manager reads this head unit's service.
        tuner.ca = "CA-" + tuner.hashCode();
        tuner.onAir.addAll(asList("CCTV-1", "CCTV-2", "Local"));
        DtvManager dtv = DtvManager.getInstance();
        await(() -> tuner.ca.equals(dtv.getCA()));
        List<String> events = new ArrayList<>();
        DtvManager.DtvChangedListener listener = new DtvManager.DtvChangedListener() {
            public void onStatusChanged(boolean dtvStatus) {
                events.add("on " + dtvStatus);
            }

            public void onDtvInfoChanged(DtvInfo dtvInfo) {
                events.add("station " + dtvInfo.stationName);
            }

            public void onStationListChanged(List<String> list) {
                events.add("list " + list.size());
            }
        };
        dtv.addDtvChangedListener(listener);
        try {
            assertTrue(dtv.isExist());
            tuner.power(true);
            // After the search, the list holds the three on-air stations in their order, and the
            // first one, CCTV-1, becomes current.
            dtv.search();
            assertEquals(asList("CCTV-1", "CCTV-2", "Local"), dtv.getStationList());
            dtv.previous();
            // Stepping back from index 0 wraps to the last index, 2 ("Local").
            assertEquals(2, dtv.getCurrentStationIndex());
            // Index 1 selects CCTV-2, which is the last station event.
            assertTrue(dtv.requestStation(1));
            await(() -> events.size() == 5);
            assertEquals(asList("on true", "list 3", "station CCTV-1", "station Local", "station CCTV-2"), events);

            dtv.removeDtvChangedListener(listener);
            dtv.next();
            // next moves from index 1 to 2 even though no listener is registered any more.
            assertEquals(2, dtv.getCurrentStationIndex());
            // Running everything queued on the main looper makes sure any late callback would
            // already be recorded before the count is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(5, events.size());
        } finally {
            // The listener may already have been removed above, so a second removal must not fail.
            dtv.removeDtvChangedListener(listener);
        }
    }
}
