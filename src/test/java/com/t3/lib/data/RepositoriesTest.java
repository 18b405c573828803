/*
 * Checks that each data repository sends its request to the local LibServer on the expected path
 * and reports start, success and complete to the caller's Recorder. It then checks what some
 * repositories keep from the answer. Each test starts a fresh server, which also installs the app
 * context, and shuts it down afterwards. A second test checks that asking the map manager for a
 * location client again stops the client it handed out before.
 */
package com.t3.lib.data;

import static com.t3.lib.data.LibServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.t3.lib.config.URLHelper;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.data.vehiclemanager.VehicleManagerRepository;
import com.t3.lib.utils.SP;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each repository's requests reach the API server on its path and the caller hears back. */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    /**
     * A new server for each test; start() also points the network layer at it, so it must run
     * before any repository is built.
     */
    private LibServer server;

    @Before
    public void setUp() throws Exception {
        server = new LibServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static JSONObject data(String key, Object value) {
        JSONObject data = new JSONObject();
        data.put(key, value);
        return data;
    }

    @Test
    public void everyRepositoryReachesServerAndCallsBack() throws Exception {
        // The repository and the later checks share one SP, so a value saved from the payment
        // answer can be read back from it.
        SP sp = new SP(server.app);
        UserRepository users = new UserRepository(new UserLocalSource(sp), new UserRemoteSource(server.app), sp);
        DriverEntity driver = new DriverEntity();
        driver.uuid = "drv-1";
        // The repository stores this entity, and the later clientFace check reads it back after
        // the account-info answer has filled it in.
        users.setDriverEntity(driver);
        // These two services sit under their own path prefixes; all the other answers are keyed at
        // the root.
        String resource = "/resource-driver-app-api/";
        String charging = "/open-charging-app-api/";

        // Answers are keyed by path without the query. An unanswered path would get code 200 with
        // null data, so each path here gets data that the checks below can tell apart.
        server.answer("/" + URLHelper.PATH_GET_ACCOUNT_INFO, data("clientFace", "face.png"));
        server.answer("/" + URLHelper.PATH_ROUTE_REALINFO, data("orderUuid", "o-1"));
        server.answer("/" + URLHelper.PATH_REGISTER, data("userSig", "sig"));
        server.answer(resource + URLHelper.GET_AGREEMENT_QUEREY_INFO, data("status", 1));
        server.answer(charging + URLHelper.PATH_CHARGE_CITY_LIST, data("hasMore", false));
        server.answer("/" + URLHelper.PATH_PAYMENT_INFO, data("status", 3));
        server.answer("/" + URLHelper.PATH_OSS_TOKEN, data("token", "oss"));
        server.answer("/" + URLHelper.PATH_CAR_REALINFO, data("plateNum", "A12345"));

        // All eight calls are started before any is awaited, so they are in flight at the same
        // time.
        List<Recorder<?>> calls = new ArrayList<>();
        Recorder<com.t3.lib.data.entity.DriverInfoEntity> info = new Recorder<>();
        users.getDriverInfo("t", info);
        calls.add(info);
        Recorder<com.t3.lib.data.entity.OrderInfoEntity> order = new Recorder<>();
        new OrderRepository(users).reqOrderStatus("t", order);
        calls.add(order);
        Recorder<com.t3.lib.data.entity.TimUserSigEntity> sig = new Recorder<>();
        new ConfigRepository().getTimUserSig("drv-1", "2", "t", sig);
        calls.add(sig);
        Recorder<com.t3.lib.data.entity.VehicleAgreementInfoEntity> agreement = new Recorder<>();
        new AgreementRepository(sp).queryAgreementInfo("t", agreement);
        calls.add(agreement);
        Recorder<com.t3.lib.network.PageResponse<com.t3.lib.data.entity.CityEntity>> cities = new Recorder<>();
        new ChargingRepository().getCityList("t", cities);
        calls.add(cities);
        Recorder<DriverEntity> payment = new Recorder<>();
        new PayDepositRepository(sp).getPaymentInfo("u-1", "13800000000", "t", payment);
        calls.add(payment);
        Recorder<com.t3.lib.data.entity.PictureSignEntity> picture = new Recorder<>();
        new PictureRepository().getPictureSign("t", picture);
        calls.add(picture);
        Recorder<com.t3.lib.data.entity.VehicleInfoEntity> vehicle = new Recorder<>();
        new VehicleManagerRepository().vehicleInfo("t", vehicle);
        calls.add(vehicle);

        // Each Recorder must see exactly start, success 200 and complete, in that order; on
        // failure the message lists the paths the server saw.
        for (Recorder<?> call : calls) {
            await(call::done);
            assertEquals(server.paths(), "[start, success 200, complete]", call.events.toString());
        }
        // One request per repository call: eight requests, with no repeats or extra calls.
        assertEquals(8, server.requests.size());
        assertEquals("face.png", users.getDriverEntity().clientFace);
        assertEquals("o-1", order.data.orderUuid);
        // The payment answer's status 3 ends up in SP under driver_identity, not only in the
        // callback's data.
        assertEquals(3, sp.<Integer>get("driver_identity").intValue());
        assertEquals("A12345", vehicle.data.plateNum);
        // Counted because the city list comes back as a page; with hasMore false, one request is
        // expected.
        assertTrue(server.paths(), server.count(charging + URLHelper.PATH_CHARGE_CITY_LIST) == 1);
    }

    @Test
    public void aNewLocationClientStopsTheOneItReplaces() {
        // Built on the test's app; the server plays no part here beyond the context it installed.
        AMapManager map = new AMapManager(server.app);
        AMapLocationClient first = map.getLocationClient();
        assertTrue(first.isStarted());
        // The second client is not kept; what matters is that asking for it stops the first.
        map.getLocationClient();
        assertFalse(first.isStarted());
    }
}
