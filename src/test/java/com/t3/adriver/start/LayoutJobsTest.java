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
import com.t3.adriver.module.attendance.compensation.ApplyCompensationActivity;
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
 * application and the co-driver page before anything is picked, the pick-on-map row, a time
 * compensation with its photo, the heat map's address and guide, and a charter trip's destination
 * search and bill detail (its trip stays open in the class's stand-in, and home reopens it: the
 * time compensation and heat map tests are named to run before it, in JUnit's order).
 */
@RunWith(StartRunner.class)
@Config(application = FreshProcessApp.class)
public class LayoutJobsTest extends PlaceSearchHostTest {

    public LayoutJobsTest() {
        super("target/layout-jobs");
    }

    /** The README's log-in of a new driver, step by step (the host's stand-in steps ask this API). */
    @Before
    public void logIn() {
        host.launch(com.t3.adriver.module.launch.LaunchActivity.class);
        for (int i = 0; i < 80 && host.find("agree") == null; i++) host.pass(0.1);
        for (String step : new String[]{"tap:agree", "wait:4", "type:手机号=13900000009", "tap:获取验证码",
                "wait:2", "captcha:login_et_image_code=13900000009", "tap:获取验证码", "wait:2",
                "sms:login_et_code=13900000009", "tap:登录"}) {
            host.run(step);
        }
        assertTrue(log.toString(), host.waitFor(HomeActivity.class, 5));
        tapOnceShown("暂不续签");   // the contract reminder comes a moment after home, over its tabs and grid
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
        applyTab();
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
        applyTab();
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
    public void timeCompensationIsSentWithAPhoto() {
        applyTab();
        host.tap("考勤助手");
        assertTrue(log.toString(), host.waitFor(AttendanceCalendarActivity.class, 3));
        host.run("scroll:tv_leave_show_applay");
        host.tap("tv_make_up_time_applay");
        assertTrue(log.toString(), host.waitFor(ApplyCompensationActivity.class, 3));
        // the pickers open at the server time; the start an hour (at 0 o'clock some minutes) before
        // the end, which the picker holds at that time
        java.util.Calendar at = java.util.Calendar.getInstance();
        String sys = host.app().getBaseAppComponent().getUserRepository().getSysTime();
        if (sys != null && !sys.isEmpty()) at.setTimeInMillis(Long.parseLong(sys));
        int h = at.get(java.util.Calendar.HOUR_OF_DAY), m = at.get(java.util.Calendar.MINUTE);
        for (String step : new String[]{"tap:rl_compensation_type", "tap:车辆故障", "tap:rl_compensation_sec_type",
                "tap:车辆维修", "tap:rl_compensation_start_time", h > 0 ? "pick:" + h + "=" + (h - 1) : "pick:" + m + "=0",
                "tap:确定", "tap:rl_compensation_end_time", "tap:确定", "tap:点击上传", "tap:tv_camera", "tap:record_iv",
                "wait:1", "tap:next_iv", "wait:2", "scroll:bt_submit", "tap:提交", "wait:1"}) {
            host.run(step);
        }
        assertTrue(log.toString(), api.served.stream().anyMatch(s -> s.path.endsWith("/applyForTimeCompensation")
                && s.code == 200 && s.params.getAsJsonArray("affiliatedImgUuids").size() == 1));
    }

    @Test
    public void heatMapDragShowsTheAddressAndGuideOpens() {
        host.tap("热区");
        host.pass(1);
        assertTrue(log.toString(), api.served.stream().anyMatch(s -> s.path.endsWith("/map/report")
                && s.params.toString().contains("\"eventKey\":\"50-HM-order\",\"pageState\":\"enter\"")));
        host.run("drag:map_view=0,130");
        host.pass(1);
        assertTrue(log.toString(), ((TextView) host.find("fh_tv_address")).getText().toString().equals("鼓楼公园"));
        assertTrue(log.toString(), host.tap("导航"));
        host.pass(0.5);
        assertTrue(log.toString(), host.find("高德地图") != null);
    }

    @Test
    public void coDriverButtonsWaitForAChosenDriver() {
        applyTab();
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
