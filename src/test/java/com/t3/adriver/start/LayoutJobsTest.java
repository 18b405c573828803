package com.t3.adriver.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.briletia.car.driver.order.bill.detail.BillDetailActivity;
import com.briletia.car.driver.order.point.SelectFromMapActivity;
import com.briletia.car.driver.order.search.SearchAddressActivity;
import com.t3.adriver.module.account.center.DriverCenterActivity;
import com.t3.adriver.module.attendance.calendar.AttendanceCalendarActivity;
import com.t3.adriver.module.attendance.calendar.reset.ResetSettingActivity;
import com.t3.adriver.module.finddriver.FindDriverActivity;
import com.t3.adriver.module.home.HomeActivity;
import com.t3.adriver.module.mine.setting.SettingActivity;
import com.t3.stubserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Jobs that rest on the layouts giving their views a size and a start state, by a new driver's
 * taps as in the README's start command: the mine page's rows, the attendance month, a rest
 * application and the co-driver page before anything is picked, the pick-on-map row, and a
 * charter trip's destination search and bill detail.
 */
@RunWith(StartRunner.class)
@Config(application = FreshProcessApp.class)
public class LayoutJobsTest extends StartHostTest {

    public LayoutJobsTest() {
        super("target/layout-jobs");
    }

    /** The README's log-in of a new driver, step by step (the host's stand-in steps ask this API). */
    @Before
    public void logIn() {
        host.launch(com.t3.adriver.module.launch.LaunchActivity.class);
        for (String step : new String[]{"tap:agree", "wait:4", "type:手机号=13900000009", "tap:获取验证码",
                "wait:2", "captcha:login_et_image_code=13900000009", "tap:获取验证码", "wait:2",
                "sms:login_et_code=13900000009", "tap:登录"}) {
            host.run(step);
        }
        assertTrue(log.toString(), host.waitFor(HomeActivity.class, 5));
    }

    private void opens(String row, Class<? extends android.app.Activity> page) {
        assertTrue(log.toString(), host.tap(row));
        assertTrue(log.toString(), host.waitFor(page, 3));
        host.back();
        host.pass(0.5);
    }

    @Test
    public void mineRowsBelowTheFoldOpenTheirPages() {
        host.tap("我的");
        host.run("scroll:tv_name");
        opens("设置", SettingActivity.class);
        opens("个人资料", DriverCenterActivity.class);
    }

    @Test
    public void attendanceArrowsMoveTheMonth() {
        host.tap("申请");
        host.tap("考勤助手");
        assertTrue(log.toString(), host.waitFor(AttendanceCalendarActivity.class, 3));
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 1);
        host.tap(">");
        host.pass(0.5);
        String title = next.get(java.util.Calendar.YEAR) + "年" + (next.get(java.util.Calendar.MONTH) + 1) + "月";
        assertTrue(log.toString(), host.find(title) instanceof TextView);
    }

    @Test
    public void restApplicationWithNoDaySendsNothing() {
        host.tap("申请");
        host.tap("考勤助手");
        assertTrue(log.toString(), host.waitFor(AttendanceCalendarActivity.class, 3));
        host.run("scroll:tv_leave_show_applay");
        assertTrue(log.toString(), host.tap("休息申请"));
        assertTrue(log.toString(), host.waitFor(ResetSettingActivity.class, 3));
        host.tap("bt_submit");
        host.pass(1);
        assertTrue(log.toString(), log.toString().contains("tap bt_submit: disabled"));
        assertTrue(log.toString(), host.current() instanceof ResetSettingActivity);
        for (ApiServer.Served s : api.served) assertFalse(s.toString(), s.path.endsWith("/applyRest"));
    }

    @Test
    public void coDriverButtonsWaitForAChosenDriver() {
        host.tap("申请");
        host.tap("找副驾");
        assertTrue(log.toString(), host.waitFor(FindDriverActivity.class, 3));
        host.pass(2);
        assertFalse(log.toString(), host.tap("tv_intention"));
        assertFalse(log.toString(), host.tap("tv_phone"));
        assertFalse(log.toString(), host.tap("tv_messgae"));
        host.pass(1);
        assertTrue(log.toString(), host.current() instanceof FindDriverActivity);
        for (ApiServer.Served s : api.served) {
            assertFalse(s.toString(), s.path.contains("/invite/") || s.path.endsWith("/intention/add"));
        }
    }

    @Test
    public void homeAddressSearchOffersThePickOnMapRow() {
        host.tap("我的");
        host.run("scroll:tv_name");
        host.tap("设置");
        assertTrue(log.toString(), host.waitFor(SettingActivity.class, 3));
        host.tap("sb_go_home");
        host.tap("设置");
        assertTrue(log.toString(), host.tap("在地图上选点"));
        assertTrue(log.toString(), host.waitFor(SelectFromMapActivity.class, 3));
    }

    @Test
    public void charterTripSearchesItsDestinationAndTheBillShowsItsDetail() throws Exception {
        charterOnBoard("13900000009");
        assertTrue(log.toString(), host.tap("搜索目的地"));
        assertTrue(log.toString(), host.waitFor(SearchAddressActivity.class, 3));
        host.back();
        host.run("slide:slide_view");
        host.pass(2);
        assertTrue(log.toString(), host.tap("查看明细"));
        assertTrue(log.toString(), host.waitFor(BillDetailActivity.class, 3));
    }
}
