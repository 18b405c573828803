/*
 * Runs four charging presenters against servers: scanning a pile, password-free pay, choosing a
 * city and picking a place. Each presenter talks to a small subclass of the real screen that only
 * stores what it is handed. A test registers a canned answer per path, calls the presenter and
 * uses await until the stored field is set. It then checks both the shown data and the request the
 * server recorded. The place search points the AMap service at a local MockWebServer for one test
 * and restores the previous URL afterwards.
 */
package com.briletia.car.driver.charge;

import static com.t3.lib.data.LibServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.briletia.car.driver.charge.openfreepay.OpenFreePayActivity;
import com.briletia.car.driver.charge.openfreepay.OpenFreePayPresenter;
import com.briletia.car.driver.charge.scan.ChargingScanFragment;
import com.briletia.car.driver.charge.scan.ChargingScanPresenter;
import com.briletia.car.driver.charge.selectcity.SelectCityFragmentNew;
import com.briletia.car.driver.charge.selectcity.SelectCityPresenter;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.briletia.car.driver.charge.selectlocation.SelectLocationFragment;
import com.briletia.car.driver.charge.selectlocation.SelectLocationPresenter;
import com.t3.lib.data.LibServer;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.entity.BrandListEntity;
import com.t3.lib.data.entity.CityEntity;
import com.t3.lib.data.entity.SecretFreeStatusEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.utils.SP;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scanning a pile, password-free pay, choosing a city and picking a place, against the servers. */
@RunWith(RobolectricTestRunner.class)
public class ChargeFlowsTest {
    /**
     * A new server is started in setUp and shut down in tearDown, so answers and recorded bodies
     * never carry over between tests.
     */
    private LibServer server;
    private UserRepository users;

