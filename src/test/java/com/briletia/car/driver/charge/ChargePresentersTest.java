/*
 * Tests the presenters of the charging map, station list, area filter, wallet and recharge screens
 * against a LibServer. The server answers per path and records request bodies. setUp stores a
 * driver with uuid drv-1 and builds an AMapManager whose last fix lies in 武汉市. The presenters use
 * that fix to choose a city code. page and row build the list-page JSON the charging API answers
 * with. Each view subclass keeps what its presenter reports, so a test can await it and then check
 * both the view's data and the bodies sent.
 */
package com.briletia.car.driver.charge;

import static com.t3.lib.data.LibServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListFragment;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListPresenter;
import com.briletia.car.driver.charge.main.ChargingMainFragment;
import com.briletia.car.driver.charge.main.ChargingMainPresenter;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterFragment;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterPresenter;
import com.briletia.car.driver.charge.myaccount.MyAccountFragment;
import com.briletia.car.driver.charge.myaccount.MyAccountPresenter;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebActivity;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebPresenter;
import com.t3.lib.data.LibServer;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.bean.ChargingStationBean;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.entity.BrandListEntity;
import com.t3.lib.data.entity.ChargingStationEntity;
import com.t3.lib.data.entity.CityAreaEntity;
import com.t3.lib.data.entity.CityEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.data.entity.UnPayOrderEntity;
import com.t3.lib.data.entity.UndoneOrderEntity;
import com.t3.lib.data.h5.H5Repository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.utils.SP;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The charging screens' presenters against the API server. */
@RunWith(RobolectricTestRunner.class)
public class ChargePresentersTest {
    /**
     * Shared path prefix of the charging API; each test appends an endpoint such as
     * "home/cityList".
     */
    private static final String API = "/open-charging-app-api/api/charger/";
    private LibServer server;
    private UserRepository users;
    private AMapManager map;

    @Before
    public void setUp() throws Exception {
        server = new LibServer().start();
        SP sp = new SP(server.app);
        users = new UserRepository(new UserLocalSource(sp), new UserRemoteSource(server.app), sp);
        DriverEntity driver = new DriverEntity();
        driver.uuid = "drv-1";
        // Presenters take the driver uuid from the repository; the undone-order request must carry
        // drv-1 (checked in the map test).
        users.setDriverEntity(driver);
        // Default fix for every test; the no-city filter test builds its own with an empty name.
        map = mapAt("武汉市");
    }

