/*
 * Robolectric tests that seed a stub back end over HTTP through get, start the app under a host
 * driver, and then check the visible texts and the current activity. The records helper is the
 * shared path for the maintenance tests. It logs a number in, files an accident for that number
 * with optional extra query fields, starts the app, and walks to 车辆维保 and, if asked, one of its
 * pages. Each test uses its own mobile number in both its login and its stub calls. Stub calls
 * that change data always come before the screen that reads them is loaded or reloaded.
 */
package com.t3.adriver.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.briletia.car.driver.order.route.OrderRouteActivity;
import com.t3.adriver.module.maintenance.accident.AccidentReportDetailActivity;
import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryActivity;
import com.t3.adriver.module.maintenance.fhistory.FixHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.Arrays;

/**
 * Jobs about the driver's car as a driver meets them: an accident the back office filed, in the
 * maintenance page's repair and accident records, the car's place in a hub's queue on home, and
 * home's and a trip's end's call to charge a low car.
 */
@RunWith(StartRunner.class)
@Config(application = FreshProcessApp.class)
public class CarJobsTest extends StartHostTest {

    public CarJobsTest() {
        // Hands StartHostTest a path under target/ that is unique to this class.
        super("target/car-jobs");
    }

    /** The driver's car had an accident (more: the control's other fields); the driver opens 车辆维保, then its page if any. */
    private void records(String mobile, String more, String page) throws Exception {
        logIn(mobile, false);
        get("/stub/accident?accidentType=2&accidentAddress=" + URLEncoder.encode("雨花台区软件大道88号", "UTF-8") + "&mobile=" + mobile + more);
        startApp();
        // the contract reminder comes a moment after home and would cover the tab's grid
        tapOnceShown("暂不续签");
        applyTab();
        tapOnceShown("车辆维保");
        host.pass(1);
        // A null page leaves the test on the maintenance page itself, where the repair card is
        // read.
        if (page == null) return;
        tapOnceShown(page);
        host.pass(1);
    }

    @Test
    public void theRepairRecordShowsTheAccidentsRepairOrder() throws Exception {
        records("13900000061", "", "维修记录");
        assertTrue(log.toString(), host.current() instanceof FixHistoryActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("城南维修中心", "维修中")));
    }

    @Test
    public void theAccidentRecordShowsTheAccidentAndOpensIt() throws Exception {
        records("13900000062", "", "事故记录");
        assertTrue(log.toString(), host.current() instanceof AccidentHistoryActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("多方", "雨花台区软件大道88号")));
        host.tap("雨花台区软件大道88号");
        host.pass(1);
        assertTrue(log.toString(), host.current() instanceof AccidentReportDetailActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("查看维修单", "多方", "雨花台区软件大道88号")));
    }

    @Test
    public void theRepairCardShowsTheOpenRepairOrder() throws Exception {
        records("13900000064", "&garage=2", null);
        assertTrue(host.texts().toString(), host.texts().contains("维修中 江宁维修中心"));
    }

    @Test
    public void confirmingEntryOnARepairRowMovesTheOrderOn() throws Exception {
        // state=2 seeds the repair order in a state whose row offers 确认进厂.
        records("13900000065", "&state=2", "维修记录");
        host.tap("确认进厂");
        host.pass(1);
        assertTrue(host.texts().toString(), host.texts().contains("已确认进店"));
        host.tap("我知道了");
        // Leaving and reopening 维修记录 reloads the list, so the later checks see the order as the
        // server now holds it, not the row's earlier text.
        host.back();
        host.tap("维修记录");
        assertTrue(log.toString(), host.waitFor(FixHistoryActivity.class, 5));
        host.pass(1);
        assertTrue(host.texts().toString(), host.texts().contains("已进店"));
        assertFalse(host.texts().toString(), host.texts().contains("确认进厂"));
    }

    @Test
    public void aRepairBillShowsOnTheDetailAndItsPaymentOncePaid() throws Exception {
        records("13900000068", "&state=6&payAmount=350", "维修记录");
        tapOnceShown("城南维修中心");
        // Polls in steps of 0.1 for at most 50 rounds (5 in all) until the 缴费出厂 button exists,
        // then scrolls to it so the amount row is shown too.
        for (int i = 0; i < 50 && host.find("缴费出厂") == null; i++) host.pass(0.1);
        host.run("scroll:tv_confirm_out");
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("缴费出厂", "350.00元")));
        get("/stub/pay?payOrderNum=" + ((TextView) host.find("tv_ticket_number")).getText());
        host.back();
        // the list reloads on return: the row is tapped once it shows the bill paid
        for (int i = 0; i < 50 && !host.texts().contains("确认出厂"); i++) host.pass(0.1);
        // The label can appear before the reload settles; the extra half pass lets the row finish
        // updating before it is tapped.
        host.pass(0.5);
        tapOnceShown("城南维修中心");
        for (int i = 0; i < 50 && host.find("缴费明细") == null; i++) host.pass(0.1);
        host.run("scroll:tv_confirm_out");
        tapOnceShown("缴费明细");
        // Waits for the paid amount, which the payment page loads after it opens.
        for (int i = 0; i < 50 && !host.texts().contains("350.00"); i++) host.pass(0.1);
        assertTrue(host.texts().toString(), host.texts().contains("350.00"));
    }

    @Test
    public void homeShowsTheHubQueueOnlyWhileTheCarIsInIt() throws Exception {
        home("13900000063");
        host.pass(2);
        // Before any push, the queue panel exists but is hidden.
        assertFalse(host.texts().toString(), host.find("ly_vehicle_fence_position").isShown());
        // The first push makes the panel show the hub name and the queue position; the second push
        // below hides it again.
        host.run("push:1020");
        host.pass(1);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("“南京南站”", "1")));
        host.run("push:1021");
        host.pass(1);
        assertFalse(host.texts().toString(), host.find("ly_vehicle_fence_position").isShown());
    }

    @Test
    public void homeTellsToChargeOnlyALowCar() throws Exception {
        home("13900000067");
        tapOnceShown("暂不续签");   // the contract reminder comes a moment after home, over its tabs
        // Switching to 我的 and back to 首页 makes home read the car's state again, so each check sees
        // fresh data.
        host.tap("我的");
        host.tap("首页");
        host.pass(1);
        assertFalse(host.texts().toString(), host.texts().contains("去充电"));
        get("/stub/car?cssEvBattery=15&mobile=13900000067");
        host.tap("我的");
        host.tap("首页");
        host.pass(1);
        assertTrue(host.texts().toString(), host.texts().contains("去充电"));
    }

    @Test
    public void aFullCarsTripEndsWithoutTheCallToCharge() throws Exception {
        logIn("13900000071", false);
        startApp();
        goOnline();
        // The order push at 143 is sent only once the app's push socket for this number is open,
        // otherwise the push would find no listener.
        assertTrue(log.toString(), host.awaitPushSocket("13900000071", 20));
        host.pass(3);
        get("/stub/push?opCode=2000&mobile=13900000071");
        assertTrue(log.toString(), host.waitFor(OrderRouteActivity.class, 20));
        host.pass(2);
        // Four slides move the order through to its end; the long pass after the second slide lets
        // the trip run before the third, and the last screen must show 收现金 without 去充电.
        host.run("slide:slide_view");
        host.pass(2);
        host.run("slide:slide_view");
        host.pass(16);
        host.run("slide:slide_view");
        host.pass(2);
        host.run("slide:slide_view");
        host.pass(2);
        assertTrue(host.texts().toString(), host.texts().contains("收现金"));
        assertFalse(host.texts().toString(), host.texts().contains("去充电"));
    }
}
