package com.t3.lib.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.t3.lib.base.app.BaseApp;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.entity.AttendaceCalendarEntity;
import com.t3.lib.data.entity.CanPayResult;
import com.t3.lib.data.entity.DiverAgreementEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.GarageEntity;
import com.t3.lib.data.entity.MaintainInfoEntity;
import com.t3.lib.data.entity.MaintainShopTime;
import com.t3.lib.data.entity.MaintenanceEntity;
import com.t3.lib.data.entity.PayDepositResult;
import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.data.entity.ResetApplyListEntity;
import com.t3.lib.data.entity.TimIsAbleLoginEntity;
import com.t3.lib.data.entity.TimUserSigEntity;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** IM log-in, the deposit state, agreement signing and a booking read back through the app's repositories. */
@RunWith(RobolectricTestRunner.class)
public class ApiRoutesTest {

    private FlowSupport flow;

    @Before
    public void setUp() throws Exception {
        flow = new FlowSupport();
        ApiRulesTest.TestApp app = new ApiRulesTest.TestApp();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, flow.app);
        mApplication().set(null, app);
    }

    @After
    public void tearDown() throws Exception {
        mApplication().set(null, null);
        flow.close();
    }

    private static Field mApplication() throws Exception {
        Field current = BaseApp.class.getDeclaredField("mApplication");
        current.setAccessible(true);
        return current;
    }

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
        assertTrue(pay.data, pay.data.contains("alipay.trade.app.pay"));
        assertTrue(flow.ok((NetCallback<CanPayResult> cb) -> deposits.checkISCanPay(driver.userId, "pay", cb)).canPayDeposit);
    }

    @Test
    public void entryAndCanPayFollowTheDepositPaid() throws Exception {
        flow.sendSms(FlowSupport.MOBILE);
        String code = flow.control("sms", "mobile", FlowSupport.MOBILE).get("data").getAsString();
        DriverEntity driver = flow.ok((NetCallback<DriverEntity> cb) -> flow.users.reqLoginPay(FlowSupport.MOBILE, code, "login", cb));
        // as LoginPresenter.checkEntry asks right after the payment platform's log-in
        assertFalse(flow.ok((NetCallback<PayDepositResult> cb) -> flow.users.checkIsEntry(driver.userId, driver.mobile, "login", cb)).status);
        PayDepositRepository deposits = new PayDepositRepository(flow.sp);
        assertTrue(flow.ok((NetCallback<CanPayResult> cb) -> deposits.checkISCanPay(driver.userId, "pay", cb)).canPayDeposit);

        flow.control("deposit", "mobile", FlowSupport.MOBILE);
        assertTrue(flow.ok((NetCallback<PayDepositResult> cb) -> flow.users.checkIsEntry(driver.userId, driver.mobile, "login", cb)).status);
        assertFalse(flow.ok((NetCallback<CanPayResult> cb) -> deposits.checkISCanPay(driver.userId, "pay", cb)).canPayDeposit);
    }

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

        String orderNum = flow.ok((NetCallback<PageResponse<MaintainInfoEntity>> cb) -> flow.users.marryRuleByVin("fix", cb)).list.get(0).getOrderNum();
        GarageEntity garage = flow.ok((NetCallback<PageResponse<GarageEntity>> cb) -> flow.users.maintenanceGarage(orderNum, "fix", cb)).list.get(0);
        String garageId = String.valueOf(garage.getId());
        MaintainShopTime slot = flow.ok((NetCallback<PageResponse<MaintainShopTime>> cb) -> flow.users.queryShopTimeList(garageId, "fix", cb)).list.get(0);
        flow.ok((NetCallback<String> cb) -> flow.users.confirmAppoint(orderNum, slot.beginTime, garageId, "", "fix", cb));
        MaintainShopTime next = flow.ok((NetCallback<PageResponse<MaintainShopTime>> cb) -> flow.users.queryShopTimeList(garageId, "fix", cb)).list.get(0);
        assertFalse(slot.beginTime.equals(next.beginTime));
        MaintenanceEntity booked = flow.ok((NetCallback<PageResponse<MaintenanceEntity>> cb) -> flow.users.queryMaintenaceList(1, 10, "fix", cb)).list.get(0);
        assertEquals(MaintenanceEntity.WAIT_ENTER, booked.orderStatus);
        flow.ok((NetCallback<String> cb) -> flow.users.maintenanceConfirmIn(orderNum, "fix", cb));
        booked = flow.ok((NetCallback<PageResponse<MaintenanceEntity>> cb) -> flow.users.queryMaintenaceList(1, 10, "fix", cb)).list.get(0);
        assertEquals(MaintenanceEntity.ENTER_CONFIRMED, booked.orderStatus);
    }
}
