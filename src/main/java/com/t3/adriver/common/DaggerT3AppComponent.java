package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAccidentHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeAchievementsActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeAddHomeAddressActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeApplyCompensationActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeAppointmentDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeCarLocationActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeCheckFaceActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeDriverCenterActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFeedbackActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeGuideActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeHeatMapActivityyMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeHomeActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeImageActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeLaunchActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeLeaveDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeLeaveListActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeMaintenanceHomeActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeNavigationActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributePayAllDepositActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributePayDepositActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributePayHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributePayPartDepositActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeProtocolWebActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeTakeLeaveActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVehcleHealthyActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVideoActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeViolationListActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeWebActivityMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeApplyFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeHomeFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeIolationListFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeMineFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeNavigationFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeViolationListFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeSelectLocationActivityMuduleInject;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeBillDetailActivityInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderRouteActivityInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeSearchAddressActivityInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeSelectFromMapActivityInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeBillConfirmFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeBillDetailFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderListFragmentInjector;

import javax.inject.Provider;

/**
 * The app's dependency-injection component, holding one factory provider
 * for each screen's subcomponent.
 */
public final class DaggerT3AppComponent implements T3AppComponent {
    /**
     * None of these fields is final or set where declared, so each stays null until this component
     * assigns it. Calling get() on one before then throws a NullPointerException. The field's
     * type, not its name, decides which subcomponent factory the slot holds. When adding or
     * renaming a slot, check the name against the type, because several below do not match.
     */
    private Provider<ChargeActivityModules_ContributeSelectLocationActivityMuduleInject.SelectLocationActivitySubcomponent.Factory> selectLocationActivityFactory;

    private Provider<ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject.OpenFreePayActivitySubcomponent.Factory> openFreePayActivityFactory;

    /**
     * A DriverCenter activity slot is declared further down with a different type. The fragment
     * and activity factories for the same screen name are not interchangeable. The same holds for
     * Home, Achievements, TakeLeaveHistory, Navigation, CarLocation and the other names that
     * appear twice.
     */
    private Provider<DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector.DriverCenterFragmentSubcomponent.Factory> driverCenterFragmentFactory;

    private Provider<DriverFragmentModules_ContributeHomeFragmentMudulesInjector.HomeFragmentSubcomponent.Factory> homeFragmentFactory;

    private Provider<DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector.AchievementsFragmentSubcomponent.Factory> achievementsFragmentFactory;

    private Provider<DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector.TakeLeaveHistoryFragmentSubcomponent.Factory> takeLeaveHistoryFragmentFactory;

    private Provider<DriverFragmentModules_ContributeNavigationFragmentMudulesInjector.NavigationFragmentSubcomponent.Factory> navigationFragmentFactory;

    private Provider<DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector.CarLocationFragmentSubcomponent.Factory> carLocationFragmentFactory;

    private Provider<DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector.BindVehicleFragmentSubcomponent.Factory> bindVehicleFragmentFactory;

    /**
     * This ViolationList slot and violationListFragmentFactory2 hold different types from
     * different injectors. Swapping them, or merging them into one field, would change which
     * subcomponent each screen receives.
     */
    private Provider<DriverFragmentModules_ContributeViolationListFragmentMudulesInjector.ViolationListFragmentSubcomponent.Factory> violationListFragmentFactory;

    private Provider<DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector.FeedBackFragmentSubcomponent.Factory> feedBackFragmentFactory;

    private Provider<DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector.PayHistoryFragmentSubcomponent.Factory> payHistoryFragmentFactory;

    private Provider<DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector.HeatMapFragmentSubcomponent.Factory> heatMapFragmentFactory;

    private Provider<DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector.AskForLeaveFragmentSubcomponent.Factory> askForLeaveFragmentFactory;

    private Provider<DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector.ApplyCompensationFragmentSubcomponent.Factory> applyCompensationFragmentFactory;

