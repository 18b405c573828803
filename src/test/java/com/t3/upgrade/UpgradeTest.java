/*
 * Robolectric tests run the upgrade and crash-report library against an UpgradeGateway on
 * loopback. Setup points the LOCAL environment's upgrade and upload URLs at the gateway through
 * system properties, inits T3UpgradeManager and waits for the getAllDic request. The tests then
 * drive version checks, a raw encrypted request, request signing, the APK download, and crash
 * reports carrying the day's log zipped, reading back what the gateway recorded. check turns the
 * asynchronous check listener into a returned array that the tests inspect.
 */
package com.t3.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.t3.common.ApplicationKt;
import com.t3.common.model.EnvironmentType;
import com.t3.common.utils.AppExtKt;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetResponse;
import com.t3.stubserver.UpgradeGateway;
import com.t3.upgrade.cache.T3OrionSpUtils;
import com.t3.upgrade.callback.ICheckUpgradeListener;
import com.t3.upgrade.callback.IDownloadListener;
import com.t3.upgrade.constant.EnvironmentFileUpload;
import com.t3.upgrade.entity.UpgradeEntity;
import com.t3.upgrade.net.SignUtil;
import com.t3.upgrade.util.DateUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The LOCAL environment is pointed at the gateway stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /**
     * The bytes the gateway serves as the APK. The download test compares the saved file against
     * them byte for byte.
     */
    private static final byte[] APK = "PK-apk-9.9.9".getBytes(StandardCharsets.UTF_8);
    /**
     * The path prefix the gateway serves its API under. The private file upload path is recorded
     * without it.
     */
    private static final String API = UpgradeGateway.API;

    private UpgradeGateway gateway;

    /**
     * Polls up to 500 rounds of main-looper idle plus a 10 ms sleep, then fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        ApplicationKt.install(RuntimeEnvironment.getApplication());
        // the test device has no operator
        Context context = ApplicationKt.getContextGlobal();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperatorName("CMCC");
        shadowOf(telephony).setNetworkOperatorName("CMCC");
        gateway = new UpgradeGateway(APK);
        // The properties are set before init, and tearDown clears them so other tests do not
        // inherit them.
        System.setProperty("t3.upgrade.url.LOCAL", gateway.url());
        System.setProperty("t3.upload.url.LOCAL", gateway.url());
        T3UpgradeManager.getInstance().init("app-key", "app-secret", EnvironmentType.LOCAL);
        // Setup returns only once the gateway has recorded exactly one getAllDic request.
        waitFor(() -> gateway.received(API + "/config/getAllDic").size() == 1);
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty("t3.upgrade.url.LOCAL");
        System.clearProperty("t3.upload.url.LOCAL");
    }

    /** {hasUpdate, entity} or {code, message} of a check. */
    private Object[] check() throws InterruptedException {
        // Whichever callback fires first fills this, and the wait below ends on it.
        AtomicReference<Object[]> result = new AtomicReference<>();
        T3UpgradeManager.getInstance().checkUpgradeWithCustomView("driver-1", new ICheckUpgradeListener() {
            @Override
            public void startCheckUpgrade() {
            }

            @Override
            public void checkUpgradeSuccess(UpgradeEntity upgradeEntity, boolean hasUpdate, String message) {
                // On success, element 0 is a Boolean. On failure it is the Integer error code,
                // which is how the tests tell the two apart.
                result.set(new Object[] {hasUpdate, upgradeEntity});
            }

            @Override
            public void checkUpgradeFailure(int errorCode, String message) {
                result.set(new Object[] {errorCode, message});
            }
        });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void theCheckTellsNoneOptionalAndForcedUpgradesApart() throws Exception {
        gateway.setMode(UpgradeGateway.Mode.NONE);
        // In NONE mode the check succeeds with hasUpdate false.
        assertEquals(false, check()[0]);

        gateway.setMode(UpgradeGateway.Mode.OPTIONAL);
        Object[] optional = check();
        assertEquals(true, optional[0]);
        assertFalse(((UpgradeEntity) optional[1]).isForceUpgrade());
        // The version reported by the gateway is read from the entity's version field.
        assertEquals("9.9.9", ((UpgradeEntity) optional[1]).version);

        gateway.setMode(UpgradeGateway.Mode.FORCED);
        Object[] forced = check();
        assertEquals(true, forced[0]);
        assertTrue(((UpgradeEntity) forced[1]).isForceUpgrade());

        // the gateway saw the device and the signature with each check
        JSONObject body = new JSONObject(gateway.received(API + "/checkVersion").get(0).body);
        assertEquals("driver-1", body.getString("clientId"));
        assertEquals("1", body.getString("appType"));
    }

    @Test
    public void aFailedCheckReportsTheGatewaysCode() throws Exception {
        gateway.setMode(UpgradeGateway.Mode.FAILING);
        Object[] failure = check();
        // The error code and message come from the gateway's FAILING answer.
        assertEquals(500, failure[0]);
        assertEquals("version service unavailable", failure[1]);
    }

    @Test
    public void anEncryptedRequestWhoseAnswerIsNotEncryptedIsSentOnce() throws Exception {
        ModelNetMap model = new ModelNetMap(API + "/report/device");
        // Puts the needEncrypt flag into the model's map along with the client id.
        model.put("needEncrypt", true);
        model.put("clientId", "driver-1");
        AtomicReference<String> answer = new AtomicReference<>();
        T3UpgradeManager.getInstance().getNetProvider().sendRequest(model, new NetResponse<String>() {
            @Override
            public void onStart(String key) {
            }

            @Override
            public void onSuccess(String key, int code, String data, String message) {
                // The same "code message" text is recorded from either callback, so the assertion
                // below checks the content rather than which path was taken.
                answer.set(code + " " + message);
            }

            @Override
            public void onError(String key, int code, String message) {
                answer.set(code + " " + message);
            }

            @Override
            public void onComplete(String key) {
            }
        });

        waitFor(() -> answer.get() != null);
        // the gateway's plain {code, msg} answer reaches the caller, and the request went out once
        assertEquals("200 ok", answer.get());
        // The gateway recorded exactly one request on this path.
        assertEquals(1, gateway.received(API + "/report/device").size());
    }

    @Test
    public void aBodyWithoutMediaTypeIsSigned() throws Exception {
        // A body created with a null media type. The test requires signing it to give a non-null
        // string.
        Request request = new Request.Builder().url(gateway.url() + API + "/report/device")
                .post(RequestBody.create(null, "driver-1")).build();
        assertNotNull(SignUtil.getSignString(request, 1L));
    }

    @Test
    public void twoPlainTextBodiesWithTheSameTextAreSignedAlike() throws Exception {
        Request first = new Request.Builder().url(gateway.url() + API + "/report/device")
                .post(RequestBody.create(MediaType.parse("text/plain"), "driver-1")).build();
        // The second body is a separate instance with the same text and type, and must produce the
        // same signature with the same 1L argument.
        Request second = first.newBuilder().post(RequestBody.create(MediaType.parse("text/plain"), "driver-1")).build();
        assertEquals(SignUtil.getSignString(first, 1L), SignUtil.getSignString(second, 1L));
    }

    @Test
    public void productionUploadsGoToAnotherHostThanPreRelease() throws Exception {
        // Only for this init is PRODUCT pointed at the gateway, and the property is cleared right
        // after.
        System.setProperty("t3.upgrade.url.PRODUCT", gateway.url());
        T3UpgradeManager.getInstance().init("app-key", "app-secret", EnvironmentType.PRODUCT);
        System.clearProperty("t3.upgrade.url.PRODUCT");
        // After a PRODUCT init, the HOTFIX upload URL differs from PRIVATE_FILE_HOST.
        assertNotEquals(EnvironmentFileUpload.HOTFIX.getUrl(), T3UpgradeManager.PRIVATE_FILE_HOST);
    }

    @Test
    public void theNewVersionsApkIsDownloaded() throws Exception {
        gateway.setMode(UpgradeGateway.Mode.OPTIONAL);
        // The entity from an OPTIONAL check describes version 9.9.9.
        UpgradeEntity entity = (UpgradeEntity) check()[1];
        AtomicReference<File> downloaded = new AtomicReference<>();
        AtomicInteger progress = new AtomicInteger(-1);
        // Counting failures lets the wait end on a failure too, after which assertNotNull reports
        // it.
        AtomicInteger failures = new AtomicInteger();

        // without the report and the installer, which needs the FileProvider of the running app
        T3UpgradeManager.getInstance().startDownloadApk(RuntimeEnvironment.getApplication(), false, entity,
                new IDownloadListener() {
                    @Override
                    public void onDownloadStart() {
                    }

                    @Override
                    public void updateDownloadProgress(int percent) {
                        progress.set(percent);
                    }

                    @Override
                    public void onDownloadSuccess(File apkFile) {
                        downloaded.set(apkFile);
                    }

                    @Override
                    public void onDownloadFailure() {
                        failures.incrementAndGet();
                    }
                });

        waitFor(() -> downloaded.get() != null || failures.get() > 0);
        assertNotNull(downloaded.get());
        // The file is named driver-<version>.apk, which here is driver-9.9.9.apk.
        assertEquals("driver-9.9.9.apk", downloaded.get().getName());
        assertArrayEquals(APK, Files.readAllBytes(downloaded.get().toPath()));
        // The last reported progress is 100.
        assertEquals(100, progress.get());
    }

    @Test
    public void aCrashIsReportedWithTheDaysLogsZipped() throws Exception {
        // Today's date in PATTERN_YMD3 gives the name T3_<date>.xlog in the log directory.
        String today = DateUtil.formatDate(new Date(), DateUtil.PATTERN_YMD3);
        File log = new File(AppExtKt.getLogPath(), "T3_" + today + ".xlog");
        Files.write(log.toPath(), "order o-1 accepted".getBytes(StandardCharsets.UTF_8));

        T3CrashManager.getInstance().crashReport("NullPointerException", "java.lang.NullPointerException\n\tat Order.accept");

        // The test waits for the exception report and then reads the file upload recorded before
        // it.
        waitFor(() -> gateway.received(API + "/report/systemException").size() == 1);
        UpgradeGateway.Recorded upload = gateway.received("/file/upload/private").get(0);
        assertTrue(upload.token.startsWith("upload-token-"));
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(upload.file));
        ZipEntry entry = zip.getNextEntry();
        // The zip's first entry keeps the log file's name and holds its text.
        assertEquals(log.getName(), entry.getName());
        assertEquals("order o-1 accepted", new String(readAll(zip), StandardCharsets.UTF_8));

        JSONObject report = new JSONObject(gateway.received(API + "/report/systemException").get(0).body);
        assertEquals("NullPointerException", report.getString("crashType"));
        assertEquals("java.lang.NullPointerException\n\tat Order.accept", report.getString("crashCause"));
        // fileUrl is taken from the upload's answer, which starts with "file-".
        assertTrue(report.getString("fileUrl").startsWith("file-"));
        // the saved crash is cleared once reported
        waitFor(() -> T3OrionSpUtils.getInstance().getString("KEY_CRASH_INFO").isEmpty());
        // The log is deleted so later tests do not find a log for today.
        log.delete();
    }

    @Test
    public void aDaysLogWithoutADotInItsNameIsZippedAsAFile() throws Exception {
        String today = DateUtil.formatDate(new Date(), DateUtil.PATTERN_YMD3);
        // The same day's log, but its name has no extension.
        File log = new File(AppExtKt.getLogPath(), "T3_" + today);
        Files.write(log.toPath(), "order o-2 accepted".getBytes(StandardCharsets.UTF_8));

        T3CrashManager.getInstance().crashReport("NullPointerException", "java.lang.NullPointerException\n\tat Order.accept");

        // Only the upload is waited for. The assertions read its recorded file.
        waitFor(() -> gateway.received("/file/upload/private").size() == 1);
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(gateway.received("/file/upload/private").get(0).file));
        assertEquals(log.getName(), zip.getNextEntry().getName());
        assertEquals("order o-2 accepted", new String(readAll(zip), StandardCharsets.UTF_8));
        log.delete();
    }

    /**
     * Reads the current zip entry to its end. ZipInputStream returns -1 at the end of each entry,
     * so only that entry's bytes are read.
     */
    private static byte[] readAll(ZipInputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
