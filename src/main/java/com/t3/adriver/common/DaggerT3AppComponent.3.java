package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeCarLocationActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeImageActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeNavigationActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeViolationListActivityMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeHomeFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeNavigationFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeViolationListFragmentMudulesInjector;
import com.t3.adriver.module.account.center.DriverCenterActivity;
import com.t3.adriver.module.account.center.DriverCenterFragment;
import com.t3.adriver.module.achievements.AchievementsActivity;
import com.t3.adriver.module.achievements.AchievementsFragment;
import com.t3.adriver.module.agreement.PDFActivity;
import com.t3.adriver.module.agreement.signing.AgreementSigningFrament;
import com.t3.adriver.module.agreement.use.VehicleUseAgreementFragment;
import com.t3.adriver.module.apply.ApplyFragment;
import com.t3.adriver.module.apply.share.ShareActivity;
import com.t3.adriver.module.attendance.AttendanceAssistantActivity;
import com.t3.adriver.module.attendance.calendar.AttendanceCalendarActivity;
import com.t3.adriver.module.attendance.calendar.home.AttendanceHomeFragment;
import com.t3.adriver.module.attendance.calendar.leave.LeaveSelectFragment;
import com.t3.adriver.module.attendance.calendar.reset.ResetSetingFragment;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationActivity;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationFragment;
import com.t3.adriver.module.attendance.detail.LeaveDetailActivity;
import com.t3.adriver.module.attendance.detail.cancel.CancelLeaveDetailFragment;
import com.t3.adriver.module.attendance.detail.compensation.CompensationDetailFragment;
import com.t3.adriver.module.attendance.detail.leave.LeaveDetailFragment;
import com.t3.adriver.module.attendance.detail.supplement.SupplementDetailFragment;
import com.t3.adriver.module.attendance.image.ImageActivity;
import com.t3.adriver.module.attendance.image.VideoActivity;
import com.t3.adriver.module.attendance.leave.AskForLeaveActivity;
import com.t3.adriver.module.attendance.leave.AskForLeaveFragment;
import com.t3.adriver.module.attendance.leaveList.LeaveListActivity;
import com.t3.adriver.module.attendance.leaveList.LeaveListFragment;
import com.t3.adriver.module.attendance.reset.detail.ResetDetailActivity;
import com.t3.adriver.module.attendance.reset.detail.ResetDetailFragment;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListActivity;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListFragment;
import com.t3.adriver.module.attendance.takeleave.TakeLeaveActivity;
import com.t3.adriver.module.attendance.takeleave.history.TakeLeaveHistoryActivity;
import com.t3.adriver.module.attendance.takeleave.history.TakeLeaveHistoryFragment;
import com.t3.adriver.module.authorize.verifying.VerifyingActivity;
import com.t3.adriver.module.authorize.video.VerifiedVideoActivity;
import com.t3.adriver.module.deposit.entry.DriverWaitEntryActivity;
import com.t3.adriver.module.deposit.faceCheck.CheckFaceActivity;
import com.t3.adriver.module.deposit.pay.PayDepositActivity;
import com.t3.adriver.module.deposit.payall.PayAllDepositActivity;
import com.t3.adriver.module.deposit.payhistory.PayHistoryActivity;
import com.t3.adriver.module.deposit.payhistory.PayHistoryFragment;
import com.t3.adriver.module.deposit.paypart.PayPartDepositActivity;
import com.t3.adriver.module.finddriver.FindDriverActivity;
import com.t3.adriver.module.finddriver.FrindDriverMapFragment;
import com.t3.adriver.module.flutter.FlutterActivity;
import com.t3.adriver.module.flutter.lowbattery.FlutterLowBatteryActivity;
import com.t3.adriver.module.guide.GuideActivity;
import com.t3.adriver.module.healthy.VehcleHealthyActivity;
import com.t3.adriver.module.heatmap.HeatMapActivity;
import com.t3.adriver.module.heatmap.HeatMapFragment;
import com.t3.adriver.module.home.HomeActivity;
import com.t3.adriver.module.home.HomeFragment;
import com.t3.adriver.module.home.TaskGuideActivity;
import com.t3.adriver.module.iolation.apply.detail.ApplyDetailActivity;
import com.t3.adriver.module.iolation.apply.detail.ApplyDetailFragment;
import com.t3.adriver.module.iolation.apply.edit.IolationApplyEditActivity;
import com.t3.adriver.module.iolation.apply.edit.IolationApplyFragment;
import com.t3.adriver.module.iolation.detail.IolationDetailActivity;
import com.t3.adriver.module.iolation.detail.IolationDetailFragment;
import com.t3.adriver.module.iolation.list.IolationListActivity;
import com.t3.adriver.module.iolation.list.IolationListFragment;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.adriver.module.maintenance.accident.AccidentReportDetailActivity;
import com.t3.adriver.module.maintenance.accident.AccidentReportDetailFragment;
import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryActivity;
import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryFragment;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailActivity;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailFragment;
import com.t3.adriver.module.maintenance.charge.FixChargeListActivity;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailActivity;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailFragment;
import com.t3.adriver.module.maintenance.fhistory.FixHistoryActivity;
import com.t3.adriver.module.maintenance.fhistory.FixHistoryFragment;
import com.t3.adriver.module.maintenance.fix.FixDetailActivity;
import com.t3.adriver.module.maintenance.fix.FixDetailFragment;
import com.t3.adriver.module.maintenance.home.MaintenanceHomeActivity;
import com.t3.adriver.module.maintenance.home.MaintenanceHomeFragment;
import com.t3.adriver.module.maintenance.mhistory.MaintenanceHistoryActivity;
import com.t3.adriver.module.maintenance.mhistory.MaintenanceHistoryFragment;
import com.t3.adriver.module.maintenance.video.VideoPlayerActivity;
import com.t3.adriver.module.mine.help.feedback.FeedBackFragment;
import com.t3.adriver.module.mine.help.feedback.FeedbackActivity;
import com.t3.adriver.module.mine.mian.MineFragment;
import com.t3.adriver.module.mine.setting.SettingActivity;
import com.t3.adriver.module.mine.setting.address.AddHomeAddressActivity;
import com.t3.adriver.module.mine.setting.set.SetHomeAddressActivity;
import com.t3.adriver.module.mine.setting.set.SetHomeAddressFragment;
import com.t3.adriver.module.rules.CompensatoryRestRulesActivity;
import com.t3.adriver.module.service.NavigationActivity;
import com.t3.adriver.module.service.NavigationFragment;
import com.t3.adriver.module.test.TestAppActivity;
import com.t3.adriver.module.vehiclemanager.location.CarLocationActivity;
import com.t3.adriver.module.vehiclemanager.location.CarLocationFragment;
import com.t3.adriver.module.vehiclemanager.service.BindVehicleFragment;
import com.t3.adriver.module.vehiclemanager.service.VehicleManagerActivity;
import com.t3.adriver.module.vehiclemanager.violation.ViolationListActivity;
import com.t3.adriver.module.vehiclemanager.violation.ViolationListFragment;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.adriver.module.web.protocol.ProtocolWebActivity;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeSelectLocationActivityMuduleInject;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListActivity;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListFragment;
import com.briletia.car.driver.charge.main.ChargingMainActivity;
import com.briletia.car.driver.charge.main.ChargingMainFragment;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterActivity;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterFragment;
import com.briletia.car.driver.charge.myaccount.MyAccountActivity;
import com.briletia.car.driver.charge.myaccount.MyAccountFragment;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebActivity;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity;
import com.briletia.car.driver.charge.openfreepay.OpenFreePayActivity;
import com.briletia.car.driver.charge.scan.ChargingScanFragment;
import com.briletia.car.driver.charge.selectcity.SelectCityActivity;
import com.briletia.car.driver.charge.selectcity.SelectCityFragmentNew;
import com.briletia.car.driver.charge.selectlocation.SelectLocationActivity;
import com.briletia.car.driver.charge.selectlocation.SelectLocationFragment;
import com.briletia.car.driver.login.LoginFragment;
import com.briletia.car.driver.msglib.center.MsgCenterActivity;
import com.briletia.car.driver.msglib.center.MsgCenterFragment;
import com.briletia.car.driver.msglib.conversation.ConversationActivity;
import com.briletia.car.driver.msglib.conversation.ConversationFragment;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListActivity;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListFragment;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListActivity;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListFragment;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListActivity;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListFragment;
import com.briletia.car.driver.order.bill.confirm.BillConfirmFragment;
import com.briletia.car.driver.order.bill.detail.BillDetailActivity;
import com.briletia.car.driver.order.bill.detail.BillDetailFragment;
import com.briletia.car.driver.order.bill.end.BillEndFragment;
import com.briletia.car.driver.order.detail.OrderDetailFragment;
import com.briletia.car.driver.order.evaluate.OrderEvaluateActivity;
import com.briletia.car.driver.order.evaluate.OrderEvaluateFragment;
import com.briletia.car.driver.order.list.OrderListActivity;
import com.briletia.car.driver.order.list.OrderListFragment;
import com.briletia.car.driver.order.point.SelectFromMapActivity;
import com.briletia.car.driver.order.point.SelectFromMapFragment;
import com.briletia.car.driver.order.route.OrderRouteActivity;
import com.briletia.car.driver.order.route.OrderRouteMapFragment;
import com.briletia.car.driver.order.search.SearchAddressActivity;
import com.briletia.car.driver.order.search.SearchAddressFragment;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Maps each injectable Activity and Fragment class to the provider of the subcomponent factory
 * that builds its injector. The unchecked warning is suppressed because every map value goes
 * through a raw (Provider) cast. Under Java's invariant generics, Provider<X.Factory> is not a
 * subtype of Provider<AndroidInjector.Factory<?>>, so the cast is what lets the put calls compile.
 * It also means the compiler no longer checks that a factory matches the class it is keyed under;
 * that pairing is kept by hand.
 */