    private Provider<DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector.AttendanceHomeFragmentSubcomponent.Factory> attendanceHomeFragmentFactory;

    private Provider<DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector.LeaveSelectFragmentSubcomponent.Factory> leaveSelectFragmentFactory;

    private Provider<DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector.ResetSetingFragmentSubcomponent.Factory> resetSetingFragmentFactory;

    private Provider<DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector.LeaveListFragmentSubcomponent.Factory> leaveListFragmentFactory;

    /**
     * The field and the nested subcomponent are named CompensationDetail, but the outer type is
     * the ResumptionDetail injector. Both halves must stay as that injector declares them.
     * Renaming the field to match the outer name would not change what it builds.
     */
    private Provider<DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector.CompensationDetailFragmentSubcomponent.Factory> compensationDetailFragmentFactory;

    private Provider<DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector.LeaveDetailFragmentSubcomponent.Factory> leaveDetailFragmentFactory;

    private Provider<DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector.SupplementDetailFragmentSubcomponent.Factory> supplementDetailFragmentFactory;

    private Provider<DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector.CancelLeaveDetailFragmentSubcomponent.Factory> cancelLeaveDetailFragmentFactory;

    private Provider<DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector.VehicleUseAgreementFragmentSubcomponent.Factory> vehicleUseAgreementFragmentFactory;

    /**
     * The field says Fragment while the declared classes say Frament. The type has to keep the
     * class spelling, or the import and the nested Factory will not resolve.
     */
    private Provider<DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector.AgreementSigningFramentSubcomponent.Factory> agreementSigningFragmentFactory;

    private Provider<DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector.MaintenanceHomeFragmentSubcomponent.Factory> maintenanceHomeFragmentFactory;

    private Provider<DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector.AccidentReportDetailFragmentSubcomponent.Factory> accidentReportDetailFragmentFactory;

    private Provider<DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector.AccidentHistoryFragmentSubcomponent.Factory> accidentHistoryFragmentFactory;

    private Provider<DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector.MaintenanceDetailFragmentSubcomponent.Factory> maintenanceDetailFragmentFactory;

    private Provider<DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector.FixHistoryFragmentSubcomponent.Factory> fixHistoryFragmentFactory;

    private Provider<DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector.FixDetailFragmentSubcomponent.Factory> fixDetailFragmentFactory;

    private Provider<DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector.MaintenanceHistoryFragmentSubcomponent.Factory> maintenanceHistoryFragmentFactory;

    private Provider<DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector.AppointmentDetailFragmentSubcomponent.Factory> appointmentDetailFragmentFactory;

    /**
     * Two fields cannot share a name, hence the suffix. This slot holds the IolationList factory,
     * not the ViolationList one declared above.
     */
    private Provider<DriverFragmentModules_ContributeIolationListFragmentMudulesInjector.IolationListFragmentSubcomponent.Factory> violationListFragmentFactory2;

    /**
     * The field name says violation, but the type is the IolationDetail injector's factory. Keep
     * the type spelled as imported.
     */
    private Provider<DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector.IolationDetailFragmentSubcomponent.Factory> violationDetailFragmentFactory;

    private Provider<DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector.ApplyDetailFragmentSubcomponent.Factory> applyDetailFragmentFactory;

    /**
     * Same naming split as the detail slot: the field is named for violation apply, and the type
     * is the IolationApply factory.
     */
    private Provider<DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector.IolationApplyFragmentSubcomponent.Factory> violationApplyFragmentFactory;

    private Provider<DriverFragmentModules_ContributeApplyFragmentMudulesInjector.ApplyFragmentSubcomponent.Factory> applyFragmentFactory;

    private Provider<DriverFragmentModules_ContributeMineFragmentMudulesInjector.MineFragmentSubcomponent.Factory> mineFragmentFactory;

    private Provider<DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent.Factory> resetApplyListFragmentFactory;

    private Provider<DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector.ResetDetailFragmentSubcomponent.Factory> resetDetailFragmentFactory;

