package com.t3.adriver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.briletia.car.driver.login.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.t3.adriver.module.agreement.signing.AgreementSigningActivity;
import com.t3.adriver.module.deposit.entry.DriverWaitEntryActivity;
import com.t3.adriver.module.deposit.pay.PayDepositActivity;
import com.t3.adriver.module.deposit.paypart.PayPartDepositActivity;
import com.t3.adriver.module.deposit.payhistory.PayHistoryActivity;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.lib.data.entity.PaymentRecordEntity;
import com.t3.stubserver.ApiServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** A payment-platform account logs in with its password on the login page, as the start command runs it. */
@RunWith(StartRunner.class)
@Config(application = FreshProcessApp.class)
public class PayPlatformStartTest {

    private static final String MOBILE = "13900000011";
    private static ApiServer api;

    @BeforeClass
    public static void servers() throws Exception {
        // Started once for the class: stubs recorded in one test stay in place for the other.
        api = new ApiServer(0).start();
        api.setLog(null);
        System.setProperty("t3.env", "local");
    }

    @AfterClass
    public static void stop() {
        api.stop();
    }

    /** POSTs to a control path, as the start command's stub: step does. */
    private static void stub(String name, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.url() + "/stub/" + name).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        c.getInputStream().readAllBytes();
    }

    @Test
    public void thePasswordLogInLeadsToTheDepositPagesAndThePaymentHistory() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        AppHost host = new AppHost(new PrintStream(log), new File("target/start-test"));
        // The password must match the "pay-123" that logIn types, or the login is refused.
        stub("payPlatform", "{\"mobile\":\"" + MOBILE + "\",\"password\":\"pay-123\"}");
        logIn(host, log);
        // the back office records a part of the deposit; the driver logs out and in again, and
        // opens the app again: the launcher reads status 2, part paid
        stub("deposit", "{\"mobile\":\"" + MOBILE + "\",\"amount\":500}");
        host.tap("tv_logout");
        // logIn relaunches LaunchActivity, so the driver returns through the login page with the
        // deposit now on record.
        logIn(host, log);

        host.launch(LaunchActivity.class);
        // Listing the served requests in the message shows which calls the launcher made if the
        // part-paid page never appears.
        assertTrue(log.toString() + api.served, host.waitFor(PayPartDepositActivity.class, 10));
        host.tap("lib_head_right");
        assertTrue(log.toString(), host.waitFor(PayHistoryActivity.class, 2));
        host.pass(1);
        RecyclerView list = (RecyclerView) host.find("id_recyclerview");
        // Takes the first row of the history list's adapter data; with a single recorded payment,
        // that row is the 500.
        PaymentRecordEntity paid = (PaymentRecordEntity) ((BaseQuickAdapter) list.getAdapter()).getData().get(0);
        // compareTo ignores scale, so a stored 500.00 still gives 0, where equals would fail.
        assertEquals(0, new BigDecimal("500").compareTo(paid.amount));
    }

    /** Signed on the way in, a driver who has paid nothing is shown the whole deposit to pay. */
    @Test
    public void theSignedDriverIsShownTheDepositToPay() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        AppHost host = new AppHost(new PrintStream(log), new File("target/start-test"));
        stub("payPlatform", "{\"mobile\":\"13900000013\",\"password\":\"pay-123\"}");
        logIn(host, log, "13900000013");
        host.launch(LaunchActivity.class);
        assertTrue(log.toString(), host.waitFor(AgreementSigningActivity.class, 10));
        host.tap("签署车辆使用协议");
        assertTrue(log.toString(), host.waitFor(WebActivity.class, 5));
        // Unescaped, this runs _dsbridge.call("outer.signSuccess",
        // "{\"data\":{},\"_dscbstub\":\"cb\"}"), the web page's report that signing succeeded.
        host.js("_dsbridge.call(\"outer.signSuccess\", \"{\\\"data\\\":{},\\\"_dscbstub\\\":\\\"cb\\\"}\")");
        assertTrue(log.toString(), host.waitFor(PayDepositActivity.class, 10));
        host.pass(1);
        assertNotNull(log.toString(), host.find("2000.00"));
    }

    private static void logIn(AppHost host, ByteArrayOutputStream log) {
        logIn(host, log, MOBILE);
    }

    private static void logIn(AppHost host, ByteArrayOutputStream log, String mobile) {
        host.launch(LaunchActivity.class);
        // The loop takes at most 80 passes of 0.1 and taps agree whenever it shows. It stops as
        // soon as the login page is current.
        for (int i = 0; i < 80 && !(host.current() instanceof LoginActivity); i++) {
            if (host.find("agree") != null) host.tap("agree");
            host.pass(0.1);
        }
        host.type("手机号", mobile);
        host.type("短信验证码或密码", "pay-123");
        host.tap("登录");
        // After a successful login the driver lands on DriverWaitEntryActivity.
        assertTrue(log.toString() + api.served, host.waitFor(DriverWaitEntryActivity.class, 5));
    }
}
