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
import com.t3.adriver.DriverActivityModules_ContributeApplyDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFindDriverActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFixChargeListActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFixDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFixHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFlutterActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeIolationDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeIolationListActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributePDFActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeResetApplyListActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeResetDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeShareActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeTaskGuideActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVerifyingActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector;
import com.t3.adriver.module.mine.setting.SettingActivityModules_ContributeSettingActivityMudulesInjector;
import com.t3.adriver.module.test.TestActivityModules_ContributeTestAppActivityMudulesInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargePileListActivityMudulesInjector;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargeWebActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargingMainActivityInjector;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeMyAccountActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeRechargeWebActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeSelectCityActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeConversationActivityInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeConversationListActivityInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeMsgCenterActivityInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeNotifyListActivityInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeOrderNotifyListActivityInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderEvaluateActivityInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderListActivityInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeBillEndFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderDetailFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderEvaluateFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderRouteMapFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeSearchAddressInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeSelectFromMapFragmentInjector;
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
import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.briletia.car.driver.order.detail.OrderDetailPresenter;
import com.briletia.car.driver.order.point.SelectFromMapFragment_MembersInjector;
import com.briletia.car.driver.order.point.SelectFromMapPresenter;
import com.briletia.car.driver.order.search.SearchAddressFragment_MembersInjector;
import com.briletia.car.driver.order.search.SearchAddressPresenter;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import java.util.Collections;
import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.briletia.car.driver.order.bill.confirm.BillConfirmFragment_MembersInjector;
import com.briletia.car.driver.order.bill.confirm.BillConfirmPresenter;
import com.briletia.car.driver.order.bill.detail.BillDetailPresenter;
import com.briletia.car.driver.order.bill.end.BillEndPresenter;
import com.briletia.car.driver.order.detail.OrderDetailFragment_MembersInjector;
import com.briletia.car.driver.order.evaluate.OrderEvaluateFragment_MembersInjector;
import com.briletia.car.driver.order.evaluate.OrderEvaluatePresenter;
import com.briletia.car.driver.order.list.OrderListPresenter;
import com.briletia.car.driver.order.route.OrderRouteActivity_MembersInjector;
import com.briletia.car.driver.order.route.OrderRoutePresenter;
import com.briletia.car.driver.order.route.sctx.SCTXPresenter;
import com.t3.adriver.module.apply.share.SharePresenter;
import com.t3.adriver.module.authorize.verifying.VerifingPresenter;
import com.t3.adriver.module.authorize.video.VerifiedVideoPresenter;
import com.t3.adriver.module.deposit.entry.DriverWaitEntryActivity_MembersInjector;
import com.t3.adriver.module.deposit.entry.DriverWaitEntryPresenter;
import com.t3.adriver.module.finddriver.FindDriverPresenter;
import com.t3.adriver.module.flutter.FlutterActivity_MembersInjector;
import com.t3.adriver.module.flutter.FlutterPresenter;
import com.t3.adriver.module.flutter.lowbattery.FlutterBatteryPresenter;
import com.t3.adriver.module.flutter.lowbattery.FlutterLowBatteryActivity_MembersInjector;
import com.t3.adriver.module.home.TaskGuideActivity_MembersInjector;
import com.t3.adriver.module.mine.setting.SettingActivity_MembersInjector;
import com.t3.adriver.module.mine.setting.SettingPresenter;
import com.t3.adriver.module.test.TestAppActivity_MembersInjector;
import com.t3.adriver.module.test.TestAppPresenter;
import com.t3.adriver.module.agreement.PDFActivity_MembersInjector;
import com.t3.adriver.module.agreement.PDFPresenter;
import com.t3.adriver.module.maintenance.charge.FixChargeListPresenter;
import com.t3.adriver.module.maintenance.video.VideoPresenter;
import com.t3.adriver.module.rules.CompensatoryRestPresenter;
import com.t3.adriver.module.deposit.faceCheck.AddDriverMessagePresenter;
import com.t3.adriver.module.deposit.faceCheck.CheckFaceActivity_MembersInjector;
import com.t3.adriver.module.healthy.VehcleHealthyPresenter;
import com.t3.lib.base.BaseActivity_MembersInjector;
import com.t3.adriver.module.attendance.takeleave.TakeLeaveActivity_MembersInjector;
import com.t3.adriver.module.attendance.takeleave.TakeLeavePresenter;
import com.t3.adriver.module.deposit.pay.PayDepositActivity_MembersInjector;
import com.t3.adriver.module.deposit.pay.PayDepositPresenter;
import com.t3.adriver.module.deposit.payall.PayAllDepositActivity_MembersInjector;
import com.t3.adriver.module.deposit.payall.PayAllDepositPresenter;
import com.t3.adriver.module.deposit.paypart.PayPartDepositActivity_MembersInjector;
import com.t3.adriver.module.deposit.paypart.PayPartDepositPresenter;
import com.t3.adriver.module.mine.setting.address.AddHomeAddressActivity_MembersInjector;
import com.t3.adriver.module.mine.setting.address.AddHomeAddressPresenter;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.adriver.module.attendance.reset.detail.ResetDetailPresenter;
import com.t3.adriver.module.finddriver.FrindDriverMapFragment_MembersInjector;
import com.t3.adriver.module.finddriver.FrindDriverMapPresenter;
import com.t3.adriver.module.home.HomeActivity_MembersInjector;
import com.t3.adriver.module.launch.LaunchActivity_MembersInjector;
import com.t3.adriver.module.launch.LaunchPresenter;
import com.t3.adriver.module.mine.setting.set.SetHomeAddressPresenter;
import com.t3.adriver.module.web.common.WebActivity_MembersInjector;
import com.t3.adriver.module.web.common.WebPresenter;
import com.t3.adriver.module.web.protocol.ProtocolWebActivity_MembersInjector;
import com.t3.adriver.module.web.protocol.ProtocolWebPresenter;
import com.t3.lib.data.h5.H5Repository;
import com.t3.adriver.module.apply.ApplyPresenter;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListPresenter;
import com.t3.adriver.module.iolation.apply.detail.ApplyDetailPresenter;
import com.t3.adriver.module.iolation.apply.edit.IolationApplyPresenter;
import com.t3.adriver.module.iolation.detail.IolationDetailPresenter;
import com.t3.adriver.module.iolation.list.IolationListPresenter;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailFragment_MembersInjector;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailPresenter;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailPresenter;
import com.t3.adriver.module.maintenance.fhistory.FixHistoryPresenter;
import com.t3.adriver.module.maintenance.fix.FixDetailFragment_MembersInjector;
import com.t3.adriver.module.maintenance.fix.FixDetailPresenter;
import com.t3.adriver.module.maintenance.mhistory.MaintenanceHistoryPresenter;
import com.t3.adriver.module.mine.mian.MinePresenter;
import com.t3.adriver.module.agreement.signing.AgreementSigningPresenter;
import com.t3.adriver.module.agreement.use.VehicleUseAgreementPresenter;
import com.t3.adriver.module.attendance.detail.cancel.CancelLeaveDetailPresenter;
import com.t3.adriver.module.attendance.detail.compensation.CompensationPresenter;
import com.t3.adriver.module.attendance.detail.leave.LeaveDetailPresenter;
import com.t3.adriver.module.attendance.detail.supplement.SupplementDetailPresenter;
import com.t3.adriver.module.attendance.leaveList.LeaveListPresenter;
import com.t3.adriver.module.maintenance.accident.AccidentReportDetailPresenter;
import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryPresenter;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailFragment_MembersInjector;
import com.t3.adriver.module.maintenance.home.MaintenanceHomeFragment_MembersInjector;
import com.t3.adriver.module.maintenance.home.MaintenanceHomePresenter;
import com.t3.adriver.module.attendance.calendar.home.AttendanceHomePresenter;
import com.t3.adriver.module.attendance.calendar.leave.LeaveSelectPresenter;
import com.t3.adriver.module.attendance.calendar.reset.ResetSetingPresenter;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationPresenter;
import com.t3.adriver.module.attendance.leave.AskForLeavePresenter;
import com.t3.adriver.module.deposit.payhistory.PayHistoryPresenter;
import com.t3.adriver.module.heatmap.HeatMapFragment_MembersInjector;
import com.t3.adriver.module.heatmap.HeatMapPresenter;
import com.t3.adriver.module.mine.help.feedback.FeedBackFragment_MembersInjector;
import com.t3.adriver.module.mine.help.feedback.FeedbackPresenter;
import com.t3.adriver.module.vehiclemanager.location.CarLocationPresenter;
import com.t3.adriver.module.vehiclemanager.service.BindVehicleFragment_MembersInjector;
import com.t3.adriver.module.vehiclemanager.service.VehicleManagerPresenter;
import com.t3.adriver.module.vehiclemanager.violation.ViolationListPresenter;
import com.t3.adriver.module.account.center.DriverCenterPresenter;
import com.t3.adriver.module.achievements.AchievementsPresenter;
import com.t3.adriver.module.attendance.takeleave.history.TakeLeaveHistoryPresenter;
import com.t3.adriver.module.home.HomeFragment_MembersInjector;
import com.t3.adriver.module.home.HomePresenter;
import com.t3.adriver.module.service.NavigationPresenter;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity_MembersInjector;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebPresenter;
import com.briletia.car.driver.charge.openfreepay.OpenFreePayActivity_MembersInjector;
import com.briletia.car.driver.charge.openfreepay.OpenFreePayPresenter;
import com.briletia.car.driver.charge.selectcity.SelectCityActivity_MembersInjector;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListActivityPresenter;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListActivity_MembersInjector;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListFragment_MembersInjector;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListPresenter;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterFragment_MembersInjector;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterPresenter;
import com.briletia.car.driver.charge.myaccount.MyAccountPresenter;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebActivity_MembersInjector;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebPresenter;
import com.briletia.car.driver.charge.scan.ChargingScanFragment_MembersInjector;
import com.briletia.car.driver.charge.scan.ChargingScanPresenter;
import com.briletia.car.driver.charge.selectcity.SelectCityFragmentNew_MembersInjector;
import com.briletia.car.driver.charge.selectcity.SelectCityPresenter;
import com.briletia.car.driver.charge.selectlocation.SelectLocationFragment_MembersInjector;
import com.briletia.car.driver.charge.selectlocation.SelectLocationPresenter;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector.ChargingMainFragmentSubcomponent;
import com.briletia.car.driver.charge.main.ChargingMainFragment_MembersInjector;
import com.briletia.car.driver.charge.main.ChargingMainPresenter;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent;
import com.briletia.car.driver.login.LoginFragment_MembersInjector;
import com.briletia.car.driver.login.LoginPresenter;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeConversationActivityInjector.ConversationActivitySubcomponent;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeConversationListActivityInjector.ConversationListActivitySubcomponent;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeNotifyListActivityInjector.NotifyListActivitySubcomponent;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeOrderNotifyListActivityInjector.OrderNotifyListActivitySubcomponent;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationFragmentMudulesInjector.ConversationFragmentSubcomponent;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector.ConversationListFragmentSubcomponent;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector.MsgCenterFragmentSubcomponent;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector.OrderNotifyListFragmentSubcomponent;
import com.briletia.car.driver.msglib.center.MsgCenterPresenter;
import com.briletia.car.driver.msglib.conversation.ConversationPresenter;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListPresenter;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListPresenter;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListPresenter;


/**
 * The app's dependency-injection component, holding one factory provider
 * for each screen's subcomponent.
 */