    private Provider<DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector.SetHomeAddressFragmentSubcomponent.Factory> setHomeAddressFragmentFactory;

    /**
     * The field is spelled friend while the injector and subcomponent are spelled Frind. Only the
     * type spelling has to match the imported class.
     */
    private Provider<DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector.FrindDriverMapFragmentSubcomponent.Factory> friendDriverMapFragmentFactory;

    private Provider<DriverActivityModules_ContributeDriverCenterActivityMudulesInjector.DriverCenterActivitySubcomponent.Factory> driverCenterActivityFactory;

    private Provider<DriverActivityModules_ContributeLaunchActivityMudulesInjector.LaunchActivitySubcomponent.Factory> launchActivityFactory;

    private Provider<DriverActivityModules_ContributeGuideActivityMudulesInjector.GuideActivitySubcomponent.Factory> guideActivityFactory;

    private Provider<DriverActivityModules_ContributeHomeActivityMudulesInjector.HomeActivitySubcomponent.Factory> homeActivityFactory;

    private Provider<DriverActivityModules_ContributeWebActivityMudulesInjector.WebActivitySubcomponent.Factory> webActivityFactory;

    private Provider<DriverActivityModules_ContributeProtocolWebActivityMudulesInjector.ProtocolWebActivitySubcomponent.Factory> protocolWebActivityFactory;

    private Provider<DriverActivityModules_ContributeAchievementsActivityMudulesInjector.AchievementsActivitySubcomponent.Factory> achievementsActivityFactory;

    private Provider<DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector.AttendanceAssistantActivitySubcomponent.Factory> attendanceAssistantActivityFactory;

    private Provider<DriverActivityModules_ContributeTakeLeaveActivityMudulesInjector.TakeLeaveActivitySubcomponent.Factory> takeLeaveActivityFactory;

    private Provider<DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector.TakeLeaveHistoryActivitySubcomponent.Factory> takeLeaveHistoryActivityFactory;

    private Provider<DriverActivityModules_ContributeNavigationActivityMudulesInjector.NavigationActivitySubcomponent.Factory> navigationActivityFactory;

    private Provider<DriverActivityModules_ContributeCarLocationActivityMudulesInjector.CarLocationActivitySubcomponent.Factory> carLocationActivityFactory;

    private Provider<DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector.VehicleManagerActivitySubcomponent.Factory> vehicleManagerActivityFactory;

    private Provider<DriverActivityModules_ContributeViolationListActivityMudulesInjector.ViolationListActivitySubcomponent.Factory> violationListActivityFactory;

    private Provider<DriverActivityModules_ContributeFeedbackActivityMudulesInjector.FeedbackActivitySubcomponent.Factory> feedbackActivityFactory;

    private Provider<DriverActivityModules_ContributeAddHomeAddressActivityMudulesInjector.AddHomeAddressActivitySubcomponent.Factory> addHomeAddressActivityFactory;

    private Provider<DriverActivityModules_ContributePayDepositActivityMudulesInjector.PayDepositActivitySubcomponent.Factory> payDepositActivityFactory;

    private Provider<DriverActivityModules_ContributePayHistoryActivityMudulesInjector.PayHistoryActivitySubcomponent.Factory> payHistoryActivityFactory;

    private Provider<DriverActivityModules_ContributePayPartDepositActivityMudulesInjector.PayPartDepositActivitySubcomponent.Factory> payPartDepositActivityFactory;

    private Provider<DriverActivityModules_ContributePayAllDepositActivityMudulesInjector.PayAllDepositActivitySubcomponent.Factory> payAllDepositActivityFactory;

    /**
     * The module class name carries ActivityyMudulesInjector with a doubled y, while the nested
     * subcomponent is spelled HeatMapActivitySubcomponent. Each part must match its own
     * declaration.
     */
    private Provider<DriverActivityModules_ContributeHeatMapActivityyMudulesInjector.HeatMapActivitySubcomponent.Factory> heatMapActivityFactory;

