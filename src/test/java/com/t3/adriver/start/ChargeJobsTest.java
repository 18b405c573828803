/*
 * Drives the app's charging screens under Robolectric through the inherited host, which taps views
 * by id or by shown text, types into fields and reads back shown texts. Each test starts from the
 * home screen for its own phone number, and most reach the charging map through openCharging. Some
 * tests need server-side state, such as a recharge, a running charge, a parked car or signed
 * password-free pay. They set it with post, either before a screen opens or between screen steps,
 * then let the screens reload it with host.pass before asserting on markers, list adapters or
 * texts.
 */
package com.t3.adriver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListActivity;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListAdapter;
import com.briletia.car.driver.charge.main.ChargingMainActivity;
import com.briletia.car.driver.charge.myaccount.MyAccountActivity;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebActivity;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity;
import com.briletia.car.driver.charge.openfreepay.OpenFreePayActivity;
import com.t3.adriver.module.mine.setting.SettingActivity;
import com.t3.adriver.module.vehiclemanager.location.CarLocationActivity;
import com.t3.lib.common.PayHelper;
import com.t3.lib.data.entity.ChargingStationEntity;
import com.t3.pay.web.WebPayActivity;
import com.t3.webview.WebResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The charging screens and the place search as a driver in Nanjing uses them, against the API
 * stand-in and its place search: stations near the driver, filters, a city and a place chosen, a
 * pile opened by its number, the wallet and its password-free pay, a charge going on, the home
 * address set from the settings, and the walk to the parked car (寻车).
 */
@RunWith(StartRunner.class)
@Config(application = FreshProcessApp.class)
public class ChargeJobsTest extends PlaceSearchHostTest {

    public ChargeJobsTest() {
        super("target/charge-jobs");
    }

    /**
     * Sends a JSON body to the api server and returns the reply body as UTF-8 text.
     * HttpURLConnection throws from getInputStream on an error status of 400 or more, so a
     * rejected request fails the calling test instead of being ignored.
     */
    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Asking for the output stream with doOutput set makes this a POST. The request completes
        // when the input stream is read below.
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The charging map, as the apply grid's charging entry opens it. */
    private void openCharging(String mobile) throws Exception {
        home(mobile);
        // Navigating from the current activity puts the charging map on top of home. assertTrue
        // fails the test if the map never becomes current within the wait.
        ARouter.getInstance().build("/charging/home").navigation(host.current());
        assertTrue(host.waitFor(ChargingMainActivity.class, 2));
        host.pass(2);
    }

    /**
     * Holds the titles of all markers now on the map, in the order the map returns them. The
     * assertions compare these lists with assertEquals, so both the order and the exact set
     * matter.
     */
    private List<String> markers() {
        List<String> names = new ArrayList<>();
        for (Marker m : ((MapView) host.find("map_view")).getMap().getMapMarkers()) names.add(m.getTitle());
        return names;
    }

    @Test
    public void chargingMapListsStationsNearTheDriverSortedAsAsked() throws Exception {
        openCharging("13900000031");
        // markers() is read twice: once to build the failure message and once for the check
        // itself.
        assertTrue(markers().toString(), markers().contains("新街口充电站"));
        // the map's stations (the phone's district, chosen for it, within 5 km) by distance, price and free piles
        assertEquals(Arrays.asList(
                Arrays.asList("新街口充电站", "夫子庙充电站"),
                Arrays.asList("夫子庙充电站", "新街口充电站"),
                Arrays.asList("新街口充电站", "夫子庙充电站")), listTabs());
    }

    /** 列表 from the map: the station names of each tab. */
    private List<List<String>> listTabs() {
        // Opens the list screen from the map, then reads each fragment's RecyclerView adapter in
        // fragment-manager order. The outer list therefore holds one entry per tab, and each inner
        // list holds that tab's station names in display order. Every fragment must have a view
        // containing that recycler id.
        host.tap("tv_list");
        assertTrue(host.waitFor(ChargePileListActivity.class, 2));
        host.pass(1);
        List<List<String>> tabs = new ArrayList<>();
        for (android.support.v4.app.Fragment f : ((ChargePileListActivity) host.current()).getSupportFragmentManager().getFragments()) {
            RecyclerView list = f.getView().findViewById(com.briletia.car.driver.charge.R.id.id_recyclerview);
            List<String> names = new ArrayList<>();
            for (ChargingStationEntity s : ((ChargePileListAdapter) list.getAdapter()).getData()) names.add(s.stationName);
            tabs.add(names);
        }
        return tabs;
    }

