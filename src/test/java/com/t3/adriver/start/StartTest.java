package com.t3.adriver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.t3.adriver.module.account.center.DriverCenterActivity;
import com.t3.adriver.module.achievements.AchievementsActivity;
import com.t3.adriver.module.attendance.AttendanceAssistantActivity;
import com.t3.adriver.module.attendance.detail.LeaveDetailActivity;
import com.t3.adriver.module.attendance.takeleave.TakeLeaveActivity;
import com.t3.adriver.module.camera.CameraPreviewActivity;
import com.t3.adriver.module.finddriver.FindDriverActivity;
import com.t3.adriver.module.flutter.FlutterActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.adriver.module.agreement.PDFActivity;
import com.t3.adriver.module.agreement.signing.AgreementSigningActivity;
import com.t3.adriver.module.heatmap.HeatMapActivity;
import com.t3.adriver.module.maintenance.home.MaintenanceHomeActivity;
import com.t3.adriver.module.mine.help.feedback.FeedbackActivity;
import com.t3.adriver.module.mine.setting.SettingActivity;
import com.t3.adriver.module.service.NavigationActivity;
import com.t3.adriver.module.vehiclemanager.location.CarLocationActivity;
import com.t3.adriver.module.vehiclemanager.service.VehicleManagerActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebActivity;
import com.briletia.car.driver.charge.main.ChargingMainActivity;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity;
import com.briletia.car.driver.charge.scan.ChargingScanActivity;
import com.briletia.car.driver.login.LoginActivity;
import com.briletia.car.driver.msglib.center.MsgCenterActivity;
import com.briletia.car.driver.order.route.OrderRouteActivity;
import com.briletia.car.driver.orderlib.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.t3.adriver.module.home.HomeActivity;
import com.t3.lib.socket.SocketServer;
import com.t3.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The app started as Android starts it (its Application, then its launcher) against the stand-in
 * servers, for the three drivers the launcher tells apart, and each screen family opened from
 * there.
 */
@RunWith(StartRunner.class)
@Config(application = FreshProcessApp.class)
public class StartTest extends StartHostTest {

    public StartTest() {
        super("target/start-test");
    }

    /**
     * The launcher as a driver goes through it: agree to the terms if asked, then 3 s; the app
     * stays in the foreground as the log-in page replaces the launcher (its agent uploads nothing).
     */
    @Test
    public void newDriverReachesTheLoginPage() {
        int served = api.served.size();
        startApp();
        assertTrue(log.toString(), host.waitFor(LoginActivity.class, 5));
        host.pass(1);
        assertTrue(api.served.toString(), api.served.subList(served, api.served.size()).stream()
                .noneMatch(s -> s.path.endsWith("/agent/upload")));
    }

    @Test
    public void loggedInDriverReachesHome() throws Exception {
        home("13900000001");
    }

    /**
     * A stored driver whose deposit is unpaid (0) is signed once at launch and, without a contract,
     * reaches the contract's signing page (the vehicle agreement's answer) on the way to the
     * deposit, with no request cut off.
     */
    @Test
    public void driverWithDepositUnpaidReachesContractSigning() throws Exception {
        logIn("13900000002", true);
        startApp();
        assertTrue(log.toString(), host.waitFor(AgreementSigningActivity.class, 5));
        assertEquals(1, api.served.stream().filter(s -> s.path.endsWith("/deposit/driverSign")).count());
        assertTrue(log.toString(), api.served.stream().anyMatch(s -> s.path.endsWith("/onlineContract/queryStatus")));
        assertTrue(log.toString(), !log.toString().contains("toast: 请求取消"));
    }