    private Provider<DriverActivityModules_ContributeCheckFaceActivityMudulesInjector.CheckFaceActivitySubcomponent.Factory> checkFaceActivityFactory;

    /**
     * The field says vehicle, but the injector and subcomponent say Vehcle. The type keeps the
     * declared spelling.
     */
    private Provider<DriverActivityModules_ContributeVehcleHealthyActivityMudulesInjector.VehcleHealthyActivitySubcomponent.Factory> vehicleHealthyActivityFactory;

    private Provider<DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector.AskForLeaveActivitySubcomponent.Factory> askForLeaveActivityFactory;

    /**
     * The field and the nested subcomponent are named AttendanceCalendar, but the outer type is
     * the AttendanceHome activity injector. A search for AttendanceHome activity wiring has to
     * include this slot.
     */
    private Provider<DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector.AttendanceCalendarActivitySubcomponent.Factory> attendanceCalendarActivityFactory;

    private Provider<DriverActivityModules_ContributeApplyCompensationActivityMudulesInjector.ApplyCompensationActivitySubcomponent.Factory> applyCompensationActivityFactory;

    private Provider<DriverActivityModules_ContributeLeaveListActivityMudulesInjector.LeaveListActivitySubcomponent.Factory> leaveListActivityFactory;

    private Provider<DriverActivityModules_ContributeLeaveDetailActivityMudulesInjector.LeaveDetailActivitySubcomponent.Factory> leaveDetailActivityFactory;

    private Provider<DriverActivityModules_ContributeImageActivityMudulesInjector.ImageActivitySubcomponent.Factory> imageActivityFactory;

    private Provider<DriverActivityModules_ContributeVideoActivityMudulesInjector.VideoActivitySubcomponent.Factory> videoActivityFactory;

    private Provider<DriverActivityModules_ContributeMaintenanceHomeActivityMudulesInjector.MaintenanceHomeActivitySubcomponent.Factory> maintenanceHomeActivityFactory;

    private Provider<DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector.AccidentReportDetailActivitySubcomponent.Factory> accidentReportDetailActivityFactory;

    private Provider<DriverActivityModules_ContributeAccidentHistoryActivityMudulesInjector.AccidentHistoryActivitySubcomponent.Factory> accidentHistoryActivityFactory;

    private Provider<DriverActivityModules_ContributeAppointmentDetailActivityMudulesInjector.AppointmentDetailActivitySubcomponent.Factory> appointmentDetailActivityFactory;

    private Provider<DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector.MaintenanceDetailActivitySubcomponent.Factory> maintenanceDetailActivityFactory;

    /**
     * This slot comes from the login package, whose module class is spelled LoginFragmentMudules
     * rather than Modules. The field name also ends in SubcomponentFactory, unlike its neighbours.
     */
    private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactory;

    /**
     * The order-package injectors end in plain Injector, with no Mudules part. This BillDetail
     * activity slot and the BillDetail fragment slot below are separate types.
     */
    private Provider<OrderActivityModules_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Factory> billDetailActivityFactory;

    private Provider<OrderActivityModules_ContributeOrderRouteActivityInjector.OrderRouteActivitySubcomponent.Factory> orderRouteActivityFactory;

    private Provider<OrderActivityModules_ContributeSearchAddressActivityInjector.SearchAddressActivitySubcomponent.Factory> searchAddressActivityFactory;

    private Provider<OrderActivityModules_ContributeSelectFromMapActivityInjector.SelectFromMapActivitySubcomponent.Factory> selectFromMapActivityFactory;

    private Provider<OrderFragmentModules_ContributeOrderListFragmentInjector.OrderListFragmentSubcomponent.Factory> orderListFragmentFactory;

    private Provider<OrderFragmentModules_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Factory> billDetailFragmentFactory;

    private Provider<OrderFragmentModules_ContributeBillConfirmFragmentInjector.BillConfirmFragmentSubcomponent.Factory> billConfirmFragmentFactory;
}
