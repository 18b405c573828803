/*
 * Drives the app's repositories through a local server and checks the entities they decode, one
 * flow per test. The flows cover IM log-in, deposit state, agreements and contracts, rest and
 * leave, maintenance booking and health reports. Each test gets a fresh FlowSupport and installs a
 * BaseApp subclass as BaseApp's static application before any repository is built. flow.ok returns
 * the decoded data of a successful call, and flow.call returns a Result whose code the tests read
 * for rejections. flow.control changes server state between calls, for example to read the SMS
 * code or record a deposit, so the order of steps in each test matters.
 */
package com.t3.lib.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.t3.lib.base.app.BaseApp;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.entity.AttendaceCalendarEntity;
import com.t3.lib.data.entity.CanPayResult;
import com.t3.lib.data.entity.CompensationTypeEntity;
import com.t3.lib.data.entity.DiverAgreementEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.data.entity.ExpiredTimeEntity;
import com.t3.lib.data.entity.FileInfoEntity;
import com.t3.lib.data.entity.LeaveDetailEntity;
import com.t3.lib.data.entity.GarageEntity;
import com.t3.lib.data.entity.MaintainInfoEntity;
import com.t3.lib.data.entity.MaintainShopTime;
import com.t3.lib.data.entity.MaintenanceEntity;
import com.t3.lib.data.entity.PayDepositResult;
import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.data.entity.ResetApplyListEntity;
import com.t3.lib.data.entity.RestDetailEntity;
import com.t3.lib.data.entity.TimIsAbleLoginEntity;
import com.t3.lib.data.entity.TimUserSigEntity;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** IM log-in, the deposit state, agreement signing and a booking read back through the app's repositories. */
@RunWith(RobolectricTestRunner.class)
public class ApiRoutesTest {

    /**
     * Harness for one test: it supplies the Android context, the users repository, the shared
     * prefs and the server URL. setUp creates it and tearDown closes it.
     */
    private FlowSupport flow;

