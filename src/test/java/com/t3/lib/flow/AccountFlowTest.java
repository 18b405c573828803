/*
 * Runs account flows through the app's repositories and libraries against a stub API server held
 * by FlowSupport: captcha and SMS, the apply grid for each driver role, saving and reading
 * settings, identity verification by video, the upgrade check and download, and the tracking and
 * agent uploads. setUp wraps flow.app in a test BaseApp and puts it in BaseApp's static
 * mApplication; tearDown clears that field before closing the flow. flow.ok returns a call's data
 * and flow.call its whole result, each given a lambda that starts the call with a NetCallback.
 * flow.control reads or sets the stub's state, such as the captcha shown or the version offered.
 */
package com.t3.lib.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.telephony.TelephonyManager;

import com.t3.common.model.EnvironmentType;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.ApplyConfigEntity;
import com.t3.lib.data.entity.ApplyEntity;
import com.t3.lib.data.entity.BitmapVerifyCodeEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.data.entity.IdentifyCodeResult;
import com.t3.lib.data.vo.SettingInfoVO;
import com.t3.lib.network.NetCallback;
import com.t3.stubserver.ApiServer;
import com.t3.stubserver.TrackServer;
import com.t3.track.Track;
import com.t3.track.TrackEvent;
import com.t3.upgrade.T3UpgradeManager;
import com.t3.upgrade.callback.ICheckUpgradeListener;
import com.t3.upgrade.callback.IDownloadListener;
import com.t3.upgrade.entity.UpgradeEntity;
import com.welvilio.agent.android.Statistics;
import com.welvilio.agent.common.BaseInfoUtils;
import com.welvilio.agent.statistics.StatisticsManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The apply grid, the settings, identity verification, the version offered and the tracking and
 * agent uploads, through the app's own code against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    private FlowSupport flow;

    @Before
    public void setUp() throws Exception {
        // Made first, because its app becomes the base context of the test BaseApp.
        flow = new FlowSupport();
        ApiRulesTest.TestApp app = new ApiRulesTest.TestApp();
        // attachBaseContext is protected on ContextWrapper, so it is called by reflection to wrap
        // flow.app.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, flow.app);
        // A static field, so tearDown must clear it; otherwise the next test would see this app.
        mApplication().set(null, app);
        // the test device has no operator
        TelephonyManager telephony = (TelephonyManager) flow.app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperatorName("CMCC");
        shadowOf(telephony).setNetworkOperatorName("CMCC");
    }

    @After
    public void tearDown() throws Exception {
        mApplication().set(null, null);
        flow.close();
    }

    /**
     * Looks the field up on each call; both setUp and tearDown use it.
     */
    private static Field mApplication() throws Exception {
        Field current = BaseApp.class.getDeclaredField("mApplication");
        current.setAccessible(true);
        return current;
    }

    @Test
    public void aWrongCaptchaGetsTheServersMessageAndNoSms() throws Exception {
        BitmapVerifyCodeEntity captcha = flow.ok((NetCallback<BitmapVerifyCodeEntity> cb) ->
                new ConfigRepository().getBitmapVerifyCode("login", FlowSupport.MOBILE, cb));
        // The captcha image arrives Base64-encoded and must decode to a non-empty byte array.
        assertTrue(android.util.Base64.decode(captcha.imageCode, 0).length > 0);
        // Asks the stub which code it shows for this mobile, then picks a different one so the
        // answer is wrong: 0000, or 1111 if 0000 is the real code.
        String shown = flow.control("captcha", "mobile", FlowSupport.MOBILE).get("data").getAsString();
        String wrong = shown.equals("0000") ? "1111" : "0000";
        FlowSupport.Result<IdentifyCodeResult> sms = flow.call((NetCallback<IdentifyCodeResult> cb) ->
                flow.users.reqVerifyCode(FlowSupport.MOBILE, captcha.random, wrong, "login", cb));
        // The server's error message reaches the caller through Result.msg.
        assertEquals("图形验证码错误", sms.msg);
        // The stub has no SMS for this mobile and control answers code 404, so no SMS was sent.
        assertEquals(404, flow.control("sms", "mobile", FlowSupport.MOBILE).get("code").getAsInt());
    }

    @Test
    public void theApplyGridGivesEachRoleItsEntries() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        ApplyConfigEntity config = flow.ok((NetCallback<ApplyConfigEntity> cb) -> flow.users.getApplyConfig("apply", cb));
        List<String> main = new ArrayList<>(), co = new ArrayList<>();
        for (ApplyEntity e : config.list) {
            // Each entry opens through one target: the native flag if present, else the flutter
            // flag, else the link.
            String opens = e.nativeFlag != null ? e.nativeFlag : e.flutterFlag != null ? e.flutterFlag : e.linkUrl;
            // An entry can list several roles, so the same entry may land in both lists.
            if (e.driverRole.contains(1)) main.add(opens);
            if (e.driverRole.contains(2)) co.add(opens);
        }
        assertTrue(main.toString(), main.containsAll(List.of("CarManager", "ChargeStation", "Maintenance", "Addentance",
                "Violation", "mainDriverFindListPage", "inspectionListPage", "t3-webapp-open/#/driver_recomment_prize")));
        // The co-driver grid has its own find-list page and no maintenance entry.
        assertTrue(co.toString(), co.contains("coDriverFindListPage") && !co.contains("Maintenance"));
    }

    @Test
    public void savedSettingsComeBackUnderTheNamesTheSettingsScreenReads() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        // SettingActivity: appointment on, on-service appointment off, go home on, relay off
        flow.ok((NetCallback<String> cb) -> flow.users.settingInfo(1, 0, 1, 0, 0, "set", cb));
        SettingInfoVO shown = flow.ok((NetCallback<SettingInfoVO> cb) -> flow.users.getSettingInfo("set", cb));
        assertEquals(1, shown.appointOn);
        assertEquals(0, shown.appointServiceOn);
        assertEquals(1, shown.appointHomeOn);
        assertEquals(0, shown.relayOn);
    }

    @Test
    public void aNewDriverVerifiesByReadingTheCodeInAVideo() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        // A new driver starts at auth state 0 and reads back 2 after the steps below.
        assertEquals(0, flow.ok((NetCallback<DriverEntity> cb) -> flow.users.getLoginInfo("auth", cb)).driverAuthState);
        // VerifiedVideoPresenter, then VerifingPresenter's token, upload and submit
        String code = flow.ok((NetCallback<String> cb) -> flow.users.getDriverAuthCode("auth", cb));
        String token = flow.ok((NetCallback<String> cb) -> flow.users.getResourceToken("auth", cb));
        // Eight bytes written to a temporary .mp4 file are what gets uploaded.
        File video = File.createTempFile("T3Compressed", ".mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        DriverInfoPicUploadEntity uploaded = flow.ok((NetCallback<DriverInfoPicUploadEntity> cb) ->
                flow.pictures.upLoadFileWithProgress(video, token, AppConfig.HOST_IMAGE + "file/upload/public", "auth", cb));
        // Submits the code from getDriverAuthCode together with the upload's uuid.
        flow.ok((NetCallback<String> cb) -> flow.users.driverAuth(code, uploaded.uuid, "auth", cb));
        assertEquals(2, flow.ok((NetCallback<DriverEntity> cb) -> flow.users.getLoginInfo("auth", cb)).driverAuthState);
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloaded() throws Exception {
        // The upgrade library takes its LOCAL base address from this system property, so it is set
        // before init and cleared at the end of the test.
        System.setProperty("t3.upgrade.url.LOCAL", flow.api.url());
        T3UpgradeManager.getInstance().init("app-key", "app-secret", EnvironmentType.LOCAL);
        // At first the stub offers no newer version; setting 9.9.9 through control makes the next
        // check offer it.
        assertFalse(check().upgrade);
        flow.control("upgrade", "version", "9.9.9");
        UpgradeEntity offered = check();
        assertEquals("9.9.9", offered.version);

        AtomicReference<File> apk = new AtomicReference<>();
        T3UpgradeManager.getInstance().startDownloadApk(flow.app, false, offered, new IDownloadListener() {
            @Override public void onDownloadStart() { }
            @Override public void updateDownloadProgress(int percent) { }
            @Override public void onDownloadSuccess(File file) { apk.set(file); }
            // A failure stores a marker file, so the wait below ends either way and the length
            // check then fails.
            @Override public void onDownloadFailure() { apk.set(new File("download failed")); }
        });
        FlowSupport.await(() -> apk.get() != null);
        // The downloaded file's length must equal the appSize the check reported.
        assertEquals(offered.appSize, apk.get().length());
        System.clearProperty("t3.upgrade.url.LOCAL");
    }

    /**
     * Turns the listener into a return value: success gives the entity, and failure gives a new
     * empty UpgradeEntity, so the wait always ends.
     */
    private UpgradeEntity check() throws Exception {
        AtomicReference<UpgradeEntity> result = new AtomicReference<>();
        T3UpgradeManager.getInstance().checkUpgradeWithCustomView("driver-1", new ICheckUpgradeListener() {
            @Override public void startCheckUpgrade() { }
            @Override public void checkUpgradeSuccess(UpgradeEntity entity, boolean hasUpdate, String message) { result.set(entity); }
            @Override public void checkUpgradeFailure(int code, String message) { result.set(new UpgradeEntity()); }
        });
        FlowSupport.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void trackingReportsAndTheAgentsUploadAreReadAndLogged() throws Exception {
        Track.init(flow.app, 7, "official", flow.api.url(), 300L, 1);
        Track.trackEvent(flow.app, "home", TrackEvent.CLICK, "btn_online", null, null);
        // The report is sent in the background, so the test waits until the stub has served the
        // report path.
        FlowSupport.await(() -> flow.api.served.stream().anyMatch(s -> s.path.equals(TrackServer.REPORT_PATH)));
        ApiServer.Served report = served(TrackServer.REPORT_PATH);
        assertEquals(200, report.code);
        // One tracked event gives a batch of 1 in the report.
        assertEquals(1, report.params.get("batch").getAsInt());

        Statistics.initAppState(flow.app, flow.app);
        StatisticsManager.collect();
        // The upload url points at the stub before a message is logged and uploaded.
        BaseInfoUtils.getSettings().setUploadUrl(flow.api.url() + "/agent/upload");
        Statistics.logMessage("order accepted");
        // upload() returns the response, and its code is checked directly with no wait.
        assertEquals(200, StatisticsManager.upload().getResponseCode());
        // The stub's record of the upload shows ti as 1 after one logged message.
        assertEquals(1, served("/agent/upload").params.get("ti").getAsInt());
    }

    /**
     * Searches from the newest served request backwards, so a repeated path gives its latest
     * record; it matches on the end of the path.
     */
    private ApiServer.Served served(String pathEnd) {
        for (int i = flow.api.served.size() - 1; i >= 0; i--) {
            if (flow.api.served.get(i).path.endsWith(pathEnd)) return flow.api.served.get(i);
        }
        throw new AssertionError("not served: " + pathEnd + " in " + flow.api.served);
    }
}
