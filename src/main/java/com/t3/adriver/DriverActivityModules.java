/*
 * Registers each listed activity class with Dagger's Android injection. Every abstract method
 * marked ContributesAndroidInjector makes Dagger generate a small module holding a per-activity
 * subcomponent and a factory, and that factory is bound into a map keyed by the activity class.
 * When an activity is injected, the dispatching injector looks up its exact runtime class in that
 * map, creates a fresh subcomponent through the factory and injects the instance. The methods are
 * never called: only their return types, scope annotations and names matter, and each generated
 * module is named after this class plus the capitalised method name.
 */
package com.t3.adriver;

import com.t3.adriver.module.account.center.DriverCenterActivity;
import com.t3.adriver.module.achievements.AchievementsActivity;
import com.t3.adriver.module.agreement.PDFActivity;
import com.t3.adriver.module.apply.share.ShareActivity;
import com.t3.adriver.module.attendance.AttendanceAssistantActivity;
import com.t3.adriver.module.attendance.calendar.AttendanceCalendarActivity;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationActivity;
import com.t3.adriver.module.attendance.detail.LeaveDetailActivity;
import com.t3.adriver.module.attendance.image.ImageActivity;
import com.t3.adriver.module.attendance.image.VideoActivity;
import com.t3.adriver.module.attendance.leave.AskForLeaveActivity;
import com.t3.adriver.module.attendance.leaveList.LeaveListActivity;
import com.t3.adriver.module.attendance.reset.detail.ResetDetailActivity;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListActivity;
import com.t3.adriver.module.attendance.takeleave.TakeLeaveActivity;
import com.t3.adriver.module.attendance.takeleave.history.TakeLeaveHistoryActivity;
import com.t3.adriver.module.authorize.verifying.VerifyingActivity;
import com.t3.adriver.module.authorize.video.VerifiedVideoActivity;
import com.t3.adriver.module.deposit.entry.DriverWaitEntryActivity;
import com.t3.adriver.module.deposit.faceCheck.CheckFaceActivity;
import com.t3.adriver.module.deposit.pay.PayDepositActivity;
import com.t3.adriver.module.deposit.payall.PayAllDepositActivity;
import com.t3.adriver.module.deposit.payhistory.PayHistoryActivity;
import com.t3.adriver.module.deposit.paypart.PayPartDepositActivity;
import com.t3.adriver.module.finddriver.FindDriverActivity;
import com.t3.adriver.module.flutter.FlutterActivity;
import com.t3.adriver.module.flutter.lowbattery.FlutterLowBatteryActivity;
import com.t3.adriver.module.guide.GuideActivity;
import com.t3.adriver.module.healthy.VehcleHealthyActivity;
import com.t3.adriver.module.heatmap.HeatMapActivity;
import com.t3.adriver.module.home.HomeActivity;
import com.t3.adriver.module.home.TaskGuideActivity;
import com.t3.adriver.module.iolation.apply.detail.ApplyDetailActivity;
import com.t3.adriver.module.iolation.apply.edit.IolationApplyEditActivity;
import com.t3.adriver.module.iolation.detail.IolationDetailActivity;
import com.t3.adriver.module.iolation.list.IolationListActivity;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.adriver.module.maintenance.accident.AccidentReportDetailActivity;
import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryActivity;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailActivity;
import com.t3.adriver.module.maintenance.charge.FixChargeListActivity;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailActivity;
import com.t3.adriver.module.maintenance.fhistory.FixHistoryActivity;
import com.t3.adriver.module.maintenance.fix.FixDetailActivity;
import com.t3.adriver.module.maintenance.home.MaintenanceHomeActivity;
import com.t3.adriver.module.maintenance.mhistory.MaintenanceHistoryActivity;
import com.t3.adriver.module.maintenance.video.VideoPlayerActivity;
import com.t3.adriver.module.mine.help.feedback.FeedbackActivity;
import com.t3.adriver.module.mine.setting.address.AddHomeAddressActivity;
import com.t3.adriver.module.mine.setting.set.SetHomeAddressActivity;
import com.t3.adriver.module.rules.CompensatoryRestRulesActivity;
import com.t3.adriver.module.service.NavigationActivity;
import com.t3.adriver.module.vehiclemanager.location.CarLocationActivity;
import com.t3.adriver.module.vehiclemanager.service.VehicleManagerActivity;
import com.t3.adriver.module.vehiclemanager.violation.ViolationListActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.adriver.module.web.protocol.ProtocolWebActivity;
import com.t3.base.dagger.component.BaseActivityComponent;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Listing BaseActivityComponent under subcomponents makes it a child of whichever component
 * installs this module. The per-activity subcomponents are attached separately, through the
 * modules Dagger generates for each method below.
 */
@Module
    (

        subcomponents = {BaseActivityComponent.class}
)
public abstract class DriverActivityModules {
    // ActivityScope on each method is copied onto its generated subcomponent. The empty annotation
    // arguments mean no extra modules go into that subcomponent, so the activity can receive only
    // bindings the parent graph already provides.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract LeaveListActivity contributeLeaveList();

