/*
 * Checks that moving the map center makes SelectFromMapPresenter reverse-geocode the point through
 * the map service and hand the resulting AddressEntity to its view. setUp starts a local
 * MockWebServer and sets it as the map SDK's API root in ServiceSettings, so the presenter's
 * request reaches it and gets the queued JSON. tearDown undoes both. The view is an anonymous
 * fragment that only records the entity it is shown.
 */
package com.briletia.car.driver.order.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.ServiceSettings;
import com.briletia.car.driver.DriverTestSupport;
import com.t3.lib.data.entity.AddressEntity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking a point on the map: the map center is turned into an address by the map service. */
@RunWith(RobolectricTestRunner.class)
public class SelectFromMapPresenterTest {

    /**
     * Created and started fresh for each test. url() needs a started server, so start() must come
     * before setApiUrl.
     */
    private MockWebServer mapService;

    @Before
    public void setUp() throws Exception {
        mapService = new MockWebServer();
        mapService.start();
        ServiceSettings.getInstance().setApiUrl(mapService.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // ServiceSettings is a process-wide singleton, so the root is cleared before the server
        // shuts down. Otherwise later tests would still call this server.
        ServiceSettings.getInstance().setApiUrl(null);
        mapService.shutdown();
    }

    @Test
    public void namesThePickedPointWithoutProvinceCityAndDistrict() throws Exception {
        // The only queued reply. The presenter's single regeocode request consumes it, and any
        // further request would get no reply.
        mapService.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"regeocode\":{"
                + "\"formatted_address\":\"江苏省南京市鼓楼区中山路1号\",\"addressComponent\":{\"province\":\"江苏省\","
                + "\"city\":\"南京市\",\"citycode\":\"025\",\"district\":\"鼓楼区\",\"adcode\":\"320106\",\"township\":\"华侨路街道\"}}}"));
        // A one-element array, so the anonymous view can store the result from its callback while
        // the local variable stays effectively final.
        AddressEntity[] picked = new AddressEntity[1];
        SelectFromMapFragment view = new SelectFromMapFragment() {
            @Override
            public void showAddress(AddressEntity entity) {
                picked[0] = entity;
            }
        };
        SelectFromMapPresenter presenter = new SelectFromMapPresenter(view, null);

        presenter.onLatLngChanged(new LatLng(32.05, 118.78));
        // The reply arrives asynchronously, so this polls until showAddress has run.
        DriverTestSupport.await(() -> picked[0] != null);

        assertTrue(mapService.takeRequest().getPath().startsWith("/v3/geocode/regeo?"));
        // The title is formatted_address with the province, city and district prefixes removed.
        // The coordinates come from the LatLng passed in, because the reply carries none.
        assertEquals("中山路1号", picked[0].addressTitle);
        assertEquals("江苏省南京市鼓楼区中山路1号", picked[0].address);
        assertEquals("320106", picked[0].adCode);
        assertEquals(32.05, picked[0].lat, 1e-9);
        assertEquals(118.78, picked[0].lng, 1e-9);
    }
}