    /**
     * From home, each family's first screen opens (by the route the app itself uses, or as home's
     * menus start it), is injected by the app's component and stays up.
     */
    @Test
    public void eachScreenFamilyOpensFromHome() throws Exception {
        home("13900000003");
        String[] routes = {"/order/list", "/message/msg_center", "/charging/home", "/app/sign",
                "/app/PayAllDeposit", "/app/rules", "/app/share", "/app/flutter", "/web/common",
                "/app/test"};
        for (String route : routes) {
            ARouter.getInstance().build(route).navigation(host.current());
            opensAndCloses(route);
        }
        Class<?>[] screens = {AttendanceAssistantActivity.class, MaintenanceHomeActivity.class,
                VehicleManagerActivity.class, SettingActivity.class, FeedbackActivity.class,
                AchievementsActivity.class, DriverCenterActivity.class, HeatMapActivity.class,
                TakeLeaveActivity.class, NavigationActivity.class};
        for (Class<?> screen : screens) {
            host.current().startActivity(new Intent(host.current(), screen));
            opensAndCloses(screen.getSimpleName());
        }
        // the car's place from the vehicle page, from the phone's own fix
        VehicleManagerActivity.start(host.current(), "A1", 1);
        host.pass(1);
        host.tap("tv_find_car");
        assertTrue(log.toString(), host.waitFor(CarLocationActivity.class, 2));
        opensAndCloses("/map/to_guide");
    }

    /** Submit stays disabled without a reason: a tap on it sends no leave request. */
    @Test
    public void leaveWithoutAReasonIsNotSent() throws Exception {
        logIn("13900000004", false);
        int before = api.served.size();
        host.launch(TakeLeaveActivity.class);
        host.type("et_reason", "ill");
        host.type("et_reason", "");
        host.tap("btn_submit");
        host.pass(0.5);
        assertTrue(log.toString(), log.toString().contains("tap btn_submit: disabled, nothing happens"));
        for (ApiServer.Served s : api.served.subList(before, api.served.size())) assertTrue(s.toString(), !s.path.contains("leave/apply"));
    }

    /** Tomorrow then today on the pickers go out as two leave days (one when tomorrow is not on the day wheel). */
    @Test
    public void leaveFromTodayToTomorrowCountsTwoDays() throws Exception {
        logIn("13900000013", false);
        host.launch(TakeLeaveActivity.class);
        host.tap("rl_end_time");
        java.util.Calendar now = java.util.Calendar.getInstance();
        int d = now.get(java.util.Calendar.DAY_OF_MONTH), m = now.get(java.util.Calendar.MONTH) + 1;
        boolean tomorrow = d < 28 && d != m && d + 1 != m;
        if (tomorrow) assertTrue(log.toString(), host.pick(String.valueOf(d), String.valueOf(d + 1)));
        host.tap("btnSubmit");
        // the start picked after the end: its time of day is later than the end's
        host.tap("rl_start_time");
        host.tap("btnSubmit");
        host.type("et_reason", "ill");
        host.tap("btn_submit");
        host.pass(1);
        ApiServer.Served apply = api.served.stream().filter(s -> s.path.endsWith("leave/apply")).reduce((a, b) -> b).get();
        assertEquals(apply.toString(), tomorrow ? 2 : 1, apply.params.get("daysNumber").getAsInt());
    }

