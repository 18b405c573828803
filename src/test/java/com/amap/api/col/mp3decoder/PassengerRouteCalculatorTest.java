/*
 * Checks that PassengerRouteCalculator hands its search results to its RouteCallback. The driving
 * test points the search service's API URL at a local MockWebServer and starts the calculator with
 * an order in state 1 and a driver-position callback. It then checks both the request the server
 * recorded and the parsed path. The other test passes null for the order and expects a null walk
 * result. Both callbacks append to the shared results list, which awaitResult polls.
 */
package com.amap.api.col.mp3decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.sctx.PassengerRouteManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The passenger side's route to the pickup, searched through the search API. */
@RunWith(RobolectricTestRunner.class)
public class PassengerRouteCalculatorTest {
    static final LatLng DRIVER = new LatLng(39.90, 116.40);
    static final LatLng PICKUP = new LatLng(39.91, 116.41);

    /**
     * The list is filled by the callbacks, which run on the main looper; awaitResult stops as soon
     * as it holds anything.
     */
    final List<Object> results = new ArrayList<>();
    final PassengerRouteCalculator.RouteCallback callback = new PassengerRouteCalculator.RouteCallback() {
        @Override
        public void onWalkRouteResult(WalkRouteResult result) {
            // A null walk result is recorded as a marker string so that the list becomes non-empty
            // and the test can compare it.
            results.add(result == null ? "no walk route" : result);
        }

        @Override
        public void onDriveRouteResult(DriveRouteResult result) {
            results.add(result);
        }
    };

    @After
    public void tearDown() {
        // Clears the API URL so later tests in the same process do not send requests to a server
        // that has been shut down.
        ServiceSettings.getInstance().setApiUrl(null);
    }

    /**
     * Polls at most 500 times at 10 ms, about 5 s, idling the main looper each time so posted
     * callbacks run. On timeout it returns quietly, and the caller's results.get(0) then fails.
     */
    private void awaitResult() throws InterruptedException {
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void drivesFromTheDriverToThePickupWhilePickingUp() throws Exception {
        MockWebServer server = new MockWebServer();
        // One path with distance 1500 and duration 300, and a single step whose polyline has two
        // "lng,lat" points separated by ";".
        server.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"route\":{\"paths\":[{\"distance\":\"1500\","
                + "\"duration\":\"300\",\"steps\":[{\"polyline\":\"116.40,39.90;116.41,39.91\"}]}]}}"));
        server.start();
        ServiceSettings.getInstance().setApiUrl(server.url("/").toString());
        PassengerRouteManager order = new PassengerRouteManager();
        order.setOrderState(1);
        order.setOrderPoints(PICKUP, new LatLng(39.95, 116.45));
        // The origin comes from this callback, so the request's origin should be DRIVER.
        order.setDriverPositionCallback(() -> DRIVER);
        PassengerRouteCalculator calculator = new PassengerRouteCalculator(RuntimeEnvironment.getApplication(), order);
        calculator.setCallback(callback);

        calculator.start();
        awaitResult();
        // takeRequest blocks until the request has arrived, so it must come before shutdown.
        RecordedRequest request = server.takeRequest();
        server.shutdown();

        // Coordinates go out as longitude then latitude, with the comma encoded as %2C and
        // trailing zeros dropped: 116.40,39.90 becomes 116.4%2C39.9.
        assertTrue(request.getPath(), request.getPath().startsWith("/v3/direction/driving?origin=116.4%2C39.9&destination=116.41%2C39.91"));
        DrivePath path = ((DriveRouteResult) results.get(0)).getPaths().get(0);
        assertEquals(1500F, path.getDistance(), 0F);
        // The two polyline points "116.40,39.90;116.41,39.91" become two entries.
        assertEquals(2, path.getSteps().get(0).getPolyline().size());
    }

    @Test
    public void answersNoWalkRouteWithoutASearchService() throws Exception {
        PassengerRouteCalculator calculator = new PassengerRouteCalculator(RuntimeEnvironment.getApplication(), null);
        calculator.setCallback(callback);
        calculator.calculateRoute(DRIVER, PICKUP, false);
        awaitResult();
        assertEquals("no walk route", results.get(0));
    }
}