    /** A station's marker, then 详情 in its popup: the station's page for this driver. */
    @Test
    public void aStationsDetailOpensForTheDriver() throws Exception {
        // The marker is tapped with a real down/up touch pair at its screen point. The popup's
        // detail button then opens the station page.
        openCharging("13900000037");
        MapView map = (MapView) host.find("map_view");
        for (Marker m : map.getMap().getMapMarkers()) {
            if (!"新街口充电站".equals(m.getTitle())) continue;
            // The marker's map position is projected to screen pixels so the touch lands on it.
            android.graphics.Point p = map.getMap().getProjection().toScreenLocation(m.getPosition());
            // Both events share the down time t, and the up event comes 50 ms later, which makes a
            // short tap and not a long press.
            long t = android.os.SystemClock.uptimeMillis();
            map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, p.x, p.y, 0));
            map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, p.x, p.y, 0));
        }
        host.pass(1);
        host.tap("tv_station_detail");
        assertTrue(log.toString(), host.current() instanceof ChargeWebActivity);
        // The page URL must end with the logged-in driver's uuid, which ties the station page to
        // this driver.
        String uuid = host.app().getBaseAppComponent().getUserRepository().getLocalDriverUuid();
        String url = host.current().getIntent().getStringExtra(ChargeWebActivity.KEY_URL);
        assertTrue(url + " " + uuid, url.endsWith("&driverUuid=" + uuid));
    }

    @Test
    public void filtersNarrowTheMapsStations() throws Exception {
        // Ticks cb_fast in the filter panel and confirms it. After the map reloads, only one
        // marker may remain.
        openCharging("13900000032");
        host.tap("iv_charging_main_filter");
        host.pass(1);
        host.tap("cb_fast");
        host.tap("tv_confirm");
        host.pass(2);
        // fast piles in the phone's own district (chosen for it) within 5 km
        assertEquals(log.toString(), Arrays.asList("新街口充电站"), markers());
    }

    @Test
    public void aCityAndAPlaceChosenMoveTheStations() throws Exception {
        openCharging("13900000033");
        host.tap("tv_position");
        host.pass(1);
        // A city is picked by its shown text in the position picker, and the markers switch to
        // that city's two stations.
        host.tap("苏州市");
        host.pass(2);
        assertEquals(log.toString(), Arrays.asList("观前街充电站", "苏州站充电站"), markers());
        host.tap("tv_search");
        // A place is searched in the chosen city and picked by its result text, which leaves a
        // single station on the map.
        host.type("edit_input", "金鸡湖");
        host.pass(1);
        host.tap("星港街");
        host.pass(2);
        assertEquals(Arrays.asList("金鸡湖充电站"), markers());
        // a filter without an area keeps the place; the list takes it
        host.tap("iv_charging_main_filter");
        host.pass(1);
        // Reset then confirm clears the filters. The chosen place must still hold both on the map
        // and in the first tab of the list.
        host.tap("tv_reset");
        host.tap("tv_confirm");
        host.pass(2);
        assertEquals(log.toString(), Arrays.asList("金鸡湖充电站"), markers());
        assertEquals(Arrays.asList("金鸡湖充电站"), listTabs().get(0));
    }

    /** A place in another district than the phone's (chosen for it) shows its own stations. */
    @Test
    public void aPlaceInAnotherDistrictShowsItsStations() throws Exception {
        openCharging("13900000041");
        host.tap("tv_search");
        host.type("edit_input", "德基");
        host.pass(1);
        host.tap("德基广场");
        host.pass(2);
        // Only the presence of the place's own station is checked, not the full marker list.
        assertTrue(log.toString(), markers().contains("德基广场充电站"));
    }

    /** The list's filter, in the city chosen on the map: its areas, and the list's search confirmed unchanged. */
    @Test
    public void theListsFilterKeepsTheListsSearchAndTheMapsCity() throws Exception {
        openCharging("13900000040");
        host.tap("tv_position");
        host.pass(1);
        // The city is changed on the map first, so the filter panel opened from the list must
        // offer that city's areas.
        host.tap("苏州市");
        host.pass(2);
        host.tap("tv_list");
        host.pass(1);
        host.tap("iv_filter");
        host.pass(1);
        assertTrue(host.texts().toString(), host.texts().contains("姑苏区"));
        host.tap("tv_confirm");
        host.pass(2);
        // Confirming the filter without changes must leave both of the city's stations in the
        // list.
        assertTrue(log.toString(), host.texts().containsAll(Arrays.asList("观前街充电站", "苏州站充电站")));
    }

    @Test
    public void aPileOpensByItsNumberAndBrand() throws Exception {
        openCharging("13900000034");
        // Goes from the scan screen to manual code entry, then to the brand picker with its three
        // brands.
        host.tap("tv_charging_status");
        host.tap("cl_scan_input_code");
        host.tap("tv_select_brand");
        host.pass(1);
        assertTrue(host.texts().containsAll(Arrays.asList("绿能充电", "快电", "蓝桩")));
        host.tap("快电");
        host.type("et_code", "NJ0101");
        host.tap("tv_code_confirm");
        assertTrue(log.toString(), host.current() instanceof ChargeWebActivity);
        // The URL carries the typed pile number and the chosen brand as its id, not the brand's
        // shown name.
        assertTrue(host.current().getIntent().getStringExtra(ChargeWebActivity.KEY_URL)
                .contains("/charg_pile?chargingPileNo=NJ0101&brand=supplier-2&"));
    }

    @Test
    public void walletShowsTheBalanceARechargeLeavesUnpaidUntilPaid() throws Exception {
        openCharging("13900000035");
        host.tap("iv_charging_main_wallet");
        host.pass(1);
        assertTrue(host.current() instanceof MyAccountActivity);
        // A new driver's account starts at 0.00.
        assertTrue(host.texts().contains("0.00元"));
        host.tap("tv_recharge");
        // the recharge page asks to pay 100 through the bank app
        AtomicReference<Object> reply = new AtomicReference<>();
        // The test hands the activity the message the page's script would send. what selects the
        // pay-type call, and obj carries the amount, payWay and a callback whose answer lands in
        // reply.
        Message pay = Message.obtain();
        pay.what = RechargeWebActivity.CALL_NATIVE_LOAD_PAY_TYPE;
        pay.obj = new WebResponse(new org.json.JSONObject("{\"money\":\"100\",\"payWay\":3}"), reply::set);
        ((RechargeWebActivity) host.current()).receivedMessage(pay);
        host.pass(1);
        // payWay 3 opens the web payment page.
        assertTrue(log.toString(), host.current() instanceof WebPayActivity);
        host.back();
        // Leaving the pay page without paying answers the page with status false.
        assertEquals("{\"status\":false}", String.valueOf(reply.get()));
        // The server now records the recharge for this driver. Going back to the account screen
        // reloads the balance, which must read 100.00.
        post("/stub/recharge", "{\"mobile\":\"13900000035\"}");
        host.back();
        host.pass(1);
        assertTrue(host.texts().toString(), host.texts().contains("100.00元"));
    }

    @Test
    public void rechargeByWeChatSendsThePayRequestToWeChat() throws Exception {
        openCharging("13900000063");
        host.tap("iv_charging_main_wallet");
        host.tap("tv_recharge");
        host.pass(1);
        // WeChat is on the phone: it takes the request the app sends it
        List<Object> sent = new ArrayList<>();
        // PayHelper's private WeChat API field is replaced, by reflection, with a dynamic proxy.
        // The proxy records each sendReq argument, answers true to every method returning boolean
        // and answers null to the rest.
        Field api = PayHelper.class.getDeclaredField("wxApi");
        api.setAccessible(true);
        api.set(PayHelper.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add(args[0]);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        AtomicReference<Object> reply = new AtomicReference<>();
        Message pay = Message.obtain();
        pay.what = RechargeWebActivity.CALL_NATIVE_LOAD_PAY_TYPE;
        // payWay 2 takes the WeChat path instead of the web pay page.
        pay.obj = new WebResponse(new org.json.JSONObject("{\"money\":\"100\",\"payWay\":2}"), reply::set);
        ((RechargeWebActivity) host.current()).receivedMessage(pay);
        host.pass(1);
        // Exactly one request must be sent, carrying the package value that WeChat app pay uses.
        assertEquals(log.toString(), 1, sent.size());
        assertEquals("Sign=WXPay", ((PayReq) sent.get(0)).packageValue);
        assertNull(reply.get()); // the page waits for WeChat's answer
    }

    @Test
    public void homeAddressIsSetFromTheSettingsSearch() throws Exception {
        home("13900000036");
        // Settings is started directly on top of home.
        host.current().startActivity(new android.content.Intent(host.current(), SettingActivity.class));
        host.pass(1);
        // The go-home switch, then 设置, opens the map search. Picking a result by its text returns
        // to settings, which then shows that address.
        host.tap("sb_go_home");
        host.tap("设置");
        host.type("fms_et_search_map", "新街口");
        host.pass(1);
        host.tap("中山南路与汉中路交叉口");
        host.pass(1);
        assertTrue(log.toString(), host.current() instanceof SettingActivity);
        assertTrue(host.texts().contains("中山南路与汉中路交叉口"));
    }

    @Test
    public void aChargeGoingOnOpensTheChargingPageThenWaitsForPayment() throws Exception {
        home("13900000037");
        // The running charge exists before the map opens, so the map's first load already offers
        // 查看订单 for it.
        post("/stub/charge", "{\"mobile\":\"13900000037\",\"pileNo\":\"NJ0001\",\"kwh\":20,\"status\":3}");
        ARouter.getInstance().build("/charging/home").navigation(host.current());
        assertTrue(host.waitFor(ChargingMainActivity.class, 2));
        host.pass(2);
        host.tap("查看订单");
        assertTrue(log.toString(), host.current() instanceof ChargeWebActivity);
        assertTrue(host.current().getIntent().getStringExtra(ChargeWebActivity.KEY_URL).contains("/charg_detail?orderInfoUuid="));
        host.back();
        // stopped: the order waits for payment when the map comes back
        post("/stub/charge", "{\"mobile\":\"13900000037\",\"status\":4}");
        // The charging map is brought back to the front and reads the order again, which must now
        // show 待付款.
        host.home(1);
        host.pass(1);
        assertTrue(host.texts().toString(), host.texts().contains("待付款"));
    }

    @Test
    public void passwordFreePayIsSignedOnTheBanksPageAndClosed() throws Exception {
        openCharging("13900000038");
        host.tap("iv_charging_main_wallet");
        host.tap("tv_free_pay");
        host.pass(1);
        assertTrue(host.current() instanceof OpenFreePayActivity);
        host.tap("rl_goto_open_cmbPay_noPass");
        host.pass(1);
        assertTrue(log.toString(), host.current() instanceof WebPayActivity);
        // Signing is recorded on the server while the pay page is open. Going back then shows 已开通
        // on the screen.
        post("/stub/secretFree", "{\"mobile\":\"13900000038\",\"payType\":3}");
        host.back();
        host.pass(1);
        assertTrue(host.texts().toString(), host.texts().contains("已开通"));
        // Tapping the same row again leads to closing the service. tv_close and then the 确定 dialog
        // button confirm it, and the 已开通 label disappears.
        host.tap("rl_goto_open_cmbPay_noPass");
        host.tap("tv_close");
        host.tap("确定");
        host.pass(2);
        assertTrue(host.texts().toString(), !host.texts().contains("已开通"));
    }

    @Test
    public void findCarShowsTheWalkToTheParkedCarOverItsMarker() throws Exception {
        home("13900000039");
        // The car's position and battery level are set before any screen reads them.
        post("/stub/car", "{\"mobile\":\"13900000039\",\"latitude\":32.0446,\"longitude\":118.7845,\"cssEvBattery\":45}");
        // the contract reminder comes a moment after home and would cover the tab's grid
        tapOnceShown("暂不续签");
        applyTab();
        host.tap("车辆管家");
        host.pass(1);
        // The vehicle screen shows the battery level together with a range value.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("45%", "180km")));
        host.tap("寻车");
        host.pass(2);
        assertTrue(host.current() instanceof CarLocationActivity);
        // 670.0m is the distance shown from the driver's position to the car's position.
        assertTrue(log.toString(), host.texts().contains("670.0m"));
        host.tap("导航");
        // Tapping 导航 must offer 高德地图 as a choice.
        assertTrue(host.texts().toString(), host.texts().contains("高德地图"));
    }
}
