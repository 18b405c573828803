package com.t3.adriver.start;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/**
 * Jobs across a restart, run as the start command runs them (StartRun, each of the app's processes
 * in a sandbox of its own, with the stand-ins made in the first): what the phone keeps between
 * the processes (Phone) is cleared after, so the tests after start as on a fresh phone.
 */
public class RestartRunTest {

    private final ByteArrayOutputStream printout = new ByteArrayOutputStream();

    private String run(String... steps) throws Exception {
        try (ServerSocket api = new ServerSocket(0); ServerSocket push = new ServerSocket(0)) {
            System.setProperty("start.port", String.valueOf(api.getLocalPort()));
            System.setProperty("start.pushPort", String.valueOf(push.getLocalPort()));
        }
        System.setProperty("start.out", "target/restart-run");
        System.setProperty("start.steps", String.join(";;", steps));
        Phone.out = new PrintStream(printout, true, "UTF-8");
        Result result = JUnitCore.runClasses(StartRun.class);
        String text = printout.toString(StandardCharsets.UTF_8.name());
        assertTrue(result.getFailures() + "\n" + text, result.wasSuccessful());
        return text;
    }

    @After
    public void freshPhone() {
        for (String p : new String[]{"start.port", "start.pushPort", "start.out", "start.steps", "amap.services.url"}) {
            System.clearProperty(p);
        }
        Phone.step = 0;
        Phone.processes = 0;
        Phone.stored = null;
        Phone.storage = null;
        Phone.out = null;
        Phone.im = null;
    }

    /** The passenger's IM message after the app's process was swiped away and started anew reaches the new one. */
    @Test
    public void imAfterARestartReachesTheNewProcess() throws Exception {
        String text = run("wait:2", "tap:agree", "wait:4", "type:手机号=13900000056", "tap:获取验证码", "wait:1",
                "captcha:login_et_image_code=13900000056", "tap:获取验证码", "wait:1", "sms:login_et_code=13900000056",
                "tap:登录", "wait:3", "tap:暂不续签", "tap:出车", "wait:2", "push:2000", "wait:2", "restart", "wait:3",
                "stub:im={\"mobile\":\"13900000056\",\"text\":\"我在小区门口等你\"}", "wait:1");
        String restarted = text.substring(text.indexOf(": restart\n"));
        assertTrue(text, restarted.contains("activity: com.t3.adriver.module.home.HomeActivity"));
        assertTrue(text, restarted.matches("(?s).*notification: 乘客[0-9]+ / 我在小区门口等你.*"));
    }
}
