/*
 * Drives OrderRoutePresenter through a trip and checks each screen callback it triggers.
 * RecordingRouteActivity turns each view call into a text event. awaitEvent polls for one of those
 * events and, on timeout, reports every event seen and every request served. setUp logs a driver
 * in, puts them on duty, has the control endpoint push an order, and wraps its uuid in a
 * SocketData. The tests then call the presenter step by step, each waiting for its event before
 * the next. Two further tests cover the call dialog on the trip card and the map fragment's
 * fallback position.
 */
package com.briletia.car.driver.order.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import com.amap.api.maps.model.LatLng;
import com.briletia.car.driver.DriverTestSupport;
import com.briletia.car.driver.order.widget.ExpressRouteView;
import com.briletia.car.driver.orderlib.R;
import com.t3.lib.common.dialog.CounterBaseDialog;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.ConfirmOrderFareEntity;
import com.t3.lib.data.entity.GetonEntity;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.entity.TotalFareEntity;
import com.t3.lib.data.entity.WorkOnEntity;
import com.t3.lib.data.entity.WrapperPassengerEntity;
import com.t3.lib.data.push.OrderDetailPushEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.socket.SocketData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** One trip through OrderRoutePresenter against the API stand-in, as the trip screen drives it. */
@RunWith(RobolectricTestRunner.class)
public class OrderRoutePresenterTest {

    /** The trip screen, writing down the presenter's answers. */
    static class RecordingRouteActivity extends OrderRouteActivity {
        /**
         * CopyOnWriteArrayList because callbacks can arrive on network threads while the test
         * thread polls contains(). Labels name the trip step each callback marks here, not the
         * method: for example, finishPage is recorded as "atPickUp".
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        TotalFareEntity totalFare;
        ConfirmOrderFareEntity confirmedFare;
        OrderDetailEntity detail;

        @Override
        public void showGrabOrder(NewGrabOrderEntity entity, String title, SocketData data) {
            events.add("grabbed " + entity.uuid);
        }

        @Override
        public void showPassenger(WrapperPassengerEntity entity) {
            events.add("pickingUp");
        }

        @Override
        public void finishPage() {
            events.add("atPickUp");
        }

        @Override
        public void showNetworkError(Throwable e) {
            events.add("atPickUpFailed");
        }

        @Override
        public void showGetOn(GetonEntity entity) {
            events.add("onBoard " + entity.destAddress);
        }

        @Override
        public void showTotalFare(TotalFareEntity entity) {
            totalFare = entity;
            events.add("arrived");
        }

        @Override
        public void showConfirmFare(ConfirmOrderFareEntity entity) {
            confirmedFare = entity;
            events.add("fareConfirmed");
        }

        @Override
        public void showOrderDetail(OrderDetailEntity entity, boolean isCached) {
            detail = entity;
            events.add("detail");
        }

        /**
         * No-ops, so the presenter's loading calls have no effect on this activity, which is built
         * with new and never launched.
         */
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }

    private DriverTestSupport server;
    private RecordingRouteActivity view;
    private OrderRoutePresenter presenter;
    private SocketData push;