    // The return type alone becomes the map key. A second method returning the same activity class
    // would produce a duplicate key, and Dagger rejects that at compile time.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract LeaveDetailActivity contributeLeaveDetail();

    // ImageActivity and VideoActivity are separate keys, so each gets its own subcomponent and
    // factory even though they share a package.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract ImageActivity contributeImage();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract VideoActivity contributeVideo();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract MaintenanceHomeActivity contributeMaintenanceHome();

    // The generated module for this entry is
    // DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector, named from the
    // method. Renaming the method renames that class and breaks any reference to it.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract AccidentReportDetailActivity contributeAccidentReportDetailActivityMudulesInjector();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract AccidentHistoryActivity contributeAccidentHistoryActivityMudulesInjector();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract AppointmentDetailActivity contributeAppointmentDetailActivityMudulesInjector();

    // Removing an entry removes its map key. The activity would still compile, but the dispatching
    // injector would reject any injection request for that class at runtime.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract MaintenanceDetailActivity contributeMaintenanceDetail();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract FixHistoryActivity contributeFixHistory();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract FixDetailActivity contributeFixDetail();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract MaintenanceHistoryActivity contributeMaintenanceHistory();

    // Each entry is independent of the others; their order in this class has no effect on lookup
    // or on injection.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract IolationApplyEditActivity contributeIolationApplyEdit();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract IolationListActivity contributeIolationList();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract IolationDetailActivity contributeIolationDetail();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract ApplyDetailActivity contributeApplyDetailActivityMudulesInjector();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract VideoPlayerActivity contributeVideoPlayer();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract PDFActivity contributePDF();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract ResetApplyListActivity contributeResetApplyList();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract ResetDetailActivity contributeResetDetail();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract CompensatoryRestRulesActivity contributeCompensatoryRestRules();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract FixChargeListActivity contributeFixChargeList();

    // FlutterActivity and FlutterLowBatteryActivity need separate entries because lookup uses the
    // exact runtime class. An entry for one class is never used for another.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract FlutterActivity contributeFlutter();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract FlutterLowBatteryActivity contributeFlutterLowBattery();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract DriverWaitEntryActivity contributeDriverWaitEntry();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract SetHomeAddressActivity contributeSetHomeAddress();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract DriverCenterActivity contributeDriverCenter();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract FindDriverActivity contributeFindDriver();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract ShareActivity contributeShare();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract TaskGuideActivity contributeTaskGuide();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract VerifyingActivity contributeVerifying();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract VerifiedVideoActivity contributeVerifiedVideo();

    // LaunchActivity gets a new subcomponent on every injection, so ActivityScope bindings are not
    // shared between two launches of the same screen.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract LaunchActivity contributeLaunch();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract GuideActivity contributeGuide();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract HomeActivity contributeHome();

    // Each web screen needs its own entry; even a shared base class would not let one factory
    // serve the other.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract WebActivity contributeWeb();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract ProtocolWebActivity contributeProtocolWeb();

    // The generated module here is
    // DriverActivityModules_ContributeAchievementsActivityMudulesInjector, taken from the method
    // name as written.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract AchievementsActivity contributeAchievementsActivityMudulesInjector();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract AttendanceAssistantActivity contributeAttendanceAssistantActivityMudulesInjector();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract TakeLeaveActivity contributeTakeLeave();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract TakeLeaveHistoryActivity contributeTakeLeaveHistory();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract NavigationActivity contributeNavigation();

    // The generated module for CarLocationActivity is named after this method, not after the
    // activity, as the companion files show.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract CarLocationActivity contributeCarLocationActivityMudulesInjector();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract VehicleManagerActivity contributeVehicleManager();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract ViolationListActivity contributeViolationList();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract FeedbackActivity contributeFeedback();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract AddHomeAddressActivity contributeAddHomeAddressActivityMudulesInjector();

    // The deposit screens from here to PayAllDepositActivity each get their own key, so each keeps
    // its own scoped bindings while it is being injected.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract PayDepositActivity contributePayDeposit();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract PayHistoryActivity contributePayHistory();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract PayPartDepositActivity contributePayPartDeposit();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract PayAllDepositActivity contributePayAllDeposit();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract HeatMapActivity contributeHeatMap();

    // CheckFaceActivity follows the same pattern; any dependency it needs must already be bound in
    // a parent component, because no modules are added here.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract CheckFaceActivity contributeCheckFace();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract VehcleHealthyActivity contributeVehcleHealthy();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract AskForLeaveActivity contributeAskForLeaveActivityMudulesInjector();

    // The method name says AttendanceHome while the return type is AttendanceCalendarActivity. The
    // map key follows the return type, the generated module name follows the method, and the
    // generated subcomponent name follows the activity type.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract AttendanceCalendarActivity contributeAttendanceHomeActivityMudulesInjector();

    // To register another activity, add one more abstract method like these. Dagger includes the
    // generated module automatically, so nothing else in this class needs to change.
    @ActivityScope
    @ContributesAndroidInjector()
    abstract ApplyCompensationActivity contributeApplyCompensationActivityMudulesInjector();
}
