package com.t3.adriver.start;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.adriver.module.authorize.verifying.VerifyingActivity;
import com.t3.adriver.module.camera.CameraPreviewActivity;
import com.t3.adriver.module.mine.setting.SettingActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListActivity;
import com.briletia.car.driver.order.point.SelectFromMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;


/**
 * Jobs that rest on the phone's own parts as the start host gives them: the camera's recorded
 * video, a finger dragging the map or turning a wheel, the vendors' push services and the maps'
 * overlays.
 */
@RunWith(StartRunner.class)
@Config(application = FreshProcessApp.class)
public class PhoneJobsTest extends PlaceSearchHostTest {

    public PhoneJobsTest() {
        super("target/phone-jobs");
    }

    private boolean served(String path) {
        return api.served.stream().anyMatch(s -> s.path.contains(path));
    }

    /**
     * Identity verification: the video read to the camera is recorded, compressed and uploaded;
     * back home, a pull to refresh hides the 去认证 banner of the driver now verified.
     */
    @Test
    public void verificationVideoIsUploadedAndHomeShowsThePass() throws Exception {
        home("13900000051");
        ARouter.getInstance().build("/app/VerifiedVideoActivity").navigation(host.current());
        host.pass(1);
        host.tap("tv_record");
        assertTrue(log.toString(), host.waitFor(CameraPreviewActivity.class, 2));
        host.pass(1);
        host.longPress("record_iv");
        host.pass(1);
        host.tap("record_iv");
        for (int i = 0; i < 50 && !host.find("next_iv").isShown(); i++) host.pass(0.1);
        host.tap("next_iv");
        assertTrue(log.toString(), host.waitFor(VerifyingActivity.class, 2));
        for (int i = 0; i < 100 && !served("file/upload/public"); i++) host.pass(0.1);
        host.report("uploaded");
        assertTrue(log.toString(), served("file/upload/public"));
        for (int i = 0; i < 50 && host.find("返回首页") == null; i++) host.pass(0.1);
        host.tap("返回首页");
        if (host.find("暂不续签") != null) host.tap("暂不续签");
        host.run("drag:rv_home=0,900");
        host.pass(2);
        host.run("scroll:rv_home");
        assertTrue(log.toString(), host.texts().contains("司机学堂") && !host.texts().contains("去认证"));
    }

    /** The home address picked on the map: a finger drags the map, the pin's address follows. */
    @Test
    public void draggedMapMovesThePinToANewAddress() throws Exception {
        home("13900000052");
        host.current().startActivity(new android.content.Intent(host.current(), SettingActivity.class));
        host.pass(1);
        host.tap("sb_go_home");
        host.tap("设置");
        host.pass(1);
        host.tap("在地图上选点");
        assertTrue(log.toString(), host.waitFor(SelectFromMapActivity.class, 2));
        host.pass(2);
        host.run("drag:map_view=-200,150");
        host.pass(1);
        host.report("dragged");
        assertTrue(log.toString(), log.toString().contains("map map_view: camera 32.04696,118.78698"));
        assertTrue(log.toString(), host.texts().contains("德基广场"));
    }

    /** A tab tapped on the charging list: the frames drawn after it carry its pager to that page. */
    @Test
    public void pagerSettlesOnTheTabTapped() throws Exception {
        home("13900000053");
        ARouter.getInstance().build("/charging/home").navigation(host.current());
        host.pass(2);
        host.tap("tv_list");
        assertTrue(log.toString(), host.waitFor(ChargePileListActivity.class, 2));
        host.tap("价格最低");
        host.pass(1);
        java.util.List<android.view.View> all = new java.util.ArrayList<>();
        java.util.ArrayDeque<android.view.View> todo = new java.util.ArrayDeque<>();
        todo.add(host.current().getWindow().getDecorView());
        android.support.v4.view.ViewPager pager = null;
        while (!todo.isEmpty() && pager == null) {
            android.view.View v = todo.poll();
            if (v instanceof android.support.v4.view.ViewPager) pager = (android.support.v4.view.ViewPager) v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        assertTrue(log.toString(), pager != null && pager.getCurrentItem() == 1);
        assertTrue(pager.getScrollX() + " " + pager.getWidth(), pager.getScrollX() == pager.getWidth() + pager.getPageMargin());
    }

    /** Xiaomi's and Huawei's pushes post the app's notification, which opens the message's page. */
    @Test
    public void vendorPushesPostNotificationsThatOpenTheirPages() throws Exception {
        home("13900000054");
        host.run("vendorpush:xiaomi={\"topic\":\"T\",\"content\":\"{\\\"title\\\":\\\"T\\\",\\\"msg\\\":\\\"mi\\\",\\\"type\\\":1,\\\"url\\\":\\\"https://news.example/mi\\\"}\"}");
        host.openNotification();
        assertTrue(log.toString(), host.waitFor(WebActivity.class, 1));
        host.current().finish();
        host.sync();
        host.vendorPush("huawei", "{\"title\":\"H\",\"content\":\"{\\\"type\\\":1,\\\"url\\\":\\\"https://news.example/h\\\"}\"}");
        host.report("pushed");
        assertTrue(log.toString(), log.toString().contains("notification: H / {\"type\":1,"));
        host.openNotification();
        assertTrue(log.toString(), host.waitFor(WebActivity.class, 1));
    }

    /** Maintenance booking: a finger turns the time dialog's wheels to a later day and period, which is booked. */
    @Test
    public void maintenanceIsBookedForALaterDayAndPeriod() throws Exception {
        home("13900000055");
        // the contract reminder comes a moment after home and would cover the tab's grid
        tapOnceShown("暂不续签");
        applyTab();
        host.tap("车辆维保");
        host.pass(1);
        host.tap("车辆已到保养时间，请预约");
        host.pass(1);
        host.tap("ll_maintenance_shop");
        host.tap("城南维修中心");
        host.pass(1);
        host.tap("ll_maintenance_time");
        String first = host.texts().stream().filter(t -> t.startsWith("(wheel) ")).findFirst().get().substring(8);
        // the day wheel's rows around its first day: the day after next is two rows down
        android.view.ViewGroup days = (android.view.ViewGroup) host.find(first).getParent();
        String later = ((android.widget.TextView) days.getChildAt(days.getChildCount() - 1)).getText().toString();
        // the sheet opens whole: 取消 and the middle rows of both wheels are on screen
        android.view.ViewGroup periods = (android.view.ViewGroup) ((android.view.ViewGroup) days.getParent()).getChildAt(1);
        android.graphics.Rect r = new android.graphics.Rect();
        assertTrue(log.toString(), host.texts().contains("取消") && days.getChildAt(2).getGlobalVisibleRect(r) && periods.getChildAt(2).getGlobalVisibleRect(r));
        assertTrue(log.toString(), host.pick(first, later));
        assertTrue(log.toString(), host.pick("09:00-12:00", "13:00-17:00"));
        host.tap("确定");
        host.tap("确认预约");
        host.pass(1);
        host.report("booked");
        assertTrue(log.toString(), host.texts().contains("预约成功"));
        assertTrue(log.toString(), host.texts().stream().anyMatch(t -> t.endsWith(later + " 13:00-17:00")));
    }
}