@SuppressWarnings("unchecked")
public final class DaggerT3AppComponent implements T3AppComponent {

    /**
     * Provider for the SelectLocationActivity key. SelectLocationFragment is keyed to a separate
     * provider, so the activity and its fragment each get their own injector. Pointing both keys
     * at this field would still compile.
     */
    private Provider<
            ChargeActivityModules_ContributeSelectLocationActivityMuduleInject
                    .SelectLocationActivitySubcomponent.Factory>
            selectLocationActivityFactory;

    /**
     * Provider for the OpenFreePayActivity key. Like the field above, its factory type is nested
     * in a Charge module class, not in the DriverFragmentModules or DriverActivityModules classes
     * used by the fields below.
     */
    private Provider<
            ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject
                    .OpenFreePayActivitySubcomponent.Factory>
            openFreePayActivityFactory;

    /**
     * Provider for the DriverCenterFragment key. DriverCenterActivity is a separate key with its
     * own provider, driverCenterActivityFactory.
     */
    private Provider<DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector.
            DriverCenterFragmentSubcomponent.Factory> driverCenterFragmentFactory;

    /**
     * Provider for the HomeFragment key. HomeActivity is keyed separately, to homeActivityFactory.
     */
    private Provider<DriverFragmentModules_ContributeHomeFragmentMudulesInjector.
            HomeFragmentSubcomponent.Factory> homeFragmentFactory;