    /** A leave asked for on 考勤助手 and approved opens its detail from 请假记录. */
    @Test
    public void approvedLeaveOpensItsDetail() throws Exception {
        home("13900000018");
        // the contract reminder comes a moment after home and would cover the tab's grid
        tapOnceShown("暂不续签");
        applyTab();
        for (String step : new String[]{"tap:考勤助手", "wait:1", "scroll:tv_leave_show_applay", "tap:请假申请",
                "tap:选择类型", "tap:病假", "tap:选择时间", "wait:1", "drag:leave_calendar=0,0", "tap:确定",
                "type:请输入请假原因=发烧", "tap:提交", "wait:1", "tap:我知道了", "stub:audit={\"mobile\":\"13900000018\"}",
                "back", "tap:请假记录", "wait:1", "tap:病假", "wait:1"}) {
            host.run(step);
        }
        assertTrue(log.toString(), host.current() instanceof LeaveDetailActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("已通过", "发烧")));
    }

    /** The recharge page's month picker: the month swiped to goes back to the page's callback. */
    @Test
    public void monthSwipedOnThePickerGoesBackToThePage() throws Exception {
        logIn("13900000005", false);
        host.launch(new Intent(host.app(), RechargeWebActivity.class).putExtra(RechargeWebActivity.KEY_URL, api.url()));
        host.pass(0.5);
        host.js("_dsbridge.call(\"outer.selectDate\", \"{\\\"data\\\":{},\\\"_dscbstub\\\":\\\"cb\\\"}\")");
        java.util.Calendar now = java.util.Calendar.getInstance();
        int month = now.get(java.util.Calendar.MONTH) + 1;
        int next = month % 12 + 1;
        assertTrue(log.toString(), host.pick(String.valueOf(month), String.valueOf(next)));
        host.tap("btnSubmit");
        host.report("picked");
        String date = String.format("%d-%02d", now.get(java.util.Calendar.YEAR), next);
        assertTrue(log.toString(), log.toString().contains("to the page: try{cb({\"code\":0,\"data\":{\"date\":\"" + date));
    }

    /** The camera page: a long press records a video until a tap, a tap takes a photo. */
    @Test
    public void cameraPageRecordsAVideoAndTakesAPhoto() {
        host.launch(new Intent(host.app(), CameraPreviewActivity.class).putExtra("isTakePicture", false));
        host.longPress("record_iv");
        host.pass(0.5);
        host.tap("record_iv");
        for (int i = 0; i < 50 && !host.find("next_iv").isShown(); i++) host.pass(0.1);
        host.tap("next_iv");
        host.pass(0.5);
        host.launch(new Intent(host.app(), CameraPreviewActivity.class).putExtra("isTakePicture", true));
        host.tap("record_iv");
        // the photo is written on the camera's threads: as long as a loaded machine takes
        for (int i = 0; i < 25 && !log.toString().matches("(?s).*file: storage/IMG_\\S+\\.jpg \\([1-9].*"); i++) {
            host.pass(0.2);
            host.report("recorded");
        }
        assertTrue(log.toString(), log.toString().matches("(?s).*file: storage/VID_\\S+\\.mp4.*"));
        assertTrue(log.toString(), log.toString().matches("(?s).*file: storage/IMG_\\S+\\.jpg \\([1-9].*"));
    }

    /** A recording over the 100 MB upload limit from a Flutter page is compressed, then deleted. */
    @Test
    public void aRecordingCompressedForUploadIsDeleted() throws Exception {
        logIn("13900000047", false);
        host.launch(new Intent(host.app(), FlutterActivity.class).putExtra("flutter", "violationsListPage"));
        host.flutter("driverMethodChannel", "{\"methodName\":\"uploadVideo\",\"data\":\"{\\\"sourceType\\\":[0]}\"}");
        assertTrue(log.toString(), host.waitFor(CameraPreviewActivity.class, 2));
        host.longPress("record_iv");
        host.pass(0.5);
        host.tap("record_iv");
        for (int i = 0; i < 50 && !host.find("next_iv").isShown(); i++) host.pass(0.1);
        File recording = new File(CameraPreviewActivity.videoUri);
        // a free box at the end, which readers skip, takes the file over the limit
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(recording, "rw")) {
            long end = file.length();
            file.seek(end);
            file.writeInt((int) ((101L << 20) - end));
            file.writeBytes("free");
            file.setLength(101L << 20);
        }
        host.tap("next_iv");
        for (int i = 0; i < 50 && recording.exists(); i++) host.pass(0.2);
        assertFalse(log.toString(), recording.exists());
    }

    /** A pile's QR code in front of the camera opens the pile's page, which gets the code. */
    @Test
    public void pileCodeShownToTheCameraOpensThePile() throws Exception {
        logIn("13900000006", false);
        File code = File.createTempFile("pile", ".png");
        com.google.zxing.common.BitMatrix bits = new com.google.zxing.qrcode.QRCodeWriter()
                .encode("PILE-0042", com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(240, 240,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) picture.setRGB(x, y, bits.get(x, y) ? 0 : 0xffffff);
        }
        javax.imageio.ImageIO.write(picture, "png", code);
        host.run("camera:" + code);
        host.launch(new Intent(host.app(), ChargingScanActivity.class).putExtra(ChargingScanActivity.EXTRA_CITY_CODE, "320100"));
        assertTrue(log.toString(), host.waitFor(ChargeWebActivity.class, 3));
        assertEquals("PILE-0042", host.current().getIntent().getStringExtra("chargingPileNoQrCode"));
    }

    /** The socket service's exitProcess ends its own process only: the app and the run go on. */
    @Test
    public void socketServiceEndsOnlyItsOwnProcess() {
        host.sync();
        SocketServer.getInstance().destroy();
        host.sync();
        assertTrue(log.toString(), log.toString().contains("start service com.t3.socket.server.T3SocketService"));
        assertTrue(log.toString(), log.toString().contains(":T3Server ended (exit 0)"));
    }

    /** An XG push shows its popup (a tap opens the messages) and its notification opens its page. */
    @Test
    public void xgPushIsShownAndOpened() throws Exception {
        home("13900000007");
        host.xgPush("{\"title\":\"T\",\"content\":\"appointment cancelled\",\"custom_content\":{\"type\":0}}");
        host.tap("appointment cancelled");
        assertTrue(log.toString(), host.waitFor(MsgCenterActivity.class, 1));
        host.xgPush("{\"title\":\"T\",\"content\":\"news\",\"custom_content\":{\"type\":1,\"url\":\"https://news.example/1\"}}");
        host.openNotification();
        assertTrue(log.toString(), host.waitFor(WebActivity.class, 1));
        assertEquals("https://news.example/1", host.current().getIntent().getStringExtra(WebActivity.KEY_URL));
    }

    /** The co-driver map asks for the drivers around once the driver's own position has come. */
    @Test
    public void coDriverMapLoadsTheDriversAroundAfterItsOwnPosition() throws Exception {
        logIn("13900000011", false);
        host.launch(FindDriverActivity.class);
        host.pass(2);
        StringBuilder paths = new StringBuilder();
        for (ApiServer.Served s : api.served) paths.append(s.path).append(' ');
        assertTrue(paths.toString(), java.util.regex.Pattern.compile("around/driver/self .*around/driver ").matcher(paths).find());
    }

    /** A charter trip left (back) and reopened from 未完成订单 keeps its slide bar to end it. */
    @Test
    public void reopenedCharterTripKeepsItsSlideBar() throws Exception {
        home("13900000012");
        charterOnBoard("13900000012");
        host.back();
        host.pass(2);
        host.tap("未完成订单");
        assertTrue(log.toString(), host.waitFor(OrderRouteActivity.class, 5));
        host.pass(2);
        assertTrue(log.toString(), host.current().findViewById(R.id.slide_view).isShown());
    }

    /** A Flutter page's openPage through the boost reaches the app's router: the co-driver page. */
    @Test
    public void flutterOpenPageOpensTheCoDriverPage() throws Exception {
        home("13900000008");
        host.flutter("flutter_boost", "{\"method\":\"openPage\",\"args\":{\"url\":\"coDriverFindListPage\","
                + "\"urlParams\":{},\"exts\":{\"platform\":\"flutter\"}}}");
        assertTrue(log.toString(), host.waitFor(FindDriverActivity.class, 1));
    }

    /**
     * A new order pushed to an online driver opens the trip: the map, the trip card and the slide
     * bar all have room, and a slide reports the car at the pick-up point.
     */
    @Test
    public void pushedOrderOpensTheTripWithRoomForMapCardAndSlideBar() throws Exception {
        home("13900000010");
        goOnline();
        assertTrue(log.toString(), host.awaitPushSocket("13900000010", 20));
        // the app goes online once on the socket
        host.pass(3);
        String pushed = get("/stub/push?opCode=2000&mobile=13900000010");
        assertTrue(pushed, pushed.contains("\"delivered\":true"));
        assertTrue(log.toString(), host.waitFor(OrderRouteActivity.class, 20));
        host.pass(2);
        Activity trip = host.current();
        assertTrue(log.toString(), trip.findViewById(R.id.fragment_container).getHeight() > 0);
        assertTrue(log.toString(), trip.findViewById(R.id.route_view).getHeight() > 0);
        host.run("slide:slide_view");
        host.report("slid");
        assertTrue(log.toString(), api.served.stream().anyMatch(s -> s.path.endsWith("/route/order/depart")));
        // on board: the route cards show the routes and the countdown confirms the one picked
        host.run("slide:slide_view");
        host.pass(2);
        assertTrue(log.toString() + host.texts(), host.texts().contains("最优"));
        host.pass(12);
        assertTrue(log.toString(), api.served.stream().anyMatch(s -> s.path.endsWith("/route/order/confirmLine")
                && s.params.get("route").getAsString().startsWith("[{")));
    }

    /** A stand-in control's answer code, e.g. a push to a driver (409: not on the push socket). */
    private static int control(String name, String mobile, String json) {
        JsonObject p = JsonParser.parseString(json).getAsJsonObject();
        p.addProperty("mobile", mobile);
        return api.store.control(name, p).code;
    }

    /** A web page's photo goes up with an upload token and the page gets its url; a PDF opens. */
    @Test
    public void webPagePhotoIsUploadedAndAPdfOpens() throws Exception {
        logIn("13900000011", false);
        host.launch(new Intent(host.app(), WebActivity.class).putExtra(WebActivity.KEY_URL, api.url()));
        host.pass(0.5);
        host.js("_dsbridge.call(\"outer.uploadImage\", \"{\\\"data\\\":{\\\"type\\\":\\\"1\\\"},\\\"_dscbstub\\\":\\\"cb\\\"}\")");
        assertTrue(log.toString(), host.waitFor(CameraPreviewActivity.class, 2));
        host.tap("record_iv");
        for (int i = 0; i < 50 && !host.find("next_iv").isShown(); i++) host.pass(0.1);
        host.tap("next_iv");
        for (int i = 0; i < 50 && api.served.stream().noneMatch(s -> s.path.endsWith("/file/upload/public")); i++) {
            host.pass(0.1);
        }
        host.pass(0.3);
        host.report("uploaded");
        java.util.regex.Matcher file = java.util.regex.Pattern.compile(
                "to the page: .*status\\W+true.*publicUrl\\W+http.*uuid\\W+(file-\\d+)").matcher(log.toString());
        assertTrue(log.toString(), file.find());
        assertTrue(log.toString(), api.served.stream().anyMatch(s -> s.path.endsWith("/vigen/getToken")));
        host.js("_dsbridge.call(\"outer.scanPdf\", \"{\\\"data\\\":{\\\"url\\\":\\\"" + api.url() + "/file/download/" + file.group(1)
                + "\\\"},\\\"_dscbstub\\\":\\\"cb2\\\"}\")");
        assertTrue(log.toString(), host.waitFor(PDFActivity.class, 5));
    }

    /** Log-out ends the driver's push socket; the next driver's log-in gets the pushes. */
    @Test
    public void pushesReachOnlyTheDriverLoggedInAfterALogOut() throws Exception {
        home("13900000012");
        host.pass(2);
        assertEquals(log.toString(), 200, control("push", "13900000012", "{\"opCode\":6001}"));
        host.launch(SettingActivity.class);
        host.tap("退出登录");
        host.tap("确定");
        assertTrue(log.toString(), host.waitFor(LoginActivity.class, 3));
        host.pass(1);
        assertEquals(log.toString(), 409, control("push", "13900000012", "{\"opCode\":6001}"));
        home("13900000013");
        host.pass(2);
        assertEquals(409, control("push", "13900000012", "{\"opCode\":6001}"));
        assertEquals(log.toString(), 200, control("push", "13900000013", "{\"opCode\":6001}"));
    }

    /** A web page's nativeInfo gives the session token of the driver's SMS log-in. */
    @Test
    public void webPageGetsTheSessionTokenOfAnSmsLogIn() throws Exception {
        logIn("13900000015", false);
        host.launch(new Intent(host.app(), WebActivity.class).putExtra(WebActivity.KEY_URL, api.url()));
        host.pass(0.5);
        host.js("_dsbridge.call(\"outer.nativeInfo\", \"{\\\"data\\\":{},\\\"_dscbstub\\\":\\\"cb\\\"}\")");
        host.report("nativeInfo");
        java.util.regex.Matcher token = java.util.regex.Pattern.compile("to the page: .*token\\W+([\\w-]+)").matcher(log.toString());
        assertTrue(log.toString(), token.find() && api.store.liveTokens.contains(token.group(1)));
    }

    /**
     * Log-in on the log-in page routes by the agreements: one to sign opens the signing page; once
     * the page has signed, the driver goes on home with the pages of the log-in closed.
     */
    @Test
    public void driverWithAnAgreementToSignGetsTheSigningPageAtLogIn() throws Exception {
        String mobile = "13900000014";
        logIn(mobile, false);
        host.app().getBaseAppComponent().getUserRepository().logout();
        control("agreement", mobile, "{}");
        startApp();
        assertTrue(log.toString(), host.waitFor(LoginActivity.class, 5));
        host.type("手机号", mobile);
        host.tap("获取验证码");
        host.pass(1);
        host.type("login_et_image_code", api.store.control("captcha", JsonParser.parseString(
                "{\"mobile\":\"" + mobile + "\"}").getAsJsonObject()).data.getAsString());
        host.tap("获取验证码");
        host.pass(1);
        host.type("login_et_code", api.store.control("sms", JsonParser.parseString(
                "{\"mobile\":\"" + mobile + "\"}").getAsJsonObject()).data.getAsString());
        host.tap("登录");
        assertTrue(log.toString(), host.waitFor(AgreementSigningActivity.class, 5));
        host.tap("签署车辆使用协议");
        assertTrue(log.toString(), host.waitFor(WebActivity.class, 5));
        host.js("_dsbridge.call(\"outer.signSuccess\", \"{\\\"data\\\":{},\\\"_dscbstub\\\":\\\"cb\\\"}\")");
        assertTrue(log.toString(), host.waitFor(HomeActivity.class, 10));
        assertEquals(log.toString(), 1, host.activities().size());
    }

    /**
     * The sign button asks first whether the driver may pay the deposit: a driver the check
     * refuses (nothing is left to pay) is told he cannot sign, and no contract is made.
     */
    @Test
    public void driverTheDepositCheckRefusesIsNotSigned() throws Exception {
        String mobile = "13900000049";
        logIn(mobile, false);
        control("deposit", mobile, "{\"amount\":2000}");
        int before = api.served.size();
        host.launch(AgreementSigningActivity.class);
        host.tap("签署车辆使用协议");
        host.pass(2);
        assertTrue(log.toString(), host.texts().contains("暂时无法签署协议，请联系管理员"));
        for (ApiServer.Served s : api.served.subList(before, api.served.size())) assertTrue(s.toString(), !s.path.endsWith("/onlineContract/create"));
    }

    /**
     * Home is singleTask: a start of home from a screen above brings the one home forward (the
     * screen above finishes); a SINGLE_TOP start of the screen on top goes to that screen.
     */
    @Test
    public void homeStartedAgainIsTheOneHomeBroughtForward() throws Exception {
        home("13900000012");
        Activity home = host.current();
        host.launch(new Intent(host.app(), TakeLeaveActivity.class));
        Activity leave = host.launch(new Intent(host.app(), TakeLeaveActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        assertEquals(log.toString(), 2, host.activities().size());
        leave.startActivity(new Intent(leave, HomeActivity.class));
        host.sync();
        assertEquals(log.toString(), java.util.Collections.singletonList(home), host.activities());
    }

    /**
     * Only what the screen shows is listed and touched: home's rows below the header come on
     * screen by a scroll as its header goes, and the tabs on other pages of home are out of reach.
     */
    @Test
    public void homeShowsWhatIsOnScreenAndAScrollBringsTheRowsBelow() throws Exception {
        home("13900000013");
        tapOnceShown("暂不续签");   // the contract reminder comes a moment after home, over its tabs
        host.pass(1);
        assertTrue(log.toString(), host.texts().contains("今日流水") && !host.texts().contains("司机学堂"));
        assertTrue(!host.tap("健康车") && host.current() instanceof HomeActivity);
        host.run("scroll:rv_home");
        assertTrue(log.toString(), !host.texts().contains("今日流水") && host.texts().contains("司机学堂"));
    }

    /**
     * Home shows no task card until the back office gives the driver a task (push 7001); after a
     * pull to refresh the card shows the task and the time left, and a tap opens the task page.
     */
    @Test
    public void pushedTaskShowsOnHomeAfterARefreshAndOpensItsPage() throws Exception {
        home("13900000019");
        host.pass(2);
        assertTrue(log.toString(), !host.find("cl_driver_task").isShown());
        long end = System.currentTimeMillis() + 2 * 3600_000L + 59_000;
        assertEquals(log.toString(), 200, control("push", "13900000019", "{\"opCode\":7001,\"report\":\"完成10单奖励50元\","
                + "\"extendDetail\":{\"endTime\":" + end + ",\"taskType\":1,\"taskNoticeStatus\":1}}"));
        host.run("drag:rv_home=0,900");
        host.pass(2);
        if (host.find("暂不续签") != null) host.tap("暂不续签");
        host.run("scroll:rv_home");
        assertTrue(log.toString(), host.texts().containsAll(java.util.Arrays.asList("完成10单奖励50元", "2小时0分后结束")));
        host.tap("司机任务");
        assertTrue(log.toString(), host.waitFor(WebActivity.class, 3));
    }

    /**
     * A driver without a contract is reminded to sign under the reminder's title; the home button
     * and back (home's resume asks again) leave one reminder, not one more on each return.
     */
    @Test
    public void contractReminderStandsOnceAfterAReturn() throws Exception {
        home("13900000016");
        host.pass(2);
        assertTrue(log.toString(), host.texts().containsAll(java.util.Arrays.asList("车辆使用协议提醒", "立即签署")));
        host.home(1);
        host.pass(2);
        assertEquals(log.toString(), 1, java.util.Collections.frequency(host.texts(), "车辆使用协议提醒"));
    }

    /** The charging map's unpaid-order reminder stands once, also after the home button and back. */
    @Test
    public void unpaidChargeReminderStandsOnceAfterAReturn() throws Exception {
        logIn("13900000017", false);
        host.run("stub:charge={\"mobile\":\"13900000017\",\"pileNo\":\"NJ0201\",\"kwh\":20}");
        startApp();
        assertTrue(host.waitFor(HomeActivity.class, 5));
        tapOnceShown("暂不续签");
        applyTab();
        host.tap("充电站");
        assertTrue(log.toString(), host.waitFor(ChargingMainActivity.class, 3));
        host.pass(3);
        host.home(1);
        host.pass(3);
        assertEquals(log.toString(), 1, java.util.Collections.frequency(host.texts(), "您有1个订单未支付，请尽快支付"));
    }

    /**
     * The clock runs on while an activity is created; home tells the app its UI is hidden, and
     * the app hears it back in front on return.
     */
    @Test
    public void clockRunsWhileAnActivityStartsAndHomeHidesTheApp() {
        java.util.List<Boolean> heard = new java.util.ArrayList<>();
        com.t3.common.utils.AppExtKt.registerBackgroundListener(heard::add);
        long before = android.os.SystemClock.uptimeMillis();
        host.launch(new Intent(host.app(), TakeLeaveActivity.class));
        assertTrue(android.os.SystemClock.uptimeMillis() > before);
        host.home(0.5);
        assertEquals(heard.toString(), java.util.Arrays.asList(true, false),
                heard.subList(heard.lastIndexOf(true), heard.size()));
    }

    /** The screen on top is up (not home, not finishing); back (or closing it) returns home. */
    private void opensAndCloses(String what) {
        host.pass(0.5);
        Activity a = host.current();
        assertTrue(what + "\n" + log, a != null && !(a instanceof HomeActivity) && !a.isFinishing());
        host.back();
        if (!(host.current() instanceof HomeActivity)) {
            host.current().finish();
            host.sync();
        }
        assertTrue(what + " back\n" + log, host.current() instanceof HomeActivity);
    }
}
