/*
 * Checks the error codes the app receives and the state the server keeps between calls. The
 * session test reads codes from flow.unauthorized for a wrong SMS code, an expired token and a
 * logged-out token; an invalid mobile's 20007 comes from the call's own Result. Order steps out of
 * turn and a lost grab are checked through the codes in each call's Result. Leave, address and
 * feedback records are read back after being stored. Setup installs TestApp as BaseApp's static
 * application exactly as ApiRoutesTest does, and ApiRoutesTest reuses TestApp.
 */
package com.t3.lib.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.t3.lib.base.app.BaseApp;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.FeedbackSendEntity;
import com.t3.lib.data.entity.IdentifyCodeResult;
import com.t3.lib.data.entity.IsTakePictureEntity;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.entity.TakeLeaveHistoryEntity;
import com.t3.lib.data.entity.TotalFareEntity;
import com.t3.lib.data.entity.WorkOnEntity;
import com.t3.lib.data.vo.SettingInfoVO;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.network.NetProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The codes the app handles and the state the server keeps, through the app's repositories. */
@RunWith(RobolectricTestRunner.class)
public class ApiRulesTest {

    /** BaseApp as the app's Application is, for the code that reads it (RequestUtil). */
    public static class TestApp extends BaseApp {
        /**
         * No component graph is built; any code that calls this gets null.
         */
        @Override
        public BaseAppComponent getBaseAppComponent() {
            return null;
        }
    }

    private FlowSupport flow;