    /** The AMap stand-in with its last fix in the given city (its name as the fix gives it). */
    private AMapManager mapAt(String city) {
        // Only getLastLocation is overridden; each call returns a new fix at latitude 30.5,
        // longitude 114.3 with the given city name.
        return new AMapManager(server.app) {
            @Override
            public AMapLocation getLastLocation() {
                AMapLocation fix = new AMapLocation("gps");
                fix.setCity(city);
                fix.setLatitude(30.5);
                fix.setLongitude(114.3);
                return fix;
            }
        };
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds {"list":[rows],"hasMore":false}. With no rows the list is empty, which is how the
     * no-city test answers the area and brand requests.
     */
    private static JSONObject page(Object... rows) {
        JSONObject page = new JSONObject();
        page.put("list", rows);
        page.put("hasMore", false);
        return page;
    }

    /**
     * kv is read as alternating key and value, so row("a","1","b","2") gives {"a":"1","b":"2"}.
     * Every value is stored as a string, even numbers like status "3", which the entities still
     * read as ints. An odd number of arguments throws on kv[i + 1].
     */
    private static JSONObject row(String... kv) {
        JSONObject row = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1]);
        return row;
    }

    /**
     * Returns the body of the first recorded request to path and throws AssertionError when none
     * was made.
     */
    private JSONObject bodyOf(String path) {
        for (okhttp3.mockwebserver.RecordedRequest r : server.requests) {
            // The body buffer is cloned so that reading it leaves the recorded request readable
            // for later calls.
            if (r.getPath().equals(path)) return JSON.parseObject(r.getBody().clone().readUtf8());
        }
        throw new AssertionError("no request to " + path);
    }

    /**
     * undone is null both before an answer and when the answer is "no order", so undoneAnswered
     * tells the two apart.
     */
    static class MainView extends ChargingMainFragment {
        List<ChargingStationEntity> stations;
        UndoneOrderEntity undone;
        boolean undoneAnswered, allLoaded;
        String cityCode;
        List<CityAreaEntity> areas;
        List<UnPayOrderEntity> unpaid;
        /**
         * Boxed so that null means no confirm result has arrived yet.
         */
        Boolean confirmed;

        @Override public void onStationList(List<ChargingStationEntity> s) { stations = s; }
        @Override public void onUndoneOrder(UndoneOrderEntity o) { undone = o; undoneAnswered = true; }
        @Override public void onAllDataLoaded() { allLoaded = true; }
        @Override public void onCityList(List<CityEntity> bean, String code) { cityCode = code; }
        @Override public void onAreaList(List<CityAreaEntity> bean) { areas = bean; }
        @Override public void onUnPayOrderList(List<UnPayOrderEntity> list) { unpaid = list; }
        @Override public void onConfirmResult(boolean success) { confirmed = success; }
    }

    @Test
    public void chargingMapLoadsStationsOrderCityAndConfirms() throws Exception {
        server.answer(API + "home/chargingStationList", page(row("stationName", "光谷站", "chargingStationUuid", "st-1")));
        server.answer(API + "home/undoneOrder", row("orderInfoUuid", "o-1", "status", "3"));
        server.answer(API + "home/cityList", page(row("cityName", "武汉市", "cityCode", "420100")));
        server.answer(API + "home/areaList", page(row("areaName", "洪山区", "areaUuid", "a-1")));
        server.answer(API + "home/unPayOrderList", page(row("orderInfoUuid", "u-1", "status", "0")));
        MainView view = new MainView();
        ChargingMainPresenter presenter = new ChargingMainPresenter(view, new ChargingRepository(), users, map);

        // One initData call loads stations, the undone order, cities and areas. The await waits
        // for the all-loaded flag, the undone answer and the areas, since these callbacks can come
        // separately.
        presenter.initData(new ChargingStationBean(), "");
        await(() -> view.allLoaded && view.undoneAnswered && view.areas != null);
        assertEquals("光谷站", view.stations.get(0).stationName);
        assertEquals(3, view.undone.status);
        // The code comes from matching the fix's city 武汉市 against the city list. That same code,
        // 420100, must then be sent in the area-list request.
        assertEquals("420100", view.cityCode);
        assertEquals("420100", server.lastBody(API + "home/areaList").getString("cityCode"));
        assertEquals("drv-1", server.lastBody(API + "home/undoneOrder").getString("driverUuid"));

        presenter.loadUnPayOrders();
        presenter.confirmUndoneOrder("o-1");
        await(() -> view.unpaid != null && view.confirmed != null);
        assertEquals("u-1", view.unpaid.get(0).orderInfoUuid);
        assertTrue(view.confirmed);
        assertEquals("o-1", server.lastBody(API + "home/confirmUndoneOrder").getString("orderInfoUuid"));

        // no undone order: the view hears null
        server.answer(API + "home/undoneOrder", null);
        view.undoneAnswered = false;
        presenter.loadUndoneOrder();
        await(() -> view.undoneAnswered);
        assertNull(view.undone);
    }

    static class PileView extends ChargePileListFragment {
        List<ChargingStationEntity> rows;
        boolean end;
        Throwable error;

        /**
         * Only the list and the finish flag are kept; page and type are not recorded.
         */
        @Override public void showStations(int page, int type, List<ChargingStationEntity> list, boolean isFinish) { rows = list; end = isFinish; }
        @Override public void showError(int page, Throwable t) { error = t; }
    }

    @Test
    public void stationListPagesWithSortAndReportsErrors() throws Exception {
        server.answer(API + "home/chargingStationList", page(row("stationName", "光谷站"), row("stationName", "关山站")));
        PileView view = new PileView();
        ChargePileListPresenter presenter = new ChargePileListPresenter(view, new ChargingRepository(), users);
        // The sort type is set before loading and reaches the request as "sort".
        presenter.setStationBean(new ChargingStationBean());
        presenter.setSortType(2);
        // The first argument is sent as curPage 3. Because the answer has hasMore false, the view
        // is told the list is finished.
        presenter.loadPage(3, 2);
        await(() -> view.rows != null);
        assertEquals(2, view.rows.size());
        assertTrue(view.end);
        JSONObject sent = server.lastBody(API + "home/chargingStationList");
        assertEquals(3, sent.getIntValue("curPage"));
        assertEquals(2, sent.getIntValue("sort"));

        // A 500 answer with message "busy" must reach the view through showError; only its arrival
        // is checked.
        server.answerCode(API + "home/chargingStationList", 500, "busy", null);
        presenter.loadPage(1, 2);
        await(() -> view.error != null);
    }

    static class FilterView extends ChargingAreaFilterFragment {
        List<CityAreaEntity> areas;
        List<BrandListEntity> brands;

        @Override public void showAreas(List<CityAreaEntity> a) { areas = a; }
        @Override public void showBrands(List<BrandListEntity> b) { brands = b; }
    }

    @Test
    public void filterLoadsTheCitysAreasAndBrandsFromTheFix() throws Exception {
        // 北京市 comes first, so the presenter has to match the fix's city by name rather than take
        // the first row.
        server.answer(API + "home/cityList", page(row("cityName", "北京市", "cityCode", "110100"), row("cityName", "武汉市", "cityCode", "420100")));
        server.answer(API + "home/areaList", page(row("areaName", "洪山区", "areaUuid", "a-1")));
        server.answer(API + "station/brandList", page(row("brandName", "特来电", "supplierUuid", "s-1")));
        FilterView view = new FilterView();
        ChargingAreaFilterPresenter presenter = new ChargingAreaFilterPresenter(view, users, new ChargingRepository(), map);
        // The city code comes from the fix's city, and areas and brands are then requested with
        // it. The await needs both lists.
        presenter.loadAreasByLocation();
        await(() -> view.areas != null && view.brands != null);
        assertEquals("洪山区", view.areas.get(0).areaName);
        assertEquals("特来电", view.brands.get(0).brandName);
        assertEquals("420100", server.lastBody(API + "home/areaList").getString("cityCode"));
        assertEquals("420100", server.lastBody(API + "station/brandList").getString("cityCode"));
    }

    @Test
    public void filterPicksNoCityWhenTheFixHasNoCityName() throws Exception {
        server.answer(API + "home/cityList", page(row("cityName", "北京市", "cityCode", "110100"), row("cityName", "武汉市", "cityCode", "420100")));
        server.answer(API + "home/areaList", page());
        server.answer(API + "station/brandList", page());
        // With an empty city name nothing in the list matches. Both requests still go out, with
        // cityCode "" and not the first city's code.
        AMapManager noCity = mapAt("");
        FilterView view = new FilterView();
        ChargingAreaFilterPresenter presenter = new ChargingAreaFilterPresenter(view, users, new ChargingRepository(), noCity);
        presenter.loadAreasByLocation();
        await(() -> view.areas != null && view.brands != null);
        assertEquals("", server.lastBody(API + "home/areaList").getString("cityCode"));
        assertEquals("", server.lastBody(API + "station/brandList").getString("cityCode"));
    }

    static class AccountView extends MyAccountFragment {
        /**
         * Boxed so that null means the balance has not been shown yet.
         */
        Double balance;

        @Override public void showBalance(double b) { balance = b; }
    }

    static class RechargeView extends RechargeWebActivity {
        PayEntity pay;

        @Override public void reqPayStringSuccess(PayEntity p) { pay = p; }
    }

    @Test
    public void walletShowsBalanceAndRechargeGetsThePayString() throws Exception {
        // The balance is answered as the string "12.5" and must reach the view as the double 12.5.
        server.answer(API + "account/balance", row("balance", "12.5"));
        AccountView account = new AccountView();
        new MyAccountPresenter(account, users, new ChargingRepository()).loadBalance("drv-1");
        await(() -> account.balance != null);
        assertEquals(12.5, account.balance, 0.001);

        server.answer(API + "account/recharge", row("settlementUuid", "set-1"));
        server.answer(API + "account/rechargePay", JSON.parseObject("{\"payWay\":1,\"payString\":\"alipay-order\"}"));
        RechargeView recharge = new RechargeView();
        // requestRecharge("100", 1) chains two calls. The recharge request with money 100 returns
        // settlementUuid set-1, which is sent on to rechargePay. The pay string from that answer
        // goes to the view.
        new RechargeWebPresenter(recharge, new ChargingRepository(), users, new H5Repository()).requestRecharge("100", 1);
        await(() -> recharge.pay != null);
        assertEquals("alipay-order", recharge.pay.payString);
        assertEquals("100", bodyOf(API + "account/recharge").getString("money"));
        assertEquals("set-1", server.lastBody(API + "account/rechargePay").getString("settlementUuid"));
    }
}
