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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scanning a pile, password-free pay and choosing a city, against the API server. */
@RunWith(RobolectricTestRunner.class)
public class ChargeFlowsTest {
    private LibServer server;
    private UserRepository users;

    @Before
    public void setUp() throws Exception {
        server = new LibServer().start();
        SP sp = new SP(server.app);
        users = new UserRepository(new UserLocalSource(sp), new UserRemoteSource(server.app), sp);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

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
        assertEquals("420100", server.lastBody("/open-charging-app-api/api/charger/station/brandList").getString("cityCode"));
    }

    static class FreePayView extends OpenFreePayActivity {
        SecretFreeStatusEntity status;
        String signUrl;
        boolean rechecked;

        @Override public void showStatus(SecretFreeStatusEntity e) { status = e; }
        @Override public void showPayUrl(String url) { signUrl = url; }
        @Override public void onPayResultCheck() { rechecked = true; }
        @Override public void dismissLoadingDialog() { }
    }

    @Test
    public void passwordFreePayShowsStateSignsAndCloses() throws Exception {
        server.answer("/api/driver/v1/pay/getSecretFreeStatus", JSON.parseObject("{\"wxPay\":0,\"aliPay\":1,\"netcomPay\":0}"));
        server.answer("/api/driver/v1/pay/getSecretFreeString", "alipays://platformapi/startapp?sign=1");
        server.answer("/api/driver/v1/pay/closeSecretFree", "ok");
        FreePayView view = new FreePayView();
        OpenFreePayPresenter presenter = new OpenFreePayPresenter(view, users);
        presenter.loadSecretFreeStatus();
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
        presenter.searchCities("南京");
        assertEquals("320100", view.found.get(0).cityCode);
    }
}
