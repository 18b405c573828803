/*
 * Checks the heat-map presenter for one time slot. It must show progress first, send the time in
 * the forecast request, hand the points to the view and hide progress. A 500 answer must instead
 * reach the view as an error carrying the server's message.
 */
package com.t3.adriver.module.heatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t3.adriver.module.MockApi;
import com.t3.lib.data.entity.HeatMapEntity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The heat layer's points for a chosen time, and the reason when there are none. */
@RunWith(RobolectricTestRunner.class)
public class HeatMapPresenterTest {

    private MockApi api;
    private List<HeatMapEntity> points;

    /**
     * An inner class, so showHeatMap can store the points in the test's field.
     */
    public class Map extends HeatMapFragment {
        @Override public void showProgress(boolean cancellable) { api.calls.add("progress"); }
        @Override public void hideProgress() { api.calls.add("hideProgress"); }
        @Override public void showHeatMap(List<HeatMapEntity> heat) {
            points = heat;
            api.calls.add("heat");
        }
        @Override public void showError(String message) { api.calls.add("error:" + message); }
    }

    @Before
    public void setUp() throws Exception {
        api = new MockApi();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void theHeatPointsForATimeAreDrawnOrTheReasonShown() throws Exception {
        api.answer("forecast", 200, "success", "{\"list\":[{\"callLat\":32.04,\"callLng\":118.78,\"routeCount\":12}]}");
        new HeatMapPresenter(new Map(), api.users).loadHeatMap("18:30");
        // The test waits for hideProgress but reads the points right after. That works only if
        // showHeatMap is called before hideProgress.
        api.awaitCall("hideProgress");
        // The single point's routeCount of 12 comes back as 12.0.
        assertEquals(12.0, points.get(0).routeCount, 0);
        assertTrue(api.body("forecast").contains("18:30"));
        assertEquals("progress", api.calls.get(0));

        // The calls are cleared so the next await cannot match tags left over from the first load.
        api.calls.clear();
        api.answer("forecast", 500, "no data", "null");
        new HeatMapPresenter(new Map(), api.users).loadHeatMap("19:00");
        // The tag is "error:" followed by the view's message, so the server's "no data" must pass
        // through unchanged.
        api.awaitCall("error:no data");
    }
}