    /**
     * Provider for the AchievementsFragment key. AchievementsActivity has its own provider.
     */
    private Provider<DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector.
            AchievementsFragmentSubcomponent.Factory> achievementsFragmentFactory;

    /**
     * Provider for the TakeLeaveHistoryFragment key. The matching activity uses
     * takeLeaveHistoryActivityFactory, whose name differs only in Activity versus Fragment, so
     * check which one a key takes.
     */
    private Provider<DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector.
            TakeLeaveHistoryFragmentSubcomponent.Factory> takeLeaveHistoryFragmentFactory;

    /**
     * Provider for the NavigationFragment key. NavigationActivity uses navigationActivityFactory.
     */
    private Provider<DriverFragmentModules_ContributeNavigationFragmentMudulesInjector.
            NavigationFragmentSubcomponent.Factory> navigationFragmentFactory;

    /**
     * Provider for the CarLocationFragment key. The activity of the same name uses
     * carLocationActivityFactory.
     */
    private Provider<DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector.
            CarLocationFragmentSubcomponent.Factory> carLocationFragmentFactory;

    /**
     * Provider for the BindVehicleFragment key. VehicleManagerActivity, from the same package, has
     * its own provider.
     */
    private Provider<DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector.
            BindVehicleFragmentSubcomponent.Factory> bindVehicleFragmentFactory;