    @Before
    public void setUp() throws Exception {
        server = new DriverTestSupport();
        server.logIn(DriverTestSupport.MOBILE);
        server.ok((NetCallback<WorkOnEntity> cb) -> server.users.workOn(118.78, 32.04, "新街口", "home", cb));
        // The pushed order targets the logged-in mobile and carries the destination that the
        // onBoard step later reports. The uuid is read from data.orderUuid in the control reply.
        String orderUuid = server.control("push", "opCode", "2000", "mobile", DriverTestSupport.MOBILE,
                "destAddress", "南京南站").get("data").getAsJsonObject().get("orderUuid").getAsString();
        push = new SocketData();
        push.orderUuid = orderUuid;
        push.order = new OrderDetailPushEntity();
        push.order.typeTimeNew = 1;
        view = new RecordingRouteActivity();
        // The presenter uses the same order and user services as the server helper, so all of its
        // calls reach the server under test.
        presenter = new OrderRoutePresenter(view, server.orders, server.users);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The rethrown error keeps the original as its cause and adds the events seen and the requests
     * served, so a timeout shows how far the trip got.
     */
    private void awaitEvent(String event) throws Exception {
        try {
            DriverTestSupport.await(() -> view.events.contains(event));
        } catch (AssertionError e) {
            throw new AssertionError(event + " not seen: " + view.events + " " + server.api.served, e);
        }
    }

    @Test
    public void grabsTheOrderPicksUpCarriesAndConfirmsTheFare() throws Exception {
        // The query method names do not match the steps they trigger. queryGetOn yields
        // "pickingUp", queryOrder yields "atPickUp", queryFare yields "onBoard", queryDetail
        // yields "arrived" and queryTelx yields "fareConfirmed". Waiting after each call keeps the
        // server seeing the steps in order.
        presenter.handleSocketEvent(push, 0);
        awaitEvent("grabbed " + push.orderUuid);
        presenter.queryGetOn(push.orderUuid);
        awaitEvent("pickingUp");
        presenter.queryOrder(push.orderUuid);
        awaitEvent("atPickUp");
        presenter.queryFare(push.orderUuid);
        awaitEvent("onBoard 南京南站");
        presenter.queryDetail(push.orderUuid);
        awaitEvent("arrived");
        presenter.queryTelx(push.orderUuid);
        awaitEvent("fareConfirmed");

        // The confirmed fare must equal the total fare reported on arrival, within 0.001, and no
        // extra fee is added.
        assertEquals(view.totalFare.totalFare, view.confirmedFare.confirmOrderFare, 0.001);
        assertEquals(0, view.confirmedFare.extraFee, 0.001);
    }

    @Test
    public void aStepOutOfTurnReloadsTheOrderDetail() throws Exception {
        presenter.handleSocketEvent(push, 0);
        awaitEvent("grabbed " + push.orderUuid);

        // "arrived at the pick-up point" a second time: the server answers 20003
        presenter.queryOrder(push.orderUuid);
        awaitEvent("atPickUp");
        // The repeated arrival must produce both the error callback and a fresh order detail for
        // the same uuid. The test waits on "detail" because it comes after the error.
        presenter.queryOrder(push.orderUuid);
        awaitEvent("detail");

        assertTrue(view.events.contains("atPickUpFailed"));
        assertEquals(push.orderUuid, view.detail.orderUuid);
    }

    @Test
    public void callNowOnTheTripCardCallsThePassenger() {
        // A real, set-up activity is needed so that the card's dialog fragment can be added
        // through its fragment manager.
        FragmentActivity trip = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExpressRouteView card = new ExpressRouteView(trip);
        List<String> calls = new CopyOnWriteArrayList<>();
        card.setOnExpressRouteListener(new ExpressRouteView.OnExpressRouteListener() {
            @Override
            public void onPassengerCall(String passengerPeer, boolean isCallPassenger) {
                calls.add("call");
            }

            @Override
            public void onRetryRoute() {
            }
        });

        card.findViewById(R.id.iv_call_phone).performClick();
        // Idling the main looper lets the dialog's fragment transaction commit, so
        // findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) trip.getSupportFragmentManager().findFragmentByTag(CounterBaseDialog.TAG);
        // The "call now" label is on the button with id btn_cancel. The text assertion pins that
        // pairing before the button is clicked.
        Button callNow = dialog.getView().findViewById(R.id.btn_cancel);
        assertEquals(trip.getString(R.string.dialog_call_now), callNow.getText().toString());
        callNow.performClick();

        assertEquals(Collections.singletonList("call"), calls);
    }

    @Test
    public void theTripMapGivesAPositionBeforeTheFirstFix() {
        OrderRouteMapFragment map = new OrderRouteMapFragment();
        // The fragment is never attached, so its AMapManager is injected into the private field by
        // reflection. With no location fix yet, getCurrentLatLng must return (0, 0).
        ReflectionHelpers.setField(map, "aMapManager", new AMapManager(server.app));

        assertEquals(new LatLng(0, 0), map.getCurrentLatLng());
    }
}
