package com.t3.adriver.module.web.common;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.t3.adriver.module.ScreenSupport;
import com.t3.adriver.module.web.bridge.CallNativeCode;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.h5.H5Repository;
import com.t3.webview.WebResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The H5 page's bridge calls: "agree to the driver protocol" signs the pending agreements on the
 * server; "nativeInfo" is answered with the driver's session.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPresenterTest {

    private ScreenSupport screen;

    /** The web screen as the presenter sees it. */
    public static class View extends WebActivity {
        ScreenSupport screen;

        @Override
        public void signAgreementSuccess() {
            screen.calls.add("signed");
        }

        /**
         * Set by addImageSuccess, so the test can read the image type and side the presenter
         * produced.
         */
        com.t3.lib.data.entity.DriverInfoPicUploadEntity image;

        @Override
        public void addImageSuccess(com.t3.lib.data.entity.DriverInfoPicUploadEntity entity) {
            image = entity;
            screen.calls.add("image");
        }
    }

    @Before
    public void setUp() throws Exception {
        screen = new ScreenSupport();
    }

    @After
    public void tearDown() throws Exception {
        screen.close();
    }

    @Test
    public void agreeingSignsThePendingAgreement() throws Exception {
        screen.logIn();
        screen.control("agreement", "mobile", ScreenSupport.MOBILE);
        View view = new View();
        view.screen = screen;
        WebPresenter presenter = new WebPresenter(view, new H5Repository(), screen.users, new AMapManager(screen.app), screen.pictures);

        presenter.confirmAgreement();
        screen.awaitCall("signed");

        // Done collects the async callback's result; await polls until done is set, then the
        // pending list must be empty.
        ScreenSupport.Done<com.t3.lib.data.entity.DiverAgreementEntity> pending = new ScreenSupport.Done<>();
        screen.users.queryNeedSignAgreements("test", pending);
        ScreenSupport.await(() -> pending.done);
        assertEquals(0, pending.data.getDetail().getAgreements().size());
    }

    @Test
    public void aCheckedCropKeepsTheImageTypeAndGetsTheSide() throws Exception {
        screen.logIn();
        View view = new View();
        view.screen = screen;
        WebPresenter presenter = new WebPresenter(view, new H5Repository(), screen.users, new AMapManager(screen.app), screen.pictures);

        // Crops an 800 × 600 image, with 1 as the last argument; the entity must come back with
        // imageType 0 and backOrFont 1.
        presenter.cropImage("http://127.0.0.1/a.jpg", 800, 600, 1);
        screen.awaitCall("image");

        assertEquals(0, view.image.imageType);
        assertEquals(1, view.image.backOrFont);
    }

    @Test
    public void theNativeInfoCallIsAnsweredWithTheDriversSession() throws Exception {
        com.t3.lib.data.entity.DriverEntity driver = screen.logIn();
        View view = new View();
        view.screen = screen;
        // The View is built without injection, so the repository the bridge reads the session from
        // is set by hand.
        view.mUserRepository = screen.users;
        List<Object> answers = new ArrayList<>();
        Message call = Message.obtain();
        call.what = CallNativeCode.NATIVE_INFO;
        // The reply callback adds each answer string to answers, so the first reply sits at index
        // 0.
        call.obj = new WebResponse(new JSONObject(), answers::add);

        view.receivedMessage(call);

        // The reply must report success and carry the session's token and the logged-in driver's
        // uuid.
        JSONObject answer = new JSONObject((String) answers.get(0));
        assertEquals(true, answer.getBoolean("status"));
        assertEquals(screen.users.getToken(), answer.getJSONObject("data").getString("token"));
        assertEquals(driver.uuid, answer.getJSONObject("data").getString("driverUuid"));

        // a call this page does not serve is answered as failed, not left waiting
        call = Message.obtain();
        call.what = CallNativeCode.POP_TAKE_ORDER;
        call.obj = new WebResponse(new JSONObject(), answers::add);
        view.receivedMessage(call);
        // This second reply lands at index 1 and must report status false.
        assertEquals(false, new JSONObject((String) answers.get(1)).getBoolean("status"));
    }
}