    /**
     * attachBaseContext is protected, so reflection gives the app flow.app as its base context
     * before it is set as BaseApp's static application.
     */
    @Before
    public void setUp() throws Exception {
        flow = new FlowSupport();
        TestApp app = new TestApp();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, flow.app);
        Field current = BaseApp.class.getDeclaredField("mApplication");
        current.setAccessible(true);
        current.set(null, app);
    }

    /**
     * Clears the static application before closing the harness, so no later test sees this app.
     */
    @After
    public void tearDown() throws Exception {
        Field current = BaseApp.class.getDeclaredField("mApplication");
        current.setAccessible(true);
        current.set(null, null);
        flow.close();
    }

    /**
     * flow.unauthorized.errors keeps growing through the test and is never cleared, so the awaited
     * counts are 1, 2, then 3, and each new code is read at the next index.
     */
    @Test
    public void badNumbersWrongCodesAndExpiredTokensGetTheSessionCodes() throws Exception {
        FlowSupport.Result<IdentifyCodeResult> sms = flow.call((NetCallback<IdentifyCodeResult> cb) ->
                flow.users.reqVerifyCode("12345", "", "", "login", cb));
        // A malformed mobile is rejected with 20007 in the call's own Result.
        assertEquals(20007, sms.code);

        flow.sendSms(FlowSupport.MOBILE);
        String sent = flow.control("sms", "mobile", FlowSupport.MOBILE).get("data").getAsString();
        // The wrong code is picked so it can never equal the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        String wrong = sent.equals("000000") ? "111111" : "000000";
        flow.call((NetCallback<DriverEntity> cb) -> flow.users.reqLogin(FlowSupport.MOBILE, wrong, "login", cb));
        // The count is awaited before index 0 is read, because the error reaches this handler
        // separately from the call.
        FlowSupport.await(() -> flow.unauthorized.errors.size() == 1);
        assertEquals(10011, flow.unauthorized.errors.get(0).getCode());
        assertTrue(flow.users.getToken() == null || flow.users.getToken().isEmpty());

        flow.logIn(FlowSupport.MOBILE);
        String first = flow.users.getToken();
        // The server expires the current token, so the next authenticated request is answered with
        // 4012.
        flow.control("expireToken", "token", first);
        flow.call((NetCallback<IsTakePictureEntity> cb) -> flow.pictures.getIsTakePicture("home", cb));
        FlowSupport.await(() -> flow.unauthorized.errors.size() == 2);
        assertEquals(4012, flow.unauthorized.errors.get(1).getCode());

        // what ExceptionUtil does on 4012: refresh the token, which goes into the common headers
        flow.users.isTokenExpired();
        // Waits until the refreshed token differs from the first one. The next assertion then
        // checks that it was also placed in the client's common params.
        FlowSupport.await(() -> !first.equals(flow.users.getToken()));
        assertEquals(flow.users.getToken(), NetProvider.Companion.getClient().getParam("token"));
        flow.ok((NetCallback<IsTakePictureEntity> cb) -> flow.pictures.getIsTakePicture("home", cb));

        flow.ok((NetCallback<Object> cb) -> flow.users.logout("device-1", 0, 0, "mine", cb));
        // The first token is put back into the common params directly, so the next request sends a
        // token that belongs to a logged-out session.
        NetProvider.Companion.getClient().putParam("token", first);
        flow.call((NetCallback<IsTakePictureEntity> cb) -> flow.pictures.getIsTakePicture("home", cb));
        FlowSupport.await(() -> flow.unauthorized.errors.size() == 3);
        assertEquals(4018, flow.unauthorized.errors.get(2).getCode());
    }

    /**
     * Grabbing before going online is out of turn and gets 20003, as does arriving right after the
     * grab. A second driver's grab of an order already taken gets 20004.
     */
    @Test
    public void stepsOutOfTurnAndLostGrabsGetTheOrderCodes() throws Exception {
        flow.logIn("13900000001");
        // The push control call returns the new order's uuid in its data, so no socket is needed
        // here.
        String order = flow.control("push", "opCode", "2000", "mobile", "13900000001")
                .getAsJsonObject("data").get("orderUuid").getAsString();
        FlowSupport.Result<NewGrabOrderEntity> offline = flow.call((NetCallback<NewGrabOrderEntity> cb) ->
                flow.orders.grabOrder(order, 0, 0, "home", cb));
        assertEquals(20003, offline.code);

        flow.ok((NetCallback<WorkOnEntity> cb) -> flow.users.workOn(118.78, 32.04, "", "home", cb));
        flow.ok((NetCallback<NewGrabOrderEntity> cb) -> flow.orders.grabOrder(order, 0, 0, "home", cb));
        FlowSupport.Result<TotalFareEntity> early = flow.call((NetCallback<TotalFareEntity> cb) ->
                flow.orders.arrive(order, "route", cb));
        assertEquals(20003, early.code);

        // Logging in as the second driver replaces the session, so the following calls act as that
        // driver.
        flow.logIn("13900000002");
        flow.ok((NetCallback<WorkOnEntity> cb) -> flow.users.workOn(118.78, 32.04, "", "home", cb));
        FlowSupport.Result<NewGrabOrderEntity> lost = flow.call((NetCallback<NewGrabOrderEntity> cb) ->
                flow.orders.grabOrder(order, 0, 0, "home", cb));
        assertEquals(20004, lost.code);
    }

    /**
     * Three leave records are stored. A page size of 2 returns two records with hasMore set, then
     * one record without it. Distinct start times show page 2 is not a repeat of page 1.
     */
    @Test
    public void leaveRequestsAddressesAndFeedbackAreKeptAndPagedBack() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        // Day 20 to 22 inclusive makes three requests. date is declared inside the loop so the
        // lambda captures an effectively final value.
        for (int day = 20; day <= 22; day++) {
            String date = "2026-12-" + day;
            flow.ok((NetCallback<String> cb) -> flow.users.takeLeave(1, date, date, "家中有事", 1, "leave", cb));
        }
        PageResponse<TakeLeaveHistoryEntity> first = flow.ok((NetCallback<PageResponse<TakeLeaveHistoryEntity>> cb) ->
                flow.users.takeLeaveRecord(1, 2, "leave", cb));
        assertEquals(2, first.list.size());
        assertTrue(first.hasMore);
        assertEquals("家中有事", first.list.get(0).reason);
        PageResponse<TakeLeaveHistoryEntity> second = flow.ok((NetCallback<PageResponse<TakeLeaveHistoryEntity>> cb) ->
                flow.users.takeLeaveRecord(2, 2, "leave", cb));
        assertEquals(1, second.list.size());
        assertFalse(second.hasMore);
        assertNotEquals(first.list.get(0).startTime, second.list.get(0).startTime);

        flow.ok((NetCallback<Object> cb) -> flow.users.addAddress("家", "江宁区某小区", 31.95, 118.84, 1, "320115", "mine", cb));
        SettingInfoVO settings = flow.ok((NetCallback<SettingInfoVO> cb) -> flow.users.getSettingInfo("mine", cb));
        assertEquals("江宁区某小区", settings.driverAddress.address);

        FeedbackSendEntity feedback = new FeedbackSendEntity();
        feedback.setTitle("计费问题");
        feedback.setContent("停车费未计入");
        flow.ok((NetCallback<String> cb) -> flow.users.addFeedback(feedback, "mine", cb));
        // The feedback is read from the server's store, not through the app, to show what was
        // actually sent.
        assertEquals("停车费未计入", flow.api.store.feedback().get(0).get("content").getAsString());
    }
}
