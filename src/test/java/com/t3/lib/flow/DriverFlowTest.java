/*
 * Runs a driver's day through the users, pictures and orders repositories and the push socket. The
 * steps are log-in, going on and off duty, a pushed order carried through billing, payment and
 * rating, and cancellations from either side. This class does not install BaseApp's static
 * application. Pushes are triggered by flow.control and arrive in flow.pushes only after
 * connectPushSocket, so the tests await the list's size before reading it. The index read is the
 * count of pushes sent so far minus one.
 */
package com.t3.lib.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.t3.lib.data.entity.CancelOrderFlagEntity;
import com.t3.lib.data.entity.ConfirmOrderFareEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.GetonEntity;
import com.t3.lib.data.entity.IsTakePictureEntity;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.entity.OrderEvaluateEntity;
import com.t3.lib.data.entity.OrderEvaluateTagEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.OrderListEntity;
import com.t3.lib.data.entity.TotalFareEntity;
import com.t3.lib.data.entity.WorkOnEntity;
import com.t3.lib.data.entity.WrapperPassengerEntity;
import com.t3.lib.data.order.OrderPageResponse;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.socket.SocketData;
import com.t3.stubserver.ApiStore;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The driver's day through the app's own repositories against the API and push stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DriverFlowTest {

    /**
     * Harness for one test: created in setUp and closed in tearDown.
     */
    private FlowSupport flow;

    @Before
    public void setUp() throws Exception {
        flow = new FlowSupport();
    }

    @After
    public void tearDown() throws Exception {
        flow.close();
    }

    /**
     * The log-in result's token, driver number and uuid are the same values the users repository
     * then hands back. isWork reads 2 after going on duty and 1 after going off.
     */
    @Test
    public void logsInWithTheSmsCodeAndGoesOnlineAndOffline() throws Exception {
        DriverEntity driver = flow.logIn(FlowSupport.MOBILE);

        assertEquals(FlowSupport.MOBILE, driver.mobile);
        assertEquals(driver.accessToken, flow.users.getToken());
        assertEquals(driver.driverNO, flow.users.getDriverNo());
        assertEquals(driver.uuid, flow.users.getLocalDriverUuid());

        flow.ok((NetCallback<WorkOnEntity> cb) -> flow.users.workOn(118.78, 32.04, "新街口", "home", cb));
        IsTakePictureEntity status = flow.ok((NetCallback<IsTakePictureEntity> cb) -> flow.pictures.getIsTakePicture("home", cb));
        assertEquals(2, status.isWork);

        flow.ok((NetCallback<String> cb) -> flow.users.workOff(118.78, 32.04, "新街口", "home", cb));
        status = flow.ok((NetCallback<IsTakePictureEntity> cb) -> flow.pictures.getIsTakePicture("home", cb));
        assertEquals(1, status.isWork);
    }

    /**
     * The order is grabbed, the passenger picked up, the trip started and the passenger boarded,
     * which puts the current order at status 300. Arriving prices the trip, confirming adds the
     * extra amounts, and the passenger's payment arrives as push 2003 with the confirmed total.
     * After rating, the record list shows the order done and no current order remains.
     */
    @Test
    public void getsAnOrderByPushRunsTheTripConfirmsTheBillAndRatesThePassenger() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        flow.ok((NetCallback<WorkOnEntity> cb) -> flow.users.workOn(118.78, 32.04, "", "home", cb));
        flow.connectPushSocket();

        assertEquals(200, flow.control("push", "opCode", "2000", "destAddress", "南京南站").get("code").getAsInt());
        // Only one push has been triggered so far, so the order push is at index 0.
        FlowSupport.await(() -> flow.pushes.size() == 1);
        SocketData push = flow.pushes.get(0);
        assertEquals(2000, push.opCode);
        assertEquals("南京南站", push.order.destAddress);
        String order = push.orderUuid;

        NewGrabOrderEntity grabbed = flow.ok((NetCallback<NewGrabOrderEntity> cb) -> flow.orders.grabOrder(order, 0, 0, "route", cb));
        assertEquals(order, grabbed.uuid);
        WrapperPassengerEntity passenger = flow.ok((NetCallback<WrapperPassengerEntity> cb) -> flow.orders.pickUpPas(order, "route", cb));
        assertEquals(grabbed.mobile, passenger.passenger.mobile);
        flow.ok((NetCallback<String> cb) -> flow.orders.depart(order, "route", cb));
        GetonEntity onBoard = flow.ok((NetCallback<GetonEntity> cb) -> flow.orders.getOn(order, "route", cb));
        assertEquals("南京南站", onBoard.destAddress);
        OrderInfoEntity current = flow.ok((NetCallback<OrderInfoEntity> cb) -> flow.orders.reqOrderStatus("home", cb));
        assertEquals(order, current.orderUuid);
        assertEquals(300, current.orderStatus);

        TotalFareEntity fare = flow.ok((NetCallback<TotalFareEntity> cb) -> flow.orders.arrive(order, "route", cb));
        assertTrue(fare.totalFare > 10);
        // Of the five amounts only the fourth is non-zero, so the confirmed fare is the trip fare
        // plus 5. For a fare of 12.0 the bill is 17.0.
        ConfirmOrderFareEntity bill = flow.ok((NetCallback<ConfirmOrderFareEntity> cb) ->
                flow.orders.confirmFare(order, 0, 0, 5, 0, 0, "bill", cb));
        assertEquals(fare.totalFare + 5, bill.confirmOrderFare, 0.001);

        // the passenger pays: the app hears it by push 2003
        assertEquals(200, flow.control("pay", "orderUuid", order).get("code").getAsInt());
        FlowSupport.await(() -> flow.pushes.size() == 2);
        assertEquals(2003, flow.pushes.get(1).opCode);
        assertEquals(bill.confirmOrderFare, flow.pushes.get(1).totalFare, 0.001);

        PageResponse<OrderEvaluateTagEntity> tags = flow.ok((NetCallback<PageResponse<OrderEvaluateTagEntity>> cb) ->
                flow.orders.getOrderEvaluateTags("rate", cb));
        // The first tag of the first tag group is submitted, and the stored order must carry
        // exactly that tag.
        OrderEvaluateTagEntity good = tags.list.get(0);
        String tag = good.getList().get(0);
        flow.ok((NetCallback<String> cb) -> flow.orders.submitOrderEvaluate(
                new OrderEvaluateEntity(null, order, good.getProperty(), tag), "rate", cb));
        assertEquals(tag, flow.api.store.order(order).appraisalTag);

        OrderPageResponse<OrderListEntity> record = flow.ok((NetCallback<OrderPageResponse<OrderListEntity>> cb) ->
                flow.orders.getOrderList(0, 1, 10, "", "record", cb));
        assertEquals(1, record.list.size());
        assertEquals(600, ((OrderListEntity) record.list.get(0)).getSubStatus());
        // Index 0 is the only record on this page, as the size check above shows.
        assertEquals(6, ((OrderListEntity) record.list.get(0)).getStatus()); // rated: the list shows it done
        current = flow.ok((NetCallback<OrderInfoEntity> cb) -> flow.orders.reqOrderStatus("home", cb));
        // Once the order is finished and rated, reqOrderStatus returns an entity with no order
        // uuid rather than null.
        assertNull(current.orderUuid);
    }

    /**
     * The control call for opCode 2001 also pushes, so the cancel push 2002 is the second entry
     * and is read at index 1. After the cancel the driver has no current order, and departing on
     * the ended order gets 20003.
     */
    @Test
    public void aPassengerCancelReachesTheAppAndEndsTheOrder() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        flow.ok((NetCallback<WorkOnEntity> cb) -> flow.users.workOn(118.78, 32.04, "", "home", cb));
        flow.connectPushSocket();
        // The uuid is read from the control reply, not from the push, so there is no wait before
        // pickUpPas.
        String order = flow.control("push", "opCode", "2001").getAsJsonObject("data").get("orderUuid").getAsString();
        flow.ok((NetCallback<WrapperPassengerEntity> cb) -> flow.orders.pickUpPas(order, "route", cb));

        flow.control("push", "opCode", "2002", "orderUuid", order);
        FlowSupport.await(() -> flow.pushes.size() == 2);
        assertEquals(2002, flow.pushes.get(1).opCode);
        assertEquals(order, flow.pushes.get(1).orderUuid);
        assertTrue(flow.pushes.get(1).hasDriver);
        OrderInfoEntity current = flow.ok((NetCallback<OrderInfoEntity> cb) -> flow.orders.reqOrderStatus("home", cb));
        assertNull(current.orderUuid);
        FlowSupport.Result<String> late = flow.call((NetCallback<String> cb) -> flow.orders.depart(order, "route", cb));
        assertEquals(20003, late.code);
    }

    /**
     * The grabbed order and the current order both show the message button. Cancelling is offered
     * when a flag with the order's product line allows it. cancelOrderCheck runs before
     * cancelOrder, and a second cancel of the same order is rejected with 20003.
     */
    @Test
    public void aGrabbedOrderOffersMessagesAndCancelAndTheDriverCancelsIt() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        flow.ok((NetCallback<WorkOnEntity> cb) -> flow.users.workOn(118.78, 32.04, "", "home", cb));
        flow.connectPushSocket();
        flow.control("push", "opCode", "2000");
        FlowSupport.await(() -> flow.pushes.size() == 1);
        String order = flow.pushes.get(0).orderUuid;
        NewGrabOrderEntity grabbed = flow.ok((NetCallback<NewGrabOrderEntity> cb) -> flow.orders.grabOrder(order, 0, 0, "route", cb));
        assertEquals(1, grabbed.imShow); // ExpressRouteView shows the message button
        assertEquals(1, flow.ok((NetCallback<OrderInfoEntity> cb) -> flow.orders.reqOrderStatus("home", cb)).imShow);
        // HomePresenter keeps the flags; ExpressRouteView.updateCancelButton shows 取消订单 for the order's line
        boolean cancellable = false;
        for (CancelOrderFlagEntity f : flow.ok((NetCallback<IsTakePictureEntity> cb) -> flow.pictures.getIsTakePicture("home", cb)).cancelOrderFlag) {
            // The OR keeps the result true once any matching flag allows cancelling. With no
            // matching flag it stays false and the next assertion fails.
            cancellable |= f.productLine == grabbed.productLine && f.cancelFlag;
        }
        assertTrue(cancellable);
        flow.ok((NetCallback<String> cb) -> flow.orders.cancelOrderCheck(order, new ArrayList<>(), "route", cb));
        flow.ok((NetCallback<String> cb) -> flow.orders.cancelOrder(order, new ArrayList<>(), "route", cb));
        // The order's state is read from the server's store, so the check does not depend on the
        // reply's body.
        assertEquals(ApiStore.CANCELLED, flow.api.store.order(order).subStatus);
        assertEquals(20003, flow.call((NetCallback<String> cb) -> flow.orders.cancelOrder(order, new ArrayList<>(), "route", cb)).code);
    }
}