    @Before
    public void setUp() throws Exception {
        server = new LibServer().start();
        SP sp = new SP(server.app);
        // The local source and the repository share one SP on the server's application context.
        users = new UserRepository(new UserLocalSource(sp), new UserRemoteSource(server.app), sp);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * brands stays null until the presenter calls showBrands, which is what await polls for.
     */
    static class ScanView extends ChargingScanFragment {
        List<BrandListEntity> brands;

        @Override public void showBrands(List<BrandListEntity> b) { brands = b; }
    }

    @Test
    public void scanOffersTheCitysPileBrands() throws Exception {
        server.answer("/open-charging-app-api/api/charger/station/brandList",
                JSON.parseObject("{\"list\":[{\"brandName\":\"星星充电\",\"supplierUuid\":\"s-2\"}],\"hasMore\":false}"));
        ScanView view = new ScanView();
        new ChargingScanPresenter(view, new ChargingRepository(), users).loadBrands("420100");
        await(() -> view.brands != null);
        assertEquals("s-2", view.brands.get(0).supplierUuid);
        // The city passed to loadBrands must reach the brand-list request body as cityCode.
        assertEquals("420100", server.lastBody("/open-charging-app-api/api/charger/station/brandList").getString("cityCode"));
    }

    static class FreePayView extends OpenFreePayActivity {
        SecretFreeStatusEntity status;
        String signUrl;
        boolean rechecked;

        @Override public void showStatus(SecretFreeStatusEntity e) { status = e; }
        @Override public void showPayUrl(String url) { signUrl = url; }
        @Override public void onPayResultCheck() { rechecked = true; }
        /**
         * Emptied so that closing the loading dialog touches no UI.
         */
        @Override public void dismissLoadingDialog() { }
    }

    @Test
    public void passwordFreePayShowsStateSignsAndCloses() throws Exception {
        server.answer("/api/driver/v1/pay/getSecretFreeStatus", JSON.parseObject("{\"wxPay\":0,\"aliPay\":1,\"netcomPay\":0}"));
        server.answer("/api/driver/v1/pay/getSecretFreeString", "alipays://platformapi/startapp?sign=1");
        server.answer("/api/driver/v1/pay/closeSecretFree", "ok");
        FreePayView view = new FreePayView();
        OpenFreePayPresenter presenter = new OpenFreePayPresenter(view, users);
        // The three calls are started together, and the await below waits until all three fields
        // are set, whatever order the answers come back in.
        presenter.loadSecretFreeStatus();
        // startContract(2) and cancelContract(1) must send payType 2 and 1; the last two asserts
        // read them from the recorded bodies.
        presenter.startContract(2);
        presenter.cancelContract(1);
        await(() -> view.status != null && view.signUrl != null && view.rechecked);
        assertEquals(1, view.status.aliPay);
        assertTrue(view.signUrl.startsWith("alipays://"));
        assertEquals(2, server.lastBody("/api/driver/v1/pay/getSecretFreeString").getIntValue("payType"));
        assertEquals(1, server.lastBody("/api/driver/v1/pay/closeSecretFree").getIntValue("payType"));
    }

    static class CityView extends SelectCityFragmentNew {
        List<CityEntity> cities;
        List<CityEntity> found;

        @Override public void showCities(List<CityEntity> c) { cities = c; }
        @Override public void showSearchResults(List<CityEntity> c) { found = c; }
    }

    @Test
    public void cityChoiceListsCitiesAndSearchesThemByName() throws Exception {
        server.answer("/open-charging-app-api/api/charger/home/cityList",
                JSON.parseObject("{\"list\":[{\"cityName\":\"武汉市\",\"cityCode\":\"420100\"},{\"cityName\":\"南京市\",\"cityCode\":\"320100\"}],\"hasMore\":false}"));
        CityView view = new CityView();
        SelectCityPresenter presenter = new SelectCityPresenter(view, new ChargingRepository(), users);
        presenter.loadCities();
        await(() -> view.cities != null);
        assertEquals(2, view.cities.size());
        // No await here: after the list has loaded, searchCities answers within the call, matching
        // 南京 to 南京市 and so to code 320100.
        presenter.searchCities("南京");
        assertEquals("320100", view.found.get(0).cityCode);
    }

    static class PlaceView extends SelectLocationFragment {
        List<PoiItem> places;

        @Override public void showResults(List<PoiItem> items) { places = items; }
    }

    @Test
    public void placeSearchAsksTheMapServiceInTheGivenCity() throws Exception {
        MockWebServer map = new MockWebServer();
        map.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"count\":\"1\",\"pois\":[{\"id\":\"B1\",\"name\":\"光谷广场\",\"location\":\"114.398,30.505\",\"address\":\"珞喻路\"}]}"));
        map.start();
        // ServiceSettings is shared by the whole process, so the old API URL is saved here and put
        // back in finally even when an assertion fails.
        String before = ServiceSettings.getInstance().getApiUrl();
        try {
            String url = map.url("/").toString();
            // MockWebServer's URL ends with "/", which is cut off so the base URL has no trailing
            // slash.
            ServiceSettings.getInstance().setApiUrl(url.substring(0, url.length() - 1));
            PlaceView view = new PlaceView();
            new SelectLocationPresenter(view).search("光谷", "武汉市");
            await(() -> view.places != null);
            assertEquals("光谷广场", view.places.get(0).getTitle());
            // The answer's location "114.398,30.505" is read longitude first, so the latitude must
            // come out as 30.505.
            assertEquals(30.505, view.places.get(0).getLatLonPoint().getLatitude(), 1e-6);
            // takeRequest returns the single request the search sent; the keyword and city must
            // appear as query parameters.
            RecordedRequest request = map.takeRequest();
            assertEquals("光谷", request.getRequestUrl().queryParameter("keywords"));
            assertEquals("武汉市", request.getRequestUrl().queryParameter("city"));
        } finally {
            ServiceSettings.getInstance().setApiUrl(before);
            map.shutdown();
        }
    }
}
