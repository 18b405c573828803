/*
 * Drives the climate and air-cleaner managers against a simulated head unit and checks both
 * directions of traffic: requests sent through a manager change fields on the service object, and
 * changes on the service reach registered listeners. Each test starts a fresh head unit and waits
 * until the manager reports a value planted on the service before it sends anything. It then
 * registers a listener, acts, and waits for the expected count of recorded events. The listener is
 * removed in a finally block.
 */
package com.beltenor.proxy.ac;

import static com.beltenor.HeadUnitTesting.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beltenor.ShadowHeadUnitServiceManager;
import com.beltenor.headunit.AirCleanerService;
import com.beltenor.headunit.AirConditionService;
import com.beltenor.headunit.HeadUnit;
import com.beltenor.proxy.aircleaner.AirCleanerInfo;
import com.beltenor.proxy.aircleaner.AirCleanerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadUnitServiceManager.class)
public class AirConditionAndCleanerTest {

    private HeadUnit headUnit;
    /**
     * Shared by both tests' listeners. It is a copy-on-write list, so callbacks can append while
     * the test thread polls its size in await.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // Each test gets its own head unit, and tearDown shuts it down, so service fields set in
        // one test do not leak into the next.
        headUnit = HeadUnit.start();
    }

    @After
    public void tearDown() {
        headUnit.shutdown();
    }

    @Test
    public void acRequestsChangeTheUnitAndItsEventsReachListeners() {
        AirConditionService unit = headUnit.service(AirConditionManager.SERVICE_NAME_AC);
        // The value is set directly on the service object. The manager only learns it through the
        // head unit, which is why the next await waits for the manager to read it back.
        unit.acType = 2;
        AirConditionManager ac = AirConditionManager.getInstance();
        // Until the manager reports 2, requests could reach a service other than the one held in
        // unit. Waiting ties the manager to this head unit before anything is asserted.
        await(() -> ac.getAcType() == 2);
        AirConditionManager.SimpleAirConditionListener listener = new AirConditionManager.SimpleAirConditionListener() {
            @Override
            public void onACStateChanged(boolean isOpen) {
                events.add("state " + isOpen);
            }

            @Override
            public void onACTempChanged(int type, float value) {
                events.add("temp " + type + " " + value);
            }

            @Override
            public void onACMaxStateChanged(boolean isOpen) {
                events.add("max " + isOpen);
            }
        };
        ac.addListener(listener);
        try {
            ac.requestACOff(true);
            ac.requestACTemp(1, 22.5f);
            ac.requestACMax(true);
            // The service fields are checked right after the requests, without waiting. Each
            // request must therefore have reached the service before its call returned, while
            // listener events are awaited separately below.
            assertTrue(unit.acOn && unit.max);
            assertEquals(22.5f, unit.temp[1], 0f);
            await(() -> events.size() == 3);
            // The order must follow the request order: on, then temperature zone 1 at 22.5, then
            // max.
            assertEquals(asList("state true", "temp 1 22.5", "max true"), events);
            // The manager's copy of the configs must match the service's array element by element.
            assertArrayEquals(unit.configs, ac.getACConfigs());
        } finally {
            // The manager comes from getInstance and can outlive this head unit. Removing the
            // listener even on failure keeps it from recording events in later tests.
            ac.removeListener(listener);
        }
    }

    @Test
    public void airCleanerReportsItsStateAndTheAirQuality() {
        AirCleanerService unit = headUnit.service(AirCleanerManager.SERVICE_NAME_AIRCLEAN);
        unit.autoProtect = true;
        AirCleanerManager cleaner = AirCleanerManager.getInstance();
        // The method reference serves as the wait condition. It turns true once the manager sees
        // the autoProtect flag set on the service above.
        await(cleaner::getAutoProtectState);
        AirCleanerManager.IAirCleanListener listener = new AirCleanerManager.IAirCleanListener() {
            @Override
            public void onAirCleanerChangedCallBack(AirCleanerInfo state) {
                events.add("plasma " + state.getPlasmaSt());
            }

            @Override
            public void onAirQualityInCarStateChanged(int state) {
                events.add("in " + state);
            }

            @Override
            public void onAirQualityOutCarStateChanged(int state) {
                events.add("out " + state);
            }
        };
        cleaner.addAirCleanerListener(listener);
        try {
            cleaner.setIonizerEnable(true);
            // A single service-side report yields two callbacks, in-car level 3 and out-of-car
            // level 5, after the plasma change caused by setIonizerEnable.
            unit.reportAirQuality(3, 5);
            await(() -> events.size() == 3);
            assertEquals(asList("plasma true", "in 3", "out 5"), events);
            AirCleanerInfo info = cleaner.getAirCleanerInfo();
            assertTrue(info.getPlasmaSt());
            // The stored info carries the outside level 5 from the report, not just the callback.
            assertEquals(5, info.getAirQualityOutCarLevel());
        } finally {
            cleaner.removeListener(listener);
        }
    }
}