    /**
     * attachBaseContext is protected on ContextWrapper, so it is called by reflection to give the
     * app flow.app as its base context. The app is attached before it is published, so code that
     * reads BaseApp's application never finds one without a context.
     */
    @Before
    public void setUp() throws Exception {
        flow = new FlowSupport();
        ApiRulesTest.TestApp app = new ApiRulesTest.TestApp();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, flow.app);
        // The receiver is null because mApplication is a static field.
        mApplication().set(null, app);
    }

    /**
     * Clears the static application before closing the harness, so the next test cannot reach this
     * test's app.
     */
    @After
    public void tearDown() throws Exception {
        mApplication().set(null, null);
        flow.close();
    }

    /**
     * Looks the private static field up on each call and opens it to reflection; setUp and
     * tearDown both use it.
     */
    private static Field mApplication() throws Exception {
        Field current = BaseApp.class.getDeclaredField("mApplication");
        current.setAccessible(true);
        return current;
    }

    /**
     * Only the logged-in driver's own uuid is allowed into IM, and a different uuid is refused.
     * The signature is non-empty and the same on a second request for that driver.
     */
    @Test
    public void imLogInChecksTheDriverAndIssuesItsSig() throws Exception {
        DriverEntity driver = flow.logIn(FlowSupport.MOBILE);
        ConfigRepository config = new ConfigRepository();
        assertTrue(flow.ok((NetCallback<TimIsAbleLoginEntity> cb) -> config.isAbleLoginTim(driver.uuid, "1", "im", cb)).bool);
        assertFalse(flow.ok((NetCallback<TimIsAbleLoginEntity> cb) -> config.isAbleLoginTim("driver-0", "1", "im", cb)).bool);
        String sig = flow.ok((NetCallback<TimUserSigEntity> cb) -> config.getTimUserSig(driver.uuid, "1", "im", cb)).sig;
        assertFalse(sig.isEmpty());
        assertEquals(sig, flow.ok((NetCallback<TimUserSigEntity> cb) -> config.getTimUserSig(driver.uuid, "1", "im", cb)).sig);
    }

    @Test
    public void theDepositsPayAnswersAnAlipayStringAndLeavesItUnpaid() throws Exception {
        flow.sendSms(FlowSupport.MOBILE);
        String code = flow.control("sms", "mobile", FlowSupport.MOBILE).get("data").getAsString();
        DriverEntity driver = flow.ok((NetCallback<DriverEntity> cb) -> flow.users.reqLoginPay(FlowSupport.MOBILE, code, "login", cb));
        PayDepositRepository deposits = new PayDepositRepository(flow.sp);
        // as PayDepositPresenter.payDeposit asks, Alipay chosen; PayDepositActivity pays entity.data
        PayEntity pay = flow.ok((NetCallback<PayEntity> cb) -> deposits.rechargePay(1, driver.userId, "500", driver.uuid, "pay", cb));
        // The payment string is the assertion message, so a failure shows what came back.
        assertTrue(pay.data, pay.data.contains("alipay.trade.app.pay"));
        assertTrue(flow.ok((NetCallback<CanPayResult> cb) -> deposits.checkISCanPay(driver.userId, "pay", cb)).canPayDeposit);
    }

    /**
     * Walks one driver through the deposit states. A new driver is status 0, not yet entered, and
     * may pay. After a 500 deposit the status is 2. After the 1500 control call it is 1, entry is
     * allowed, and paying is no longer offered.
     */
    @Test
    public void entryAndCanPayFollowTheDepositPaid() throws Exception {
        flow.sendSms(FlowSupport.MOBILE);
        String code = flow.control("sms", "mobile", FlowSupport.MOBILE).get("data").getAsString();
        DriverEntity driver = flow.ok((NetCallback<DriverEntity> cb) -> flow.users.reqLoginPay(FlowSupport.MOBILE, code, "login", cb));
        assertEquals(0, driver.status); // LaunchActivity.handleDriverDeposit: 0 unpaid, 2 part paid, 1 paid in full
        // as LoginPresenter.checkEntry asks right after the payment platform's log-in
        assertFalse(flow.ok((NetCallback<PayDepositResult> cb) -> flow.users.checkIsEntry(driver.userId, driver.mobile, "login", cb)).status);
        PayDepositRepository deposits = new PayDepositRepository(flow.sp);
        assertTrue(flow.ok((NetCallback<CanPayResult> cb) -> deposits.checkISCanPay(driver.userId, "pay", cb)).canPayDeposit);

        // Records a deposit of 500 against the mobile on the server side.
        flow.control("deposit", "mobile", FlowSupport.MOBILE, "amount", "500");
        // PayDepositActivity.showDriverInfo opens the part-paid page for 2
        assertEquals(2, flow.ok((NetCallback<DriverEntity> cb) -> deposits.getPaymentInfo(driver.userId, driver.mobile, "pay", cb)).status);
        // After this control call the driver reads as paid in full, status 1.
        flow.control("deposit", "mobile", FlowSupport.MOBILE, "amount", "1500");
        assertEquals(1, flow.ok((NetCallback<DriverEntity> cb) -> deposits.getPaymentInfo(driver.userId, driver.mobile, "pay", cb)).status);
        assertTrue(flow.ok((NetCallback<PayDepositResult> cb) -> flow.users.checkIsEntry(driver.userId, driver.mobile, "login", cb)).status);
        assertFalse(flow.ok((NetCallback<CanPayResult> cb) -> deposits.checkISCanPay(driver.userId, "pay", cb)).canPayDeposit);
    }

    /**
     * The agreement control call leaves exactly one agreement pending for this driver. One
     * agreementCreate call empties the pending list and turns the signing flag true.
     */
    @Test
    public void signingOnTheSignPageSignsThePendingAgreements() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        flow.control("agreement", "mobile", FlowSupport.MOBILE);
        DiverAgreementEntity pending = flow.ok((NetCallback<DiverAgreementEntity> cb) -> flow.users.queryNeedSignAgreements("sign", cb));
        assertEquals(1, pending.getDetail().getAgreements().size());

        // AgreementSigningPresenter.createAgreement, for a driver who logged in by SMS
        AgreementRepository agreements = new AgreementRepository(flow.sp);
        flow.ok((NetCallback<VehicleAgreementInfoEntity> cb) -> agreements.agreementCreate(false, "sign", cb));
        pending = flow.ok((NetCallback<DiverAgreementEntity> cb) -> flow.users.queryNeedSignAgreements("sign", cb));
        assertTrue(pending.getDetail().getAgreements().isEmpty());
        assertTrue(flow.ok((NetCallback<Boolean> cb) -> agreements.getAgreementIsSigning("sign", cb)));
    }

    /**
     * A two-day rest shows in the list as its start and end joined by a tilde. The calendar for
     * the month holds 31 days, indexed from 0. Index 23, the rest's first day, carries the rest
     * label. Index 25, the day after the span, carries an empty label.
     */
    @Test
    public void restDaysShowOnTheCalendarAndAServiceIsBookedAndConfirmed() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        flow.ok((NetCallback<String> cb) -> flow.users.applyReset("2026-12-24", "2026-12-25", 1, Collections.emptyList(), "rest", cb));
        PageResponse<ResetApplyListEntity> rests = flow.ok((NetCallback<PageResponse<ResetApplyListEntity>> cb) -> flow.users.queryRests(1, 10, "rest", cb));
        assertEquals("2026-12-24~2026-12-25", rests.list.get(0).restTime);
        AttendaceCalendarEntity month = flow.ok((NetCallback<AttendaceCalendarEntity> cb) -> flow.users.getDriverAttendance(2026, 12, "rest", cb));
        assertEquals(31, month.dateList.size());
        assertEquals("休息", month.dateList.get(23).getAttendanceType());
        assertEquals("", month.dateList.get(25).getAttendanceType());

        List<MaintainInfoEntity> home = flow.ok((NetCallback<PageResponse<MaintainInfoEntity>> cb) -> flow.users.marryRuleByVin("fix", cb)).list;
        // MaintenanceHomeFragment: the due service (category 1) opens the booking only as WAIT_APPOINT;
        // category 6 is the repair card with 事故提报 and the repair and accident histories
        assertEquals(MaintenanceEntity.WAIT_APPOINT, home.get(0).getType());
        // The second home card is the repair card, category 6, not a due service.
        assertEquals(6, home.get(1).getCategory());
        // The due service's order number ties together the garage lookup, the booking and the
        // check-in below.
        String orderNum = home.get(0).getOrderNum();
        GarageEntity garage = flow.ok((NetCallback<PageResponse<GarageEntity>> cb) -> flow.users.maintenanceGarage(orderNum, "fix", cb)).list.get(0);
        // String.valueOf turns the garage id into the string form that queryShopTimeList and
        // confirmAppoint take.
        String garageId = String.valueOf(garage.getId());
        MaintainShopTime slot = flow.ok((NetCallback<PageResponse<MaintainShopTime>> cb) -> flow.users.queryShopTimeList(garageId, "fix", cb)).list.get(0);
        // as AppointmentDetailPresenter sends the picked day and period: the day, and the period's timeType as remark
        flow.ok((NetCallback<String> cb) -> flow.users.confirmAppoint(orderNum, "2026-12-24", garageId, slot.timeType, "fix", cb));
        // After booking, the first maintenance order waits for entry, and the home card's type
        // follows it.
        MaintenanceEntity booked = flow.ok((NetCallback<PageResponse<MaintenanceEntity>> cb) -> flow.users.queryMaintenaceList(1, 10, "fix", cb)).list.get(0);
        assertEquals(MaintenanceEntity.WAIT_ENTER, booked.orderStatus);
        assertEquals(MaintenanceEntity.WAIT_ENTER, flow.ok((NetCallback<PageResponse<MaintainInfoEntity>> cb) -> flow.users.marryRuleByVin("fix", cb)).list.get(0).getType());
        // Confirming entry moves the same order on to ENTER_CONFIRMED.
        flow.ok((NetCallback<String> cb) -> flow.users.maintenanceConfirmIn(orderNum, "fix", cb));
        booked = flow.ok((NetCallback<PageResponse<MaintenanceEntity>> cb) -> flow.users.queryMaintenaceList(1, 10, "fix", cb)).list.get(0);
        assertEquals(MaintenanceEntity.ENTER_CONFIRMED, booked.orderStatus);
    }

    /**
     * Before signing, the window asks for a popup with signType 0. After agreementCreate(true) it
     * reads signType 1 and no popup. The signed contract's id resolves to a file uuid whose
     * download is a one-page PDF.
     */
    @Test
    public void aContractIsSignedInItsWindowAndItsPdfIsServed() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        AgreementRepository agreements = new AgreementRepository(flow.sp);
        // VehicleUseAgreementFragment: 签署协议 creates the contract while needPopup, for signType 0
        ExpiredTimeEntity window = flow.ok((NetCallback<ExpiredTimeEntity> cb) -> agreements.getVehicleAgreementExpiredTime("sign", cb));
        assertTrue(window.needPopup);
        assertEquals(0, window.signType);
        flow.ok((NetCallback<VehicleAgreementInfoEntity> cb) -> agreements.agreementCreate(true, "sign", cb));
        window = flow.ok((NetCallback<ExpiredTimeEntity> cb) -> agreements.getVehicleAgreementExpiredTime("sign", cb));
        assertEquals(1, window.signType);
        assertFalse("a year to run: not yet time to renew", window.needPopup);

        // 查看协议: the current contract's url, then its file by the contract's id, downloaded
        VehicleAgreementInfoEntity current = flow.ok((NetCallback<VehicleAgreementInfoEntity> cb) -> agreements.getCurrentContract("sign", cb));
        assertFalse(current.url == null || current.url.isEmpty());
        // The contract id is turned into a string by concatenation, as queryUrlById takes a
        // string.
        FileInfoEntity file = flow.ok((NetCallback<FileInfoEntity> cb) -> agreements.queryUrlById(current.id + "", "sign", cb));
        // ISO-8859-1 maps each byte to exactly one char, so the PDF's binary bytes survive the
        // conversion. The header and trailer checks then compare byte for byte.
        String pdf = new String(new URL(flow.api.url() + "/file/download/" + file.fileUuid).openStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("/Count 1") && pdf.endsWith("%%EOF\n"));
        // An id with no contract behind it comes back as code 404 through flow.call, not as a
        // decoded entity.
        assertEquals(404, flow.call((NetCallback<FileInfoEntity> cb) -> agreements.queryUrlById("0", "sign", cb)).code);
    }

    /**
     * Leave and rest both read 1 while under review and 4 once withdrawn. A second withdrawal of
     * the same rest is refused with 20003. Compensation is accepted only when the span fits the
     * type's recoupDuration.
     */
    @Test
    public void leaveRestAndCompensationCarryTheStatesTheScreensReadAndAreWithdrawn() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        // One empty list serves every list parameter below.
        List<String> none = Collections.emptyList();
        String leave = flow.ok((NetCallback<String> cb) -> flow.users.applyForLeave(1, "2026-12-10", "2026-12-10", 1, none, "家中有事", none, "leave", cb));
        // LeaveDetailFragment: 1 审批中 offers 撤回; withdrawn leaves read 4
        assertEquals(1, flow.ok((NetCallback<LeaveDetailEntity> cb) -> flow.users.queryLeaveDetail(leave, "leave", cb)).leaveStatus);
        flow.ok((NetCallback<String> cb) -> flow.users.cancelForLevel(leave, "leave", cb));
        assertEquals(4, flow.ok((NetCallback<LeaveDetailEntity> cb) -> flow.users.queryLeaveDetail(leave, "leave", cb)).leaveStatus);

        flow.ok((NetCallback<String> cb) -> flow.users.applyReset("2026-12-24", "2026-12-24", 1, none, "rest", cb));
        String rest = flow.ok((NetCallback<PageResponse<ResetApplyListEntity>> cb) -> flow.users.queryRests(1, 10, "rest", cb)).list.get(0).uuid;
        // The rest's uuid comes from the first page of the rest list, since applyReset is not
        // asked for one.
        assertEquals(1, flow.ok((NetCallback<RestDetailEntity> cb) -> flow.users.queryResetDetail(rest, "rest", cb)).status); // 待审批, 撤销休息申请
        flow.ok((NetCallback<String> cb) -> flow.users.cancelResetApply(rest, "rest", cb));
        assertEquals(4, flow.ok((NetCallback<RestDetailEntity> cb) -> flow.users.queryResetDetail(rest, "rest", cb)).status);
        // The rest is already withdrawn, so cancelling it again is rejected with 20003.
        assertEquals(20003, flow.call((NetCallback<String> cb) -> flow.users.cancelResetApply(rest, "rest", cb)).code);

        // ApplyCompensationFragment compares the span in minutes with recoupDuration
        CompensationTypeEntity.SecondOutageCategoriesBean type = flow.ok((NetCallback<List<CompensationTypeEntity>> cb) ->
                flow.users.queryCompensationType("comp", cb)).get(0).getSecondOutageCategories().get(0);
        // The type allows 120 minutes. Worked example: 08:00 to 10:30 is 150 minutes, more than
        // 120, so that application is rejected with 400. 08:00 to 10:00 is exactly 120 and is
        // accepted.
        assertEquals(120, type.getRecoupDuration());
        assertEquals(400, flow.call((NetCallback<String> cb) -> flow.users.applyForTimeCompensation(type.getCompensationTypeUuid(),
                "2026-12-01 08:00", "2026-12-01 10:30", "", none, none, "comp", cb)).code);
        flow.ok((NetCallback<String> cb) -> flow.users.applyForTimeCompensation(type.getCompensationTypeUuid(),
                "2026-12-01 08:00", "2026-12-01 10:00", "", none, none, "comp", cb));
    }

    /**
     * No report reads as null. After reporting, the temperature reads back as a float and the
     * status as 0. The selfie and disinfection ids come back as sent, while the thermometer
     * picture comes back as a download URL built from its first id.
     */
    @Test
    public void aHealthReportIsKeptUnderTheEntitysNamesWithItsPictures() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        // VehcleHealthyActivity shows the 报备 entry for no report
        assertNull(flow.ok((NetCallback<DriverHealthyInfoEntity> cb) -> flow.users.getDriverCardInfo("health", cb)));
        // as HealthyEditorFragment sends it: the temperature, then the thermometer, disinfection and selfie uploads' ids
        flow.ok((NetCallback<String> cb) -> flow.users.reportDriverCardInfo("36.5", Arrays.asList("file-1"),
                Arrays.asList("file-2"), Arrays.asList("file-3", "file-4"), "health", cb));
        DriverHealthyInfoEntity report = flow.ok((NetCallback<DriverHealthyInfoEntity> cb) -> flow.users.getDriverCardInfo("health", cb));
        assertEquals(36.5f, report.temperature, 0.001f);
        assertEquals(0, report.status);
        assertEquals(Arrays.asList("file-3", "file-4"), report.selfieImageId);
        assertEquals(flow.api.url() + "/file/download/file-1", report.thermometerImage.get(0));
        assertEquals(Arrays.asList("file-2"), report.disinfectionImageId);
    }
}
