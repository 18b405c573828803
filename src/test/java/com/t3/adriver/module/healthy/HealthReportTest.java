/*
 * Runs the health report presenter against MockApi, using a Screen subclass of the report activity
 * that records the info and report-success callbacks. The first test sends a report and checks the
 * request body, then loads the last report and reads its fields back. The second test answers a
 * report with 400 and checks that the error toast appears and success is never reported. A fresh
 * mock is created before each test and closed after it.
 */
package com.t3.adriver.module.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.utils.ToastUtil;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The health report: what was reported last, and a new report. */
@RunWith(RobolectricTestRunner.class)
public class HealthReportTest {

    /**
     * Static because Screen is a static nested class created by Robolectric; it reaches the
     * current test's mock and stores the received info only through these fields.
     */
    private static MockApi api;
    private static DriverHealthyInfoEntity info;

    /** The report screen, attached but not created, so that it can show its loading dialog. */
    public static class Screen extends VehcleHealthyActivity {
        @Override public void showDriverCardInfo(DriverHealthyInfoEntity data) {
            info = data;
            api.calls.add("info");
        }
        @Override public void showReportSuccess() { api.calls.add("reported"); }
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
    public void aReportIsSentAndTheLastOneRead() throws Exception {
        VehcleHealthyPresenter presenter = new VehcleHealthyPresenter(Robolectric.buildActivity(Screen.class).get(), api.users, new PictureRepository());
        api.answer("reportDriverCardInfo", 200, "success", "\"\"");
        // Temperature 36.5 plus one id in each of the three lists. The body check covers the
        // temperature and two of the three ids.
        presenter.reportDriverCardInfo("36.5", Collections.singletonList("t-1"), Collections.singletonList("d-1"), Collections.singletonList("s-1"));
        api.awaitCall("reported");
        String body = api.body("reportDriverCardInfo");
        assertTrue(body, body.contains("36.5") && body.contains("t-1") && body.contains("s-1"));

        // The answer holds one selfie URL and temperature 36.5; the temperature is read back as a
        // float and compared with a delta of 0.
        api.answer("getDriverCardInfo", 200, "success", "{\"status\":1,\"temperature\":36.5,\"selfieImage\":[\"http://127.0.0.1/s.png\"]}");
        presenter.loadDriverCardInfo();
        api.awaitCall("info");
        assertEquals(36.5f, info.temperature, 0);
        assertEquals(1, info.selfieImage.size());
    }

    @Test
    public void aRejectedReportIsNotShownAsSent() throws Exception {
        ToastUtil.init(api.app);
        VehcleHealthyPresenter presenter = new VehcleHealthyPresenter(Robolectric.buildActivity(Screen.class).get(), api.users, new PictureRepository());
        api.answer("reportDriverCardInfo", 400, "证件照片不清晰", "null");
        presenter.reportDriverCardInfo("36.5", Collections.singletonList("t-1"), Collections.singletonList("d-1"), Collections.singletonList("s-1"));
        // Waits for whichever comes first, the server's message as a toast or a success callback.
        // The assertion below then rules out success.
        ScreenSupport.await(() -> "证件照片不清晰".equals(ShadowToast.getTextOfLatestToast()) || api.calls.contains("reported"));
        assertFalse(api.calls.contains("reported"));
    }
}
