package com.t3.adriver.start;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.t3.adriver.module.authorize.verifying.VerifyingActivity;
import com.t3.adriver.module.camera.CameraPreviewActivity;
import com.t3.adriver.module.home.HomeActivity;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestUtil;
import com.t3.network.NetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Jobs that rest on the phone's own parts as the start host gives them: the camera's recorded
 * video, a finger dragging the map, the vendors' push services and the maps' overlays.
 */
@RunWith(StartRunner.class)
@Config(application = FreshProcessApp.class)
public class PhoneJobsTest extends StartHostTest {

    public PhoneJobsTest() {
        super("target/phone-jobs");
    }

    /** Logs in by SMS through the app's repository, starts the app and waits for home. */
    private void home(String mobile) {
        UserRepository users = host.app().getBaseAppComponent().getUserRepository();
        AtomicReference<Integer> code = new AtomicReference<>();
        String[] captcha = StartTest.captcha(host, api, mobile);
        users.reqVerifyCode(mobile, captcha[0], captcha[1], "jobs", answer(code));
        for (int i = 0; i < 50 && code.get() == null; i++) host.pass(0.1);
        code.set(null);
        JsonObject who = new JsonObject();
        who.addProperty("mobile", mobile);
        users.reqLogin(mobile, api.store.control("sms", who).data.getAsString(), "jobs", answer(code));
        for (int i = 0; i < 50 && code.get() == null; i++) host.pass(0.1);
        NetProvider.Companion.getClient().putParams(RequestUtil.getCommonHead());
        host.launch(LaunchActivity.class);
        for (int i = 0; i < 80 && host.current() instanceof LaunchActivity; i++) {
            if (host.find("agree") != null) host.tap("agree");
            host.pass(0.1);
        }
        assertTrue(log.toString(), host.waitFor(HomeActivity.class, 5));
    }

    private static <T> NetCallback<T> answer(AtomicReference<Integer> code) {
        return new NetCallback<T>() {
            @Override
            public void onSuccess(String tag, int c, T data, String msg) {
                code.set(c);
            }
        };
    }

    private boolean served(String path) {
        return api.served.stream().anyMatch(s -> s.path.contains(path));
    }

    /** Identity verification: the video read to the camera is recorded, compressed and uploaded. */
    @Test
    public void verificationVideoIsRecordedCompressedAndUploaded() {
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
    }
}