    /**
     * Provider for the ViolationListFragment key. IolationListFragment is a different class, keyed
     * to violationListFragmentFactory2. Because of the raw cast, swapping these two close names
     * still compiles and hands each fragment the other's injector.
     */
    private Provider<DriverFragmentModules_ContributeViolationListFragmentMudulesInjector.
            ViolationListFragmentSubcomponent.Factory> violationListFragmentFactory;

    /**
     * Provider for the FeedBackFragment key, spelled with a capital B. FeedbackActivity, spelled
     * with a lower-case b, is a different key mapped to feedbackActivityFactory.
     */
    private Provider<DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector.
            FeedBackFragmentSubcomponent.Factory> feedBackFragmentFactory;

    /**
     * Provider for the PayHistoryFragment key. PayHistoryActivity is keyed to
     * payHistoryActivityFactory.
     */
    private Provider<DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector.
            PayHistoryFragmentSubcomponent.Factory> payHistoryFragmentFactory;

    /**
     * Provider for the HeatMapFragment key. HeatMapActivity is keyed to heatMapActivityFactory.
     */
    private Provider<DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector.
            HeatMapFragmentSubcomponent.Factory> heatMapFragmentFactory;

    /**
     * Provider for the AskForLeaveFragment key. AskForLeaveActivity and TakeLeaveActivity are
     * separate keys with their own providers.
     */
    private Provider<DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector.
            AskForLeaveFragmentSubcomponent.Factory> askForLeaveFragmentFactory;

    /**
     * Provider for the ApplyCompensationFragment key. ApplyCompensationActivity is keyed to
     * applyCompensationActivityFactory.
     */
    private Provider<DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector.
            ApplyCompensationFragmentSubcomponent.Factory> applyCompensationFragmentFactory;

    /**
     * Provider for the AttendanceHomeFragment key. AttendanceCalendarActivity, from the same
     * calendar package, is keyed to attendanceCalendarActivityFactory.
     */
    private Provider<DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector.
            AttendanceHomeFragmentSubcomponent.Factory> attendanceHomeFragmentFactory;

    /**
     * Provider for the LeaveSelectFragment key.
     */
    private Provider<DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector.
            LeaveSelectFragmentSubcomponent.Factory> leaveSelectFragmentFactory;

    /**
     * Provider for the ResetSetingFragment key. The field and factory follow the class's own
     * spelling, so search for that spelling when tracing it.
     */
    private Provider<DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector.
            ResetSetingFragmentSubcomponent.Factory> resetSetingFragmentFactory;

    /**
     * Provider for the LeaveListFragment key. LeaveListActivity is keyed to
     * leaveListActivityFactory.
     */
    private Provider<DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector.
            LeaveListFragmentSubcomponent.Factory> leaveListFragmentFactory;

    /**
     * The factory type comes from the ResumptionDetail injector class, yet the map binds it under
     * CompensationDetailFragment. Trace this fragment's injector by its key, not by the module
     * name.
     */
    private Provider<DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector.
            CompensationDetailFragmentSubcomponent.Factory> compensationDetailFragmentFactory;

    /**
     * Provider for the LeaveDetailFragment key. LeaveDetailActivity is a separate key with
     * leaveDetailActivityFactory.
     */
    private Provider<DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector.
            LeaveDetailFragmentSubcomponent.Factory> leaveDetailFragmentFactory;

    /**
     * Provider for the SupplementDetailFragment key.
     */
    private Provider<DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector.
            SupplementDetailFragmentSubcomponent.Factory> supplementDetailFragmentFactory;

    /**
     * Provider for the CancelLeaveDetailFragment key.
     */
    private Provider<DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector.
            CancelLeaveDetailFragmentSubcomponent.Factory> cancelLeaveDetailFragmentFactory;

