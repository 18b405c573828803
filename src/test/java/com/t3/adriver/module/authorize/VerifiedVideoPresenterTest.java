/*
 * Tests two identity-verification presenters against MockApi answers: VerifiedVideoPresenter
 * fetching the code shown to the driver, and VerifingPresenter asking for an upload token and then
 * uploading the video. Recording subclasses turn view callbacks into markers in api.calls that
 * each test awaits.
 */
package com.t3.adriver.module.authorize;

import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.authorize.verifying.VerifingPresenter;
import com.t3.adriver.module.authorize.verifying.VerifyingActivity;
import com.t3.adriver.module.authorize.video.VerifiedVideoActivity;
import com.t3.adriver.module.authorize.video.VerifiedVideoPresenter;
import com.t3.lib.data.picture.PictureRepository;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The code the driver reads out in the identity video. */
@RunWith(RobolectricTestRunner.class)
public class VerifiedVideoPresenterTest {

    private MockApi api;

    public static class Screen extends VerifiedVideoActivity {
        MockApi api;

        @Override public void showCode(String code) { api.calls.add("code:" + code); }
        @Override public void showCodeError(String message) { api.calls.add("error:" + message); }
    }

    /** The uploading screen, recording the result it is told. */
    public static class Uploading extends VerifyingActivity {
        MockApi api;

        /**
         * Any code other than 200 counts as failed; progress is not recorded.
         */
        @Override public void showResult(int code, String reason) { api.calls.add((code == 200 ? "passed:" : "failed:") + reason); }
        @Override public void updateProgress(int progress) { }
        @Override public void resetProgress() { }
    }

    @Before
    public void setUp() throws Exception {
        api = new MockApi();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void theCodeToReadComesFromTheServerOrItsReasonDoes() throws Exception {
        Screen screen = new Screen();
        screen.api = api;
        api.answer("validateData", 200, "success", "\"4721\"");
        new VerifiedVideoPresenter(screen, api.users).loadAuthCode();
        api.awaitCall("code:4721");

        // Answering the path again with 400 makes the next load show the server's message instead
        // of a code.
        api.answer("validateData", 400, "busy", "null");
        new VerifiedVideoPresenter(screen, api.users).loadAuthCode();
        api.awaitCall("error:busy");
    }

    @Test
    public void noUploadTokenEndsTheUploadWithAFailedResult() throws Exception {
        Uploading screen = new Uploading();
        screen.api = api;
        // A refused token request alone ends the run, reported with the server's message.
        api.answer("getToken", 500, "busy", "null");
        new VerifingPresenter(screen, api.users, new PictureRepository()).requestToken("/sdcard/T3_images/1T3Compressed.mp4");
        api.awaitCall("failed:busy");
    }

    @Test
    public void aRefusedUploadEndsWithAFailedResult() throws Exception {
        Uploading screen = new Uploading();
        screen.api = api;
        api.answer("getToken", 200, "success", "\"upload-1\"");
        // The token is granted but the upload path "public" is refused, so the failure comes from
        // the upload step.
        api.answer("public", 500, "too large", "null");
        // A real temporary file is given because this run reaches the upload.
        File video = File.createTempFile("T3Compressed", ".mp4");
        new VerifingPresenter(screen, api.users, new PictureRepository()).requestToken(video.getPath());
        api.awaitCall("failed:too large");
    }
}
