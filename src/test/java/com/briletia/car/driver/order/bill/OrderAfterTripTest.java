/*
 * Takes one order through a whole trip in setUp, using DriverTestSupport's repositories against
 * its API: log in, go to work, have an order pushed, grab it, pick up, depart, board and arrive.
 * The total fare returned on arrival is kept in tripFare. Each test first confirms the fare
 * through confirmFare. It then either lists the order and loads its bill, or submits a rating.
 * Views are anonymous fragment subclasses that store their callback argument in a one-element
 * array, and DriverTestSupport.await polls until that array slot is filled.
 */
package com.briletia.car.driver.order.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.briletia.car.driver.DriverTestSupport;
import com.briletia.car.driver.order.bill.confirm.BillConfirmFragment;
import com.briletia.car.driver.order.bill.confirm.BillConfirmPresenter;
import com.briletia.car.driver.order.bill.detail.BillDetailFragment;
import com.briletia.car.driver.order.bill.detail.BillDetailPresenter;
import com.briletia.car.driver.order.evaluate.OrderEvaluateFragment;
import com.briletia.car.driver.order.evaluate.OrderEvaluatePresenter;
import com.briletia.car.driver.order.list.OrderListFragment;
import com.briletia.car.driver.order.list.OrderListPresenter;
import com.t3.lib.data.entity.ConfirmOrderFareEntity;
import com.t3.lib.data.entity.GetonEntity;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.entity.OrderEvaluateEntity;
import com.t3.lib.data.entity.OrderFareDetailEntity;
import com.t3.lib.data.entity.OrderListEntity;
import com.t3.lib.data.entity.TotalFareEntity;
import com.t3.lib.data.entity.WorkOnEntity;
import com.t3.lib.data.entity.WrapperPassengerEntity;
import com.t3.lib.network.NetCallback;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After the passenger is dropped off: the fare with extra fees, the order in the list with its
 * bill, and the passenger's rating, each through its screen's presenter against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAfterTripTest {

    private DriverTestSupport server;
    private String order;
    private double tripFare;

    @Before
    public void setUp() throws Exception {
        server = new DriverTestSupport();
        server.logIn(DriverTestSupport.MOBILE);
        // ok runs the call with a callback and returns the success entity, which is why the arrive
        // step can read totalFare from it.
        server.ok((NetCallback<WorkOnEntity> cb) -> server.users.workOn(118.78, 32.04, "新街口", "home", cb));
        // The pushed order's uuid is read from the control answer's data.orderUuid and used by
        // every later step.
        order = server.control("push", "opCode", "2000", "mobile", DriverTestSupport.MOBILE)
                .get("data").getAsJsonObject().get("orderUuid").getAsString();
        server.ok((NetCallback<NewGrabOrderEntity> cb) -> server.orders.grabOrder(order, 0, 0, "t", cb));
        server.ok((NetCallback<WrapperPassengerEntity> cb) -> server.orders.pickUpPas(order, "t", cb));
        server.ok((NetCallback<String> cb) -> server.orders.depart(order, "t", cb));
        server.ok((NetCallback<GetonEntity> cb) -> server.orders.getOn(order, "t", cb));
        tripFare = server.ok((NetCallback<TotalFareEntity> cb) -> server.orders.arrive(order, "t", cb)).totalFare;
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Confirms the extra fees and checks the arithmetic: extraFee is highway + bridge + park +
     * other, and the confirmed fare is tripFare plus those extras minus relief. With 10, 5, 0, 2
     * and 3, extraFee is 17 and the fare is tripFare + 14.
     */
    private void confirmFare(double highway, double bridge, double park, double other, double relief) throws Exception {
        // A one-element array because the anonymous view can only capture a final local but still
        // has to hand back a result.
        ConfirmOrderFareEntity[] confirmed = new ConfirmOrderFareEntity[1];
        BillConfirmFragment view = new BillConfirmFragment() {
            @Override
            public void onConfirmBillSuccess(ConfirmOrderFareEntity entity) {
                confirmed[0] = entity;
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        };
        new BillConfirmPresenter(view, server.users, server.orders).confirmFare(order, highway, bridge, park, other, relief);
        DriverTestSupport.await(() -> confirmed[0] != null);
        assertEquals(highway + bridge + park + other, confirmed[0].extraFee, 0.001);
        assertEquals(tripFare + highway + bridge + park + other - relief, confirmed[0].confirmOrderFare, 0.001);
    }

    @Test
    public void confirmsTheFareWithTollParkingAndARelief() throws Exception {
        confirmFare(10, 5, 0, 2, 3);
    }

    @Test
    public void listsTheOrderAndShowsItsBill() throws Exception {
        // Confirming 10 in highway fees makes the bill's expected totalFare tripFare + 10.
        confirmFare(10, 0, 0, 0, 0);
        List<?>[] rows = new List<?>[1];
        OrderListFragment list = new OrderListFragment() {
            @Override
            public void onGetListSuccess(int pageNo, int pageSize, List items, boolean isFirstPage, boolean hasMore, String cursor) {
                rows[0] = items;
            }
        };
        OrderListPresenter listPresenter = new OrderListPresenter(list, server.orders, server.users);
        listPresenter.setOrderType(OrderListFragment.TYPE_REAL);
        // Page 1 with 20 rows and an empty month. The order from setUp must come back as the first
        // row.
        listPresenter.loadOrderList(1, 20, "");
        DriverTestSupport.await(() -> rows[0] != null);
        assertEquals(order, ((OrderListEntity) rows[0].get(0)).getUuid());

        OrderFareDetailEntity[] bill = new OrderFareDetailEntity[1];
        BillDetailFragment detail = new BillDetailFragment() {
            @Override
            public void showFareDetail(OrderFareDetailEntity entity) {
                bill[0] = entity;
            }

            @Override
            public android.content.Context getContext() {
                // the presenter's loading dialog needs one
                return org.robolectric.RuntimeEnvironment.getApplication();
            }
        };
        new BillDetailPresenter(detail, server.users, server.orders).loadBillDetail(order);
        DriverTestSupport.await(() -> bill[0] != null);
        assertEquals(tripFare + 10, bill[0].totalFare, 0.001);
        // Besides the total, the bill must list at least one cost item.
        assertFalse(bill[0].costItems.isEmpty());
    }

    @Test
    public void ratesThePassengerOnceThePassengerPaid() throws Exception {
        // The fare is confirmed with no extras before the rating is submitted.
        confirmFare(0, 0, 0, 0, 0);
        String[] result = new String[1];
        OrderEvaluateFragment view = new OrderEvaluateFragment() {
            @Override
            public void onSubmitSuccess(String message) {
                result[0] = message;
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        };
        new OrderEvaluatePresenter(view, server.orders, server.users)
                .submitEvaluate(new OrderEvaluateEntity(server.users.getLocalDriverUuid(), order, 1, "准时上车"));
        DriverTestSupport.await(() -> result[0] != null);
        // The callback alone is not taken as proof: the API's served log must also contain an
        // addAppraisal request answered with 200.
        assertTrue(server.api.served.stream().anyMatch(s -> s.path.endsWith("appraisal/addAppraisal") && s.code == 200));
    }
}
