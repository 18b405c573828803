/*
 * Declares a fragment-scoped Dagger subcomponent for each fragment type returned below, using
 * @ContributesAndroidInjector. A fragment is then injected by looking up its class in the map of
 * injector factories that Dagger's Android support fills. The abstract methods are never called;
 * only their return types and annotations matter. BaseFragmentComponent becomes a child of
 * whatever component includes this module. To add a fragment, add one more abstract method of the
 * same shape that returns the concrete fragment class.
 */
package com.t3.adriver;

import com.t3.adriver.module.account.center.DriverCenterFragment;
import com.t3.adriver.module.achievements.AchievementsFragment;
import com.t3.adriver.module.agreement.signing.AgreementSigningFrament;
import com.t3.adriver.module.agreement.use.VehicleUseAgreementFragment;
import com.t3.adriver.module.apply.ApplyFragment;
import com.t3.adriver.module.attendance.calendar.home.AttendanceHomeFragment;
import com.t3.adriver.module.attendance.calendar.leave.LeaveSelectFragment;
import com.t3.adriver.module.attendance.calendar.reset.ResetSetingFragment;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationFragment;
import com.t3.adriver.module.attendance.detail.cancel.CancelLeaveDetailFragment;
import com.t3.adriver.module.attendance.detail.compensation.CompensationDetailFragment;
import com.t3.adriver.module.attendance.detail.leave.LeaveDetailFragment;
import com.t3.adriver.module.attendance.detail.supplement.SupplementDetailFragment;
import com.t3.adriver.module.attendance.leave.AskForLeaveFragment;
import com.t3.adriver.module.attendance.leaveList.LeaveListFragment;
import com.t3.adriver.module.attendance.reset.detail.ResetDetailFragment;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListFragment;
import com.t3.adriver.module.attendance.takeleave.history.TakeLeaveHistoryFragment;
import com.t3.adriver.module.deposit.payhistory.PayHistoryFragment;
import com.t3.adriver.module.finddriver.FrindDriverMapFragment;
import com.t3.adriver.module.heatmap.HeatMapFragment;
import com.t3.adriver.module.home.HomeFragment;
import com.t3.adriver.module.iolation.apply.detail.ApplyDetailFragment;
import com.t3.adriver.module.iolation.apply.edit.IolationApplyFragment;
import com.t3.adriver.module.iolation.detail.IolationDetailFragment;
import com.t3.adriver.module.iolation.list.IolationListFragment;
import com.t3.adriver.module.maintenance.accident.AccidentReportDetailFragment;
import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryFragment;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailFragment;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailFragment;
import com.t3.adriver.module.maintenance.fhistory.FixHistoryFragment;
import com.t3.adriver.module.maintenance.fix.FixDetailFragment;
import com.t3.adriver.module.maintenance.home.MaintenanceHomeFragment;
import com.t3.adriver.module.maintenance.mhistory.MaintenanceHistoryFragment;
import com.t3.adriver.module.mine.help.feedback.FeedBackFragment;
import com.t3.adriver.module.mine.mian.MineFragment;
import com.t3.adriver.module.mine.setting.set.SetHomeAddressFragment;
import com.t3.adriver.module.service.NavigationFragment;
import com.t3.adriver.module.vehiclemanager.location.CarLocationFragment;
import com.t3.adriver.module.vehiclemanager.service.BindVehicleFragment;
import com.t3.adriver.module.vehiclemanager.violation.ViolationListFragment;
import com.t3.base.dagger.component.BaseFragmentComponent;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Contributes an Android injector for each fragment of the driver app.
 */
@Module(subcomponents = BaseFragmentComponent.class)
public abstract class DriverFragmentModules {

    @FragmentScope
    @ContributesAndroidInjector
    abstract MaintenanceDetailFragment contributeMaintenanceDetailFragment();

    /**
     * The return type, not the method name, picks which fragment receives an injector.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract FixHistoryFragment contributeFixHistoryFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract FixDetailFragment contributeFixDetailFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract MaintenanceHistoryFragment contributeMaintenanceHistoryFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract AppointmentDetailFragment contributeAppointmentDetailFragment();

    /**
     * Dispatch matches the exact runtime class, so a subclass of IolationListFragment would need
     * its own method here.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract IolationListFragment contributeIolationListFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract IolationDetailFragment contributeIolationDetailFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract ApplyDetailFragment contributeApplyDetailFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract IolationApplyFragment contributeIolationApplyFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract ApplyFragment contributeApplyFragment();

    /**
     * Methods of this kind must take no parameters and must return a concrete, non-generic
     * fragment type.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract MineFragment contributeMineFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract ResetApplyListFragment contributeResetApplyListFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract ResetDetailFragment contributeResetDetailFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract SetHomeAddressFragment contributeSetHomeAddressFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract FrindDriverMapFragment contributeFrindDriverMapFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract DriverCenterFragment contributeDriverCenterFragment();

    /**
     * No modules are listed on the annotation, so everything HomeFragment injects must be bound in
     * the component that includes this module.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract HomeFragment contributeHomeFragment();

    /**
     * Each injection of AchievementsFragment asks its map factory for a new subcomponent, so
     * fragment-scoped objects are not reused across fragment instances.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract AchievementsFragment contributeAchievementsFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract TakeLeaveHistoryFragment contributeTakeLeaveHistoryFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NavigationFragment contributeNavigationFragment();
    /**
     * A subcomponent's scope must differ from its ancestors' scopes, so the enclosing component
     * cannot itself use FragmentScope.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract CarLocationFragment contributeCarLocationFragment();
    @FragmentScope
    @ContributesAndroidInjector
    abstract BindVehicleFragment contributeBindVehicleFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract ViolationListFragment contributeViolationListFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract FeedBackFragment contributeFeedBackFragment();

    /**
     * Method order has no effect, because the entries go into a map keyed by class.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract PayHistoryFragment contributePayHistoryFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract HeatMapFragment contributeHeatMapFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract AskForLeaveFragment contributeAskForLeaveFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract ApplyCompensationFragment contributeApplyCompensationFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract AttendanceHomeFragment contributeAttendanceHomeFragment();
    /**
     * Each fragment class may appear only once in this class. A repeated class would produce two
     * map entries with the same key, and Dagger rejects that when building.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract LeaveSelectFragment contributeLeaveSelectFragment();
    @FragmentScope
    @ContributesAndroidInjector
    abstract ResetSetingFragment contributeResetSetingFragment();
    @FragmentScope
    @ContributesAndroidInjector
    abstract LeaveListFragment contributeLeaveListFragment();
    @FragmentScope
    @ContributesAndroidInjector
    abstract CompensationDetailFragment contributeCompensationDetailFragment();

    /**
     * Bindings without a scope are still created anew for every request, even inside the
     * fragment-scoped subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract LeaveDetailFragment contributeLeaveDetailFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract SupplementDetailFragment contributeSupplementDetailFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract CancelLeaveDetailFragment contributeCancelLeaveDetailFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract VehicleUseAgreementFragment contributeVehicleUseAgreementFragment();
    /**
     * The method name spells Fragment while the class is AgreementSigningFrament. Only the return
     * type matters, so the names need not match.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract AgreementSigningFrament contributeAgreementSigningFragment();
    @FragmentScope
    @ContributesAndroidInjector
    abstract MaintenanceHomeFragment contributeMaintenanceHomeFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract AccidentReportDetailFragment contributeAccidentReportDetailFragment();

    /**
     * Removing a method leaves that fragment without a map entry. Asking to inject it then throws
     * an IllegalArgumentException at run time.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract AccidentHistoryFragment contributeAccidentHistoryFragment();
}