    /**
     * Provider for the VehicleUseAgreementFragment key.
     */
    private Provider<DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector.
            VehicleUseAgreementFragmentSubcomponent.Factory> vehicleUseAgreementFragmentFactory;

    /**
     * The field name spells Fragment, while the key class and the factory type spell
     * AgreementSigningFrament. A rename or search has to use the type's spelling to find every
     * use.
     */
    private Provider<DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector.
            AgreementSigningFramentSubcomponent.Factory> agreementSigningFragmentFactory;

    /**
     * Provider for the MaintenanceHomeFragment key. MaintenanceHomeActivity is keyed to
     * maintenanceHomeActivityFactory.
     */
    private Provider<DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector.
            MaintenanceHomeFragmentSubcomponent.Factory> maintenanceHomeFragmentFactory;

    /**
     * Provider for the TakeLeaveHistoryActivity key. It is not interchangeable with
     * takeLeaveHistoryFragmentFactory above, even though both come from the same injector family.
     */
    private Provider<DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector.
            TakeLeaveHistoryActivitySubcomponent.Factory> takeLeaveHistoryActivityFactory;

    /**
     * Provider for the NavigationActivity key.
     */
    private Provider<DriverActivityModules_ContributeNavigationActivityMudulesInjector.
            NavigationActivitySubcomponent.Factory> navigationActivityFactory;

    /**
     * Provider for the CarLocationActivity key.
     */
    private Provider<DriverActivityModules_ContributeCarLocationActivityMudulesInjector.
            CarLocationActivitySubcomponent.Factory> carLocationActivityFactory;

    /**
     * Provider for the VehicleManagerActivity key.
     */
    private Provider<DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector.
            VehicleManagerActivitySubcomponent.Factory> vehicleManagerActivityFactory;

    /**
     * Provider for the ViolationListActivity key. IolationListActivity uses
     * violationListActivityFactoryProvider, whose name differs from this one only by the Provider
     * suffix.
     */
    private Provider<DriverActivityModules_ContributeViolationListActivityMudulesInjector.
            ViolationListActivitySubcomponent.Factory> violationListActivityFactory;

    /**
     * Provider for the ImageActivity key. VideoActivity, from the same package, is keyed to
     * videoActivityFactory.
     */
    private Provider<DriverActivityModules_ContributeImageActivityMudulesInjector.
            ImageActivitySubcomponent.Factory> imageActivityFactory;

