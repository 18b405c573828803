package com.t3.adriver.start;

import static org.junit.Assert.assertTrue;

import com.t3.adriver.module.deposit.payhistory.PayHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Jobs of the 我的 tab as a driver meets them. */
@RunWith(StartRunner.class)
@Config(application = FreshProcessApp.class)
public class MineJobsTest extends StartHostTest {

    public MineJobsTest() {
        super("target/mine-jobs");
    }

    /** A driver who logged in by SMS opens the deposit's payments from 个人资料: the one recorded lists. */
    @Test
    public void theProfilesDepositListsThePaymentsOfAnSmsDriver() throws Exception {
        logIn("13900000091", false);
        get("/stub/deposit?mobile=13900000091&amount=500");
        startApp();
        tapOnceShown("暂不续签");   // the contract reminder comes a moment after home, over its tabs
        host.tap("我的");
        host.scroll("tv_name", null);
        host.tap("个人资料");
        host.pass(1);
        host.scroll("tv_name", null);
        host.tap("tv_deposit");
        host.pass(1);
        assertTrue(log.toString(), host.current() instanceof PayHistoryActivity);
        assertTrue(host.texts().toString(), host.texts().toString().contains("500"));
    }
}