@SuppressWarnings("unchecked")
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
     * This ViolationList slot and iolationListFragmentFactory hold different types from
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
     * This slot holds the IolationList factory, not the ViolationList one declared above.
     */
    private Provider<DriverFragmentModules_ContributeIolationListFragmentMudulesInjector.IolationListFragmentSubcomponent.Factory> iolationListFragmentFactory;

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

  /**
   * The single dependency this component is built from. It is final and assigned only in the
   * constructor, before any Provider is initialized.
   */
  private final BaseAppComponent baseAppComponent;

  /**
   * Provider fields cannot be final because they are assigned inside initializeProviders and
   * initializeMoreProviders, not in the constructor body. Java only allows a final field to be
   * assigned in a constructor or initializer. Each field stays null until its initializer runs.
   */

  /**
   * Order-module fragments: bill end, evaluation, route map, detail, address search and map
   * picking. Each Factory builds a new subcomponent per fragment instance it injects.
   */
  private Provider<
          OrderFragmentModules_ContributeBillEndFragmentInjector.BillEndFragmentSubcomponent.Factory>
      billEndFragmentSubcomponentFactoryProvider;

  private Provider<
          OrderFragmentModules_ContributeOrderEvaluateFragmentInjector
              .OrderEvaluateFragmentSubcomponent
              .Factory>
      orderEvaluateFragmentSubcomponentFactoryProvider;

  private Provider<
          OrderFragmentModules_ContributeOrderRouteMapFragmentInjector
              .OrderRouteMapFragmentSubcomponent
              .Factory>
      orderRouteMapFragmentSubcomponentFactoryProvider;

  private Provider<
          OrderFragmentModules_ContributeOrderDetailFragmentInjector
              .OrderDetailFragmentSubcomponent
              .Factory>
      orderDetailFragmentSubcomponentFactoryProvider;

  private Provider<
          OrderFragmentModules_ContributeSearchAddressInjector.SearchAddressFragmentSubcomponent
              .Factory>
      searchAddressFragmentSubcomponentFactoryProvider;

  private Provider<
          OrderFragmentModules_ContributeSelectFromMapFragmentInjector
              .SelectFromMapFragmentSubcomponent
              .Factory>
      selectFromMapFragmentSubcomponentFactoryProvider;

  /**
   * Driver-module activities, from fix and maintenance history through the Iolation screens,
   * video, PDF, reset, Flutter hosts, sharing and verification. Each entry has a matching injector
   * type in DriverActivityModules.
   */
  private Provider<
          DriverActivityModules_ContributeFixHistoryActivityMudulesInjector
              .FixHistoryActivitySubcomponent.Factory>
      fixHistoryActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeFixDetailActivityMudulesInjector
              .FixDetailActivitySubcomponent.Factory>
      fixDetailActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector
              .MaintenanceHistoryActivitySubcomponent.Factory>
      maintenanceHistoryActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector
              .IolationApplyEditActivitySubcomponent.Factory>
      iolationApplyEditActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeIolationListActivityMudulesInjector
              .IolationListActivitySubcomponent.Factory>
      iolationListActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeIolationDetailActivityMudulesInjector
              .IolationDetailActivitySubcomponent.Factory>
      iolationDetailActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeApplyDetailActivityMudulesInjector
              .ApplyDetailActivitySubcomponent.Factory>
      applyDetailActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector
              .VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributePDFActivityMudulesInjector.PDFActivitySubcomponent
              .Factory>
      pDFActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeResetApplyListActivityMudulesInjector
              .ResetApplyListActivitySubcomponent.Factory>
      resetApplyListActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeResetDetailActivityMudulesInjector
              .ResetDetailActivitySubcomponent.Factory>
      resetDetailActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector
              .CompensatoryRestRulesActivitySubcomponent.Factory>
      compensatoryRestRulesActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeFixChargeListActivityMudulesInjector
              .FixChargeListActivitySubcomponent.Factory>
      fixChargeListActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeFlutterActivityMudulesInjector
              .FlutterActivitySubcomponent.Factory>
      flutterActivitySubcomponentFactoryProvider;

  /**
   * Separate from flutterActivitySubcomponentFactoryProvider, so the two Flutter activities get
   * independent subcomponents and bindings.
   */
  private Provider<
          DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector
              .FlutterLowBatteryActivitySubcomponent.Factory>
      flutterLowBatteryActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector
              .DriverWaitEntryActivitySubcomponent.Factory>
      driverWaitEntryActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector
              .SetHomeAddressActivitySubcomponent.Factory>
      setHomeAddressActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeFindDriverActivityMudulesInjector
              .FindDriverActivitySubcomponent.Factory>
      findDriverActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeShareActivityModulesInjector.ShareActivitySubcomponent
              .Factory>
      shareActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeTaskGuideActivityModulesInjector.TaskGuideActivitySubcomponent
              .Factory>
      taskGuideActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeVerifyingActivityModulesInjector.VerifyingActivitySubcomponent
              .Factory>
      verifyingActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector.VerifiedVideoActivitySubcomponent
              .Factory>
      verifiedVideoActivitySubcomponentFactoryProvider;

  /**
   * Activities contributed by SettingActivityModules and TestActivityModules rather than
   * DriverActivityModules. They sit in this same root component and share its bindings.
   */
  private Provider<
          SettingActivityModules_ContributeSettingActivityMudulesInjector.SettingActivitySubcomponent
              .Factory>
      settingActivitySubcomponentFactoryProvider;

  private Provider<
          TestActivityModules_ContributeTestAppActivityMudulesInjector.TestAppActivitySubcomponent
              .Factory>
      testAppActivitySubcomponentFactoryProvider;

  /**
   * Order-module activities. The evaluation screen appears both here and as a fragment above, each
   * with its own subcomponent factory.
   */
  private Provider<
          OrderActivityModules_ContributeOrderListActivityInjector.OrderListActivitySubcomponent
              .Factory>
      orderListActivitySubcomponentFactoryProvider;

  private Provider<
          OrderActivityModules_ContributeOrderEvaluateActivityInjector
              .OrderEvaluateActivitySubcomponent
              .Factory>
      orderEvaluateActivitySubcomponentFactoryProvider;

  /**
   * Message-module fragments. Each one pairs with an activity factory below, such as NotifyList,
   * OrderNotifyList, MsgCenter, Conversation and ConversationList, and the two sides are injected
   * independently.
   */
  private Provider<
          MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector
              .NotifyListFragmentSubcomponent
              .Factory>
      notifyListFragmentSubcomponentFactoryProvider;

  private Provider<
          MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector
              .OrderNotifyListFragmentSubcomponent
              .Factory>
      orderNotifyListFragmentSubcomponentFactoryProvider;

  private Provider<
          MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector
              .MsgCenterFragmentSubcomponent
              .Factory>
      msgCenterFragmentSubcomponentFactoryProvider;

  private Provider<
          MessageFragmentMudules_ContributeConversationFragmentMudulesInjector
              .ConversationFragmentSubcomponent
              .Factory>
      conversationFragmentSubcomponentFactoryProvider;

  private Provider<
          MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector
              .ConversationListFragmentSubcomponent
              .Factory>
      conversationListFragmentSubcomponentFactoryProvider;

  /**
   * Message-module activities, contributed through MeaasageActivityMudules. That spelling must
   * match the module class name exactly for the imports to resolve.
   */
  private Provider<
          MeaasageActivityMudules_ContributeNotifyListActivityInjector.NotifyListActivitySubcomponent
              .Factory>
      notifyListActivitySubcomponentFactoryProvider;

  private Provider<
          MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent
              .Factory>
      msgCenterActivitySubcomponentFactoryProvider;

  private Provider<
          MeaasageActivityMudules_ContributeOrderNotifyListActivityInjector
              .OrderNotifyListActivitySubcomponent
              .Factory>
      orderNotifyListActivitySubcomponentFactoryProvider;

  private Provider<
          MeaasageActivityMudules_ContributeConversationListActivityInjector
              .ConversationListActivitySubcomponent
              .Factory>
      conversationListActivitySubcomponentFactoryProvider;

  private Provider<
          MeaasageActivityMudules_ContributeConversationActivityInjector
              .ConversationActivitySubcomponent
              .Factory>
      conversationActivitySubcomponentFactoryProvider;

  /**
   * Charge-module fragments. SelectCityFragmentNew is the fragment counterpart of the SelectCity
   * activity, and ChargingScan has no activity factory of its own here.
   */
  private Provider<
          ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector
              .ChargingMainFragmentSubcomponent
              .Factory>
      chargingMainFragmentSubcomponentFactoryProvider;

  private Provider<
          ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector
              .ChargingAreaFilterFragmentSubcomponent
              .Factory>
      chargingAreaFilterFragmentSubcomponentFactoryProvider;

  private Provider<
          ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector
              .ChargePileListFragmentSubcomponent
              .Factory>
      chargePileListFragmentSubcomponentFactoryProvider;

  private Provider<
          ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector
              .MyAccountFragmentSubcomponent
              .Factory>
      myAccountFragmentSubcomponentFactoryProvider;

  private Provider<
          ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector
              .SelectCityFragmentNewSubcomponent
              .Factory>
      selectCityFragmentNewSubcomponentFactoryProvider;

  private Provider<
          ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector
              .ChargingScanFragmentSubcomponent
              .Factory>
      chargingScanFragmentSubcomponentFactoryProvider;

  private Provider<
          ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector
              .SelectLocationFragmentSubcomponent
              .Factory>
      selectLocationFragmentSubcomponentFactoryProvider;

  /**
   * Charge-module activities. RechargeWeb, MyAccount, SelectCity and ChargeWeb use injector types
   * ending in MuduleInject, so their imports do not follow the MudulesInjector pattern.
   */
  private Provider<
          ChargeActivityModules_ContributeChargingMainActivityInjector.ChargingMainActivitySubcomponent
              .Factory>
      chargingMainActivitySubcomponentFactoryProvider;

  private Provider<
          ChargeActivityModules_ContributeChargePileListActivityMudulesInjector
              .ChargePileListActivitySubcomponent
              .Factory>
      chargePileListActivitySubcomponentFactoryProvider;

  private Provider<
          ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector
              .ChargingAreaFilterActivitySubcomponent
              .Factory>
      chargingAreaFilterActivitySubcomponentFactoryProvider;

  private Provider<
          ChargeActivityModules_ContributeRechargeWebActivityMuduleInject
              .RechargeWebActivitySubcomponent
              .Factory>
      rechargeWebActivitySubcomponentFactoryProvider;

  private Provider<
          ChargeActivityModules_ContributeMyAccountActivityMuduleInject
              .MyAccountActivitySubcomponent
              .Factory>
      myAccountActivitySubcomponentFactoryProvider;

  private Provider<
          ChargeActivityModules_ContributeSelectCityActivityMuduleInject
              .SelectCityActivitySubcomponent
              .Factory>
      selectCityActivitySubcomponentFactoryProvider;

  private Provider<
          ChargeActivityModules_ContributeChargeWebActivityMuduleInject.ChargeWebActivitySubcomponent
              .Factory>
      chargeWebActivitySubcomponentFactoryProvider;

  /**
   * Private, so builder() is the only way to obtain an instance. The parent component is stored
   * before the Provider fields are filled in. Both initializer calls must complete before the
   * object escapes. Any Provider they leave unassigned stays null and fails only when its screen
   * is injected.
   */
  private DaggerT3AppComponent(BaseAppComponent baseAppComponentParam) {
    this.baseAppComponent = baseAppComponentParam;
    // Takes the parameter directly rather than reading the field. The first batch of Provider
    // fields is assigned here.
    initializeProviders(baseAppComponentParam);
    // Assigns the remaining Provider fields, so every Factory is in place once the constructor
    // returns.
    initializeMoreProviders(baseAppComponentParam);
  }

  /**
   * Static entry point that returns a fresh Builder on each call. Its declared type is
   * T3AppComponent.Builder, so callers depend only on the interface and not on this class.
   */
  public static T3AppComponent.Builder builder() {
    return new DaggerT3AppComponent.Builder();
  }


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
                .put(NotifyListFragment.class, (Provider) notifyListFragmentSubcomponentFactoryProvider)
                .put(OrderNotifyListFragment.class, (Provider) orderNotifyListFragmentSubcomponentFactoryProvider)
                .put(MsgCenterFragment.class, (Provider) msgCenterFragmentSubcomponentFactoryProvider)
                .put(ConversationFragment.class,
                        (Provider) conversationFragmentSubcomponentFactoryProvider)
                .put(ConversationListFragment.class,
                        (Provider) conversationListFragmentSubcomponentFactoryProvider)
                .put(NotifyListActivity.class, (Provider) notifyListActivitySubcomponentFactoryProvider)
                .put(MsgCenterActivity.class, (Provider) msgCenterActivitySubcomponentFactoryProvider)
                .put(OrderNotifyListActivity.class,
                        (Provider) orderNotifyListActivitySubcomponentFactoryProvider)
                .put(ConversationListActivity.class,
                        (Provider) conversationListActivitySubcomponentFactoryProvider)
                .put(ConversationActivity.class, (Provider) conversationActivitySubcomponentFactoryProvider)
                .put(ChargingMainFragment.class, (Provider) chargingMainFragmentSubcomponentFactoryProvider)
                .put(ChargingAreaFilterFragment.class,
                        (Provider) chargingAreaFilterFragmentSubcomponentFactoryProvider)
                .put(ChargePileListFragment.class, (Provider) chargePileListFragmentSubcomponentFactoryProvider)
                .put(MyAccountFragment.class, (Provider) myAccountFragmentSubcomponentFactoryProvider)
                .put(SelectCityFragmentNew.class, (Provider) selectCityFragmentNewSubcomponentFactoryProvider)
                .put(ChargingScanFragment.class, (Provider) chargingScanFragmentSubcomponentFactoryProvider)
                .put(SelectLocationFragment.class, (Provider) selectLocationFragmentSubcomponentFactoryProvider)
                .put(ChargingMainActivity.class, (Provider) chargingMainActivitySubcomponentFactoryProvider)
                .put(ChargePileListActivity.class, (Provider) chargePileListActivitySubcomponentFactoryProvider)
                .put(ChargingAreaFilterActivity.class,
                        (Provider) chargingAreaFilterActivitySubcomponentFactoryProvider)
                .put(RechargeWebActivity.class, (Provider) rechargeWebActivitySubcomponentFactoryProvider)
                .put(MyAccountActivity.class, (Provider) myAccountActivitySubcomponentFactoryProvider)
                .put(SelectCityActivity.class, (Provider) selectCityActivitySubcomponentFactoryProvider)
                .put(ChargeWebActivity.class, (Provider) chargeWebActivitySubcomponentFactoryProvider)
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
                .put(IolationListFragment.class, (Provider) iolationListFragmentFactory)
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
                .put(FixHistoryActivity.class, (Provider) fixHistoryActivitySubcomponentFactoryProvider)
                .put(FixDetailActivity.class, (Provider) fixDetailActivitySubcomponentFactoryProvider)
                .put(MaintenanceHistoryActivity.class,
                        (Provider) maintenanceHistoryActivitySubcomponentFactoryProvider)
                .put(IolationApplyEditActivity.class,
                        (Provider) iolationApplyEditActivitySubcomponentFactoryProvider)
                .put(IolationListActivity.class, (Provider) iolationListActivitySubcomponentFactoryProvider)
                .put(IolationDetailActivity.class, (Provider) iolationDetailActivitySubcomponentFactoryProvider)
                .put(ApplyDetailActivity.class, (Provider) applyDetailActivitySubcomponentFactoryProvider)
                .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider)
                .put(PDFActivity.class, (Provider) pDFActivitySubcomponentFactoryProvider)
                .put(ResetApplyListActivity.class, (Provider) resetApplyListActivitySubcomponentFactoryProvider)
                .put(ResetDetailActivity.class, (Provider) resetDetailActivitySubcomponentFactoryProvider)
                .put(CompensatoryRestRulesActivity.class,
                        (Provider) compensatoryRestRulesActivitySubcomponentFactoryProvider)
                .put(FixChargeListActivity.class, (Provider) fixChargeListActivitySubcomponentFactoryProvider)
                .put(FlutterActivity.class, (Provider) flutterActivitySubcomponentFactoryProvider)
                .put(FlutterLowBatteryActivity.class,
                        (Provider) flutterLowBatteryActivitySubcomponentFactoryProvider)
                .put(DriverWaitEntryActivity.class,
                        (Provider) driverWaitEntryActivitySubcomponentFactoryProvider)
                .put(SetHomeAddressActivity.class,
                        (Provider) setHomeAddressActivitySubcomponentFactoryProvider)
                .put(FindDriverActivity.class, (Provider) findDriverActivitySubcomponentFactoryProvider)
                .put(ShareActivity.class, (Provider) shareActivitySubcomponentFactoryProvider)
                .put(TaskGuideActivity.class, (Provider) taskGuideActivitySubcomponentFactoryProvider)
                .put(VerifyingActivity.class, (Provider) verifyingActivitySubcomponentFactoryProvider)
                .put(VerifiedVideoActivity.class, (Provider) verifiedVideoActivitySubcomponentFactoryProvider)
                .put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider)
                .put(TestAppActivity.class, (Provider) testAppActivitySubcomponentFactoryProvider)
                .put(OrderListActivity.class, (Provider) orderListActivitySubcomponentFactoryProvider)
                .put(OrderEvaluateActivity.class,
                        (Provider) orderEvaluateActivitySubcomponentFactoryProvider)
                .put(BillDetailActivity.class, (Provider) billDetailActivityFactory)
                .put(OrderRouteActivity.class, (Provider) orderRouteActivityFactory)
                .put(SearchAddressActivity.class, (Provider) searchAddressActivityFactory)
                .put(SelectFromMapActivity.class, (Provider) selectFromMapActivityFactory)
                .put(OrderListFragment.class, (Provider) orderListFragmentFactory)
                .put(BillDetailFragment.class, (Provider) billDetailFragmentFactory)
                .put(BillConfirmFragment.class, (Provider) billConfirmFragmentFactory)
                .put(BillEndFragment.class, (Provider) billEndFragmentSubcomponentFactoryProvider)
                .put(OrderEvaluateFragment.class, (Provider) orderEvaluateFragmentSubcomponentFactoryProvider)
                .put(OrderRouteMapFragment.class,
                        (Provider) orderRouteMapFragmentSubcomponentFactoryProvider)
                .put(OrderDetailFragment.class, (Provider) orderDetailFragmentSubcomponentFactoryProvider)
                .put(SearchAddressFragment.class,
                        (Provider) searchAddressFragmentSubcomponentFactoryProvider)
                .put(SelectFromMapFragment.class,
                        (Provider) selectFromMapFragmentSubcomponentFactoryProvider)
                .build();
    }



  private DispatchingAndroidInjector<Object> createDispatchingInjector() {
    // Each call builds a new DispatchingAndroidInjector from the class-keyed factory map. The
    // second argument is an empty map, so no injector can be looked up by class name string. Every
    // application and fragment injection below gets its own dispatching injector instead of
    // sharing one.
    return DispatchingAndroidInjector_Factory
        .newInstance(createInjectorFactoryMap(), Collections.emptyMap());
  }

  // Each XSubcomponentFactoryProvider below hands out the matching subcomponent factory.
  private void initializeProviders(final BaseAppComponent baseAppComponentParam) {
    // Every provider receives this component, so the factory it returns can reach the base
    // component's dependencies through the outer instance.
    this.loginFragmentSubcomponentFactory = new LoginFragmentSubcomponentFactoryProvider(this);
    this.notifyListFragmentSubcomponentFactoryProvider = new NotifyListFragmentSubcomponentFactoryProvider(this);
    this.orderNotifyListFragmentSubcomponentFactoryProvider = new OrderNotifyListFragmentSubcomponentFactoryProvider(this);
    this.msgCenterFragmentSubcomponentFactoryProvider = new MsgCenterFragmentSubcomponentFactoryProvider(this);
    this.conversationFragmentSubcomponentFactoryProvider = new ConversationFragmentSubcomponentFactoryProvider(this);
    this.conversationListFragmentSubcomponentFactoryProvider = new ConversationListFragmentSubcomponentFactoryProvider(this);
    this.notifyListActivitySubcomponentFactoryProvider = new NotifyListActivitySubcomponentFactoryProvider(this);
    this.msgCenterActivitySubcomponentFactoryProvider = new MsgCenterActivitySubcomponentFactoryProvider(this);
    this.orderNotifyListActivitySubcomponentFactoryProvider = new OrderNotifyListActivitySubcomponentFactoryProvider(this);
    this.conversationListActivitySubcomponentFactoryProvider = new ConversationListActivitySubcomponentFactoryProvider(this);
    this.conversationActivitySubcomponentFactoryProvider = new ConversationActivitySubcomponentFactoryProvider(this);
    this.chargingMainFragmentSubcomponentFactoryProvider = new ChargingMainFragmentSubcomponentFactoryProvider(this);
    this.chargingAreaFilterFragmentSubcomponentFactoryProvider = new ChargingAreaFilterFragmentSubcomponentFactoryProvider(this);
    this.chargePileListFragmentSubcomponentFactoryProvider = new ChargePileListFragmentSubcomponentFactoryProvider(this);
    this.myAccountFragmentSubcomponentFactoryProvider = new MyAccountFragmentSubcomponentFactoryProvider(this);
    this.selectCityFragmentNewSubcomponentFactoryProvider = new SelectCityFragmentNewSubcomponentFactoryProvider(this);
    this.chargingScanFragmentSubcomponentFactoryProvider = new ChargingScanFragmentSubcomponentFactoryProvider(this);
    this.selectLocationFragmentSubcomponentFactoryProvider = new SelectLocationFragmentSubcomponentFactoryProvider(this);
    this.chargingMainActivitySubcomponentFactoryProvider = new ChargingMainActivitySubcomponentFactoryProvider(this);
    this.chargePileListActivitySubcomponentFactoryProvider = new ChargePileListActivitySubcomponentFactoryProvider(this);
    this.chargingAreaFilterActivitySubcomponentFactoryProvider = new ChargingAreaFilterActivitySubcomponentFactoryProvider(this);
    this.rechargeWebActivitySubcomponentFactoryProvider = new RechargeWebActivitySubcomponentFactoryProvider(this);
    this.myAccountActivitySubcomponentFactoryProvider = new MyAccountActivitySubcomponentFactoryProvider(this);
    this.selectCityActivitySubcomponentFactoryProvider = new SelectCityActivitySubcomponentFactoryProvider(this);
    this.chargeWebActivitySubcomponentFactoryProvider = new ChargeWebActivitySubcomponentFactoryProvider(this);
    this.selectLocationActivityFactory = new SelectLocationActivitySubcomponentFactoryProvider(this);
    this.openFreePayActivityFactory = new OpenFreePayActivitySubcomponentFactoryProvider(this);
    this.driverCenterFragmentFactory = new DriverCenterFragmentSubcomponentFactoryProvider(this);
    this.homeFragmentFactory = new HomeFragmentSubcomponentFactoryProvider(this);
    this.achievementsFragmentFactory = new AchievementsFragmentSubcomponentFactoryProvider(this);
    this.takeLeaveHistoryFragmentFactory = new TakeLeaveHistoryFragmentSubcomponentFactoryProvider(this);
    this.navigationFragmentFactory = new NavigationFragmentSubcomponentFactoryProvider(this);
    this.carLocationFragmentFactory = new CarLocationFragmentSubcomponentFactoryProvider(this);
    this.bindVehicleFragmentFactory = new BindVehicleFragmentSubcomponentFactoryProvider(this);
    this.violationListFragmentFactory = new ViolationListFragmentSubcomponentFactoryProvider(this);
    this.feedBackFragmentFactory = new FeedBackFragmentSubcomponentFactoryProvider(this);
    this.payHistoryFragmentFactory = new PayHistoryFragmentSubcomponentFactoryProvider(this);
    this.heatMapFragmentFactory = new HeatMapFragmentSubcomponentFactoryProvider(this);
    this.askForLeaveFragmentFactory = new AskForLeaveFragmentSubcomponentFactoryProvider(this);
    this.applyCompensationFragmentFactory = new ApplyCompensationFragmentSubcomponentFactoryProvider(this);
    this.attendanceHomeFragmentFactory = new AttendanceHomeFragmentSubcomponentFactoryProvider(this);
    this.leaveSelectFragmentFactory = new LeaveSelectFragmentSubcomponentFactoryProvider(this);
    this.resetSetingFragmentFactory = new ResetSetingFragmentSubcomponentFactoryProvider(this);
    this.leaveListFragmentFactory = new LeaveListFragmentSubcomponentFactoryProvider(this);
    this.compensationDetailFragmentFactory = new CompensationDetailFragmentSubcomponentFactoryProvider(this);
    this.leaveDetailFragmentFactory = new LeaveDetailFragmentSubcomponentFactoryProvider(this);
    this.supplementDetailFragmentFactory = new SupplementDetailFragmentSubcomponentFactoryProvider(this);
    this.cancelLeaveDetailFragmentFactory = new CancelLeaveDetailFragmentSubcomponentFactoryProvider(this);
    this.vehicleUseAgreementFragmentFactory = new VehicleUseAgreementFragmentSubcomponentFactoryProvider(this);
    this.agreementSigningFragmentFactory = new AgreementSigningFramentSubcomponentFactoryProvider(this);
    this.maintenanceHomeFragmentFactory = new MaintenanceHomeFragmentSubcomponentFactoryProvider(this);
    this.accidentReportDetailFragmentFactory = new AccidentReportDetailFragmentSubcomponentFactoryProvider(this);
    this.accidentHistoryFragmentFactory = new AccidentHistoryFragmentSubcomponentFactoryProvider(this);
    this.maintenanceDetailFragmentFactory = new MaintenanceDetailFragmentSubcomponentFactoryProvider(this);
    this.fixHistoryFragmentFactory = new FixHistoryFragmentSubcomponentFactoryProvider(this);
    this.fixDetailFragmentFactory = new FixDetailFragmentSubcomponentFactoryProvider(this);
    this.maintenanceHistoryFragmentFactory = new MaintenanceHistoryFragmentSubcomponentFactoryProvider(this);
    this.appointmentDetailFragmentFactory = new AppointmentDetailFragmentSubcomponentFactoryProvider(this);
    this.iolationListFragmentFactory = new IolationListFragmentSubcomponentFactoryProvider(this);
    this.violationDetailFragmentFactory = new IolationDetailFragmentSubcomponentFactoryProvider(this);
    this.applyDetailFragmentFactory = new ApplyDetailFragmentSubcomponentFactoryProvider(this);
    this.violationApplyFragmentFactory = new IolationApplyFragmentSubcomponentFactoryProvider(this);
    this.applyFragmentFactory = new ApplyFragmentSubcomponentFactoryProvider(this);
    this.mineFragmentFactory = new MineFragmentSubcomponentFactoryProvider(this);
    this.resetApplyListFragmentFactory = new ResetApplyListFragmentSubcomponentFactoryProvider(this);
    this.resetDetailFragmentFactory = new ResetDetailFragmentSubcomponentFactoryProvider(this);
    this.setHomeAddressFragmentFactory = new SetHomeAddressFragmentSubcomponentFactoryProvider(this);
    this.friendDriverMapFragmentFactory = new FrindDriverMapFragmentSubcomponentFactoryProvider(this);
    this.driverCenterActivityFactory = new DriverCenterActivitySubcomponentFactoryProvider(this);
    this.launchActivityFactory = new LaunchActivitySubcomponentFactoryProvider(this);
    this.guideActivityFactory = new GuideActivitySubcomponentFactoryProvider(this);
    this.homeActivityFactory = new HomeActivitySubcomponentFactoryProvider(this);
    this.webActivityFactory = new WebActivitySubcomponentFactoryProvider(this);
    this.protocolWebActivityFactory = new ProtocolWebActivitySubcomponentFactoryProvider(this);
    this.achievementsActivityFactory = new AchievementsActivitySubcomponentFactoryProvider(this);
    this.attendanceAssistantActivityFactory = new AttendanceAssistantActivitySubcomponentFactoryProvider(this);
    this.takeLeaveActivityFactory = new TakeLeaveActivitySubcomponentFactoryProvider(this);
    this.takeLeaveHistoryActivityFactory = new TakeLeaveHistoryActivitySubcomponentFactoryProvider(this);
    this.navigationActivityFactory = new NavigationActivitySubcomponentFactoryProvider(this);
    this.carLocationActivityFactory = new CarLocationActivitySubcomponentFactoryProvider(this);
    this.vehicleManagerActivityFactory = new VehicleManagerActivitySubcomponentFactoryProvider(this);
    this.violationListActivityFactory = new ViolationListActivitySubcomponentFactoryProvider(this);
    this.feedbackActivityFactory = new FeedbackActivitySubcomponentFactoryProvider(this);
    this.addHomeAddressActivityFactory = new AddHomeAddressActivitySubcomponentFactoryProvider(this);
    this.payDepositActivityFactory = new PayDepositActivitySubcomponentFactoryProvider(this);
    this.payHistoryActivityFactory = new PayHistoryActivitySubcomponentFactoryProvider(this);
    this.payPartDepositActivityFactory = new PayPartDepositActivitySubcomponentFactoryProvider(this);
    this.payAllDepositActivityFactory = new PayAllDepositActivitySubcomponentFactoryProvider(this);
    this.heatMapActivityFactory = new HeatMapActivitySubcomponentFactoryProvider(this);
    this.checkFaceActivityFactory = new CheckFaceActivitySubcomponentFactoryProvider(this);
    this.vehicleHealthyActivityFactory = new VehcleHealthyActivitySubcomponentFactoryProvider(this);
    this.askForLeaveActivityFactory = new AskForLeaveActivitySubcomponentFactoryProvider(this);
    this.attendanceCalendarActivityFactory = new AttendanceCalendarActivitySubcomponentFactoryProvider(this);
    this.applyCompensationActivityFactory = new ApplyCompensationActivitySubcomponentFactoryProvider(this);
    this.leaveListActivityFactory = new LeaveListActivitySubcomponentFactoryProvider(this);
    this.leaveDetailActivityFactory = new LeaveDetailActivitySubcomponentFactoryProvider(this);
    this.imageActivityFactory = new ImageActivitySubcomponentFactoryProvider(this);
    this.videoActivityFactory = new VideoActivitySubcomponentFactoryProvider(this);
    this.maintenanceHomeActivityFactory = new MaintenanceHomeActivitySubcomponentFactoryProvider(this);
    this.accidentReportDetailActivityFactory = new AccidentReportDetailActivitySubcomponentFactoryProvider(this);
  }

  /**
   * Continues the provider setup from initializeProviders. Any provider field assigned here stays
   * null until this method runs, so both methods have to finish before any injection reads these
   * fields.
   */
  private void initializeMoreProviders(final BaseAppComponent baseAppComponentParam) {
    this.accidentHistoryActivityFactory = new AccidentHistoryActivitySubcomponentFactoryProvider(this);
    this.appointmentDetailActivityFactory = new AppointmentDetailActivitySubcomponentFactoryProvider(this);
    this.maintenanceDetailActivityFactory = new MaintenanceDetailActivitySubcomponentFactoryProvider(this);
    this.fixHistoryActivitySubcomponentFactoryProvider = new FixHistoryActivitySubcomponentFactoryProvider(this);
    this.fixDetailActivitySubcomponentFactoryProvider = new FixDetailActivitySubcomponentFactoryProvider(this);
    this.maintenanceHistoryActivitySubcomponentFactoryProvider = new MaintenanceHistoryActivitySubcomponentFactoryProvider(this);
    this.iolationApplyEditActivitySubcomponentFactoryProvider = new IolationApplyEditActivitySubcomponentFactoryProvider(this);
    this.iolationListActivitySubcomponentFactoryProvider = new IolationListActivitySubcomponentFactoryProvider(this);
    this.iolationDetailActivitySubcomponentFactoryProvider = new IolationDetailActivitySubcomponentFactoryProvider(this);
    this.applyDetailActivitySubcomponentFactoryProvider = new ApplyDetailActivitySubcomponentFactoryProvider(this);
    this.videoPlayerActivitySubcomponentFactoryProvider = new VideoPlayerActivitySubcomponentFactoryProvider(this);
    this.pDFActivitySubcomponentFactoryProvider = new PDFActivitySubcomponentFactoryProvider(this);
    this.resetApplyListActivitySubcomponentFactoryProvider = new ResetApplyListActivitySubcomponentFactoryProvider(this);
    this.resetDetailActivitySubcomponentFactoryProvider = new ResetDetailActivitySubcomponentFactoryProvider(this);
    this.compensatoryRestRulesActivitySubcomponentFactoryProvider = new CompensatoryRestRulesActivitySubcomponentFactoryProvider(this);
    this.fixChargeListActivitySubcomponentFactoryProvider = new FixChargeListActivitySubcomponentFactoryProvider(this);
    this.flutterActivitySubcomponentFactoryProvider = new FlutterActivitySubcomponentFactoryProvider(this);
    this.flutterLowBatteryActivitySubcomponentFactoryProvider = new FlutterLowBatteryActivitySubcomponentFactoryProvider(this);
    this.driverWaitEntryActivitySubcomponentFactoryProvider = new DriverWaitEntryActivitySubcomponentFactoryProvider(this);
    this.setHomeAddressActivitySubcomponentFactoryProvider = new SetHomeAddressActivitySubcomponentFactoryProvider(this);
    this.findDriverActivitySubcomponentFactoryProvider = new FindDriverActivitySubcomponentFactoryProvider(this);
    this.shareActivitySubcomponentFactoryProvider = new ShareActivitySubcomponentFactoryProvider(this);
    this.taskGuideActivitySubcomponentFactoryProvider = new TaskGuideActivitySubcomponentFactoryProvider(this);
    this.verifyingActivitySubcomponentFactoryProvider = new VerifyingActivitySubcomponentFactoryProvider(this);
    this.verifiedVideoActivitySubcomponentFactoryProvider = new VerifiedVideoActivitySubcomponentFactoryProvider(this);
    this.settingActivitySubcomponentFactoryProvider = new SettingActivitySubcomponentFactoryProvider(this);
    this.testAppActivitySubcomponentFactoryProvider = new TestAppActivitySubcomponentFactoryProvider(this);
    this.orderListActivitySubcomponentFactoryProvider = new OrderListActivitySubcomponentFactoryProvider(this);
    this.orderEvaluateActivitySubcomponentFactoryProvider = new OrderEvaluateActivitySubcomponentFactoryProvider(this);
    this.billDetailActivityFactory = new BillDetailActivitySubcomponentFactoryProvider(this);
    this.orderRouteActivityFactory = new OrderRouteActivitySubcomponentFactoryProvider(this);
    this.searchAddressActivityFactory = new SearchAddressActivitySubcomponentFactoryProvider(this);
    this.selectFromMapActivityFactory = new SelectFromMapActivitySubcomponentFactoryProvider(this);
    this.orderListFragmentFactory = new OrderListFragmentSubcomponentFactoryProvider(this);
    this.billDetailFragmentFactory = new BillDetailFragmentSubcomponentFactoryProvider(this);
    this.billConfirmFragmentFactory = new BillConfirmFragmentSubcomponentFactoryProvider(this);
    this.billEndFragmentSubcomponentFactoryProvider = new BillEndFragmentSubcomponentFactoryProvider(this);
    this.orderEvaluateFragmentSubcomponentFactoryProvider = new OrderEvaluateFragmentSubcomponentFactoryProvider(this);
    this.orderRouteMapFragmentSubcomponentFactoryProvider = new OrderRouteMapFragmentSubcomponentFactoryProvider(this);
    this.orderDetailFragmentSubcomponentFactoryProvider = new OrderDetailFragmentSubcomponentFactoryProvider(this);
    this.searchAddressFragmentSubcomponentFactoryProvider = new SearchAddressFragmentSubcomponentFactoryProvider(this);
    this.selectFromMapFragmentSubcomponentFactoryProvider = new SelectFromMapFragmentSubcomponentFactoryProvider(this);
  }

  /**
   * Entry point for the application object. It only performs member injection and creates nothing
   * else.
   */
  @Override
  public void inject(Application application) {
    injectMembers(application);
  }

  /**
   * Sets the application's Android injector, so that activities and fragments can later find their
   * subcomponent factories through it. It returns the same instance it was given.
   */
  private Application injectMembers(Application instance) {
    Application_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
    return instance;
  }

  /**
   * Scoped to one OrderDetailFragment. Each presenter built here receives the stored fragment and
   * not the one passed to inject.
   */
  private final class OrderDetailFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeOrderDetailFragmentInjector.OrderDetailFragmentSubcomponent {
    private final OrderDetailFragment fragment;

    private OrderDetailFragmentSubcomponentImpl(OrderDetailFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * The fragment is the presenter's view. The map manager and both repositories come from the
     * base component, and each passes through checkNotNull, so a null from any of them fails fast
     * with a NullPointerException here instead of later inside the presenter.
     */
    private OrderDetailPresenter createPresenter() {
      return new OrderDetailPresenter(
          fragment,
          Preconditions.checkNotNull(
              baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              baseAppComponent.getOrderRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Delegates the whole member injection for this fragment; this subcomponent adds no other
     * work.
     */
    @Override
    public void inject(OrderDetailFragment fragment) {
      injectOrderDetailFragment(fragment);
    }

    /**
     * Members are set from supertype to subtype: first the base fragment's injector, then the MVP
     * presenter, then this fragment's own fields. Keep this order so the subtype fields are set
     * last.
     */
    private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      // A null from a component getter throws NullPointerException with this message here, at
      // injection time, instead of failing later inside the fragment.
      OrderDetailFragment_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      OrderDetailFragment_MembersInjector.injectAMapManager(instance, Preconditions.checkNotNull(
          baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds one subcomponent per fragment instance. Each create call returns a new
   * SearchAddressFragmentSubcomponentImpl, and nothing is cached between fragments.
   */
  final class SearchAddressFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeSearchAddressInjector.SearchAddressFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeSearchAddressInjector.SearchAddressFragmentSubcomponent create(
        SearchAddressFragment fragment) {
      // Rejects a null fragment with a NullPointerException before any subcomponent exists. This
      // means a subcomponent never holds a null fragment.
      Preconditions.checkNotNull(fragment);
      return new SearchAddressFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Scoped to one SearchAddressFragment. The fragment is kept so that the presenter can be built
   * with it as its view.
   */
  private final class SearchAddressFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeSearchAddressInjector.SearchAddressFragmentSubcomponent {
    private final SearchAddressFragment searchAddressFragment;

    private SearchAddressFragmentSubcomponentImpl(SearchAddressFragment searchAddressFragment) {
      this.searchAddressFragment = searchAddressFragment;
    }

    /**
     * The presenter is bound to the fragment given to the factory, not to the one passed to
     * inject. The two are expected to be the same instance; otherwise the presenter drives a
     * different view than the one it is stored on.
     */
    private SearchAddressPresenter createPresenter() {
      return new SearchAddressPresenter(searchAddressFragment);
    }

    @Override
    public void inject(SearchAddressFragment fragment) {
      injectFragmentMembers(fragment);
    }

    /**
     * Fills the fields that the base fragment classes and SearchAddressFragment declare for
     * injection. It returns the same instance it was given.
     */
    private SearchAddressFragment injectFragmentMembers(SearchAddressFragment instance) {
      // The dispatching injector lets this fragment inject its own child fragments through the
      // same factory map the application uses.
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      // A new presenter is created on every inject call. Injecting the same fragment twice
      // replaces its presenter, and the first presenter is left behind.
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      SearchAddressFragment_MembersInjector.injectAMapManager(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds one subcomponent per fragment instance. Each create call returns a new
   * SelectFromMapFragmentSubcomponentImpl.
   */
  final class SelectFromMapFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeSelectFromMapFragmentInjector.SelectFromMapFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeSelectFromMapFragmentInjector.SelectFromMapFragmentSubcomponent create(
        SelectFromMapFragment fragment) {
      // Same null check as the search address factory: no subcomponent is created for a null
      // fragment.
      Preconditions.checkNotNull(fragment);
      return new SelectFromMapFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Scoped to one SelectFromMapFragment, which serves as the view for its presenter.
   */
  private final class SelectFromMapFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeSelectFromMapFragmentInjector.SelectFromMapFragmentSubcomponent {
    private final SelectFromMapFragment selectFromMapFragment;

    private SelectFromMapFragmentSubcomponentImpl(SelectFromMapFragment selectFromMapFragment) {
      this.selectFromMapFragment = selectFromMapFragment;
    }

    /**
     * The presenter holds the fragment captured at create time together with the user repository.
     * If the base component returns null for the repository, checkNotNull throws a
     * NullPointerException with the given message, so the presenter is never built with a null
     * dependency.
     */
    private SelectFromMapPresenter createPresenter() {
      return new SelectFromMapPresenter(
          selectFromMapFragment,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SelectFromMapFragment fragment) {
      injectFragmentMembers(fragment);
    }

    /**
     * The order is the Android injector first, then the presenter, then the map manager. Each call
     * sets its own member, so one failing call leaves the members after it unset. A null map
     * manager throws only after the presenter has already been assigned.
     */
    private SelectFromMapFragment injectFragmentMembers(SelectFromMapFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      // Sets the presenter through the base MVP fragment injector. It is created fresh here, just
      // as for the search address fragment.
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      // A null map manager from the base component fails here with the checkNotNull message
      // instead of leaving the field null.
      SelectFromMapFragment_MembersInjector.injectAMapManager(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }


  final class OrderDetailFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeOrderDetailFragmentInjector.OrderDetailFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeOrderDetailFragmentInjector.OrderDetailFragmentSubcomponent create(
        OrderDetailFragment fragment) {
      // A null fragment throws NullPointerException at once, so no subcomponent is ever built
      // around null.
      Preconditions.checkNotNull(fragment);
      return new OrderDetailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The fragment passed to the factory is held for the subcomponent's lifetime and becomes the
   * presenter's view.
   */
  private final class OrderRouteMapFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeOrderRouteMapFragmentInjector.OrderRouteMapFragmentSubcomponent {
    private final OrderRouteMapFragment fragment;

    private OrderRouteMapFragmentSubcomponentImpl(OrderRouteMapFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(OrderRouteMapFragment fragment) {
      // The presenter's view is the field captured by the factory, not this argument. The two
      // differ only if inject is called with a different instance from the one given to
      // create.
      injectOrderRouteMapFragment(fragment);
    }

    /**
     * Unscoped: each call builds a new SCTXPresenter with a fresh read of the order repository.
     */
    private SCTXPresenter createPresenter() {
      return new SCTXPresenter(fragment, Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only the injector and presenter are set; this fragment has no fields of its own to fill.
     */
    private OrderRouteMapFragment injectOrderRouteMapFragment(OrderRouteMapFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class OrderRouteMapFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeOrderRouteMapFragmentInjector.OrderRouteMapFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeOrderRouteMapFragmentInjector.OrderRouteMapFragmentSubcomponent create(
        OrderRouteMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrderRouteMapFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the fragment given to the factory so that createPresenter can hand it to
   * OrderEvaluatePresenter.
   */
  private final class OrderEvaluateFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeOrderEvaluateFragmentInjector.OrderEvaluateFragmentSubcomponent {
    private final OrderEvaluateFragment fragment;

    private OrderEvaluateFragmentSubcomponentImpl(OrderEvaluateFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(OrderEvaluateFragment fragment) {
      injectOrderEvaluateFragment(fragment);
    }

    /**
     * Order repository first, then user repository; the argument order follows this presenter's
     * constructor.
     */
    private OrderEvaluatePresenter createPresenter() {
      return new OrderEvaluatePresenter(fragment, Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private OrderEvaluateFragment injectOrderEvaluateFragment(OrderEvaluateFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      // The fragment gets the user repository directly as well as through the presenter. Both come
      // from separate getter calls on baseAppComponent.
      OrderEvaluateFragment_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class OrderEvaluateFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeOrderEvaluateFragmentInjector.OrderEvaluateFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeOrderEvaluateFragmentInjector.OrderEvaluateFragmentSubcomponent create(
        OrderEvaluateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrderEvaluateFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the fragment for BillEndPresenter, which is the only presenter here that also takes the
   * map manager.
   */
  private final class BillEndFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeBillEndFragmentInjector.BillEndFragmentSubcomponent {
    private final BillEndFragment fragment;

    private BillEndFragmentSubcomponentImpl(BillEndFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(BillEndFragment fragment) {
      injectBillEndFragment(fragment);
    }

    /**
     * Three non-null checks run before construction. A null from any getter throws, and the
     * presenter is never built.
     */
    private BillEndPresenter createPresenter() {
      return new BillEndPresenter(fragment, Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private BillEndFragment injectBillEndFragment(BillEndFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class BillEndFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeBillEndFragmentInjector.BillEndFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeBillEndFragmentInjector.BillEndFragmentSubcomponent create(
        BillEndFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BillEndFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the fragment for BillConfirmPresenter.
   */
  private final class BillConfirmFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeBillConfirmFragmentInjector.BillConfirmFragmentSubcomponent {
    private final BillConfirmFragment fragment;

    private BillConfirmFragmentSubcomponentImpl(BillConfirmFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(BillConfirmFragment fragment) {
      injectBillConfirmFragment(fragment);
    }

    /**
     * User repository comes before order repository here, the reverse of OrderEvaluatePresenter.
     * The order matches each constructor, and each call returns a new presenter.
     */
    private BillConfirmPresenter createPresenter() {
      return new BillConfirmPresenter(fragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private BillConfirmFragment injectBillConfirmFragment(BillConfirmFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      BillConfirmFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class BillConfirmFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeBillConfirmFragmentInjector.BillConfirmFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeBillConfirmFragmentInjector.BillConfirmFragmentSubcomponent create(
        BillConfirmFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BillConfirmFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the fragment for BillDetailPresenter.
   */
  private final class BillDetailFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent {
    private final BillDetailFragment fragment;

    private BillDetailFragmentSubcomponentImpl(BillDetailFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(BillDetailFragment fragment) {
      injectBillDetailFragment(fragment);
    }

    /**
     * User repository first, then order repository, as BillDetailPresenter's constructor expects.
     */
    private BillDetailPresenter createPresenter() {
      return new BillDetailPresenter(fragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private BillDetailFragment injectBillDetailFragment(BillDetailFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class BillDetailFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent create(
        BillDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BillDetailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the fragment for OrderListPresenter.
   */
  private final class OrderListFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeOrderListFragmentInjector.OrderListFragmentSubcomponent {
    private final OrderListFragment fragment;

    private OrderListFragmentSubcomponentImpl(OrderListFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(OrderListFragment fragment) {
      injectOrderListFragment(fragment);
    }

    /**
     * Order repository first, then user repository.
     */
    private OrderListPresenter createPresenter() {
      return new OrderListPresenter(fragment, Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class OrderListFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeOrderListFragmentInjector.OrderListFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeOrderListFragmentInjector.OrderListFragmentSubcomponent create(
        OrderListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrderListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The activity is used only for the null check in the factory and is not stored. With no
   * presenter to build, nothing here needs it later.
   */
  private final class SelectFromMapActivitySubcomponentImpl
      implements OrderActivityModules_ContributeSelectFromMapActivityInjector.SelectFromMapActivitySubcomponent {
    private SelectFromMapActivitySubcomponentImpl(SelectFromMapActivity activity) {
    }

    @Override
    public void inject(SelectFromMapActivity activity) {
      injectSelectFromMapActivity(activity);
    }

    /**
     * Sets only the base activity's injector and the user repository on the V1 base class. No
     * presenter is injected for this screen.
     */
    private SelectFromMapActivity injectSelectFromMapActivity(SelectFromMapActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class SelectFromMapActivitySubcomponentFactory
      implements OrderActivityModules_ContributeSelectFromMapActivityInjector.SelectFromMapActivitySubcomponent.Factory {
    @Override
    public OrderActivityModules_ContributeSelectFromMapActivityInjector.SelectFromMapActivitySubcomponent create(
        SelectFromMapActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectFromMapActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Like the map picker, the activity is not kept; injection needs only baseAppComponent.
   */
  private final class SearchAddressActivitySubcomponentImpl
      implements OrderActivityModules_ContributeSearchAddressActivityInjector.SearchAddressActivitySubcomponent {
    private SearchAddressActivitySubcomponentImpl(SearchAddressActivity activity) {
    }

    @Override
    public void inject(SearchAddressActivity activity) {
      injectSearchAddressActivity(activity);
    }

    /**
     * Injector first, then the V1 base class's user repository. Both are supertype members.
     */
    private SearchAddressActivity injectSearchAddressActivity(SearchAddressActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class SearchAddressActivitySubcomponentFactory
      implements OrderActivityModules_ContributeSearchAddressActivityInjector.SearchAddressActivitySubcomponent.Factory {
    @Override
    public OrderActivityModules_ContributeSearchAddressActivityInjector.SearchAddressActivitySubcomponent create(
        SearchAddressActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchAddressActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The only activity subcomponent that keeps its activity, because OrderRoutePresenter takes it
   * as its view.
   */
  private final class OrderRouteActivitySubcomponentImpl
      implements OrderActivityModules_ContributeOrderRouteActivityInjector.OrderRouteActivitySubcomponent {
    private final OrderRouteActivity activity;

    private OrderRouteActivitySubcomponentImpl(OrderRouteActivity activity) {
      this.activity = activity;
    }

    @Override
    public void inject(OrderRouteActivity activity) {
      injectOrderRouteActivity(activity);
    }

    /**
     * The view is the activity given to the factory, not the one passed to inject. Each call
     * builds a new presenter.
     */
    private OrderRoutePresenter createPresenter() {
      return new OrderRoutePresenter(activity, Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supertype members come first: the injector from the Dagger base, then the presenter from the
     * MVP base. After that come the activity's own map manager and user repository.
     */
    private OrderRouteActivity injectOrderRouteActivity(OrderRouteActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
      OrderRouteActivity_MembersInjector.injectAMapManager(instance, Preconditions.checkNotNull(
          baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
      OrderRouteActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class OrderRouteActivitySubcomponentFactory
      implements OrderActivityModules_ContributeOrderRouteActivityInjector.OrderRouteActivitySubcomponent.Factory {
    @Override
    public OrderActivityModules_ContributeOrderRouteActivityInjector.OrderRouteActivitySubcomponent create(
        OrderRouteActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderRouteActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The activity is checked by the factory but not stored. Injection uses only the dispatching
   * injector and the user repository.
   */
  private final class BillDetailActivitySubcomponentImpl
      implements OrderActivityModules_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent {
    private BillDetailActivitySubcomponentImpl(BillDetailActivity activity) {
    }

    @Override
    public void inject(BillDetailActivity activity) {
      injectBillDetailActivity(activity);
    }

    private BillDetailActivity injectBillDetailActivity(BillDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class BillDetailActivitySubcomponentFactory
      implements OrderActivityModules_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Factory {
    @Override
    public OrderActivityModules_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent create(
        BillDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BillDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same shape as the bill detail activity: no presenter, and the activity is not kept.
   */
  private final class OrderEvaluateActivitySubcomponentImpl
      implements OrderActivityModules_ContributeOrderEvaluateActivityInjector.OrderEvaluateActivitySubcomponent {
    private OrderEvaluateActivitySubcomponentImpl(OrderEvaluateActivity activity) {
    }

    @Override
    public void inject(OrderEvaluateActivity activity) {
      injectOrderEvaluateActivity(activity);
    }

    /**
     * The user repository goes into the V1 base class field. A null from the getter throws before
     * the instance is returned.
     */
    private OrderEvaluateActivity injectOrderEvaluateActivity(OrderEvaluateActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class OrderEvaluateActivitySubcomponentFactory
      implements OrderActivityModules_ContributeOrderEvaluateActivityInjector.OrderEvaluateActivitySubcomponent.Factory {
    @Override
    public OrderActivityModules_ContributeOrderEvaluateActivityInjector.OrderEvaluateActivitySubcomponent create(
        OrderEvaluateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderEvaluateActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The activity is not stored; inject delegates the whole field setup to injectOrderListActivity.
   */
  private final class OrderListActivitySubcomponentImpl
      implements OrderActivityModules_ContributeOrderListActivityInjector.OrderListActivitySubcomponent {
    private OrderListActivitySubcomponentImpl(OrderListActivity activity) {
    }

    @Override
    public void inject(OrderListActivity activity) {
      injectOrderListActivity(activity);
    }
    private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      // The repository goes into the field declared on BaseDaggerV1Activity, not into a field of
      // OrderListActivity itself.
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }



  /**
   * Inner rather than static: the subcomponent it builds reaches baseAppComponent and
   * createDispatchingInjector through the enclosing instance. The same pattern repeats for every
   * factory below.
   */
  final class OrderListActivitySubcomponentFactory
      implements
          OrderActivityModules_ContributeOrderListActivityInjector.OrderListActivitySubcomponent
              .Factory {
    @Override
    public OrderActivityModules_ContributeOrderListActivityInjector.OrderListActivitySubcomponent
        create(OrderListActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      // Every factory below does the same.
      Preconditions.checkNotNull(activity);
      return new OrderListActivitySubcomponentImpl(activity);
    }
  }

  final class TestAppActivitySubcomponentFactory
      implements
          TestActivityModules_ContributeTestAppActivityMudulesInjector.TestAppActivitySubcomponent
              .Factory {
    @Override
    public TestActivityModules_ContributeTestAppActivityMudulesInjector.TestAppActivitySubcomponent
        create(TestAppActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TestAppActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Keeps the activity only so the presenter can be handed it as its first constructor argument.
   */
  private final class TestAppActivitySubcomponentImpl
      implements
          TestActivityModules_ContributeTestAppActivityMudulesInjector.TestAppActivitySubcomponent {
    private final TestAppActivity testAppActivity;

    private TestAppActivitySubcomponentImpl(TestAppActivity testAppActivity) {
      this.testAppActivity = testAppActivity;
    }

    /**
     * Builds a new presenter on every call. The argument order is activity, map manager, user
     * repository, and must match the TestAppPresenter constructor. SettingPresenter takes the last
     * two the other way round.
     */
    private TestAppPresenter testAppPresenter() {
      return new TestAppPresenter(
          testAppActivity,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(TestAppActivity activity) {
      injectTestAppActivity(activity);
    }

    private TestAppActivity injectTestAppActivity(TestAppActivity instance) {
      // Every inject method below starts with the same dispatching injector, so each activity
      // holds one regardless of which other fields it gets.
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      // These two lines call testAppPresenter() separately, so the base-class field and the
      // TestAppActivity field hold two different presenter objects. State set on one is not
      // visible through the other.
      BaseMvpActivity_MembersInjector.injectPresenter(instance, testAppPresenter());
      TestAppActivity_MembersInjector.injectPresenter(instance, testAppPresenter());
      // If the repository getter returns null, this throws after the injector and both presenters
      // are already set, leaving the activity partly injected.
      TestAppActivity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class SettingActivitySubcomponentFactory
      implements
          SettingActivityModules_ContributeSettingActivityMudulesInjector.SettingActivitySubcomponent
              .Factory {
    @Override
    public SettingActivityModules_ContributeSettingActivityMudulesInjector.SettingActivitySubcomponent
        create(SettingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Like the test activity, except the presenter is injected only once, into the BaseMvpActivity
   * field.
   */
  private final class SettingActivitySubcomponentImpl
      implements
          SettingActivityModules_ContributeSettingActivityMudulesInjector.SettingActivitySubcomponent {
    private final SettingActivity settingActivity;

    private SettingActivitySubcomponentImpl(SettingActivity settingActivity) {
      this.settingActivity = settingActivity;
    }

    /**
     * The argument order is activity, user repository, map manager, matching the SettingPresenter
     * constructor. It is the reverse of TestAppPresenter, so keep each in step with its own
     * constructor.
     */
    private SettingPresenter settingPresenter() {
      return new SettingPresenter(
          settingActivity,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, settingPresenter());
      // The activity gets its own repository field besides the copy passed to its presenter. Both
      // come from separate getUserRepository() calls.
      SettingActivity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class VerifiedVideoActivitySubcomponentFactory
      implements
          DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector
              .VerifiedVideoActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector
            .VerifiedVideoActivitySubcomponent
        create(VerifiedVideoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VerifiedVideoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Only the injector and one presenter are injected; the activity declares no repository field of
   * its own here.
   */
  private final class VerifiedVideoActivitySubcomponentImpl
      implements
          DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector
              .VerifiedVideoActivitySubcomponent {
    private final VerifiedVideoActivity verifiedVideoActivity;

    private VerifiedVideoActivitySubcomponentImpl(VerifiedVideoActivity verifiedVideoActivity) {
      this.verifiedVideoActivity = verifiedVideoActivity;
    }

    /**
     * The presenter needs only the activity and the user repository.
     */
    private VerifiedVideoPresenter verifiedVideoPresenter() {
      return new VerifiedVideoPresenter(
          verifiedVideoActivity,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(VerifiedVideoActivity activity) {
      injectVerifiedVideoActivity(activity);
    }

    private VerifiedVideoActivity injectVerifiedVideoActivity(VerifiedVideoActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, verifiedVideoPresenter());
      return instance;
    }
  }

  final class VerifyingActivitySubcomponentFactory
      implements
          DriverActivityModules_ContributeVerifyingActivityModulesInjector
              .VerifyingActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeVerifyingActivityModulesInjector
            .VerifyingActivitySubcomponent
        create(VerifyingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VerifyingActivitySubcomponentImpl(activity);
    }
  }

  private final class VerifyingActivitySubcomponentImpl
      implements
          DriverActivityModules_ContributeVerifyingActivityModulesInjector
              .VerifyingActivitySubcomponent {
    private final VerifyingActivity verifyingActivity;

    private VerifyingActivitySubcomponentImpl(VerifyingActivity verifyingActivity) {
      this.verifyingActivity = verifyingActivity;
    }

    /**
     * Besides the user repository, this presenter needs the picture repository. A null from either
     * getter stops construction before the presenter exists.
     */
    private VerifingPresenter verifyingPresenter() {
      return new VerifingPresenter(
          verifyingActivity,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(VerifyingActivity activity) {
      injectVerifyingActivity(activity);
    }

    private VerifyingActivity injectVerifyingActivity(VerifyingActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, verifyingPresenter());
      return instance;
    }
  }

  final class TaskGuideActivitySubcomponentFactory
      implements
          DriverActivityModules_ContributeTaskGuideActivityModulesInjector
              .TaskGuideActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeTaskGuideActivityModulesInjector
            .TaskGuideActivitySubcomponent
        create(TaskGuideActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TaskGuideActivitySubcomponentImpl(activity);
    }
  }

  private final class TaskGuideActivitySubcomponentImpl
      implements
          DriverActivityModules_ContributeTaskGuideActivityModulesInjector
              .TaskGuideActivitySubcomponent {
    /**
     * The activity is accepted and dropped, because nothing injected into this activity depends on
     * the instance itself.
     */
    private TaskGuideActivitySubcomponentImpl(TaskGuideActivity activity) {}

    @Override
    public void inject(TaskGuideActivity activity) {
      injectTaskGuideActivity(activity);
    }

    private TaskGuideActivity injectTaskGuideActivity(TaskGuideActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      // The stored-preferences helper from getSP() goes straight into the activity; there is no
      // presenter for this screen.
      TaskGuideActivity_MembersInjector.injectSpHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getSP(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ShareActivitySubcomponentFactory
      implements
          DriverActivityModules_ContributeShareActivityModulesInjector.ShareActivitySubcomponent
              .Factory {
    @Override
    public DriverActivityModules_ContributeShareActivityModulesInjector.ShareActivitySubcomponent
        create(ShareActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShareActivitySubcomponentImpl(activity);
    }
  }

  private final class ShareActivitySubcomponentImpl
      implements
          DriverActivityModules_ContributeShareActivityModulesInjector.ShareActivitySubcomponent {
    private final ShareActivity shareActivity;

    private ShareActivitySubcomponentImpl(ShareActivity shareActivity) {
      this.shareActivity = shareActivity;
    }

    private SharePresenter sharePresenter() {
      // Takes only the activity and no base-component lookups, so this presenter cannot fail on a
      // null dependency.
      return new SharePresenter(shareActivity);
    }

    @Override
    public void inject(ShareActivity activity) {
      injectShareActivity(activity);
    }

    private ShareActivity injectShareActivity(ShareActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, sharePresenter());
      return instance;
    }
  }

  final class FindDriverActivitySubcomponentFactory
      implements
          DriverActivityModules_ContributeFindDriverActivityMudulesInjector
              .FindDriverActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeFindDriverActivityMudulesInjector
            .FindDriverActivitySubcomponent
        create(FindDriverActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FindDriverActivitySubcomponentImpl(activity);
    }
  }

  private final class FindDriverActivitySubcomponentImpl
      implements
          DriverActivityModules_ContributeFindDriverActivityMudulesInjector
              .FindDriverActivitySubcomponent {
    private final FindDriverActivity findDriverActivity;

    private FindDriverActivitySubcomponentImpl(FindDriverActivity findDriverActivity) {
      this.findDriverActivity = findDriverActivity;
    }

    private FindDriverPresenter findDriverPresenter() {
      return new FindDriverPresenter(
          findDriverActivity,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(FindDriverActivity activity) {
      injectFindDriverActivity(activity);
    }

    private FindDriverActivity injectFindDriverActivity(FindDriverActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, findDriverPresenter());
      return instance;
    }
  }

  final class SetHomeAddressActivitySubcomponentFactory
      implements
          DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector
              .SetHomeAddressActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector
            .SetHomeAddressActivitySubcomponent
        create(SetHomeAddressActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SetHomeAddressActivitySubcomponentImpl(activity);
    }
  }

  private final class SetHomeAddressActivitySubcomponentImpl
      implements
          DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector
              .SetHomeAddressActivitySubcomponent {
    /**
     * The activity is dropped here too, since the only dependencies are the injector and the user
     * repository.
     */
    private SetHomeAddressActivitySubcomponentImpl(SetHomeAddressActivity activity) {}

    @Override
    public void inject(SetHomeAddressActivity activity) {
      injectSetHomeAddressActivity(activity);
    }

    private SetHomeAddressActivity injectSetHomeAddressActivity(SetHomeAddressActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      // Uses the BaseDaggerV1Activity field, as for the order list, rather than a field on
      // SetHomeAddressActivity.
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class DriverWaitEntryActivitySubcomponentFactory
      implements
          DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector
              .DriverWaitEntryActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector
            .DriverWaitEntryActivitySubcomponent
        create(DriverWaitEntryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DriverWaitEntryActivitySubcomponentImpl(activity);
    }
  }

  private final class DriverWaitEntryActivitySubcomponentImpl
      implements
          DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector
              .DriverWaitEntryActivitySubcomponent {
    private final DriverWaitEntryActivity driverWaitEntryActivity;

    private DriverWaitEntryActivitySubcomponentImpl(
        DriverWaitEntryActivity driverWaitEntryActivity) {
      this.driverWaitEntryActivity = driverWaitEntryActivity;
    }

    /**
     * Builds a new presenter per call, with the activity as its view and the user repository.
     */
    private DriverWaitEntryPresenter driverWaitEntryPresenter() {
      return new DriverWaitEntryPresenter(
          driverWaitEntryActivity,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(DriverWaitEntryActivity activity) {
      injectDriverWaitEntryActivity(activity);
    }

    private DriverWaitEntryActivity injectDriverWaitEntryActivity(
        DriverWaitEntryActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, driverWaitEntryPresenter());
      // The subclass field gets the user repository in addition to the presenter's own copy. Both
      // are fetched from the base component independently.
      DriverWaitEntryActivity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class FlutterLowBatteryActivitySubcomponentFactory
      implements
          DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector
              .FlutterLowBatteryActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector
            .FlutterLowBatteryActivitySubcomponent
        create(FlutterLowBatteryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FlutterLowBatteryActivitySubcomponentImpl(activity);
    }
  }

  private final class FlutterLowBatteryActivitySubcomponentImpl
      implements
          DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector
              .FlutterLowBatteryActivitySubcomponent {
    private final FlutterLowBatteryActivity flutterLowBatteryActivity;

    private FlutterLowBatteryActivitySubcomponentImpl(
        FlutterLowBatteryActivity flutterLowBatteryActivity) {
      this.flutterLowBatteryActivity = flutterLowBatteryActivity;
    }

    /**
     * The constructor takes the user repository before the map manager; keep this order in step
     * with FlutterBatteryPresenter.
     */
    private FlutterBatteryPresenter flutterBatteryPresenter() {
      return new FlutterBatteryPresenter(
          flutterLowBatteryActivity,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(FlutterLowBatteryActivity activity) {
      injectFlutterLowBatteryActivity(activity);
    }

    private FlutterLowBatteryActivity injectFlutterLowBatteryActivity(
        FlutterLowBatteryActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      // Two calls, two presenters: the BaseMvpActivity field and the FlutterLowBatteryActivity
      // field end up with distinct FlutterBatteryPresenter objects.
      BaseMvpActivity_MembersInjector.injectPresenter(instance, flutterBatteryPresenter());
      FlutterLowBatteryActivity_MembersInjector.injectPresenter(
          instance, flutterBatteryPresenter());
      return instance;
    }
  }

  final class FlutterActivitySubcomponentFactory
      implements
          DriverActivityModules_ContributeFlutterActivityMudulesInjector.FlutterActivitySubcomponent
              .Factory {
    @Override
    public DriverActivityModules_ContributeFlutterActivityMudulesInjector
            .FlutterActivitySubcomponent
        create(FlutterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FlutterActivitySubcomponentImpl(activity);
    }
  }

  private final class FlutterActivitySubcomponentImpl
      implements
          DriverActivityModules_ContributeFlutterActivityMudulesInjector.FlutterActivitySubcomponent {
    private final FlutterActivity flutterActivity;

    private FlutterActivitySubcomponentImpl(FlutterActivity flutterActivity) {
      this.flutterActivity = flutterActivity;
    }

    /**
     * The widest presenter here, needing four base-component dependencies in this order: user, map
     * manager, picture, order. Any one returning null aborts construction with the shared message.
     */
    private FlutterPresenter flutterPresenter() {
      return new FlutterPresenter(
          flutterActivity,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getOrderRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(FlutterActivity activity) {
      injectFlutterActivity(activity);
    }

    private FlutterActivity injectFlutterActivity(FlutterActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      // The base-class field and the FlutterActivity field each get a newly built presenter. That
      // makes each injection build the four-dependency presenter twice, and the two objects are
      // not shared.
      BaseMvpActivity_MembersInjector.injectPresenter(instance, flutterPresenter());
      FlutterActivity_MembersInjector.injectPresenter(instance, flutterPresenter());
      return instance;
    }
  }


  /**
   * Presenter kind of activity. It keeps the activity from the factory so that createPresenter can
   * hand it to the presenter.
   */
  private final class FixChargeListActivitySubcomponentImpl
      implements DriverActivityModules_ContributeFixChargeListActivityMudulesInjector.FixChargeListActivitySubcomponent {
    private final FixChargeListActivity activity;

    private FixChargeListActivitySubcomponentImpl(FixChargeListActivity activity) {
      this.activity = activity;
    }

    /**
     * Builds a new presenter on every injection. It is bound to the activity given to the factory,
     * not the one passed to inject, so if inject receives another instance, its presenter still
     * points at the factory's activity. Throws NullPointerException with the message below if the
     * base component yields no user repository.
     */
    private FixChargeListPresenter createPresenter() {
      return new FixChargeListPresenter(
          activity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(FixChargeListActivity activity) {
      injectMembers(activity);
    }

    /**
     * The injector goes in before the presenter. If the repository lookup inside createPresenter
     * throws, the activity keeps the dispatching injector but gets no presenter. The returned
     * instance is the argument itself, and inject discards it.
     */
    private FixChargeListActivity injectMembers(FixChargeListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      // A failure building the presenter throws before injectPresenter runs, so the presenter
      // field is either a complete presenter or left untouched.
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Non-static, so every subcomponent it creates can reach the enclosing component's
   * baseAppComponent. Each call returns a new subcomponent, and none is cached.
   */
  final class FixChargeListActivitySubcomponentFactory
      implements DriverActivityModules_ContributeFixChargeListActivityMudulesInjector.FixChargeListActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeFixChargeListActivityMudulesInjector.FixChargeListActivitySubcomponent create(FixChargeListActivity activity) {
      // Rejects a null activity with NullPointerException before any subcomponent is created, so
      // the activity stored by the subcomponent is never null.
      Preconditions.checkNotNull(activity);
      return new FixChargeListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same shape as FixChargeListActivitySubcomponentImpl: a presenter built from the factory's
   * activity and the user repository.
   */
  private final class CompensatoryRestRulesActivitySubcomponentImpl
      implements DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector.CompensatoryRestRulesActivitySubcomponent {
    private final CompensatoryRestRulesActivity activity;

    private CompensatoryRestRulesActivitySubcomponentImpl(CompensatoryRestRulesActivity activity) {
      this.activity = activity;
    }

    /**
     * A new presenter per injection, tied to the factory's activity. A null repository throws
     * before the constructor runs.
     */
    private CompensatoryRestPresenter createPresenter() {
      return new CompensatoryRestPresenter(
          activity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(CompensatoryRestRulesActivity activity) {
      injectMembers(activity);
    }

    /**
     * Injector first, then the presenter. A throwing repository lookup leaves only the injector
     * set.
     */
    private CompensatoryRestRulesActivity injectMembers(CompensatoryRestRulesActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class CompensatoryRestRulesActivitySubcomponentFactory
      implements DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector.CompensatoryRestRulesActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector.CompensatoryRestRulesActivitySubcomponent create(CompensatoryRestRulesActivity activity) {
      // A null activity throws here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new CompensatoryRestRulesActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This is the repository-only kind of activity. It gets the dispatching injector and the user
   * repository field but no presenter, unlike FixChargeListActivitySubcomponentImpl.
   */
  private final class ResetDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeResetDetailActivityMudulesInjector.ResetDetailActivitySubcomponent {
    /**
     * The activity is not stored. The factory only null-checks it, and nothing injected here
     * depends on it.
     */
    @SuppressWarnings("unused")
    private ResetDetailActivitySubcomponentImpl(ResetDetailActivity activity) {
    }

    @Override
    public void inject(ResetDetailActivity activity) {
      injectMembers(activity);
    }

    /**
     * The dispatching injector is set before the repository. A null repository throws here,
     * leaving the injector already assigned.
     */
    private ResetDetailActivity injectMembers(ResetDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ResetDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeResetDetailActivityMudulesInjector.ResetDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeResetDetailActivityMudulesInjector.ResetDetailActivitySubcomponent create(ResetDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ResetDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only, like ResetDetailActivitySubcomponentImpl: no presenter, and the activity is
   * ignored after the factory's null check.
   */
  private final class ResetApplyListActivitySubcomponentImpl
      implements DriverActivityModules_ContributeResetApplyListActivityMudulesInjector.ResetApplyListActivitySubcomponent {
    @SuppressWarnings("unused")
    private ResetApplyListActivitySubcomponentImpl(ResetApplyListActivity activity) {
    }

    @Override
    public void inject(ResetApplyListActivity activity) {
      injectMembers(activity);
    }

    /**
     * The injector is set before the repository, so a null repository leaves the injector
     * assigned.
     */
    private ResetApplyListActivity injectMembers(ResetApplyListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ResetApplyListActivitySubcomponentFactory
      implements DriverActivityModules_ContributeResetApplyListActivityMudulesInjector.ResetApplyListActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeResetApplyListActivityMudulesInjector.ResetApplyListActivitySubcomponent create(ResetApplyListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ResetApplyListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This is the only activity here that gets both a presenter and a directly injected user
   * repository field.
   */
  private final class PDFActivitySubcomponentImpl
      implements DriverActivityModules_ContributePDFActivityMudulesInjector.PDFActivitySubcomponent {
    private final PDFActivity activity;

    private PDFActivitySubcomponentImpl(PDFActivity activity) {
      this.activity = activity;
    }

    /**
     * A new presenter per injection, bound to the factory's activity rather than the one passed to
     * inject.
     */
    private PDFPresenter createPresenter() {
      return new PDFPresenter(
          activity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PDFActivity activity) {
      injectMembers(activity);
    }

    /**
     * Sets three fields in a fixed order: the android injector, then the presenter, then the
     * repository field. If a repository lookup comes back null, the NullPointerException stops
     * injection partway, and the fields set before it stay set.
     */
    private PDFActivity injectMembers(PDFActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
      // The repository is fetched a second time instead of reusing the presenter's. The field and
      // the presenter hold the same object only if the base component returns the same one on each
      // call. If this lookup is null, it throws after the presenter has already been set.
      PDFActivity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class PDFActivitySubcomponentFactory
      implements DriverActivityModules_ContributePDFActivityMudulesInjector.PDFActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributePDFActivityMudulesInjector.PDFActivitySubcomponent create(PDFActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PDFActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Presenter kind, like FixChargeListActivitySubcomponentImpl. The stored activity comes from the
   * factory and is never null.
   */
  private final class VideoPlayerActivitySubcomponentImpl
      implements DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector.VideoPlayerActivitySubcomponent {
    private final VideoPlayerActivity activity;

    private VideoPlayerActivitySubcomponentImpl(VideoPlayerActivity activity) {
      this.activity = activity;
    }

    /**
     * A null repository throws NullPointerException before the presenter is constructed.
     */
    private VideoPresenter createPresenter() {
      return new VideoPresenter(
          activity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(VideoPlayerActivity activity) {
      injectMembers(activity);
    }

    /**
     * Injector first, then the presenter. If the presenter cannot be built, only the injector is
     * set.
     */
    private VideoPlayerActivity injectMembers(VideoPlayerActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class VideoPlayerActivitySubcomponentFactory
      implements DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector.VideoPlayerActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector.VideoPlayerActivitySubcomponent create(VideoPlayerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoPlayerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only: the dispatching injector and the user repository field, with no presenter.
   */
  private final class ApplyDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeApplyDetailActivityMudulesInjector.ApplyDetailActivitySubcomponent {
    @SuppressWarnings("unused")
    private ApplyDetailActivitySubcomponentImpl(ApplyDetailActivity activity) {
    }

    @Override
    public void inject(ApplyDetailActivity activity) {
      injectMembers(activity);
    }

    private ApplyDetailActivity injectMembers(ApplyDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ApplyDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeApplyDetailActivityMudulesInjector.ApplyDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeApplyDetailActivityMudulesInjector.ApplyDetailActivitySubcomponent create(ApplyDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ApplyDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only, with the same order and failure behaviour as
   * ResetDetailActivitySubcomponentImpl.
   */
  private final class IolationDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeIolationDetailActivityMudulesInjector.IolationDetailActivitySubcomponent {
    @SuppressWarnings("unused")
    private IolationDetailActivitySubcomponentImpl(IolationDetailActivity activity) {
    }

    @Override
    public void inject(IolationDetailActivity activity) {
      injectMembers(activity);
    }

    private IolationDetailActivity injectMembers(IolationDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class IolationDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeIolationDetailActivityMudulesInjector.IolationDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeIolationDetailActivityMudulesInjector.IolationDetailActivitySubcomponent create(IolationDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new IolationDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only. The activity argument is only null-checked by the factory.
   */
  private final class IolationListActivitySubcomponentImpl
      implements DriverActivityModules_ContributeIolationListActivityMudulesInjector.IolationListActivitySubcomponent {
    @SuppressWarnings("unused")
    private IolationListActivitySubcomponentImpl(IolationListActivity activity) {
    }

    @Override
    public void inject(IolationListActivity activity) {
      injectMembers(activity);
    }

    private IolationListActivity injectMembers(IolationListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class IolationListActivitySubcomponentFactory
      implements DriverActivityModules_ContributeIolationListActivityMudulesInjector.IolationListActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeIolationListActivityMudulesInjector.IolationListActivitySubcomponent create(IolationListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new IolationListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only. Injection sets the injector and then the repository, and throws on a null
   * repository.
   */
  private final class IolationApplyEditActivitySubcomponentImpl
      implements DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector.IolationApplyEditActivitySubcomponent {
    @SuppressWarnings("unused")
    private IolationApplyEditActivitySubcomponentImpl(IolationApplyEditActivity activity) {
    }

    @Override
    public void inject(IolationApplyEditActivity activity) {
      injectMembers(activity);
    }

    private IolationApplyEditActivity injectMembers(IolationApplyEditActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class IolationApplyEditActivitySubcomponentFactory
      implements DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector.IolationApplyEditActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector.IolationApplyEditActivitySubcomponent create(IolationApplyEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new IolationApplyEditActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only, with the same order as the other activities that receive no presenter.
   */
  private final class MaintenanceHistoryActivitySubcomponentImpl
      implements DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector.MaintenanceHistoryActivitySubcomponent {
    @SuppressWarnings("unused")
    private MaintenanceHistoryActivitySubcomponentImpl(MaintenanceHistoryActivity activity) {
    }

    @Override
    public void inject(MaintenanceHistoryActivity activity) {
      injectMembers(activity);
    }

    private MaintenanceHistoryActivity injectMembers(MaintenanceHistoryActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class MaintenanceHistoryActivitySubcomponentFactory
      implements DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector.MaintenanceHistoryActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector.MaintenanceHistoryActivitySubcomponent create(MaintenanceHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MaintenanceHistoryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only. The constructor ignores the activity beyond the factory's null check.
   */
  private final class FixDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeFixDetailActivityMudulesInjector.FixDetailActivitySubcomponent {
    @SuppressWarnings("unused")
    private FixDetailActivitySubcomponentImpl(FixDetailActivity activity) {
    }

    @Override
    public void inject(FixDetailActivity activity) {
      injectMembers(activity);
    }

    private FixDetailActivity injectMembers(FixDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class FixDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeFixDetailActivityMudulesInjector.FixDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeFixDetailActivityMudulesInjector.FixDetailActivitySubcomponent create(FixDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FixDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only. A null repository stops injection after the dispatching injector is set.
   */
  private final class FixHistoryActivitySubcomponentImpl
      implements DriverActivityModules_ContributeFixHistoryActivityMudulesInjector.FixHistoryActivitySubcomponent {
    @SuppressWarnings("unused")
    private FixHistoryActivitySubcomponentImpl(FixHistoryActivity activity) {
    }

    @Override
    public void inject(FixHistoryActivity activity) {
      injectMembers(activity);
    }

    private FixHistoryActivity injectMembers(FixHistoryActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class FixHistoryActivitySubcomponentFactory
      implements DriverActivityModules_ContributeFixHistoryActivityMudulesInjector.FixHistoryActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeFixHistoryActivityMudulesInjector.FixHistoryActivitySubcomponent create(FixHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FixHistoryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only, with the same shape and failure behaviour as
   * ResetDetailActivitySubcomponentImpl.
   */
  private final class MaintenanceDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector.MaintenanceDetailActivitySubcomponent {
    @SuppressWarnings("unused")
    private MaintenanceDetailActivitySubcomponentImpl(MaintenanceDetailActivity activity) {
    }

    @Override
    public void inject(MaintenanceDetailActivity activity) {
      injectMembers(activity);
    }

    private MaintenanceDetailActivity injectMembers(MaintenanceDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class MaintenanceDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector.MaintenanceDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector.MaintenanceDetailActivitySubcomponent create(MaintenanceDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MaintenanceDetailActivitySubcomponentImpl(activity);
    }
  }



  private final class AppointmentDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeAppointmentDetailActivityMudulesInjector.AppointmentDetailActivitySubcomponent {
    /**
     * The activity argument is not stored. Only the subcomponents whose presenters need the
     * activity keep a reference to it.
     */
    private AppointmentDetailActivitySubcomponentImpl(AppointmentDetailActivity appointmentDetailActivity) {}

    @Override
    public void inject(AppointmentDetailActivity activity) {
      // The helper returns the instance, and that value is discarded here.
      injectAppointmentDetailActivity(activity);
    }

    private AppointmentDetailActivity injectAppointmentDetailActivity(AppointmentDetailActivity instance) {
      // createDispatchingInjector is called again for every injection, and no result is shared
      // between activities here. It is set before the repository, so a null repository fails after
      // the injector is already in place.
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      // A null user repository becomes a NullPointerException with this message, so null is never
      // injected.
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Stateless factory. Each create call returns a new subcomponent, so two calls for the same
   * activity never share one.
   */
  final class AppointmentDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeAppointmentDetailActivityMudulesInjector.AppointmentDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeAppointmentDetailActivityMudulesInjector.AppointmentDetailActivitySubcomponent create(
        AppointmentDetailActivity activity) {
      // A null activity throws a NullPointerException here, before any subcomponent is created.
      // Every factory in this class follows the same rule.
      Preconditions.checkNotNull(activity);
      return new AppointmentDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class AccidentHistoryActivitySubcomponentImpl
      implements DriverActivityModules_ContributeAccidentHistoryActivityMudulesInjector.AccidentHistoryActivitySubcomponent {
    private AccidentHistoryActivitySubcomponentImpl(AccidentHistoryActivity accidentHistoryActivity) {}

    @Override
    public void inject(AccidentHistoryActivity activity) {
      injectAccidentHistoryActivity(activity);
    }

    private AccidentHistoryActivity injectAccidentHistoryActivity(AccidentHistoryActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class AccidentHistoryActivitySubcomponentFactory
      implements DriverActivityModules_ContributeAccidentHistoryActivityMudulesInjector.AccidentHistoryActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeAccidentHistoryActivityMudulesInjector.AccidentHistoryActivitySubcomponent create(
        AccidentHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccidentHistoryActivitySubcomponentImpl(activity);
    }
  }

  private final class AccidentReportDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector.AccidentReportDetailActivitySubcomponent {
    private AccidentReportDetailActivitySubcomponentImpl(AccidentReportDetailActivity accidentReportDetailActivity) {}

    @Override
    public void inject(AccidentReportDetailActivity activity) {
      injectAccidentReportDetailActivity(activity);
    }

    private AccidentReportDetailActivity injectAccidentReportDetailActivity(AccidentReportDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class AccidentReportDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector.AccidentReportDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector.AccidentReportDetailActivitySubcomponent create(
        AccidentReportDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccidentReportDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class MaintenanceHomeActivitySubcomponentImpl
      implements DriverActivityModules_ContributeMaintenanceHomeActivityMudulesInjector.MaintenanceHomeActivitySubcomponent {
    private MaintenanceHomeActivitySubcomponentImpl(MaintenanceHomeActivity maintenanceHomeActivity) {}

    @Override
    public void inject(MaintenanceHomeActivity activity) {
      injectMaintenanceHomeActivity(activity);
    }

    private MaintenanceHomeActivity injectMaintenanceHomeActivity(MaintenanceHomeActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class MaintenanceHomeActivitySubcomponentFactory
      implements DriverActivityModules_ContributeMaintenanceHomeActivityMudulesInjector.MaintenanceHomeActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeMaintenanceHomeActivityMudulesInjector.MaintenanceHomeActivitySubcomponent create(
        MaintenanceHomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MaintenanceHomeActivitySubcomponentImpl(activity);
    }
  }

  private final class VideoActivitySubcomponentImpl
      implements DriverActivityModules_ContributeVideoActivityMudulesInjector.VideoActivitySubcomponent {
    private VideoActivitySubcomponentImpl(VideoActivity videoActivity) {}

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    private VideoActivity injectVideoActivity(VideoActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class VideoActivitySubcomponentFactory
      implements DriverActivityModules_ContributeVideoActivityMudulesInjector.VideoActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeVideoActivityMudulesInjector.VideoActivitySubcomponent create(
        VideoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoActivitySubcomponentImpl(activity);
    }
  }

  private final class ImageActivitySubcomponentImpl
      implements DriverActivityModules_ContributeImageActivityMudulesInjector.ImageActivitySubcomponent {
    private ImageActivitySubcomponentImpl(ImageActivity imageActivity) {}

    @Override
    public void inject(ImageActivity activity) {
      injectImageActivity(activity);
    }

    private ImageActivity injectImageActivity(ImageActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ImageActivitySubcomponentFactory
      implements DriverActivityModules_ContributeImageActivityMudulesInjector.ImageActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeImageActivityMudulesInjector.ImageActivitySubcomponent create(
        ImageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ImageActivitySubcomponentImpl(activity);
    }
  }

  private final class LeaveDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeLeaveDetailActivityMudulesInjector.LeaveDetailActivitySubcomponent {
    private LeaveDetailActivitySubcomponentImpl(LeaveDetailActivity leaveDetailActivity) {}

    @Override
    public void inject(LeaveDetailActivity activity) {
      injectLeaveDetailActivity(activity);
    }

    private LeaveDetailActivity injectLeaveDetailActivity(LeaveDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class LeaveDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeLeaveDetailActivityMudulesInjector.LeaveDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeLeaveDetailActivityMudulesInjector.LeaveDetailActivitySubcomponent create(
        LeaveDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LeaveDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class LeaveListActivitySubcomponentImpl
      implements DriverActivityModules_ContributeLeaveListActivityMudulesInjector.LeaveListActivitySubcomponent {
    private LeaveListActivitySubcomponentImpl(LeaveListActivity leaveListActivity) {}

    @Override
    public void inject(LeaveListActivity activity) {
      injectLeaveListActivity(activity);
    }

    private LeaveListActivity injectLeaveListActivity(LeaveListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class LeaveListActivitySubcomponentFactory
      implements DriverActivityModules_ContributeLeaveListActivityMudulesInjector.LeaveListActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeLeaveListActivityMudulesInjector.LeaveListActivitySubcomponent create(
        LeaveListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LeaveListActivitySubcomponentImpl(activity);
    }
  }

  private final class ApplyCompensationActivitySubcomponentImpl
      implements DriverActivityModules_ContributeApplyCompensationActivityMudulesInjector.ApplyCompensationActivitySubcomponent {
    private ApplyCompensationActivitySubcomponentImpl(ApplyCompensationActivity applyCompensationActivity) {}

    @Override
    public void inject(ApplyCompensationActivity activity) {
      injectApplyCompensationActivity(activity);
    }

    private ApplyCompensationActivity injectApplyCompensationActivity(ApplyCompensationActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ApplyCompensationActivitySubcomponentFactory
      implements DriverActivityModules_ContributeApplyCompensationActivityMudulesInjector.ApplyCompensationActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeApplyCompensationActivityMudulesInjector.ApplyCompensationActivitySubcomponent create(
        ApplyCompensationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ApplyCompensationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Bound through the AttendanceHome injector module, while the activity type is
   * AttendanceCalendarActivity. Keep both names in step if either is renamed.
   */
  private final class AttendanceCalendarActivitySubcomponentImpl
      implements DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector.AttendanceCalendarActivitySubcomponent {
    private AttendanceCalendarActivitySubcomponentImpl(AttendanceCalendarActivity attendanceCalendarActivity) {}

    @Override
    public void inject(AttendanceCalendarActivity activity) {
      injectAttendanceCalendarActivity(activity);
    }

    private AttendanceCalendarActivity injectAttendanceCalendarActivity(
        AttendanceCalendarActivity instance) {
      // This activity takes the user repository through BaseActivity's injector and receives no
      // android injector. Nothing in this subcomponent gives it a dispatching injector.
      BaseActivity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class AttendanceCalendarActivitySubcomponentFactory
      implements DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector.AttendanceCalendarActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector.AttendanceCalendarActivitySubcomponent create(
        AttendanceCalendarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AttendanceCalendarActivitySubcomponentImpl(activity);
    }
  }

  private final class AskForLeaveActivitySubcomponentImpl
      implements DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector.AskForLeaveActivitySubcomponent {
    private AskForLeaveActivitySubcomponentImpl(AskForLeaveActivity askForLeaveActivity) {}

    @Override
    public void inject(AskForLeaveActivity activity) {
      injectAskForLeaveActivity(activity);
    }

    private AskForLeaveActivity injectAskForLeaveActivity(AskForLeaveActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class AskForLeaveActivitySubcomponentFactory
      implements DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector.AskForLeaveActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector.AskForLeaveActivitySubcomponent create(
        AskForLeaveActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AskForLeaveActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the activity so the presenter can be built per injection. Injection installs that
   * presenter through the MVP base injector instead of setting the user repository directly.
   */
  private final class VehcleHealthyActivitySubcomponentImpl
      implements DriverActivityModules_ContributeVehcleHealthyActivityMudulesInjector.VehcleHealthyActivitySubcomponent {
    /**
     * Kept only so the presenter can be handed the activity. As a result this subcomponent
     * references the activity for as long as it is itself reachable.
     */
    private final VehcleHealthyActivity vehcleHealthyActivity;

    private VehcleHealthyActivitySubcomponentImpl(VehcleHealthyActivity activity) {
      this.vehcleHealthyActivity = activity;
    }

    /**
     * Builds a new presenter on every call from the captured activity, the user repository and the
     * picture repository, in that order. If either repository lookup returns null, a
     * NullPointerException is thrown before the presenter exists.
     */
    private VehcleHealthyPresenter createVehcleHealthyPresenter() {return new VehcleHealthyPresenter(vehcleHealthyActivity, 
  Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(),
              "Cannot return null from a non-@Nullable component method"));
  }

    @Override
    public void inject(VehcleHealthyActivity activity) {
      injectVehcleHealthyActivity(activity);
    }

    private VehcleHealthyActivity injectVehcleHealthyActivity(VehcleHealthyActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      // Unlike most screens in this component, this activity gets no user repository of its own
      // and reaches it only through the presenter. The presenter is created here, after the
      // android injector has been set.
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createVehcleHealthyPresenter());
      return instance;
    }
  }

  final class VehcleHealthyActivitySubcomponentFactory
      implements DriverActivityModules_ContributeVehcleHealthyActivityMudulesInjector.VehcleHealthyActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeVehcleHealthyActivityMudulesInjector.VehcleHealthyActivitySubcomponent create(
        VehcleHealthyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VehcleHealthyActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the activity for its presenter. Injection sets three things in order: the android
   * injector, the presenter, and then the activity's own user repository.
   */
  private final class CheckFaceActivitySubcomponentImpl
      implements DriverActivityModules_ContributeCheckFaceActivityMudulesInjector.CheckFaceActivitySubcomponent {
    /**
     * Kept only for the presenter, which takes the activity as its first argument.
     */
    private final CheckFaceActivity checkFaceActivity;

    private CheckFaceActivitySubcomponentImpl(CheckFaceActivity activity) {
      this.checkFaceActivity = activity;
    }

    /**
     * Arguments go picture repository first, then user repository, the reverse of the vehicle
     * health presenter above. Keep them matched to the AddDriverMessagePresenter constructor when
     * either side changes. Every call builds a new presenter that holds the activity this
     * subcomponent captured.
     */
    private AddDriverMessagePresenter createAddDriverMessagePresenter() {return new AddDriverMessagePresenter(checkFaceActivity, 
  Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(),
              "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
  }

    @Override
    public void inject(CheckFaceActivity activity) {
      injectCheckFaceActivity(activity);
    }

    private CheckFaceActivity injectCheckFaceActivity(CheckFaceActivity instance) {
      // Steps run in order and are not atomic. If a later repository lookup throws, the android
      // injector is already set, and the presenter may be too, so the activity is left partly
      // injected.
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(
          instance, createAddDriverMessagePresenter());
      // This is a second, separate getUserRepository call. Whether it returns the same object the
      // presenter received depends on BaseAppComponent, not on this class.
      CheckFaceActivity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class CheckFaceActivitySubcomponentFactory
      implements DriverActivityModules_ContributeCheckFaceActivityMudulesInjector.CheckFaceActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeCheckFaceActivityMudulesInjector.CheckFaceActivitySubcomponent create(
        CheckFaceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CheckFaceActivitySubcomponentImpl(activity);
    }
  }

  private final class HeatMapActivitySubcomponentImpl
      implements DriverActivityModules_ContributeHeatMapActivityyMudulesInjector.HeatMapActivitySubcomponent {
    private HeatMapActivitySubcomponentImpl(HeatMapActivity heatMapActivity) {}

    @Override
    public void inject(HeatMapActivity activity) {
      injectHeatMapActivity(activity);
    }

    private HeatMapActivity injectHeatMapActivity(HeatMapActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class HeatMapActivitySubcomponentFactory
      implements DriverActivityModules_ContributeHeatMapActivityyMudulesInjector.HeatMapActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeHeatMapActivityyMudulesInjector.HeatMapActivitySubcomponent create(
        HeatMapActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HeatMapActivitySubcomponentImpl(activity);
    }
  }


  /**
   * Injects one PayAllDepositActivity. It holds that activity so the presenter built for it can
   * use the activity as its view.
   */
  private final class PayAllDepositActivitySubcomponentImpl
      implements DriverActivityModules_ContributePayAllDepositActivityMudulesInjector
          .PayAllDepositActivitySubcomponent {
    /**
     * Set once by the factory, which has already rejected null, so it is never null while this
     * subcomponent exists.
     */
    private final PayAllDepositActivity payAllDepositActivity;

    private PayAllDepositActivitySubcomponentImpl(PayAllDepositActivity activity) {
      this.payAllDepositActivity = activity;
    }

    /**
     * Builds a new presenter on every call, with nothing cached. If getUserRepository() or
     * getPayDepositRepository() returns null, this throws a NullPointerException with the message shown
     * instead of passing null on.
     */
    private PayAllDepositPresenter getPayAllDepositPresenter() {
      return new PayAllDepositPresenter(
          payAllDepositActivity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              baseAppComponent.getPayDepositRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PayAllDepositActivity activity) {
      injectPayAllDepositActivity(activity);
    }

    /**
     * Fields are filled from the base classes down to the activity's own: android injector, then
     * presenter, then user repository. The same instance is returned for chaining, though inject
     * ignores it.
     */
    private PayAllDepositActivity injectPayAllDepositActivity(PayAllDepositActivity instance) {
      // Each injection gets its injector from createDispatchingInjector at that moment. Nothing is
      // stored on this subcomponent.
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      // The presenter set here is built for this activity instance, so it must not be reused for
      // another activity.
      BaseMvpActivity_MembersInjector.injectPresenter(instance, getPayAllDepositPresenter());
      // This reads userRepository() a second time rather than reusing the value given to the
      // presenter. Whether the two are the same object depends on baseAppComponent.
      PayAllDepositActivity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds one subcomponent per activity instance. A subcomponent is not shared between
   * activities.
   */
  final class PayAllDepositActivitySubcomponentFactory
      implements DriverActivityModules_ContributePayAllDepositActivityMudulesInjector
          .PayAllDepositActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributePayAllDepositActivityMudulesInjector
            .PayAllDepositActivitySubcomponent
        create(PayAllDepositActivity payAllDepositActivity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(payAllDepositActivity);
      return new PayAllDepositActivitySubcomponentImpl(payAllDepositActivity);
    }
  }

  /**
   * Same shape as the pay-all subcomponent: one activity and a presenter over the user and pay
   * repositories.
   */
  private final class PayPartDepositActivitySubcomponentImpl
      implements DriverActivityModules_ContributePayPartDepositActivityMudulesInjector
          .PayPartDepositActivitySubcomponent {
    private final PayPartDepositActivity payPartDepositActivity;

    private PayPartDepositActivitySubcomponentImpl(PayPartDepositActivity activity) {
      this.payPartDepositActivity = activity;
    }

    /**
     * Like the other presenter getters, this returns a fresh presenter on every call.
     */
    private PayPartDepositPresenter getPayPartDepositPresenter() {
      return new PayPartDepositPresenter(
          payPartDepositActivity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              baseAppComponent.getPayDepositRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PayPartDepositActivity activity) {
      injectPayPartDepositActivity(activity);
    }

    /**
     * Fields are filled from the base class first, then the activity's own presenter field, then
     * the user repository.
     */
    private PayPartDepositActivity injectPayPartDepositActivity(PayPartDepositActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, getPayPartDepositPresenter());
      // Calling getPayPartDepositPresenter again builds another presenter. This field and the one
      // set on the line above therefore hold separate instances.
      PayPartDepositActivity_MembersInjector.injectPresenter(instance, getPayPartDepositPresenter());
      PayPartDepositActivity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class PayPartDepositActivitySubcomponentFactory
      implements DriverActivityModules_ContributePayPartDepositActivityMudulesInjector
          .PayPartDepositActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributePayPartDepositActivityMudulesInjector
            .PayPartDepositActivitySubcomponent
        create(PayPartDepositActivity payPartDepositActivity) {
      Preconditions.checkNotNull(payPartDepositActivity);
      return new PayPartDepositActivitySubcomponentImpl(payPartDepositActivity);
    }
  }

  /**
   * The activity needs nothing from itself for injection, so the constructor keeps no reference to
   * it.
   */
  private final class PayHistoryActivitySubcomponentImpl
      implements DriverActivityModules_ContributePayHistoryActivityMudulesInjector
          .PayHistoryActivitySubcomponent {
    /**
     * The argument is only checked for null by the factory and is otherwise unused.
     */
    private PayHistoryActivitySubcomponentImpl(PayHistoryActivity activity) {}

    @Override
    public void inject(PayHistoryActivity activity) {
      injectPayHistoryActivity(activity);
    }

    private PayHistoryActivity injectPayHistoryActivity(PayHistoryActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      // Screens on this path get only the android injector and the user repository. They have no
      // presenter injected here.
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class PayHistoryActivitySubcomponentFactory
      implements DriverActivityModules_ContributePayHistoryActivityMudulesInjector
          .PayHistoryActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributePayHistoryActivityMudulesInjector
            .PayHistoryActivitySubcomponent
        create(PayHistoryActivity payHistoryActivity) {
      Preconditions.checkNotNull(payHistoryActivity);
      return new PayHistoryActivitySubcomponentImpl(payHistoryActivity);
    }
  }

  /**
   * Only this screen's presenter also takes an AgreementRepository, on top of the user and pay
   * repositories.
   */
  private final class PayDepositActivitySubcomponentImpl
      implements DriverActivityModules_ContributePayDepositActivityMudulesInjector
          .PayDepositActivitySubcomponent {
    private final PayDepositActivity payDepositActivity;

    private PayDepositActivitySubcomponentImpl(PayDepositActivity activity) {
      this.payDepositActivity = activity;
    }

    /**
     * Builds a new AgreementRepository over getSP() for each presenter, so no two presenters
     * share one. A null from getSP() throws a NullPointerException with the message shown.
     */
    private AgreementRepository getAgreementRepository() {
      return new AgreementRepository(
          Preconditions.checkNotNull(
              baseAppComponent.getSP(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The argument order follows the presenter constructor: view, user repository, pay repository,
     * agreement repository.
     */
    private PayDepositPresenter getPayDepositPresenter() {
      return new PayDepositPresenter(
          payDepositActivity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              baseAppComponent.getPayDepositRepository(),
              "Cannot return null from a non-@Nullable component method"),
          getAgreementRepository());
    }

    @Override
    public void inject(PayDepositActivity activity) {
      injectPayDepositActivity(activity);
    }

    /**
     * Order is android injector, then presenter, then the activity's own user repository field.
     */
    private PayDepositActivity injectPayDepositActivity(PayDepositActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, getPayDepositPresenter());
      PayDepositActivity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class PayDepositActivitySubcomponentFactory
      implements DriverActivityModules_ContributePayDepositActivityMudulesInjector
          .PayDepositActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributePayDepositActivityMudulesInjector
            .PayDepositActivitySubcomponent
        create(PayDepositActivity payDepositActivity) {
      Preconditions.checkNotNull(payDepositActivity);
      return new PayDepositActivitySubcomponentImpl(payDepositActivity);
    }
  }

  /**
   * The presenter needs only the user repository. The activity itself also receives the address
   * repository.
   */
  private final class AddHomeAddressActivitySubcomponentImpl
      implements DriverActivityModules_ContributeAddHomeAddressActivityMudulesInjector
          .AddHomeAddressActivitySubcomponent {
    private final AddHomeAddressActivity addHomeAddressActivity;

    private AddHomeAddressActivitySubcomponentImpl(AddHomeAddressActivity activity) {
      this.addHomeAddressActivity = activity;
    }

    /**
     * Builds a new presenter over this activity on every call.
     */
    private AddHomeAddressPresenter getAddHomeAddressPresenter() {
      return new AddHomeAddressPresenter(
          addHomeAddressActivity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AddHomeAddressActivity activity) {
      injectAddHomeAddressActivity(activity);
    }

    /**
     * A null user repository throws a NullPointerException before the method returns.
     */
    private AddHomeAddressActivity injectAddHomeAddressActivity(AddHomeAddressActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, getAddHomeAddressPresenter());
      AddHomeAddressActivity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class AddHomeAddressActivitySubcomponentFactory
      implements DriverActivityModules_ContributeAddHomeAddressActivityMudulesInjector
          .AddHomeAddressActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeAddHomeAddressActivityMudulesInjector
            .AddHomeAddressActivitySubcomponent
        create(AddHomeAddressActivity addHomeAddressActivity) {
      Preconditions.checkNotNull(addHomeAddressActivity);
      return new AddHomeAddressActivitySubcomponentImpl(addHomeAddressActivity);
    }
  }

  /**
   * Keeps no activity reference and injects only the android injector and the user repository.
   */
  private final class FeedbackActivitySubcomponentImpl
      implements DriverActivityModules_ContributeFeedbackActivityMudulesInjector
          .FeedbackActivitySubcomponent {
    private FeedbackActivitySubcomponentImpl(FeedbackActivity activity) {}

    @Override
    public void inject(FeedbackActivity activity) {
      injectFeedbackActivity(activity);
    }

    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class FeedbackActivitySubcomponentFactory
      implements DriverActivityModules_ContributeFeedbackActivityMudulesInjector
          .FeedbackActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeFeedbackActivityMudulesInjector
            .FeedbackActivitySubcomponent
        create(FeedbackActivity feedbackActivity) {
      Preconditions.checkNotNull(feedbackActivity);
      return new FeedbackActivitySubcomponentImpl(feedbackActivity);
    }
  }

  /**
   * Same as the feedback subcomponent: no presenter, only the android injector and the user
   * repository.
   */
  private final class ViolationListActivitySubcomponentImpl
      implements DriverActivityModules_ContributeViolationListActivityMudulesInjector
          .ViolationListActivitySubcomponent {
    private ViolationListActivitySubcomponentImpl(ViolationListActivity activity) {}

    @Override
    public void inject(ViolationListActivity activity) {
      injectViolationListActivity(activity);
    }

    private ViolationListActivity injectViolationListActivity(ViolationListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ViolationListActivitySubcomponentFactory
      implements DriverActivityModules_ContributeViolationListActivityMudulesInjector
          .ViolationListActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeViolationListActivityMudulesInjector
            .ViolationListActivitySubcomponent
        create(ViolationListActivity violationListActivity) {
      Preconditions.checkNotNull(violationListActivity);
      return new ViolationListActivitySubcomponentImpl(violationListActivity);
    }
  }

  /**
   * Same as the feedback subcomponent: no presenter, only the android injector and the user
   * repository.
   */
  private final class VehicleManagerActivitySubcomponentImpl
      implements DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector
          .VehicleManagerActivitySubcomponent {
    private VehicleManagerActivitySubcomponentImpl(VehicleManagerActivity activity) {}

    @Override
    public void inject(VehicleManagerActivity activity) {
      injectVehicleManagerActivity(activity);
    }

    private VehicleManagerActivity injectVehicleManagerActivity(VehicleManagerActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class VehicleManagerActivitySubcomponentFactory
      implements DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector
          .VehicleManagerActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector
            .VehicleManagerActivitySubcomponent
        create(VehicleManagerActivity vehicleManagerActivity) {
      Preconditions.checkNotNull(vehicleManagerActivity);
      return new VehicleManagerActivitySubcomponentImpl(vehicleManagerActivity);
    }
  }

  /**
   * Same as the feedback subcomponent: no presenter, only the android injector and the user
   * repository.
   */
  private final class CarLocationActivitySubcomponentImpl
      implements DriverActivityModules_ContributeCarLocationActivityMudulesInjector
          .CarLocationActivitySubcomponent {
    private CarLocationActivitySubcomponentImpl(CarLocationActivity activity) {}

    @Override
    public void inject(CarLocationActivity activity) {
      injectCarLocationActivity(activity);
    }

    private CarLocationActivity injectCarLocationActivity(CarLocationActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class CarLocationActivitySubcomponentFactory
      implements DriverActivityModules_ContributeCarLocationActivityMudulesInjector
          .CarLocationActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeCarLocationActivityMudulesInjector
            .CarLocationActivitySubcomponent
        create(CarLocationActivity carLocationActivity) {
      Preconditions.checkNotNull(carLocationActivity);
      return new CarLocationActivitySubcomponentImpl(carLocationActivity);
    }
  }

  /**
   * Same as the feedback subcomponent: no presenter, only the android injector and the user
   * repository.
   */
  private final class NavigationActivitySubcomponentImpl
      implements DriverActivityModules_ContributeNavigationActivityMudulesInjector
          .NavigationActivitySubcomponent {
    private NavigationActivitySubcomponentImpl(NavigationActivity activity) {}

    @Override
    public void inject(NavigationActivity activity) {
      injectNavigationActivity(activity);
    }

    private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class NavigationActivitySubcomponentFactory
      implements DriverActivityModules_ContributeNavigationActivityMudulesInjector
          .NavigationActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeNavigationActivityMudulesInjector
            .NavigationActivitySubcomponent
        create(NavigationActivity navigationActivity) {
      Preconditions.checkNotNull(navigationActivity);
      return new NavigationActivitySubcomponentImpl(navigationActivity);
    }
  }

  /**
   * Same as the feedback subcomponent: no presenter, only the android injector and the user
   * repository.
   */
  private final class TakeLeaveHistoryActivitySubcomponentImpl
      implements DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector
          .TakeLeaveHistoryActivitySubcomponent {
    private TakeLeaveHistoryActivitySubcomponentImpl(TakeLeaveHistoryActivity activity) {}

    @Override
    public void inject(TakeLeaveHistoryActivity activity) {
      injectTakeLeaveHistoryActivity(activity);
    }

    private TakeLeaveHistoryActivity injectTakeLeaveHistoryActivity(
        TakeLeaveHistoryActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class TakeLeaveHistoryActivitySubcomponentFactory
      implements DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector
          .TakeLeaveHistoryActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector
            .TakeLeaveHistoryActivitySubcomponent
        create(TakeLeaveHistoryActivity takeLeaveHistoryActivity) {
      Preconditions.checkNotNull(takeLeaveHistoryActivity);
      return new TakeLeaveHistoryActivitySubcomponentImpl(takeLeaveHistoryActivity);
    }
  }

  /**
   * Holds the activity so the presenter can take it as its view. The presenter needs only the user
   * repository.
   */
  private final class TakeLeaveActivitySubcomponentImpl
      implements DriverActivityModules_ContributeTakeLeaveActivityMudulesInjector
          .TakeLeaveActivitySubcomponent {
    private final TakeLeaveActivity takeLeaveActivity;

    private TakeLeaveActivitySubcomponentImpl(TakeLeaveActivity activity) {
      this.takeLeaveActivity = activity;
    }

    /**
     * Builds a new presenter on every call. A null userRepository() throws a NullPointerException
     * with the message shown.
     */
    private TakeLeavePresenter getTakeLeavePresenter() {
      return new TakeLeavePresenter(
          takeLeaveActivity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(TakeLeaveActivity activity) {
      injectTakeLeaveActivity(activity);
    }

    /**
     * Fields are filled from the base classes down: android injector, presenter, then the
     * activity's own user repository.
     */
    private TakeLeaveActivity injectTakeLeaveActivity(TakeLeaveActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, getTakeLeavePresenter());
      TakeLeaveActivity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class TakeLeaveActivitySubcomponentFactory
      implements DriverActivityModules_ContributeTakeLeaveActivityMudulesInjector
          .TakeLeaveActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeTakeLeaveActivityMudulesInjector
            .TakeLeaveActivitySubcomponent
        create(TakeLeaveActivity takeLeaveActivity) {
      // A null activity is rejected here, so takeLeaveActivity is never null inside the
      // subcomponent.
      Preconditions.checkNotNull(takeLeaveActivity);
      return new TakeLeaveActivitySubcomponentImpl(takeLeaveActivity);
    }
  }


    private final class AttendanceAssistantActivitySubcomponentImpl implements DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector.AttendanceAssistantActivitySubcomponent {
        /**
         * The activity argument is dropped. Nothing this subcomponent provides needs the instance,
         * because injection works only on the object passed to inject.
         */
        private AttendanceAssistantActivitySubcomponentImpl(AttendanceAssistantActivity attendanceAssistantActivity) {
        }

        @Override
        public void inject(AttendanceAssistantActivity attendanceAssistantActivity) {
            injectAttendanceAssistantActivity(attendanceAssistantActivity);
        }

        private AttendanceAssistantActivity injectAttendanceAssistantActivity(AttendanceAssistantActivity instance) {
            // A new dispatching injector is built for every injected instance, so screens do not
            // share one. Superclass fields are set before subclass fields, following the class
            // hierarchy.
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            // If getUserRepository returns null, this throws NullPointerException with the given
            // message. The AndroidInjector field set on the line above stays set, so the activity
            // is left partly injected.
            BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Package-private, unlike the Impl classes, so code in this file outside the nested types can
     * instantiate it. create rejects null and returns a new subcomponent each time.
     */
    final class AttendanceAssistantActivitySubcomponentFactory implements DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector.AttendanceAssistantActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector.AttendanceAssistantActivitySubcomponent create(AttendanceAssistantActivity attendanceAssistantActivity) {
            // A null activity is rejected here with NullPointerException before any subcomponent
            // exists.
            Preconditions.checkNotNull(attendanceAssistantActivity);
            return new AttendanceAssistantActivitySubcomponentImpl(attendanceAssistantActivity);
        }
    }

    /**
     * Same shape as the attendance subcomponent. Only the android injector and UserRepository are
     * set on the activity.
     */
    private final class AchievementsActivitySubcomponentImpl implements DriverActivityModules_ContributeAchievementsActivityMudulesInjector.AchievementsActivitySubcomponent {
        private AchievementsActivitySubcomponentImpl(AchievementsActivity achievementsActivity) {
        }

        @Override
        public void inject(AchievementsActivity achievementsActivity) {
            injectAchievementsActivity(achievementsActivity);
        }

        private AchievementsActivity injectAchievementsActivity(AchievementsActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    final class AchievementsActivitySubcomponentFactory implements DriverActivityModules_ContributeAchievementsActivityMudulesInjector.AchievementsActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeAchievementsActivityMudulesInjector.AchievementsActivitySubcomponent create(AchievementsActivity achievementsActivity) {
            Preconditions.checkNotNull(achievementsActivity);
            return new AchievementsActivitySubcomponentImpl(achievementsActivity);
        }
    }

    private final class ProtocolWebActivitySubcomponentImpl implements DriverActivityModules_ContributeProtocolWebActivityMudulesInjector.ProtocolWebActivitySubcomponent {
        /**
         * Kept so createPresenter can hand it to the presenter as its view. The presenter is bound
         * to the instance given to create, not to the one later passed to inject.
         */
        private final ProtocolWebActivity protocolWebActivity;

        private ProtocolWebActivitySubcomponentImpl(ProtocolWebActivity protocolWebActivity) {
            this.protocolWebActivity = protocolWebActivity;
        }

        @Override
        public void inject(ProtocolWebActivity protocolWebActivity) {
            injectProtocolWebActivity(protocolWebActivity);
        }

        /**
         * Order: android injector, then presenter, then the ProtocolWebActivity fields. A null
         * UserRepository therefore throws only after a presenter has already been built and
         * injected.
         */
        private ProtocolWebActivity injectProtocolWebActivity(ProtocolWebActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
            ProtocolWebActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Every call builds a fresh presenter with its own new H5Repository. Only the repositories
         * and AMapManager from baseAppComponent are shared.
         */
        private ProtocolWebPresenter createPresenter() {
            // Arguments follow ProtocolWebPresenter's constructor order: view, UserRepository,
            // H5Repository, ConfigRepository, AMapManager. Any of the three component getters
            // returning null aborts construction.
            return new ProtocolWebPresenter(this.protocolWebActivity, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), new H5Repository(), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
        }
    }

    final class ProtocolWebActivitySubcomponentFactory implements DriverActivityModules_ContributeProtocolWebActivityMudulesInjector.ProtocolWebActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeProtocolWebActivityMudulesInjector.ProtocolWebActivitySubcomponent create(ProtocolWebActivity protocolWebActivity) {
            Preconditions.checkNotNull(protocolWebActivity);
            return new ProtocolWebActivitySubcomponentImpl(protocolWebActivity);
        }
    }

    /**
     * Keeps the activity so each presenter it builds is bound to that instance.
     */
    private final class WebActivitySubcomponentImpl implements DriverActivityModules_ContributeWebActivityMudulesInjector.WebActivitySubcomponent {
        private final WebActivity webActivity;

        private WebActivitySubcomponentImpl(WebActivity webActivity) {
            this.webActivity = webActivity;
        }

        @Override
        public void inject(WebActivity webActivity) {
            injectWebActivity(webActivity);
        }

        /**
         * WebActivity receives more than the other screens: presenter, user repository, SP and
         * AMapManager. Each getter is null-checked one after another, so the first null stops the
         * rest.
         */
        private WebActivity injectWebActivity(WebActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
            WebActivity_MembersInjector.injectWebPresenter(instance, createPresenter());
            WebActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            WebActivity_MembersInjector.injectSP(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getSP(), "Cannot return null from a non-@Nullable component method"));
            WebActivity_MembersInjector.injectAMapManager(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Argument order differs from ProtocolWebPresenter: here H5Repository comes before
         * UserRepository, followed by AMapManager and PictureRepository.
         */
        private WebPresenter createPresenter() {
            // H5Repository is created with new on every call and is not taken from
            // baseAppComponent.
            return new WebPresenter(this.webActivity, new H5Repository(), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(), "Cannot return null from a non-@Nullable component method"));
        }
    }

    final class WebActivitySubcomponentFactory implements DriverActivityModules_ContributeWebActivityMudulesInjector.WebActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeWebActivityMudulesInjector.WebActivitySubcomponent create(WebActivity webActivity) {
            Preconditions.checkNotNull(webActivity);
            return new WebActivitySubcomponentImpl(webActivity);
        }
    }

    /**
     * HomeActivity keeps no reference to the activity, because none of its dependencies takes it
     * as an argument.
     */
    private final class HomeActivitySubcomponentImpl implements DriverActivityModules_ContributeHomeActivityMudulesInjector.HomeActivitySubcomponent {
        private HomeActivitySubcomponentImpl(HomeActivity homeActivity) {
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        private HomeActivity injectHomeActivity(HomeActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            // Set after the base-class fields, so the base fields are in place if a later getter
            // throws.
            HomeActivity_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"));
            HomeActivity_MembersInjector.injectAmapManager(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    final class HomeActivitySubcomponentFactory implements DriverActivityModules_ContributeHomeActivityMudulesInjector.HomeActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeHomeActivityMudulesInjector.HomeActivitySubcomponent create(HomeActivity homeActivity) {
            Preconditions.checkNotNull(homeActivity);
            return new HomeActivitySubcomponentImpl(homeActivity);
        }
    }

    /**
     * Only base-class fields are set. The constructor argument is not kept.
     */
    private final class GuideActivitySubcomponentImpl implements DriverActivityModules_ContributeGuideActivityMudulesInjector.GuideActivitySubcomponent {
        private GuideActivitySubcomponentImpl(GuideActivity guideActivity) {
        }

        @Override
        public void inject(GuideActivity guideActivity) {
            injectGuideActivity(guideActivity);
        }

        private GuideActivity injectGuideActivity(GuideActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    final class GuideActivitySubcomponentFactory implements DriverActivityModules_ContributeGuideActivityMudulesInjector.GuideActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeGuideActivityMudulesInjector.GuideActivitySubcomponent create(GuideActivity guideActivity) {
            Preconditions.checkNotNull(guideActivity);
            return new GuideActivitySubcomponentImpl(guideActivity);
        }
    }

    /**
     * Keeps the activity for LaunchPresenter's view. AgreementRepository is not shared with any
     * other screen.
     */
    private final class LaunchActivitySubcomponentImpl implements DriverActivityModules_ContributeLaunchActivityMudulesInjector.LaunchActivitySubcomponent {
        private final LaunchActivity launchActivity;

        private LaunchActivitySubcomponentImpl(LaunchActivity launchActivity) {
            this.launchActivity = launchActivity;
        }

        @Override
        public void inject(LaunchActivity launchActivity) {
            injectLaunchActivity(launchActivity);
        }

        /**
         * The presenter is built first. ConfigRepository and UserRepository fields are set
         * afterwards, so a null config fails after the presenter exists.
         */
        private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
            LaunchActivity_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"));
            LaunchActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Each call wraps SP in a new AgreementRepository. Every LaunchPresenter gets its own
         * instance, all backed by the same SP.
         */
        private AgreementRepository createAgreementRepository() {
            return new AgreementRepository(Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getSP(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The view is the activity stored at create time. The AgreementRepository is built fresh
         * for this presenter only.
         */
        private LaunchPresenter createPresenter() {
            return new LaunchPresenter(this.launchActivity, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), createAgreementRepository());
        }
    }

    final class LaunchActivitySubcomponentFactory implements DriverActivityModules_ContributeLaunchActivityMudulesInjector.LaunchActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeLaunchActivityMudulesInjector.LaunchActivitySubcomponent create(LaunchActivity launchActivity) {
            Preconditions.checkNotNull(launchActivity);
            return new LaunchActivitySubcomponentImpl(launchActivity);
        }
    }

    /**
     * Only the android injector and UserRepository are injected, through the BaseDaggerV1Activity
     * injector.
     */
    private final class DriverCenterActivitySubcomponentImpl implements DriverActivityModules_ContributeDriverCenterActivityMudulesInjector.DriverCenterActivitySubcomponent {
        private DriverCenterActivitySubcomponentImpl(DriverCenterActivity driverCenterActivity) {
        }

        @Override
        public void inject(DriverCenterActivity driverCenterActivity) {
            injectDriverCenterActivity(driverCenterActivity);
        }

        private DriverCenterActivity injectDriverCenterActivity(DriverCenterActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    final class DriverCenterActivitySubcomponentFactory implements DriverActivityModules_ContributeDriverCenterActivityMudulesInjector.DriverCenterActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeDriverCenterActivityMudulesInjector.DriverCenterActivitySubcomponent create(DriverCenterActivity driverCenterActivity) {
            Preconditions.checkNotNull(driverCenterActivity);
            return new DriverCenterActivitySubcomponentImpl(driverCenterActivity);
        }
    }

    /**
     * Fragment counterpart of the activity subcomponents. It keeps the fragment so the presenter
     * can use it as its view.
     */
    private final class FrindDriverMapFragmentSubcomponentImpl implements DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector.FrindDriverMapFragmentSubcomponent {
        private final FrindDriverMapFragment frindDriverMapFragment;

        private FrindDriverMapFragmentSubcomponentImpl(FrindDriverMapFragment frindDriverMapFragment) {
            this.frindDriverMapFragment = frindDriverMapFragment;
        }

        @Override
        public void inject(FrindDriverMapFragment frindDriverMapFragment) {
            injectFrindDriverMapFragment(frindDriverMapFragment);
        }

        /**
         * Fragments use the BaseDaggerFragment and BaseMvpFragment injectors, not the activity
         * ones. A fresh dispatching injector is still made per fragment.
         */
        private FrindDriverMapFragment injectFrindDriverMapFragment(FrindDriverMapFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
            // Set after the presenter, so a null AMapManager throws with the presenter already
            // injected into the fragment.
            FrindDriverMapFragment_MembersInjector.injectMapManager(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Needs only the view and UserRepository. A null UserRepository throws before the fragment
         * receives a presenter.
         */
        private FrindDriverMapPresenter createPresenter() {
            return new FrindDriverMapPresenter(this.frindDriverMapFragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }
    }

    final class FrindDriverMapFragmentSubcomponentFactory implements DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector.FrindDriverMapFragmentSubcomponent.Factory {

        @Override
        public DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector.FrindDriverMapFragmentSubcomponent create(FrindDriverMapFragment frindDriverMapFragment) {
            // Null fragments are rejected before the subcomponent is created.
            Preconditions.checkNotNull(frindDriverMapFragment);
            return new FrindDriverMapFragmentSubcomponentImpl(frindDriverMapFragment);
        }
    }

    /**
     * Like the other fragment subcomponents, but no SetHomeAddressFragment-specific fields are
     * injected. Only the base android injector and presenter are set.
     */
    private final class SetHomeAddressFragmentSubcomponentImpl implements DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector.SetHomeAddressFragmentSubcomponent {
        private final SetHomeAddressFragment setHomeAddressFragment;

        private SetHomeAddressFragmentSubcomponentImpl(SetHomeAddressFragment setHomeAddressFragment) {
            this.setHomeAddressFragment = setHomeAddressFragment;
        }

        @Override
        public void inject(SetHomeAddressFragment setHomeAddressFragment) {
            injectSetHomeAddressFragment(setHomeAddressFragment);
        }

        private SetHomeAddressFragment injectSetHomeAddressFragment(SetHomeAddressFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private SetHomeAddressPresenter createPresenter() {
            // Needs both UserRepository and PictureRepository. Both are checked for null in
            // argument order, user first.
            return new SetHomeAddressPresenter(this.setHomeAddressFragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(), "Cannot return null from a non-@Nullable component method"));
        }
    }

    final class SetHomeAddressFragmentSubcomponentFactory implements DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector.SetHomeAddressFragmentSubcomponent.Factory {

        @Override
        public DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector.SetHomeAddressFragmentSubcomponent create(SetHomeAddressFragment setHomeAddressFragment) {
            Preconditions.checkNotNull(setHomeAddressFragment);
            return new SetHomeAddressFragmentSubcomponentImpl(setHomeAddressFragment);
        }
    }

    /**
     * Holds the fragment only so the presenter can take it as its view. Nothing else is injected
     * into the fragment.
     */
    private final class ResetDetailFragmentSubcomponentImpl implements DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector.ResetDetailFragmentSubcomponent {
        private final ResetDetailFragment resetDetailFragment;

        private ResetDetailFragmentSubcomponentImpl(ResetDetailFragment resetDetailFragment) {
            this.resetDetailFragment = resetDetailFragment;
        }

        @Override
        public void inject(ResetDetailFragment resetDetailFragment) {
            injectResetDetailFragment(resetDetailFragment);
        }

        private ResetDetailFragment injectResetDetailFragment(ResetDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Each call creates a new ResetDetailPresenter bound to the fragment passed to create.
         */
        private ResetDetailPresenter createPresenter() {
            return new ResetDetailPresenter(this.resetDetailFragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }
    }

    final class ResetDetailFragmentSubcomponentFactory implements DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector.ResetDetailFragmentSubcomponent.Factory {

        @Override
        public DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector.ResetDetailFragmentSubcomponent create(ResetDetailFragment resetDetailFragment) {
            Preconditions.checkNotNull(resetDetailFragment);
            return new ResetDetailFragmentSubcomponentImpl(resetDetailFragment);
        }
    }

    /**
     * The fragment is held only so createPresenter can pass it to the presenter as its view.
     */
    private final class ResetApplyListFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent {

        private final ResetApplyListFragment fragment;

        private ResetApplyListFragmentSubcomponentImpl(ResetApplyListFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * A new presenter is built on every call; nothing here caches it. Injecting the same
         * fragment twice gives it two different presenters in turn.
         */
        private ResetApplyListPresenter createPresenter() {
            // The message is what the NullPointerException carries if getUserRepository() returns null.
            return new ResetApplyListPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(ResetApplyListFragment fragment) {
            // The fragment returned by injectFragment is ignored. All effects happen on the passed
            // instance.
            this.injectFragment(fragment);
        }

        /**
         * The android injector is set first and the presenter second. Both are handed to members
         * injectors on the fragment's base classes, so this subclass needs no fields of its own.
         */
        private ResetApplyListFragment injectFragment(ResetApplyListFragment fragment) {
            // The presenter below is built from this.fragment, the instance passed to the factory,
            // not from the argument of inject. If inject is called with a different fragment, that
            // fragment gets a presenter bound to the first one. Callers must create one
            // subcomponent per fragment instance.
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, createPresenter());
            return fragment;
        }
    }


    /**
     * Being an inner class, each factory needs an enclosing DaggerT3AppComponent and builds
     * subcomponents that read that instance's baseAppComponent.
     */
    final class ResetApplyListFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent create(ResetApplyListFragment resetApplyListFragment) {
            // Rejecting null here means every subcomponent's fragment field is non-null, so
            // createPresenter never hands a null view to a presenter.
            Preconditions.checkNotNull(resetApplyListFragment);
            return new ResetApplyListFragmentSubcomponentImpl(resetApplyListFragment);
        }
    }

    /**
     * Same shape as the reset-apply-list subcomponent, except that MinePresenter also receives
     * the order repository.
     */
    private final class MineFragmentSubcomponentImpl implements DriverFragmentModules_ContributeMineFragmentMudulesInjector.MineFragmentSubcomponent {
        private final MineFragment fragment;

        private MineFragmentSubcomponentImpl(MineFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Two lookups are made, the user repository then the order repository, and each is null-checked
         * separately. Either one being null aborts the injection before the presenter exists.
         */
        private MinePresenter createPresenter() {
            return new MinePresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(MineFragment fragment) {
            this.injectFragment(fragment);
        }

        /**
         * createDispatchingInjector is called on each injection and is not stored in this
         * subcomponent.
         */
        private MineFragment injectFragment(MineFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    /**
     * Null fragments are rejected before a MineFragment subcomponent is created.
     */
    final class MineFragmentSubcomponentFactory implements DriverFragmentModules_ContributeMineFragmentMudulesInjector.MineFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeMineFragmentMudulesInjector.MineFragmentSubcomponent create(MineFragment mineFragment) {
            Preconditions.checkNotNull(mineFragment);
            return new MineFragmentSubcomponentImpl(mineFragment);
        }
    }

    /**
     * ApplyPresenter needs only the fragment and repository.
     */
    private final class ApplyFragmentSubcomponentImpl implements DriverFragmentModules_ContributeApplyFragmentMudulesInjector.ApplyFragmentSubcomponent {
        private final ApplyFragment fragment;

        private ApplyFragmentSubcomponentImpl(ApplyFragment fragment) {
            this.fragment = fragment;
        }

        private ApplyPresenter createPresenter() {
            return new ApplyPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(ApplyFragment fragment) {
            this.injectFragment(fragment);
        }

        private ApplyFragment injectFragment(ApplyFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    /**
     * Null fragments are rejected before an ApplyFragment subcomponent is created.
     */
    final class ApplyFragmentSubcomponentFactory implements DriverFragmentModules_ContributeApplyFragmentMudulesInjector.ApplyFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeApplyFragmentMudulesInjector.ApplyFragmentSubcomponent create(ApplyFragment applyFragment) {
            Preconditions.checkNotNull(applyFragment);
            return new ApplyFragmentSubcomponentImpl(applyFragment);
        }
    }

    /**
     * This subcomponent uses the most shared dependencies of any here, so it is the first to fail
     * if baseAppComponent lacks any of the user, order or picture repository.
     */
    private final class IolationApplyFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector.IolationApplyFragmentSubcomponent {
        private final IolationApplyFragment fragment;

        private IolationApplyFragmentSubcomponentImpl(IolationApplyFragment fragment) {
            this.fragment = fragment;
        }

        private IolationApplyPresenter createPresenter() {
            // The only presenter here that also takes the picture repository. The argument order is user,
            // order, picture repository, matching its constructor.
            return new IolationApplyPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(IolationApplyFragment fragment) {
            this.injectFragment(fragment);
        }

        /**
         * The steps are the same as in the other subcomponents: dispatching injector first, then a
         * fresh presenter.
         */
        private IolationApplyFragment injectFragment(IolationApplyFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }


    final class IolationApplyFragmentSubcomponentFactory implements DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector.IolationApplyFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector.IolationApplyFragmentSubcomponent create(IolationApplyFragment iolationApplyFragment) {
            Preconditions.checkNotNull(iolationApplyFragment);
            return new IolationApplyFragmentSubcomponentImpl(iolationApplyFragment);
        }
    }

    /**
     * The apply detail screen's presenter takes the order and the user repository, in that order.
     */
    private final class ApplyDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector.ApplyDetailFragmentSubcomponent {
        private final ApplyDetailFragment fragment;

        private ApplyDetailFragmentSubcomponentImpl(ApplyDetailFragment fragment) {
            this.fragment = fragment;
        }

        private ApplyDetailPresenter createPresenter() {
            // This constructor takes the order repository before the user repository, the reverse of
            // MinePresenter. Both are distinct types, so swapping them here would not compile
            // rather than silently mix them up.
            return new ApplyDetailPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(ApplyDetailFragment fragment) {
            this.injectFragment(fragment);
        }

        private ApplyDetailFragment injectFragment(ApplyDetailFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    final class ApplyDetailFragmentSubcomponentFactory implements DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector.ApplyDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector.ApplyDetailFragmentSubcomponent create(ApplyDetailFragment applyDetailFragment) {
            Preconditions.checkNotNull(applyDetailFragment);
            return new ApplyDetailFragmentSubcomponentImpl(applyDetailFragment);
        }
    }

    /**
     * Same dependencies and argument order as the apply detail subcomponent.
     */
    private final class IolationDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector.IolationDetailFragmentSubcomponent {
        private final IolationDetailFragment fragment;

        private IolationDetailFragmentSubcomponentImpl(IolationDetailFragment fragment) {
            this.fragment = fragment;
        }

        private IolationDetailPresenter createPresenter() {
            return new IolationDetailPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(IolationDetailFragment fragment) {
            this.injectFragment(fragment);
        }

        private IolationDetailFragment injectFragment(IolationDetailFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    final class IolationDetailFragmentSubcomponentFactory implements DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector.IolationDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector.IolationDetailFragmentSubcomponent create(IolationDetailFragment iolationDetailFragment) {
            Preconditions.checkNotNull(iolationDetailFragment);
            return new IolationDetailFragmentSubcomponentImpl(iolationDetailFragment);
        }
    }

    /**
     * Same dependencies and argument order as the violation detail subcomponent.
     */
    private final class IolationListFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeIolationListFragmentMudulesInjector.IolationListFragmentSubcomponent {

        private final IolationListFragment fragment;

        private IolationListFragmentSubcomponentImpl(IolationListFragment fragment) {
            this.fragment = fragment;
        }

        private IolationListPresenter createPresenter() {
            return new IolationListPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The parameter is named differently from the other inject methods but is handled the same
         * way. It is not the instance createPresenter uses.
         */
        @Override
        public void inject(IolationListFragment iolationListFragment) {
            this.injectFragment(iolationListFragment);
        }

        private IolationListFragment injectFragment(IolationListFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    final class IolationListFragmentSubcomponentFactory implements DriverFragmentModules_ContributeIolationListFragmentMudulesInjector.IolationListFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeIolationListFragmentMudulesInjector.IolationListFragmentSubcomponent create(IolationListFragment iolationListFragment) {
            Preconditions.checkNotNull(iolationListFragment);
            return new IolationListFragmentSubcomponentImpl(iolationListFragment);
        }
    }

    /**
     * This fragment is the only kind besides FixDetailFragment that also receives sp,
     * through its own members injector.
     */
    private final class AppointmentDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector.AppointmentDetailFragmentSubcomponent {
        private final AppointmentDetailFragment fragment;

        private AppointmentDetailFragmentSubcomponentImpl(AppointmentDetailFragment fragment) {
            this.fragment = fragment;
        }

        private AppointmentDetailPresenter createPresenter() {
            return new AppointmentDetailPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(AppointmentDetailFragment fragment) {
            this.injectFragment(fragment);
        }

        /**
         * There are three steps here instead of two. Removing the last one leaves the fragment's
         * sp field unset.
         */
        private AppointmentDetailFragment injectFragment(AppointmentDetailFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            // sp is injected after the presenter is constructed, so it must not be used
            // by the presenter's constructor or by anything injectPresenter triggers on the
            // fragment.
            AppointmentDetailFragment_MembersInjector.injectSp(fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getSP(), "Cannot return null from a non-@Nullable component method"));
            return fragment;
        }
    }

    final class AppointmentDetailFragmentSubcomponentFactory implements DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector.AppointmentDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector.AppointmentDetailFragmentSubcomponent create(AppointmentDetailFragment appointmentDetailFragment) {
            Preconditions.checkNotNull(appointmentDetailFragment);
            return new AppointmentDetailFragmentSubcomponentImpl(appointmentDetailFragment);
        }
    }

    /**
     * Repository is the only shared dependency. The presenter is built the same way as the fix
     * history one.
     */
    private final class MaintenanceHistoryFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector.MaintenanceHistoryFragmentSubcomponent {
        private final MaintenanceHistoryFragment fragment;

        private MaintenanceHistoryFragmentSubcomponentImpl(MaintenanceHistoryFragment fragment) {
            this.fragment = fragment;
        }

        private MaintenanceHistoryPresenter createPresenter() {
            return new MaintenanceHistoryPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(MaintenanceHistoryFragment fragment) {
            this.injectFragment(fragment);
        }

        private MaintenanceHistoryFragment injectFragment(MaintenanceHistoryFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    final class MaintenanceHistoryFragmentSubcomponentFactory implements DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector.MaintenanceHistoryFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector.MaintenanceHistoryFragmentSubcomponent create(MaintenanceHistoryFragment maintenanceHistoryFragment) {
            Preconditions.checkNotNull(maintenanceHistoryFragment);
            return new MaintenanceHistoryFragmentSubcomponentImpl(maintenanceHistoryFragment);
        }
    }

    /**
     * Like the appointment detail subcomponent, this one injects sp after the presenter.
     */
    private final class FixDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector.FixDetailFragmentSubcomponent {
        private final FixDetailFragment fragment;

        private FixDetailFragmentSubcomponentImpl(FixDetailFragment fragment) {
            this.fragment = fragment;
        }

        private FixDetailPresenter createPresenter() {
            return new FixDetailPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(FixDetailFragment fragment) {
            this.injectFragment(fragment);
        }

        /**
         * The order matters for the same reason as in the appointment detail subcomponent:
         * sp is set last, after the presenter.
         */
        private FixDetailFragment injectFragment(FixDetailFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            FixDetailFragment_MembersInjector.injectSp(fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getSP(), "Cannot return null from a non-@Nullable component method"));
            return fragment;
        }
    }

    final class FixDetailFragmentSubcomponentFactory implements DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector.FixDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector.FixDetailFragmentSubcomponent create(FixDetailFragment fixDetailFragment) {
            Preconditions.checkNotNull(fixDetailFragment);
            return new FixDetailFragmentSubcomponentImpl(fixDetailFragment);
        }
    }

    /**
     * This uses the repository-only presenter pattern, with no extra field injection.
     */
    private final class FixHistoryFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector.FixHistoryFragmentSubcomponent {

        private final FixHistoryFragment fragment;

        private FixHistoryFragmentSubcomponentImpl(FixHistoryFragment fragment) {
            this.fragment = fragment;
        }

        private FixHistoryPresenter createPresenter() {
            return new FixHistoryPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(FixHistoryFragment fragment) {
            this.injectFragment(fragment);
        }

        private FixHistoryFragment injectFragment(FixHistoryFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    final class FixHistoryFragmentSubcomponentFactory implements DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector.FixHistoryFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector.FixHistoryFragmentSubcomponent create(FixHistoryFragment fixHistoryFragment) {
            Preconditions.checkNotNull(fixHistoryFragment);
            return new FixHistoryFragmentSubcomponentImpl(fixHistoryFragment);
        }
    }

    /**
     * This fragment's presenter takes only the fragment and repository.
     */
    private final class MaintenanceDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector.MaintenanceDetailFragmentSubcomponent {
        private final MaintenanceDetailFragment fragment;

        private MaintenanceDetailFragmentSubcomponentImpl(MaintenanceDetailFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The repository lookup is null-checked each time a presenter is created.
         */
        private MaintenanceDetailPresenter createPresenter() {
            return new MaintenanceDetailPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(MaintenanceDetailFragment fragment) {
            this.injectFragment(fragment);
        }

        /**
         * Fields declared in the base classes (BaseDaggerFragment, then BaseMvpFragment) are set
         * before the fragment's own fields, following the supertype-first order of member
         * injection. Keep this order when adding fields, so a subclass setter can rely on the base
         * fields already being present.
         */
        private MaintenanceDetailFragment injectFragment(MaintenanceDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            // The null check runs on every injection, not once. If getSP returns null, the
            // fragment is left with its injector and presenter set but no SP.
            MaintenanceDetailFragment_MembersInjector.injectSp(
                    instance, Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getSP(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }


    /**
     * Package-private so the enclosing component can construct it. The subcomponent
     * implementations themselves stay private and are reached only through these factories.
     */
    final class MaintenanceDetailFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector
            .MaintenanceDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector
                .MaintenanceDetailFragmentSubcomponent create(MaintenanceDetailFragment fragment) {
            // Rejects a null fragment here, so the fragment field of every subcomponent is never
            // null. The presenter built later can then always be given a real view.
            Preconditions.checkNotNull(fragment);
            return new MaintenanceDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for AccidentHistoryFragment. The presenter is bound to the fragment passed to
     * the factory, not to the instance handed to inject. Calling inject with a different fragment
     * would give that fragment a presenter whose view is the original one.
     */
    private final class AccidentHistoryFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector
            .AccidentHistoryFragmentSubcomponent {

        private final AccidentHistoryFragment accidentHistoryFragment;

        private AccidentHistoryFragmentSubcomponentImpl(
                AccidentHistoryFragment accidentHistoryFragment) {
            this.accidentHistoryFragment = accidentHistoryFragment;
        }

        /**
         * A new presenter is built on every call, so injecting the same fragment twice replaces
         * its presenter with a fresh one. Any state held by the old presenter is lost.
         */
        private AccidentHistoryPresenter createPresenter() {
            return new AccidentHistoryPresenter(
                    accidentHistoryFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(AccidentHistoryFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * The dispatching injector is created anew for each injection as well. Nothing from a
         * previous injection is reused.
         */
        private AccidentHistoryFragment injectFragment(AccidentHistoryFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class AccidentHistoryFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector
            .AccidentHistoryFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector
                .AccidentHistoryFragmentSubcomponent create(AccidentHistoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AccidentHistoryFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for AccidentReportDetailFragment. It is the only attendance or maintenance
     * subcomponent here whose presenter also receives the picture repository.
     */
    private final class AccidentReportDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector
            .AccidentReportDetailFragmentSubcomponent {

        private final AccidentReportDetailFragment accidentReportDetailFragment;

        private AccidentReportDetailFragmentSubcomponentImpl(
                AccidentReportDetailFragment accidentReportDetailFragment) {
            this.accidentReportDetailFragment = accidentReportDetailFragment;
        }

        /**
         * The argument order (view, user repository, picture repository) must match the presenter
         * constructor. Both repositories are null-checked before the presenter is built, so a null
         * from either getter means no presenter is created.
         */
        private AccidentReportDetailPresenter createPresenter() {
            return new AccidentReportDetailPresenter(
                    accidentReportDetailFragment, Preconditions.checkNotNull(
                    DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(AccidentReportDetailFragment fragment) {
            injectFragment(fragment);
        }

        private AccidentReportDetailFragment injectFragment(
                AccidentReportDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class AccidentReportDetailFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector
            .AccidentReportDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector
                .AccidentReportDetailFragmentSubcomponent create(AccidentReportDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AccidentReportDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for MaintenanceHomeFragment. The user repository reaches this fragment twice:
     * once inside the presenter and once directly into a fragment field.
     */
    private final class MaintenanceHomeFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector
            .MaintenanceHomeFragmentSubcomponent {

        private final MaintenanceHomeFragment maintenanceHomeFragment;

        private MaintenanceHomeFragmentSubcomponentImpl(
                MaintenanceHomeFragment maintenanceHomeFragment) {
            this.maintenanceHomeFragment = maintenanceHomeFragment;
        }

        private MaintenanceHomePresenter createPresenter() {
            return new MaintenanceHomePresenter(
                    maintenanceHomeFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(MaintenanceHomeFragment fragment) {
            injectFragment(fragment);
        }

        private MaintenanceHomeFragment injectFragment(MaintenanceHomeFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            // getUserRepository is called a second time here. The fragment field and the presenter
            // hold the same object only if the base component returns the same instance on each
            // call.
            MaintenanceHomeFragment_MembersInjector.injectUserRepository(
                    instance,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    final class MaintenanceHomeFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector
            .MaintenanceHomeFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector
                .MaintenanceHomeFragmentSubcomponent create(MaintenanceHomeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MaintenanceHomeFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for AgreementSigningFrament. The class, factory and inject method names use the
     * "Frament" spelling of the contract, while the field uses "Fragment". Renaming either side
     * alone breaks the interface match.
     */
    private final class AgreementSigningFramentSubcomponentImpl
            implements DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector
            .AgreementSigningFramentSubcomponent {

        private final AgreementSigningFrament agreementSigningFragment;

        private AgreementSigningFramentSubcomponentImpl(
                AgreementSigningFrament agreementSigningFragment) {
            this.agreementSigningFragment = agreementSigningFragment;
        }

        /**
         * Builds a new AgreementRepository for each presenter. Two injections, or this screen and
         * VehicleUseAgreementFragment, never share a repository object; only the SP passed in
         * comes from the base component.
         */
        private AgreementRepository createRepository() {
            return new AgreementRepository(
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getSP(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The presenter needs four arguments in this order: view, agreement repository, user
         * repository, pay deposit repository. The agreement repository is built first, so a null
         * SP fails before the other getters are called.
         */
        private AgreementSigningPresenter createPresenter() {
            return new AgreementSigningPresenter(
                    agreementSigningFragment,
                    createRepository(),
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getPayDepositRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(AgreementSigningFrament fragment) {
            injectFrament(fragment);
        }

        /**
         * Same injection order as the other fragments: injector first, then presenter. Only the
         * method name differs.
         */
        private AgreementSigningFrament injectFrament(AgreementSigningFrament instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class AgreementSigningFramentSubcomponentFactory
            implements DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector
            .AgreementSigningFramentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector
                .AgreementSigningFramentSubcomponent create(AgreementSigningFrament fragment) {
            Preconditions.checkNotNull(fragment);
            return new AgreementSigningFramentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for VehicleUseAgreementFragment. Its presenter takes the picture repository
     * where the signing presenter takes the pay deposit repository.
     */
    private final class VehicleUseAgreementFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector
            .VehicleUseAgreementFragmentSubcomponent {

        private final VehicleUseAgreementFragment vehicleUseAgreementFragment;

        private VehicleUseAgreementFragmentSubcomponentImpl(
                VehicleUseAgreementFragment vehicleUseAgreementFragment) {
            this.vehicleUseAgreementFragment = vehicleUseAgreementFragment;
        }

        /**
         * Same construction as the signing screen: a new AgreementRepository per presenter, backed
         * by the SP from the base component.
         */
        private AgreementRepository createRepository() {
            return new AgreementRepository(
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getSP(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Argument order: view, agreement repository, user repository, picture repository. A null
         * from getSP, getUserRepository or getPictureRepository throws before the presenter
         * exists.
         */
        private VehicleUseAgreementPresenter createPresenter() {
            return new VehicleUseAgreementPresenter(
                    vehicleUseAgreementFragment,
                    createRepository(),
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(VehicleUseAgreementFragment fragment) {
            injectFragment(fragment);
        }

        private VehicleUseAgreementFragment injectFragment(VehicleUseAgreementFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class VehicleUseAgreementFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector
            .VehicleUseAgreementFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector
                .VehicleUseAgreementFragmentSubcomponent create(VehicleUseAgreementFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VehicleUseAgreementFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for CancelLeaveDetailFragment. The presenter gets the view and the user
     * repository only.
     */
    private final class CancelLeaveDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector
            .CancelLeaveDetailFragmentSubcomponent {
        private final CancelLeaveDetailFragment cancelLeaveDetailFragment;

        private CancelLeaveDetailFragmentSubcomponentImpl(
                CancelLeaveDetailFragment cancelLeaveDetailFragment) {
            this.cancelLeaveDetailFragment = cancelLeaveDetailFragment;
        }

        private CancelLeaveDetailPresenter createPresenter() {
            return new CancelLeaveDetailPresenter(
                    cancelLeaveDetailFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(CancelLeaveDetailFragment fragment) {
            injectFragment(fragment);
        }

        private CancelLeaveDetailFragment injectFragment(CancelLeaveDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class CancelLeaveDetailFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector
            .CancelLeaveDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector
                .CancelLeaveDetailFragmentSubcomponent create(
                        CancelLeaveDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CancelLeaveDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for SupplementDetailFragment. It has the same shape as the other attendance
     * screens: view plus user repository, with a new presenter per injection.
     */
    private final class SupplementDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector
            .SupplementDetailFragmentSubcomponent {
        private final SupplementDetailFragment supplementDetailFragment;

        private SupplementDetailFragmentSubcomponentImpl(
                SupplementDetailFragment supplementDetailFragment) {
            this.supplementDetailFragment = supplementDetailFragment;
        }

        private SupplementDetailPresenter createPresenter() {
            return new SupplementDetailPresenter(
                    supplementDetailFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(SupplementDetailFragment fragment) {
            injectFragment(fragment);
        }

        private SupplementDetailFragment injectFragment(SupplementDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class SupplementDetailFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector
            .SupplementDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector
                .SupplementDetailFragmentSubcomponent create(
                        SupplementDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SupplementDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for LeaveDetailFragment. The fragment captured in the constructor is the view
     * for every presenter this subcomponent builds.
     */
    private final class LeaveDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector
            .LeaveDetailFragmentSubcomponent {

        private final LeaveDetailFragment leaveDetailFragment;

        private LeaveDetailFragmentSubcomponentImpl(LeaveDetailFragment leaveDetailFragment) {
            this.leaveDetailFragment = leaveDetailFragment;
        }

        private LeaveDetailPresenter createPresenter() {
            return new LeaveDetailPresenter(
                    leaveDetailFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(LeaveDetailFragment fragment) {
            injectFragment(fragment);
        }

        private LeaveDetailFragment injectFragment(LeaveDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class LeaveDetailFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector
            .LeaveDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector
                .LeaveDetailFragmentSubcomponent create(LeaveDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LeaveDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * This subcomponent implements the contract of
     * DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector, but it serves
     * CompensationDetailFragment with CompensationPresenter. Search by the contract name, not the
     * fragment name, when tracing its binding.
     */
    private final class CompensationDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector
            .CompensationDetailFragmentSubcomponent {
        private final CompensationDetailFragment compensationDetailFragment;

        private CompensationDetailFragmentSubcomponentImpl(
                CompensationDetailFragment compensationDetailFragment) {
            this.compensationDetailFragment = compensationDetailFragment;
        }

        private CompensationPresenter createPresenter() {
            return new CompensationPresenter(
                    compensationDetailFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(CompensationDetailFragment fragment) {
            injectFragment(fragment);
        }

        private CompensationDetailFragment injectFragment(CompensationDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    /**
     * The factory accepts only a CompensationDetailFragment, even though it is declared under the
     * ContributeResumptionDetailFragmentMudulesInjector contract.
     */
    final class CompensationDetailFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector
            .CompensationDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector
                .CompensationDetailFragmentSubcomponent create(
                        CompensationDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CompensationDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for LeaveListFragment. It is bound to one fragment instance, so a new fragment
     * needs a new subcomponent from the factory below.
     */
    private final class LeaveListFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector
            .LeaveListFragmentSubcomponent {
        private final LeaveListFragment leaveListFragment;

        private LeaveListFragmentSubcomponentImpl(LeaveListFragment leaveListFragment) {
            this.leaveListFragment = leaveListFragment;
        }

        private LeaveListPresenter createPresenter() {
            return new LeaveListPresenter(
                    leaveListFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(LeaveListFragment fragment) {
            injectFragment(fragment);
        }

        private LeaveListFragment injectFragment(LeaveListFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class LeaveListFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector
            .LeaveListFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector
                .LeaveListFragmentSubcomponent create(LeaveListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LeaveListFragmentSubcomponentImpl(fragment);
        }
    }


  /**
   * Injects a ResetSetingFragment. The presenter is built from the fragment given to the
   * constructor, not from the one passed to inject. inject should therefore receive the same
   * fragment the factory got, or the injected fragment ends up with a presenter bound to another
   * one.
   */
  private final class ResetSetingFragmentSubcomponentImpl
      implements DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector.ResetSetingFragmentSubcomponent {
    private final ResetSetingFragment fragment;

    private ResetSetingFragmentSubcomponentImpl(ResetSetingFragment fragment) {

      this.fragment = fragment;
    }

    /**
     * Builds a new presenter on every call. Injecting the same fragment twice replaces its
     * presenter with a fresh one.
     */
    private ResetSetingPresenter createResetSetingPresenter() {
      return new ResetSetingPresenter(fragment, Preconditions.checkNotNull(
          DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The returned instance is dropped; injection only mutates the fragment.
     */
    @Override
    public void inject(ResetSetingFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * The android injector is set before the presenter is built. If getUserRepository returns
     * null, the fragment keeps the new injector but gets no new presenter.
     */
    private ResetSetingFragment injectFragment(ResetSetingFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance,
          DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createResetSetingPresenter());
      return instance;
    }
  }

  /**
   * Non-static inner class, so it can only be created through an existing DaggerT3AppComponent
   * instance.
   */
  final class ResetSetingFragmentSubcomponentFactory
      implements DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector.ResetSetingFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector.ResetSetingFragmentSubcomponent create(
        ResetSetingFragment fragment) {
      // Rejects null with a NullPointerException, so every SubcomponentImpl holds a non-null
      // fragment.
      Preconditions.checkNotNull(fragment);
      return new ResetSetingFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same shape as the reset subcomponent. The presenter gets the fragment captured at creation and
   * the user repository.
   */
  private final class LeaveSelectFragmentSubcomponentImpl
      implements DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector.LeaveSelectFragmentSubcomponent {
    private final LeaveSelectFragment fragment;

    private LeaveSelectFragmentSubcomponentImpl(LeaveSelectFragment fragment) {

      this.fragment = fragment;
    }

    private LeaveSelectPresenter createLeaveSelectPresenter() {
      return new LeaveSelectPresenter(fragment, Preconditions.checkNotNull(
          DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(LeaveSelectFragment fragment) {
      injectFragment(fragment);
    }

    private LeaveSelectFragment injectFragment(LeaveSelectFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance,
          DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createLeaveSelectPresenter());
      return instance;
    }
  }

  final class LeaveSelectFragmentSubcomponentFactory
      implements DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector.LeaveSelectFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector.LeaveSelectFragmentSubcomponent create(
        LeaveSelectFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LeaveSelectFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same shape. Only the user repository is passed besides the fragment.
   */
  private final class AttendanceHomeFragmentSubcomponentImpl
      implements DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector.AttendanceHomeFragmentSubcomponent {
    private final AttendanceHomeFragment fragment;

    private AttendanceHomeFragmentSubcomponentImpl(AttendanceHomeFragment fragment) {

      this.fragment = fragment;
    }

    private AttendanceHomePresenter createAttendanceHomePresenter() {
      return new AttendanceHomePresenter(fragment, Preconditions.checkNotNull(
          DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AttendanceHomeFragment fragment) {
      injectFragment(fragment);
    }

    private AttendanceHomeFragment injectFragment(AttendanceHomeFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance,
          DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createAttendanceHomePresenter());
      return instance;
    }
  }

  final class AttendanceHomeFragmentSubcomponentFactory
      implements DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector.AttendanceHomeFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector.AttendanceHomeFragmentSubcomponent create(
        AttendanceHomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AttendanceHomeFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The presenter takes the user repository and then the picture repository, in that order.
   */
  private final class ApplyCompensationFragmentSubcomponentImpl
      implements DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector.ApplyCompensationFragmentSubcomponent {
    private final ApplyCompensationFragment fragment;

    private ApplyCompensationFragmentSubcomponentImpl(ApplyCompensationFragment fragment) {

      this.fragment = fragment;
    }

    /**
     * If either getter returns null, no presenter is created and the fragment keeps only the
     * android injector.
     */
    private ApplyCompensationPresenter createApplyCompensationPresenter() {
      return new ApplyCompensationPresenter(fragment, Preconditions.checkNotNull(
          DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ApplyCompensationFragment fragment) {
      injectFragment(fragment);
    }

    private ApplyCompensationFragment injectFragment(ApplyCompensationFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance,
          DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createApplyCompensationPresenter());
      return instance;
    }
  }

  final class ApplyCompensationFragmentSubcomponentFactory
      implements DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector.ApplyCompensationFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector.ApplyCompensationFragmentSubcomponent create(
        ApplyCompensationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ApplyCompensationFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Uses the same two repositories, in the same order, as the compensation presenter.
   */
  private final class AskForLeaveFragmentSubcomponentImpl
      implements DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector.AskForLeaveFragmentSubcomponent {
    private final AskForLeaveFragment fragment;

    private AskForLeaveFragmentSubcomponentImpl(AskForLeaveFragment fragment) {

      this.fragment = fragment;
    }

    private AskForLeavePresenter createAskForLeavePresenter() {
      return new AskForLeavePresenter(fragment, Preconditions.checkNotNull(
          DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AskForLeaveFragment fragment) {
      injectFragment(fragment);
    }

    private AskForLeaveFragment injectFragment(AskForLeaveFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance,
          DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createAskForLeavePresenter());
      return instance;
    }
  }

  final class AskForLeaveFragmentSubcomponentFactory
      implements DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector.AskForLeaveFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector.AskForLeaveFragmentSubcomponent create(
        AskForLeaveFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AskForLeaveFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Besides the presenter, the fragment itself receives the AMapManager and the SP.
   */
  private final class HeatMapFragmentSubcomponentImpl
      implements DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector.HeatMapFragmentSubcomponent {
    private final HeatMapFragment fragment;

    private HeatMapFragmentSubcomponentImpl(HeatMapFragment fragment) {

      this.fragment = fragment;
    }

    private HeatMapPresenter createHeatMapPresenter() {
      return new HeatMapPresenter(fragment, Preconditions.checkNotNull(
          DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(HeatMapFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Runs in a fixed order: android injector, presenter, AMapManager, SP. A null from
     * getAMapManager throws after the presenter is already set and leaves SP unset. A null from
     * getSP leaves everything except SP in place.
     */
    private HeatMapFragment injectFragment(HeatMapFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance,
          DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createHeatMapPresenter());
      HeatMapFragment_MembersInjector.injectAMapManager(instance, Preconditions.checkNotNull(
          DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
          "Cannot return null from a non-@Nullable component method"));
      HeatMapFragment_MembersInjector.injectSp(instance, Preconditions.checkNotNull(
          DaggerT3AppComponent.this.baseAppComponent.getSP(),
          "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class HeatMapFragmentSubcomponentFactory
      implements DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector.HeatMapFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector.HeatMapFragmentSubcomponent create(
        HeatMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HeatMapFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The only presenter here that takes the pay deposit repository, passed after the user
   * repository.
   */
  private final class PayHistoryFragmentSubcomponentImpl
      implements DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector.PayHistoryFragmentSubcomponent {
    private final PayHistoryFragment fragment;

    private PayHistoryFragmentSubcomponentImpl(PayHistoryFragment fragment) {

      this.fragment = fragment;
    }

    private PayHistoryPresenter createPayHistoryPresenter() {
      return new PayHistoryPresenter(fragment, Preconditions.checkNotNull(
          DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getPayDepositRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PayHistoryFragment fragment) {
      injectFragment(fragment);
    }

    private PayHistoryFragment injectFragment(PayHistoryFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance,
          DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPayHistoryPresenter());
      return instance;
    }
  }

  final class PayHistoryFragmentSubcomponentFactory
      implements DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector.PayHistoryFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector.PayHistoryFragmentSubcomponent create(
        PayHistoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PayHistoryFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The presenter and the fragment each receive their own reference from the user repository
   * getter.
   */
  private final class FeedBackFragmentSubcomponentImpl
      implements DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector.FeedBackFragmentSubcomponent {
    private final FeedBackFragment fragment;

    private FeedBackFragmentSubcomponentImpl(FeedBackFragment fragment) {

      this.fragment = fragment;
    }


    /**
     * The argument order differs from the other presenters: picture repository, user repository,
     * then the fragment last. It must follow the FeedbackPresenter constructor.
     */
    private FeedbackPresenter createFeedbackPresenter() {
      return new FeedbackPresenter( Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(),
              "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),fragment);
    }

    @Override
    public void inject(FeedBackFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * getUserRepository is called twice, once for the presenter and once for the fragment field.
     * Each receives whatever the getter returns at that moment. The AMapManager is set last, so a
     * null there leaves the user repository already injected.
     */
    private FeedBackFragment injectFragment(FeedBackFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance,
          DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createFeedbackPresenter());
      FeedBackFragment_MembersInjector.injectUserRepository(instance,Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      FeedBackFragment_MembersInjector.injectAMapManager(instance, Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

  }

  final class FeedBackFragmentSubcomponentFactory
      implements DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector.FeedBackFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector.FeedBackFragmentSubcomponent create(
        FeedBackFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FeedBackFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The presenter takes the vehicle manager repository before the user repository.
   */
  private final class ViolationListFragmentSubcomponentImpl
          implements DriverFragmentModules_ContributeViolationListFragmentMudulesInjector.ViolationListFragmentSubcomponent {
    private final ViolationListFragment fragment;

    private ViolationListFragmentSubcomponentImpl(ViolationListFragment fragment) {

      this.fragment = fragment;
    }


    /**
     * Either getter returning null stops injection before the presenter is set.
     */
    private ViolationListPresenter createViolationListPresenter() {
      return new ViolationListPresenter(fragment,Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getVehicleManagerRepository(),
              "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ViolationListFragment fragment) {
      injectFragment(fragment);
    }

    private ViolationListFragment injectFragment(ViolationListFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance,
              DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createViolationListPresenter());
      return instance;
    }

  }

  final class ViolationListFragmentSubcomponentFactory
          implements DriverFragmentModules_ContributeViolationListFragmentMudulesInjector.ViolationListFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeViolationListFragmentMudulesInjector.ViolationListFragmentSubcomponent create(
            ViolationListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ViolationListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * getAMapManager is called twice, once for the presenter and once for the fragment field.
   */
  private final class BindVehicleFragmentSubcomponentImpl
          implements DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector.BindVehicleFragmentSubcomponent {
    private final BindVehicleFragment fragment;

    private BindVehicleFragmentSubcomponentImpl(BindVehicleFragment fragment) {

      this.fragment = fragment;
    }


    /**
     * Four arguments in constructor order: fragment, AMapManager, vehicle manager repository, user
     * repository. A null from any getter throws before the presenter exists.
     */
    private VehicleManagerPresenter createVehicleManagerPresenter() {
      return new VehicleManagerPresenter(fragment,Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"),
              Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getVehicleManagerRepository(),
              "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(BindVehicleFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * The presenter is set before the fragment's own AMapManager. A null from the second
     * getAMapManager call leaves the presenter injected but the field unset.
     */
    private BindVehicleFragment injectFragment(BindVehicleFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance,
              DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createVehicleManagerPresenter());
      BindVehicleFragment_MembersInjector.injectAMapManager(instance,Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

  }

  final class BindVehicleFragmentSubcomponentFactory
          implements DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector.BindVehicleFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector.BindVehicleFragmentSubcomponent create(
            BindVehicleFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BindVehicleFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The presenter needs only the AMapManager besides the fragment; no repository is requested.
   */
  private final class CarLocationFragmentSubcomponentImpl
          implements DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector.CarLocationFragmentSubcomponent {
    private final CarLocationFragment fragment;

    private CarLocationFragmentSubcomponentImpl(CarLocationFragment fragment) {

      this.fragment = fragment;
    }


    private CarLocationPresenter createCarLocationPresenter() {
      return new CarLocationPresenter(fragment,Preconditions.checkNotNull(
              DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(CarLocationFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Only the android injector and the presenter are set. The fragment receives no fields of its
     * own here.
     */
    private CarLocationFragment injectFragment(CarLocationFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance,
              DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createCarLocationPresenter());
      return instance;
    }

  }




  /**
   * Inner rather than static, like the other factories. The subcomponent it builds needs the
   * enclosing instance to reach baseAppComponent and createDispatchingInjector.
   */
  final class CarLocationFragmentSubcomponentFactory implements DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector.CarLocationFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector.CarLocationFragmentSubcomponent create(
        CarLocationFragment fragment) {
      // Rejects a null fragment at creation time, so the subcomponent never holds a null screen.
      // Every factory below repeats this check.
      Preconditions.checkNotNull(fragment);
      return new CarLocationFragmentSubcomponentImpl(fragment);
    }
  }

  final class NavigationFragmentSubcomponentFactory implements DriverFragmentModules_ContributeNavigationFragmentMudulesInjector.NavigationFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeNavigationFragmentMudulesInjector.NavigationFragmentSubcomponent create(
        NavigationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NavigationFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the fragment it was created for, and passes that fragment to the presenter as its view.
   * inject() receives the instance again but writes fields only on the one it is given.
   */
  private final class NavigationFragmentSubcomponentImpl implements DriverFragmentModules_ContributeNavigationFragmentMudulesInjector.NavigationFragmentSubcomponent {
    private final NavigationFragment fragment;

    private NavigationFragmentSubcomponentImpl(NavigationFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * Builds a new presenter on every call, with no caching at this level. The argument order
     * (view, orderRepository, userRepository) must match the NavigationPresenter constructor.
     */
    private NavigationPresenter createNavigationPresenter() {
      return new NavigationPresenter(fragment,
          Preconditions.checkNotNull(baseAppComponent.getOrderRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(NavigationFragment fragment) {
      injectNavigationFragment(fragment);
    }

    private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
      // Base-class members are set before subclass members. The Android injector goes first, then
      // the presenter into the BaseMvpFragment field. The same order is kept in every inject
      // method below.
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createNavigationPresenter());
      return instance;
    }
  }

  final class TakeLeaveHistoryFragmentSubcomponentFactory implements DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector.TakeLeaveHistoryFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector.TakeLeaveHistoryFragmentSubcomponent create(
        TakeLeaveHistoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TakeLeaveHistoryFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same shape as the navigation subcomponent, but the presenter needs only userRepository besides
   * the view.
   */
  private final class TakeLeaveHistoryFragmentSubcomponentImpl implements DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector.TakeLeaveHistoryFragmentSubcomponent {
    private final TakeLeaveHistoryFragment fragment;

    private TakeLeaveHistoryFragmentSubcomponentImpl(TakeLeaveHistoryFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * Each call yields a separate TakeLeaveHistoryPresenter bound to the fragment held by this
     * subcomponent.
     */
    private TakeLeaveHistoryPresenter createTakeLeaveHistoryPresenter() {
      return new TakeLeaveHistoryPresenter(fragment,
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(TakeLeaveHistoryFragment fragment) {
      injectTakeLeaveHistoryFragment(fragment);
    }

    private TakeLeaveHistoryFragment injectTakeLeaveHistoryFragment(TakeLeaveHistoryFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createTakeLeaveHistoryPresenter());
      return instance;
    }
  }

  final class AchievementsFragmentSubcomponentFactory implements DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector.AchievementsFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector.AchievementsFragmentSubcomponent create(
        AchievementsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AchievementsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AchievementsFragmentSubcomponentImpl implements DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector.AchievementsFragmentSubcomponent {
    private final AchievementsFragment fragment;

    private AchievementsFragmentSubcomponentImpl(AchievementsFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * New AchievementsPresenter per call; it takes the view and userRepository only.
     */
    private AchievementsPresenter createAchievementsPresenter() {
      return new AchievementsPresenter(fragment,
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AchievementsFragment fragment) {
      injectAchievementsFragment(fragment);
    }

    private AchievementsFragment injectAchievementsFragment(AchievementsFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createAchievementsPresenter());
      return instance;
    }
  }

  final class HomeFragmentSubcomponentFactory implements DriverFragmentModules_ContributeHomeFragmentMudulesInjector.HomeFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeHomeFragmentMudulesInjector.HomeFragmentSubcomponent create(HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeFragmentSubcomponentImpl implements DriverFragmentModules_ContributeHomeFragmentMudulesInjector.HomeFragmentSubcomponent {
    private final HomeFragment fragment;

    private HomeFragmentSubcomponentImpl(HomeFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * Wraps sp in a new AgreementRepository on each call. Nothing is shared with other screens or
     * with DriverCenterFragment's copy.
     */
    private AgreementRepository createAgreementRepository() {
      return new AgreementRepository(Preconditions.checkNotNull(baseAppComponent.getSP(),
          "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Seven arguments in constructor order: the view, five dependencies from baseAppComponent, and
     * a fresh AgreementRepository. Any of the five returning null aborts the injection before
     * HomePresenter is built.
     */
    private HomePresenter createHomePresenter() {
      return new HomePresenter(fragment,
          Preconditions.checkNotNull(baseAppComponent.getOrderRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(baseAppComponent.getConfigRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(baseAppComponent.getPictureRepository(),
              "Cannot return null from a non-@Nullable component method"), createAgreementRepository());
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    /**
     * HomeFragment also gets userRepository, sp and configRepository as its own fields, besides
     * the ones given to the presenter. Each is fetched again from baseAppComponent, so the
     * fragment and presenter hold the same object only if baseAppComponent returns the same one
     * each time.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createHomePresenter());
      HomeFragment_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      HomeFragment_MembersInjector.injectSp(instance,
          Preconditions.checkNotNull(baseAppComponent.getSP(),
              "Cannot return null from a non-@Nullable component method"));
      HomeFragment_MembersInjector.injectConfigRepository(instance,
          Preconditions.checkNotNull(baseAppComponent.getConfigRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class DriverCenterFragmentSubcomponentFactory implements DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector.DriverCenterFragmentSubcomponent.Factory {
    @Override
    public DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector.DriverCenterFragmentSubcomponent create(
        DriverCenterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DriverCenterFragmentSubcomponentImpl(fragment);
    }
  }

  private final class DriverCenterFragmentSubcomponentImpl implements DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector.DriverCenterFragmentSubcomponent {
    private final DriverCenterFragment fragment;

    private DriverCenterFragmentSubcomponentImpl(DriverCenterFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * Separate from HomeFragment's helper of the same name. Each call builds its own
     * AgreementRepository over sp.
     */
    private AgreementRepository createAgreementRepository() {
      return new AgreementRepository(Preconditions.checkNotNull(baseAppComponent.getSP(),
          "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter takes the view, userRepository and a new AgreementRepository, in that order.
     */
    private DriverCenterPresenter createDriverCenterPresenter() {
      return new DriverCenterPresenter(fragment,
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"), createAgreementRepository());
    }

    @Override
    public void inject(DriverCenterFragment fragment) {
      injectDriverCenterFragment(fragment);
    }

    private DriverCenterFragment injectDriverCenterFragment(DriverCenterFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createDriverCenterPresenter());
      return instance;
    }
  }

  final class OpenFreePayActivitySubcomponentFactory implements ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject.OpenFreePayActivitySubcomponent.Factory {
    @Override
    public ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject.OpenFreePayActivitySubcomponent create(
        OpenFreePayActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OpenFreePayActivitySubcomponentImpl(activity);
    }
  }

  private final class OpenFreePayActivitySubcomponentImpl implements ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject.OpenFreePayActivitySubcomponent {
    private final OpenFreePayActivity activity;

    private OpenFreePayActivitySubcomponentImpl(OpenFreePayActivity activity) {
      this.activity = activity;
    }

    /**
     * The activity is passed as the presenter's view.
     */
    private OpenFreePayPresenter createOpenFreePayPresenter() {
      return new OpenFreePayPresenter(activity,
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(OpenFreePayActivity activity) {
      injectOpenFreePayActivity(activity);
    }

    /**
     * The activity receives userRepository directly as well as through the presenter. Both come
     * from separate calls to baseAppComponent.getUserRepository().
     */
    private OpenFreePayActivity injectOpenFreePayActivity(OpenFreePayActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createOpenFreePayPresenter());
      OpenFreePayActivity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class SelectLocationActivitySubcomponentFactory implements ChargeActivityModules_ContributeSelectLocationActivityMuduleInject.SelectLocationActivitySubcomponent.Factory {
    @Override
    public ChargeActivityModules_ContributeSelectLocationActivityMuduleInject.SelectLocationActivitySubcomponent create(SelectLocationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectLocationActivitySubcomponentImpl(activity);
    }
  }

  private final class SelectLocationActivitySubcomponentImpl implements ChargeActivityModules_ContributeSelectLocationActivityMuduleInject.SelectLocationActivitySubcomponent {
    /**
     * The activity argument is not stored. This subcomponent builds no presenter and only fills
     * fields on the instance passed to inject().
     */
    private SelectLocationActivitySubcomponentImpl(SelectLocationActivity activity) {
    }
    @Override
    public void inject(SelectLocationActivity activity) {
      injectSelectLocationActivity(activity);
    }

    private SelectLocationActivity injectSelectLocationActivity(SelectLocationActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      // userRepository lands in the BaseDaggerV1Activity field, not in a field of
      // SelectLocationActivity itself.
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ChargeWebActivitySubcomponentFactory implements ChargeActivityModules_ContributeChargeWebActivityMuduleInject.ChargeWebActivitySubcomponent.Factory {
    @Override
    public ChargeActivityModules_ContributeChargeWebActivityMuduleInject.ChargeWebActivitySubcomponent create(ChargeWebActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChargeWebActivitySubcomponentImpl(activity);
    }
  }

  private final class ChargeWebActivitySubcomponentImpl implements ChargeActivityModules_ContributeChargeWebActivityMuduleInject.ChargeWebActivitySubcomponent {
    private final ChargeWebActivity activity;

    private ChargeWebActivitySubcomponentImpl(ChargeWebActivity activity) {
      this.activity = activity;
    }

    /**
     * Each call builds the presenter with a new H5Repository of its own, next to userRepository
     * and the charging repository from baseAppComponent.
     */
    private ChargeWebPresenter createChargeWebPresenter() {
      return new ChargeWebPresenter(activity,
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(baseAppComponent.getChargingRepository(),
              "Cannot return null from a non-@Nullable component method"), new H5Repository());
    }

    @Override
    public void inject(ChargeWebActivity activity) {
      injectChargeWebActivity(activity);
    }

    /**
     * The presenter is set twice: into the BaseMvpActivity field, then into ChargeWebActivity's
     * own chargeWebPresenter field. Each goes through a separate createChargeWebPresenter call.
     */
    private ChargeWebActivity injectChargeWebActivity(ChargeWebActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createChargeWebPresenter());
      // This H5Repository is a new object, distinct from the one passed to either presenter.
      ChargeWebActivity_MembersInjector.injectH5Repository(instance, new H5Repository());
      ChargeWebActivity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      ChargeWebActivity_MembersInjector.injectPresenter(instance, createChargeWebPresenter());
      return instance;
    }
  }

  final class SelectCityActivitySubcomponentFactory implements ChargeActivityModules_ContributeSelectCityActivityMuduleInject.SelectCityActivitySubcomponent.Factory {
    @Override
    public ChargeActivityModules_ContributeSelectCityActivityMuduleInject.SelectCityActivitySubcomponent create(SelectCityActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectCityActivitySubcomponentImpl(activity);
    }
  }

  private final class SelectCityActivitySubcomponentImpl implements ChargeActivityModules_ContributeSelectCityActivityMuduleInject.SelectCityActivitySubcomponent {
    /**
     * Like SelectLocationActivity, the activity is not kept. Injection only writes base-class and
     * SelectCityActivity fields.
     */
    private SelectCityActivitySubcomponentImpl(SelectCityActivity activity) {
    }
    @Override
    public void inject(SelectCityActivity activity) {
      injectSelectCityActivity(activity);
    }

    private SelectCityActivity injectSelectCityActivity(SelectCityActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      // sp goes into a SelectCityActivity field after userRepository has been set in the
      // BaseDaggerV1Activity base class.
      SelectCityActivity_MembersInjector.injectSp(instance,
          Preconditions.checkNotNull(baseAppComponent.getSP(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class MyAccountActivitySubcomponentFactory implements ChargeActivityModules_ContributeMyAccountActivityMuduleInject.MyAccountActivitySubcomponent.Factory {
    @Override
    public ChargeActivityModules_ContributeMyAccountActivityMuduleInject.MyAccountActivitySubcomponent create(MyAccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyAccountActivitySubcomponentImpl(activity);
    }
  }

  private final class MyAccountActivitySubcomponentImpl implements ChargeActivityModules_ContributeMyAccountActivityMuduleInject.MyAccountActivitySubcomponent {
    /**
     * The activity is not kept. MyAccountActivity gets only the Android injector and
     * userRepository, both set on base classes.
     */
    private MyAccountActivitySubcomponentImpl(MyAccountActivity activity) {
    }
    @Override
    public void inject(MyAccountActivity activity) {
      injectMyAccountActivity(activity);
    }

    private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Holds the activity so it can be passed to the presenter constructor as its view.
   */
  private final class RechargeWebActivitySubcomponentImpl
      implements ChargeActivityModules_ContributeRechargeWebActivityMuduleInject.RechargeWebActivitySubcomponent {
    private final RechargeWebActivity seedInstance;

    private RechargeWebActivitySubcomponentImpl(RechargeWebActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Builds a new presenter on every call, tied to the seed activity. A null from either
     * BaseAppComponent getter throws NullPointerException with the message shown, so the presenter
     * never gets a null repository.
     */
    private RechargeWebPresenter getRechargeWebPresenter() {
      return new RechargeWebPresenter(
          seedInstance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getChargingRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),
          new H5Repository());
    }

    @Override
    public void inject(RechargeWebActivity rechargeWebActivity) {
      injectRechargeWebActivity(rechargeWebActivity);
    }

    /**
     * Superclass members are set before this class's own fields, as Dagger requires:
     * BaseDaggerActivity first, then BaseMvpActivity, then RechargeWebActivity. The instance is
     * returned unchanged.
     */
    private RechargeWebActivity injectRechargeWebActivity(
        RechargeWebActivity instance) {
      // createDispatchingInjector is called once for each injected screen, not once per component.
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, getRechargeWebPresenter());
      // This H5Repository is a separate object from the one passed to the presenter in
      // getRechargeWebPresenter. The two share no state created here.
      RechargeWebActivity_MembersInjector.injectH5Repository(instance, new H5Repository());
      // The repository is fetched from baseAppComponent again. Whether it is the same object the
      // presenter received depends on BaseAppComponent.
      RechargeWebActivity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }


  /**
   * Binds a new subcomponent to one RechargeWebActivity. The other Factory classes below follow
   * the same pattern for their own screen types.
   */
  final class RechargeWebActivitySubcomponentFactory
      implements ChargeActivityModules_ContributeRechargeWebActivityMuduleInject.RechargeWebActivitySubcomponent.Factory {
    @Override
    public ChargeActivityModules_ContributeRechargeWebActivityMuduleInject.RechargeWebActivitySubcomponent create(
        RechargeWebActivity instance) {
      // A null screen fails here with NullPointerException, before any subcomponent is built,
      // rather than later partway through injection.
      Preconditions.checkNotNull(instance);
      return new RechargeWebActivitySubcomponentImpl(instance);
    }
  }

  final class ChargePileListActivitySubcomponentFactory
      implements ChargeActivityModules_ContributeChargePileListActivityMudulesInjector.ChargePileListActivitySubcomponent.Factory {
    @Override
    public ChargeActivityModules_ContributeChargePileListActivityMudulesInjector.ChargePileListActivitySubcomponent create(
        ChargePileListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChargePileListActivitySubcomponentImpl(instance);
    }
  }

  private final class ChargePileListActivitySubcomponentImpl
      implements ChargeActivityModules_ContributeChargePileListActivityMudulesInjector.ChargePileListActivitySubcomponent {
    private final ChargePileListActivity seedInstance;

    private ChargePileListActivitySubcomponentImpl(ChargePileListActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Same rules as getRechargeWebPresenter: a new presenter on each call, and null repositories
     * are rejected with NullPointerException.
     */
    private ChargePileListActivityPresenter getChargePileListActivityPresenter() {
      return new ChargePileListActivityPresenter(
          seedInstance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getChargingRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ChargePileListActivity chargePileListActivity) {
      injectChargePileListActivity(chargePileListActivity);
    }

    private ChargePileListActivity injectChargePileListActivity(
        ChargePileListActivity instance) {
      // Base members go first, then the activity's own AMapManager and ChargingRepository fields.
      // Each getter result is checked for null before it is assigned.
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, getChargePileListActivityPresenter());
      ChargePileListActivity_MembersInjector.injectAMapManager(instance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
      ChargePileListActivity_MembersInjector.injectChargingRepository(instance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getChargingRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ChargingAreaFilterActivitySubcomponentFactory
      implements ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector.ChargingAreaFilterActivitySubcomponent.Factory {
    @Override
    public ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector.ChargingAreaFilterActivitySubcomponent create(
        ChargingAreaFilterActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChargingAreaFilterActivitySubcomponentImpl(instance);
    }
  }

  private final class ChargingAreaFilterActivitySubcomponentImpl
      implements ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector.ChargingAreaFilterActivitySubcomponent {
    /**
     * The activity is not stored, because nothing built here takes it as a constructor argument.
     */
    private ChargingAreaFilterActivitySubcomponentImpl(ChargingAreaFilterActivity chargingAreaFilterActivityParam) {
    }

    @Override
    public void inject(ChargingAreaFilterActivity chargingAreaFilterActivity) {
      injectChargingAreaFilterActivity(chargingAreaFilterActivity);
    }

    private ChargingAreaFilterActivity injectChargingAreaFilterActivity(
        ChargingAreaFilterActivity instance) {
      // This screen is a BaseDaggerV1Activity rather than a BaseMvpActivity. It receives an
      // injector and a user repository, and no presenter.
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ChargingMainActivitySubcomponentFactory
      implements ChargeActivityModules_ContributeChargingMainActivityInjector.ChargingMainActivitySubcomponent.Factory {
    @Override
    public ChargeActivityModules_ContributeChargingMainActivityInjector.ChargingMainActivitySubcomponent create(
        ChargingMainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChargingMainActivitySubcomponentImpl(instance);
    }
  }

  private final class ChargingMainActivitySubcomponentImpl
      implements ChargeActivityModules_ContributeChargingMainActivityInjector.ChargingMainActivitySubcomponent {
    /**
     * The activity is not stored, because no presenter or other object here needs it.
     */
    private ChargingMainActivitySubcomponentImpl(ChargingMainActivity chargingMainActivityParam) {
    }

    @Override
    public void inject(ChargingMainActivity chargingMainActivity) {
      injectChargingMainActivity(chargingMainActivity);
    }

    private ChargingMainActivity injectChargingMainActivity(
        ChargingMainActivity instance) {
      // Same injection as ChargingAreaFilterActivity: a dispatching injector and then a user
      // repository, with no presenter.
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ChargingAreaFilterFragmentSubcomponentFactory
      implements ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector.ChargingAreaFilterFragmentSubcomponent.Factory {
    @Override
    public ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector.ChargingAreaFilterFragmentSubcomponent create(
        ChargingAreaFilterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChargingAreaFilterFragmentSubcomponentImpl(instance);
    }
  }

  private final class ChargingAreaFilterFragmentSubcomponentImpl
      implements ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector.ChargingAreaFilterFragmentSubcomponent {
    private final ChargingAreaFilterFragment seedInstance;

    private ChargingAreaFilterFragmentSubcomponentImpl(ChargingAreaFilterFragment seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Takes three dependencies in the order user repository, charging repository, map manager.
     * This order differs from the other presenters, so keep it matched to the constructor when
     * editing.
     */
    private ChargingAreaFilterPresenter getChargingAreaFilterPresenter() {
      return new ChargingAreaFilterPresenter(
          seedInstance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getChargingRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ChargingAreaFilterFragment chargingAreaFilterFragment) {
      injectChargingAreaFilterFragment(chargingAreaFilterFragment);
    }

    /**
     * Superclass members go first (BaseDaggerFragment, then BaseMvpFragment), then the fragment's
     * own fields.
     */
    private ChargingAreaFilterFragment injectChargingAreaFilterFragment(
        ChargingAreaFilterFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
      // This call and the one after AMapManager each call getChargingAreaFilterPresenter. That
      // builds two separate presenters, one for the BaseMvpFragment field and one for this
      // fragment's own field.
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getChargingAreaFilterPresenter());
      ChargingAreaFilterFragment_MembersInjector.injectAMapManager(instance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
      ChargingAreaFilterFragment_MembersInjector.injectPresenter(instance, getChargingAreaFilterPresenter());
      return instance;
    }
  }

  final class ChargePileListFragmentSubcomponentFactory
      implements ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector.ChargePileListFragmentSubcomponent.Factory {
    @Override
    public ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector.ChargePileListFragmentSubcomponent create(
        ChargePileListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChargePileListFragmentSubcomponentImpl(instance);
    }
  }

  private final class ChargePileListFragmentSubcomponentImpl
      implements ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector.ChargePileListFragmentSubcomponent {
    private final ChargePileListFragment seedInstance;

    private ChargePileListFragmentSubcomponentImpl(ChargePileListFragment seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * A new presenter on every call, bound to the seed fragment. A null repository throws
     * NullPointerException.
     */
    private ChargePileListPresenter getChargePileListPresenter() {
      return new ChargePileListPresenter(
          seedInstance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getChargingRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ChargePileListFragment chargePileListFragment) {
      injectChargePileListFragment(chargePileListFragment);
    }

    /**
     * Only the base fields and AMapManager are set, so the presenter exists only in the
     * BaseMvpFragment field.
     */
    private ChargePileListFragment injectChargePileListFragment(
        ChargePileListFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getChargePileListPresenter());
      ChargePileListFragment_MembersInjector.injectAMapManager(instance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class MyAccountFragmentSubcomponentFactory
      implements ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector.MyAccountFragmentSubcomponent.Factory {
    @Override
    public ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector.MyAccountFragmentSubcomponent create(
        MyAccountFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MyAccountFragmentSubcomponentImpl(instance);
    }
  }

  private final class MyAccountFragmentSubcomponentImpl
      implements ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector.MyAccountFragmentSubcomponent {
    private final MyAccountFragment seedInstance;

    private MyAccountFragmentSubcomponentImpl(MyAccountFragment seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * The user repository comes before the charging repository here, which is the reverse of most
     * presenters in this class.
     */
    private MyAccountPresenter getMyAccountPresenter() {
      return new MyAccountPresenter(
          seedInstance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getChargingRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(MyAccountFragment myAccountFragment) {
      injectMyAccountFragment(myAccountFragment);
    }

    /**
     * Only the base-class members are injected. MyAccountFragment declares no extra fields that
     * are filled here.
     */
    private MyAccountFragment injectMyAccountFragment(
        MyAccountFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getMyAccountPresenter());
      return instance;
    }
  }

  final class SelectCityFragmentNewSubcomponentFactory
      implements ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector.SelectCityFragmentNewSubcomponent.Factory {
    @Override
    public ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector.SelectCityFragmentNewSubcomponent create(
        SelectCityFragmentNew instance) {
      Preconditions.checkNotNull(instance);
      return new SelectCityFragmentNewSubcomponentImpl(instance);
    }
  }

  private final class SelectCityFragmentNewSubcomponentImpl
      implements ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector.SelectCityFragmentNewSubcomponent {
    private final SelectCityFragmentNew seedInstance;

    private SelectCityFragmentNewSubcomponentImpl(SelectCityFragmentNew seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * A new presenter on every call, bound to the seed fragment. A null repository throws
     * NullPointerException.
     */
    private SelectCityPresenter getSelectCityPresenter() {
      return new SelectCityPresenter(
          seedInstance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getChargingRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SelectCityFragmentNew selectCityFragmentNew) {
      injectSelectCityFragmentNew(selectCityFragmentNew);
    }

    /**
     * Base members are set first, then AMapManager, then the fragment's own presenter field.
     */
    private SelectCityFragmentNew injectSelectCityFragmentNew(
        SelectCityFragmentNew instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getSelectCityPresenter());
      SelectCityFragmentNew_MembersInjector.injectAMapManager(instance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
      // getSelectCityPresenter runs again here, so this field and the BaseMvpFragment field hold
      // two different presenter objects.
      SelectCityFragmentNew_MembersInjector.injectPresenter(instance, getSelectCityPresenter());
      return instance;
    }
  }

  final class ChargingScanFragmentSubcomponentFactory
      implements ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector.ChargingScanFragmentSubcomponent.Factory {
    @Override
    public ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector.ChargingScanFragmentSubcomponent create(
        ChargingScanFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChargingScanFragmentSubcomponentImpl(instance);
    }
  }

  private final class ChargingScanFragmentSubcomponentImpl
      implements ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector.ChargingScanFragmentSubcomponent {
    private final ChargingScanFragment seedInstance;

    private ChargingScanFragmentSubcomponentImpl(ChargingScanFragment seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * A new presenter on every call, bound to the seed fragment. A null repository throws
     * NullPointerException.
     */
    private ChargingScanPresenter getChargingScanPresenter() {
      return new ChargingScanPresenter(
          seedInstance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getChargingRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ChargingScanFragment chargingScanFragment) {
      injectChargingScanFragment(chargingScanFragment);
    }

    /**
     * Base members are set first, then the user repository, then the fragment's own presenter
     * field.
     */
    private ChargingScanFragment injectChargingScanFragment(
        ChargingScanFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getChargingScanPresenter());
      ChargingScanFragment_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
              "Cannot return null from a non-@Nullable component method"));
      // This is a second getChargingScanPresenter call, so it gives a presenter separate from the
      // one in the BaseMvpFragment field.
      ChargingScanFragment_MembersInjector.injectPresenter(instance, getChargingScanPresenter());
      return instance;
    }
  }

  final class SelectLocationFragmentSubcomponentFactory
      implements ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector.SelectLocationFragmentSubcomponent.Factory {
    @Override
    public ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector.SelectLocationFragmentSubcomponent create(
        SelectLocationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectLocationFragmentSubcomponentImpl(instance);
    }
  }

  private final class SelectLocationFragmentSubcomponentImpl
      implements ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector.SelectLocationFragmentSubcomponent {
    private final SelectLocationFragment seedInstance;

    private SelectLocationFragmentSubcomponentImpl(SelectLocationFragment seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * The presenter takes only the fragment, so building it touches no repository and cannot fail
     * on a null getter.
     */
    private SelectLocationPresenter getSelectLocationPresenter() {
      return new SelectLocationPresenter(seedInstance);
    }

    @Override
    public void inject(SelectLocationFragment selectLocationFragment) {
      injectSelectLocationFragment(selectLocationFragment);
    }

    /**
     * Base members are set first, then AMapManager, which is the only field this fragment declares
     * for injection.
     */
    private SelectLocationFragment injectSelectLocationFragment(
        SelectLocationFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getSelectLocationPresenter());
      SelectLocationFragment_MembersInjector.injectAMapManager(instance,
          Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * ChargingMainFragment receives the map manager and user repository twice: once as presenter
   * arguments and again as its own fields.
   */
  private final class ChargingMainFragmentSubcomponentImpl
      implements ChargingMainFragmentSubcomponent {
    private final ChargingMainFragment chargingMainFragment;

    private ChargingMainFragmentSubcomponentImpl(
        ChargingMainFragment chargingMainFragmentParam) {
      this.chargingMainFragment = chargingMainFragmentParam;
    }

    /**
     * Argument order is charging repository, user repository, then map manager. All three are
     * checked for null before the presenter is constructed.
     */
    private ChargingMainPresenter getChargingMainPresenter() {
      return new ChargingMainPresenter(chargingMainFragment, Preconditions.checkNotNull(
          baseAppComponent.getChargingRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ChargingMainFragment fragment) {
      injectChargingMainFragment(fragment);
    }

    private ChargingMainFragment injectChargingMainFragment(ChargingMainFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getChargingMainPresenter());
      // A second call to getAMapManager, separate from the one in getChargingMainPresenter. The
      // fragment's field and the presenter's argument are the same object only if baseAppComponent
      // returns one instance each time. The same applies to getUserRepository below.
      ChargingMainFragment_MembersInjector.injectAMapManager(instance, Preconditions.checkNotNull(
          baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
      ChargingMainFragment_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }


  /**
   * Bound to one LoginFragment. Every inject call builds a fresh LoginPresenter and
   * AgreementRepository, so two injections never share a presenter.
   */
  private final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    private final LoginFragment loginFragment;

    /**
     * The presenter is wired to this stored fragment, not to the argument of inject. Injecting
     * another LoginFragment through the same subcomponent would give it a presenter whose view is
     * the first fragment.
     */
    private LoginFragmentSubcomponentImpl(LoginFragment loginFragmentParam) {
      this.loginFragment = loginFragmentParam;
    }

    /**
     * Creates a new AgreementRepository on every call, wrapping whatever getSP returns. A null SP
     * fails here with NullPointerException before the repository is built.
     */
    private AgreementRepository getAgreementRepository() {
      return new AgreementRepository(Preconditions.checkNotNull(
          baseAppComponent.getSP(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * If any of the component lookups returns null, checkNotNull throws NullPointerException and
     * no presenter is created.
     */
    private LoginPresenter getLoginPresenter() {
      return new LoginPresenter(loginFragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"), getAgreementRepository());
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Superclass members go in first, then the presenter, then LoginFragment's own field. If a
     * lookup throws partway, the fragment is left partly injected. inject ignores the returned
     * instance.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      // The presenter, and the AgreementRepository inside it, comes into being only at this point,
      // during injection.
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getLoginPresenter());
      // getSP is requested again, separately from the call inside getAgreementRepository. The
      // fragment and its AgreementRepository hold the same object only if baseAppComponent returns
      // the same instance each time.
      LoginFragment_MembersInjector.injectSp(instance, Preconditions.checkNotNull(
          baseAppComponent.getSP(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Not static, because the subcomponent it creates needs the enclosing component's
   * baseAppComponent.
   */
  final class LoginFragmentSubcomponentFactory implements LoginFragmentSubcomponent.Factory {
    @Override
    public LoginFragmentSubcomponent create(LoginFragment loginFragment) {
      // Refusing null here makes a missing fragment fail at creation. Otherwise it would surface
      // later, when the presenter is built with a null view.
      Preconditions.checkNotNull(loginFragment);
      return new LoginFragmentSubcomponentImpl(loginFragment);
    }
  }

  /**
   * Follows the login subcomponent's pattern: a new presenter is made on each inject, bound to the
   * fragment given to the factory. The order notify list, conversation list, msg center,
   * conversation and charging fragment subcomponents follow the same rule.
   */
  private final class NotifyListFragmentSubcomponentImpl
      implements NotifyListFragmentSubcomponent {
    private final NotifyListFragment notifyListFragment;

    private NotifyListFragmentSubcomponentImpl(NotifyListFragment notifyListFragmentParam) {
      this.notifyListFragment = notifyListFragmentParam;
    }

    private NotifyListPresenter getNotifyListPresenter() {
      return new NotifyListPresenter(notifyListFragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(NotifyListFragment fragment) {
      injectNotifyListFragment(fragment);
    }

    private NotifyListFragment injectNotifyListFragment(NotifyListFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getNotifyListPresenter());
      return instance;
    }
  }

  final class NotifyListFragmentSubcomponentFactory
      implements NotifyListFragmentSubcomponent.Factory {
    @Override
    public NotifyListFragmentSubcomponent create(NotifyListFragment notifyListFragment) {
      Preconditions.checkNotNull(notifyListFragment);
      return new NotifyListFragmentSubcomponentImpl(notifyListFragment);
    }
  }

  private final class OrderNotifyListFragmentSubcomponentImpl
      implements OrderNotifyListFragmentSubcomponent {
    private final OrderNotifyListFragment orderNotifyListFragment;

    private OrderNotifyListFragmentSubcomponentImpl(
        OrderNotifyListFragment orderNotifyListFragmentParam) {
      this.orderNotifyListFragment = orderNotifyListFragmentParam;
    }

    private OrderNotifyListPresenter getOrderNotifyListPresenter() {
      // Each lookup is checked separately, so the NullPointerException raised comes from whichever
      // repository was null first, in argument order.
      return new OrderNotifyListPresenter(orderNotifyListFragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(OrderNotifyListFragment fragment) {
      injectOrderNotifyListFragment(fragment);
    }

    private OrderNotifyListFragment injectOrderNotifyListFragment(
        OrderNotifyListFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getOrderNotifyListPresenter());
      return instance;
    }
  }

  final class OrderNotifyListFragmentSubcomponentFactory
      implements OrderNotifyListFragmentSubcomponent.Factory {
    @Override
    public OrderNotifyListFragmentSubcomponent create(
        OrderNotifyListFragment orderNotifyListFragment) {
      Preconditions.checkNotNull(orderNotifyListFragment);
      return new OrderNotifyListFragmentSubcomponentImpl(orderNotifyListFragment);
    }
  }

  private final class ConversationListFragmentSubcomponentImpl
      implements ConversationListFragmentSubcomponent {
    private final ConversationListFragment conversationListFragment;

    private ConversationListFragmentSubcomponentImpl(
        ConversationListFragment conversationListFragmentParam) {
      this.conversationListFragment = conversationListFragmentParam;
    }

    private ConversationListPresenter getConversationListPresenter() {
      return new ConversationListPresenter(conversationListFragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ConversationListFragment fragment) {
      injectConversationListFragment(fragment);
    }

    private ConversationListFragment injectConversationListFragment(
        ConversationListFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getConversationListPresenter());
      return instance;
    }
  }

  final class ConversationListFragmentSubcomponentFactory
      implements ConversationListFragmentSubcomponent.Factory {
    @Override
    public ConversationListFragmentSubcomponent create(
        ConversationListFragment conversationListFragment) {
      Preconditions.checkNotNull(conversationListFragment);
      return new ConversationListFragmentSubcomponentImpl(conversationListFragment);
    }
  }

  /**
   * Keeps no reference to the activity, because nothing built here needs it, and the constructor
   * argument goes unused. The factory still rejects null. The MsgCenter, Conversation,
   * ConversationList and OrderNotifyList activity subcomponents below behave the same way.
   */
  private final class NotifyListActivitySubcomponentImpl implements NotifyListActivitySubcomponent {
    private NotifyListActivitySubcomponentImpl(NotifyListActivity activity) {
    }

    @Override
    public void inject(NotifyListActivity activity) {
      injectNotifyListActivity(activity);
    }

    private NotifyListActivity injectNotifyListActivity(NotifyListActivity instance) {
      // Unlike the fragment subcomponents, activities get no presenter. They receive only the
      // dispatching injector and the user repository, with the superclass member set first.
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class NotifyListActivitySubcomponentFactory
      implements NotifyListActivitySubcomponent.Factory {
    @Override
    public NotifyListActivitySubcomponent create(NotifyListActivity notifyListActivity) {
      Preconditions.checkNotNull(notifyListActivity);
      return new NotifyListActivitySubcomponentImpl(notifyListActivity);
    }
  }

  private final class MsgCenterActivitySubcomponentImpl implements MsgCenterActivitySubcomponent {
    private MsgCenterActivitySubcomponentImpl(MsgCenterActivity activity) {
    }

    @Override
    public void inject(MsgCenterActivity activity) {
      injectMsgCenterActivity(activity);
    }

    private MsgCenterActivity injectMsgCenterActivity(MsgCenterActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class MsgCenterActivitySubcomponentFactory
      implements MsgCenterActivitySubcomponent.Factory {
    @Override
    public MsgCenterActivitySubcomponent create(MsgCenterActivity msgCenterActivity) {
      Preconditions.checkNotNull(msgCenterActivity);
      return new MsgCenterActivitySubcomponentImpl(msgCenterActivity);
    }
  }

  private final class ConversationActivitySubcomponentImpl
      implements ConversationActivitySubcomponent {
    private ConversationActivitySubcomponentImpl(ConversationActivity activity) {
    }

    @Override
    public void inject(ConversationActivity activity) {
      injectConversationActivity(activity);
    }

    private ConversationActivity injectConversationActivity(ConversationActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ConversationActivitySubcomponentFactory
      implements ConversationActivitySubcomponent.Factory {
    @Override
    public ConversationActivitySubcomponent create(ConversationActivity conversationActivity) {
      Preconditions.checkNotNull(conversationActivity);
      return new ConversationActivitySubcomponentImpl(conversationActivity);
    }
  }

  private final class ConversationListActivitySubcomponentImpl
      implements ConversationListActivitySubcomponent {
    private ConversationListActivitySubcomponentImpl(ConversationListActivity activity) {
    }

    @Override
    public void inject(ConversationListActivity activity) {
      injectConversationListActivity(activity);
    }

    private ConversationListActivity injectConversationListActivity(
        ConversationListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ConversationListActivitySubcomponentFactory
      implements ConversationListActivitySubcomponent.Factory {
    @Override
    public ConversationListActivitySubcomponent create(
        ConversationListActivity conversationListActivity) {
      Preconditions.checkNotNull(conversationListActivity);
      return new ConversationListActivitySubcomponentImpl(conversationListActivity);
    }
  }

  private final class OrderNotifyListActivitySubcomponentImpl
      implements OrderNotifyListActivitySubcomponent {
    private OrderNotifyListActivitySubcomponentImpl(OrderNotifyListActivity activity) {
    }

    @Override
    public void inject(OrderNotifyListActivity activity) {
      injectOrderNotifyListActivity(activity);
    }

    private OrderNotifyListActivity injectOrderNotifyListActivity(
        OrderNotifyListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class OrderNotifyListActivitySubcomponentFactory
      implements OrderNotifyListActivitySubcomponent.Factory {
    @Override
    public OrderNotifyListActivitySubcomponent create(
        OrderNotifyListActivity orderNotifyListActivity) {
      Preconditions.checkNotNull(orderNotifyListActivity);
      return new OrderNotifyListActivitySubcomponentImpl(orderNotifyListActivity);
    }
  }

  private final class MsgCenterFragmentSubcomponentImpl
      implements MsgCenterFragmentSubcomponent {
    private final MsgCenterFragment msgCenterFragment;

    private MsgCenterFragmentSubcomponentImpl(MsgCenterFragment msgCenterFragmentParam) {
      this.msgCenterFragment = msgCenterFragmentParam;
    }

    private MsgCenterPresenter getMsgCenterPresenter() {
      return new MsgCenterPresenter(msgCenterFragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(MsgCenterFragment fragment) {
      injectMsgCenterFragment(fragment);
    }

    private MsgCenterFragment injectMsgCenterFragment(MsgCenterFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getMsgCenterPresenter());
      return instance;
    }
  }

  final class MsgCenterFragmentSubcomponentFactory
      implements MsgCenterFragmentSubcomponent.Factory {
    @Override
    public MsgCenterFragmentSubcomponent create(MsgCenterFragment msgCenterFragment) {
      Preconditions.checkNotNull(msgCenterFragment);
      return new MsgCenterFragmentSubcomponentImpl(msgCenterFragment);
    }
  }

  private final class ConversationFragmentSubcomponentImpl
      implements ConversationFragmentSubcomponent {
    private final ConversationFragment conversationFragment;

    private ConversationFragmentSubcomponentImpl(
        ConversationFragment conversationFragmentParam) {
      this.conversationFragment = conversationFragmentParam;
    }

    private ConversationPresenter getConversationPresenter() {
      return new ConversationPresenter(conversationFragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ConversationFragment fragment) {
      injectConversationFragment(fragment);
    }

    private ConversationFragment injectConversationFragment(ConversationFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getConversationPresenter());
      return instance;
    }
  }

  final class ConversationFragmentSubcomponentFactory
      implements ConversationFragmentSubcomponent.Factory {
    @Override
    public ConversationFragmentSubcomponent create(ConversationFragment conversationFragment) {
      Preconditions.checkNotNull(conversationFragment);
      return new ConversationFragmentSubcomponentImpl(conversationFragment);
    }
  }

  final class ChargingMainFragmentSubcomponentFactory
      implements ChargingMainFragmentSubcomponent.Factory {
    @Override
    public ChargingMainFragmentSubcomponent create(
        ChargingMainFragment chargingMainFragment) {
      Preconditions.checkNotNull(chargingMainFragment);
      return new ChargingMainFragmentSubcomponentImpl(chargingMainFragment);
    }
  }

  /**
   * Static, because it runs before any DaggerT3AppComponent exists. If baseAppComponent is set
   * more than once, the last value wins.
   */
  private static final class Builder implements T3AppComponent.Builder {
    private BaseAppComponent baseAppComponent;

    @Override
    public Builder baseAppComponent(BaseAppComponent baseAppComponentParam) {
      // Null is refused at the setter, so a null parent can never reach build.
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponentParam);
      return this;
    }

    @Override
    public T3AppComponent build() {
      // Throws IllegalStateException if baseAppComponent was never set, so a component without its
      // parent cannot be created.
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new DaggerT3AppComponent(baseAppComponent);
    }
  }
}