    /**
     * Builds a new map on every call. It reads each provider field at that moment, so a field must
     * be assigned before this runs, and assigning it later does not change a map that was already
     * built. The map holds Provider objects, not factories, so no factory is created until someone
     * calls get() on the entry for a class. Keys match by Class equality: a subclass of a listed
     * Activity or Fragment is a different key and finds no entry here. If the same class is put
     * twice, the later put replaces the earlier value, so a duplicate line silently overrides an
     * injector rather than failing.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorFactoryMap() {
        // 142 is the number of put calls below; for example, the fragment and activity entries
        // from LoginFragment through SelectFromMapFragment add up to exactly 142. The value only
        // sizes the backing map for that many entries so it does not have to grow while being
        // filled. Update it together with any entry added or removed. A stale count changes only
        // the sizing, not which lookups succeed.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(142)
                .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactory)
                .put(NotifyListFragment.class, (Provider) notifyListFragmentSubcomponentFactory)
                .put(OrderNotifyListFragment.class, (Provider) orderNotifyListFragmentSubcomponentFactory)
                .put(MsgCenterFragment.class, (Provider) msgCenterFragmentSubcomponentFactory)
                .put(ConversationFragment.class,
                        (Provider) conversationFragmentSubcomponentFactoryProvider)
                .put(ConversationListFragment.class,
                        (Provider) conversationListFragmentSubcomponentFactory)
                .put(NotifyListActivity.class, (Provider) notifyListActivitySubcomponentFactory)
                .put(MsgCenterActivity.class, (Provider) msgCenterActivitySubcomponentFactory)
                .put(OrderNotifyListActivity.class,
                        (Provider) orderNotifyListActivityFactoryProvider)
                .put(ConversationListActivity.class,
                        (Provider) conversationListActivityFactoryProvider)
                .put(ConversationActivity.class, (Provider) conversationActivityFactoryProvider)
                .put(ChargingMainFragment.class, (Provider) chargingMainFragmentFactoryProvider)
                .put(ChargingAreaFilterFragment.class,
                        (Provider) chargingAreaFilterFragmentFactoryProvider)
                .put(ChargePileListFragment.class, (Provider) chargePileListFragmentFactoryProvider)
                .put(MyAccountFragment.class, (Provider) myAccountFragmentFactoryProvider)
                .put(SelectCityFragmentNew.class, (Provider) selectCityFragmentNewFactoryProvider)
                .put(ChargingScanFragment.class, (Provider) chargingScanFragmentFactoryProvider)
                .put(SelectLocationFragment.class, (Provider) selectLocationFragmentFactoryProvider)
                .put(ChargingMainActivity.class, (Provider) chargingMainActivityFactoryProvider)
                .put(ChargePileListActivity.class, (Provider) chargePileListActivityFactoryProvider)
                .put(ChargingAreaFilterActivity.class,
                        (Provider) chargingAreaFilterActivityFactoryProvider)
                .put(RechargeWebActivity.class, (Provider) rechargeWebActivityFactoryProvider)
                .put(MyAccountActivity.class, (Provider) myAccountActivityFactoryProvider)
                .put(SelectCityActivity.class, (Provider) selectCityActivityFactoryProvider)
                .put(ChargeWebActivity.class, (Provider) chargeWebActivityFactoryProvider)
                .put(SelectLocationActivity.class, (Provider) selectLocationActivityFactory)
                .put(OpenFreePayActivity.class, (Provider) openFreePayActivityFactory)
                .put(DriverCenterFragment.class, (Provider) driverCenterFragmentFactory)
                .put(HomeFragment.class, (Provider) homeFragmentFactory)
                .put(AchievementsFragment.class, (Provider) achievementsFragmentFactory)
                .put(TakeLeaveHistoryFragment.class, (Provider) takeLeaveHistoryFragmentFactory)
                .put(NavigationFragment.class, (Provider) navigationFragmentFactory)
                .put(CarLocationFragment.class, (Provider) carLocationFragmentFactory)
                .put(BindVehicleFragment.class, (Provider) bindVehicleFragmentFactory)
                .put(ViolationListFragment.class, (Provider) violationListFragmentFactory)
                .put(FeedBackFragment.class, (Provider) feedBackFragmentFactory)
                .put(PayHistoryFragment.class, (Provider) payHistoryFragmentFactory)
                .put(HeatMapFragment.class, (Provider) heatMapFragmentFactory)
                .put(AskForLeaveFragment.class, (Provider) askForLeaveFragmentFactory)
                .put(ApplyCompensationFragment.class, (Provider) applyCompensationFragmentFactory)
                .put(AttendanceHomeFragment.class, (Provider) attendanceHomeFragmentFactory)
                .put(LeaveSelectFragment.class, (Provider) leaveSelectFragmentFactory)
                .put(ResetSetingFragment.class, (Provider) resetSetingFragmentFactory)
                .put(LeaveListFragment.class, (Provider) leaveListFragmentFactory)
                .put(CompensationDetailFragment.class,
                        (Provider) compensationDetailFragmentFactory)
                .put(LeaveDetailFragment.class, (Provider) leaveDetailFragmentFactory)
                .put(SupplementDetailFragment.class, (Provider) supplementDetailFragmentFactory)
                .put(CancelLeaveDetailFragment.class,
                        (Provider) cancelLeaveDetailFragmentFactory)
                .put(VehicleUseAgreementFragment.class,
                        (Provider) vehicleUseAgreementFragmentFactory)
                .put(AgreementSigningFrament.class, (Provider) agreementSigningFragmentFactory)
                .put(MaintenanceHomeFragment.class, (Provider) maintenanceHomeFragmentFactory)
                .put(AccidentReportDetailFragment.class,
                        (Provider) accidentReportDetailFragmentFactory)
                .put(AccidentHistoryFragment.class, (Provider) accidentHistoryFragmentFactory)
                .put(MaintenanceDetailFragment.class,
                        (Provider) maintenanceDetailFragmentFactory)
                .put(FixHistoryFragment.class, (Provider) fixHistoryFragmentFactory)
                .put(FixDetailFragment.class, (Provider) fixDetailFragmentFactory)
                .put(MaintenanceHistoryFragment.class,
                        (Provider) maintenanceHistoryFragmentFactory)
                .put(AppointmentDetailFragment.class,
                        (Provider) appointmentDetailFragmentFactory)
                .put(IolationListFragment.class, (Provider) violationListFragmentFactory2)
                .put(IolationDetailFragment.class, (Provider) violationDetailFragmentFactory)
                .put(ApplyDetailFragment.class, (Provider) applyDetailFragmentFactory)
                .put(IolationApplyFragment.class, (Provider) violationApplyFragmentFactory)
                .put(ApplyFragment.class, (Provider) applyFragmentFactory)
                .put(MineFragment.class, (Provider) mineFragmentFactory)
                .put(ResetApplyListFragment.class, (Provider) resetApplyListFragmentFactory)
                .put(ResetDetailFragment.class, (Provider) resetDetailFragmentFactory)
                .put(SetHomeAddressFragment.class, (Provider) setHomeAddressFragmentFactory)
                .put(FrindDriverMapFragment.class, (Provider) friendDriverMapFragmentFactory)
                .put(DriverCenterActivity.class, (Provider) driverCenterActivityFactory)
                .put(LaunchActivity.class, (Provider) launchActivityFactory)
                .put(GuideActivity.class, (Provider) guideActivityFactory)
                .put(HomeActivity.class, (Provider) homeActivityFactory)
                .put(WebActivity.class, (Provider) webActivityFactory)
                .put(ProtocolWebActivity.class, (Provider) protocolWebActivityFactory)
                .put(AchievementsActivity.class, (Provider) achievementsActivityFactory)
                .put(AttendanceAssistantActivity.class,
                        (Provider) attendanceAssistantActivityFactory)
                .put(TakeLeaveActivity.class, (Provider) takeLeaveActivityFactory)
                .put(TakeLeaveHistoryActivity.class, (Provider) takeLeaveHistoryActivityFactory)
                .put(NavigationActivity.class, (Provider) navigationActivityFactory)
                .put(CarLocationActivity.class, (Provider) carLocationActivityFactory)
                .put(VehicleManagerActivity.class, (Provider) vehicleManagerActivityFactory)
                .put(ViolationListActivity.class, (Provider) violationListActivityFactory)
                .put(FeedbackActivity.class, (Provider) feedbackActivityFactory)
                .put(AddHomeAddressActivity.class, (Provider) addHomeAddressActivityFactory)
                .put(PayDepositActivity.class, (Provider) payDepositActivityFactory)
                .put(PayHistoryActivity.class, (Provider) payHistoryActivityFactory)
                .put(PayPartDepositActivity.class, (Provider) payPartDepositActivityFactory)
                .put(PayAllDepositActivity.class, (Provider) payAllDepositActivityFactory)
                .put(HeatMapActivity.class, (Provider) heatMapActivityFactory)
                .put(CheckFaceActivity.class, (Provider) checkFaceActivityFactory)
                .put(VehcleHealthyActivity.class, (Provider) vehicleHealthyActivityFactory)
                .put(AskForLeaveActivity.class, (Provider) askForLeaveActivityFactory)
                .put(AttendanceCalendarActivity.class,
                        (Provider) attendanceCalendarActivityFactory)
                .put(ApplyCompensationActivity.class, (Provider) applyCompensationActivityFactory)
                .put(LeaveListActivity.class, (Provider) leaveListActivityFactory)
                .put(LeaveDetailActivity.class, (Provider) leaveDetailActivityFactory)
                .put(ImageActivity.class, (Provider) imageActivityFactory)
                .put(VideoActivity.class, (Provider) videoActivityFactory)
                .put(MaintenanceHomeActivity.class, (Provider) maintenanceHomeActivityFactory)
                .put(AccidentReportDetailActivity.class,
                        (Provider) accidentReportDetailActivityFactory)
                .put(AccidentHistoryActivity.class, (Provider) accidentHistoryActivityFactory)
                .put(AppointmentDetailActivity.class, (Provider) appointmentDetailActivityFactory)
                .put(MaintenanceDetailActivity.class, (Provider) maintenanceDetailActivityFactory)
                .put(FixHistoryActivity.class, (Provider) fixHistoryActivityFactoryProvider)
                .put(FixDetailActivity.class, (Provider) fixDetailActivityFactoryProvider)
                .put(MaintenanceHistoryActivity.class,
                        (Provider) maintenanceHistoryActivityFactoryProvider)
                .put(IolationApplyEditActivity.class,
                        (Provider) violationApplyEditActivityFactoryProvider)
                .put(IolationListActivity.class, (Provider) violationListActivityFactoryProvider)
                .put(IolationDetailActivity.class, (Provider) violationDetailActivityFactoryProvider)
                .put(ApplyDetailActivity.class, (Provider) applyDetailActivityFactoryProvider)
                .put(VideoPlayerActivity.class, (Provider) videoPlayerActivityFactoryProvider)
                .put(PDFActivity.class, (Provider) pdfActivityFactoryProvider)
                .put(ResetApplyListActivity.class, (Provider) resetApplyListActivityFactoryProvider)
                .put(ResetDetailActivity.class, (Provider) resetDetailActivityFactoryProvider)
                .put(CompensatoryRestRulesActivity.class,
                        (Provider) compensatoryRestRulesActivityFactoryProvider)
                .put(FixChargeListActivity.class, (Provider) fixChargeListActivityFactoryProvider)
                .put(FlutterActivity.class, (Provider) flutterActivityFactoryProvider)
                .put(FlutterLowBatteryActivity.class,
                        (Provider) flutterLowBatteryActivityFactoryProvider)
                .put(DriverWaitEntryActivity.class,
                        (Provider) driverWaitEntryActivityFactoryProvider)
                .put(SetHomeAddressActivity.class,
                        (Provider) setHomeAddressActivityFactoryProvider)
                .put(FindDriverActivity.class, (Provider) findDriverActivityFactoryProvider)
                .put(ShareActivity.class, (Provider) shareActivityFactoryProvider)
                .put(TaskGuideActivity.class, (Provider) taskGuideActivityFactoryProvider)
                .put(VerifyingActivity.class, (Provider) verifyingActivityFactoryProvider)
                .put(VerifiedVideoActivity.class, (Provider) verifiedVideoActivityFactoryProvider)
                .put(SettingActivity.class, (Provider) settingActivityFactoryProvider)
                .put(TestAppActivity.class, (Provider) testAppActivityFactoryProvider)
                .put(OrderListActivity.class, (Provider) orderListActivityFactoryProvider)
                .put(OrderEvaluateActivity.class,
                        (Provider) orderEvaluateActivityFactoryProvider)
                .put(BillDetailActivity.class, (Provider) billDetailActivityFactory)
                .put(OrderRouteActivity.class, (Provider) orderRouteActivityFactory)
                .put(SearchAddressActivity.class, (Provider) searchAddressActivityFactory)
                .put(SelectFromMapActivity.class, (Provider) selectFromMapActivityFactory)
                .put(OrderListFragment.class, (Provider) orderListFragmentFactory)
                .put(BillDetailFragment.class, (Provider) billDetailFragmentFactory)
                .put(BillConfirmFragment.class, (Provider) billConfirmFragmentFactory)
                .put(BillEndFragment.class, (Provider) billEndFragmentFactoryProvider)
                .put(OrderEvaluateFragment.class, (Provider) orderEvaluateFragmentFactoryProvider)
                .put(OrderRouteMapFragment.class,
                        (Provider) orderRouteMapFragmentFactoryProvider)
                .put(OrderDetailFragment.class, (Provider) orderDetailFragmentFactoryProvider)
                .put(SearchAddressFragment.class,
                        (Provider) searchAddressFragmentFactoryProvider)
                .put(SelectFromMapFragment.class,
                        (Provider) selectFromMapFragmentFactoryProvider)
                .build();
    }

}
