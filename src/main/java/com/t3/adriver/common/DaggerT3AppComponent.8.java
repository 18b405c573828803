package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAccidentHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeApplyCompensationActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeAppointmentDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeCheckFaceActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeHeatMapActivityyMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeImageActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeLeaveDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeLeaveListActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeMaintenanceHomeActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVehcleHealthyActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVideoActivityMudulesInjector;
import com.t3.adriver.module.attendance.calendar.AttendanceCalendarActivity;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationActivity;
import com.t3.adriver.module.attendance.detail.LeaveDetailActivity;
import com.t3.adriver.module.attendance.image.ImageActivity;
import com.t3.adriver.module.attendance.image.VideoActivity;
import com.t3.adriver.module.attendance.leave.AskForLeaveActivity;
import com.t3.adriver.module.attendance.leaveList.LeaveListActivity;
import com.t3.adriver.module.deposit.faceCheck.AddDriverMessagePresenter;
import com.t3.adriver.module.deposit.faceCheck.CheckFaceActivity;
import com.t3.adriver.module.deposit.faceCheck.CheckFaceActivity_MembersInjector;
import com.t3.adriver.module.healthy.VehcleHealthyActivity;
import com.t3.adriver.module.healthy.VehcleHealthyPresenter;
import com.t3.adriver.module.heatmap.HeatMapActivity;
import com.t3.adriver.module.maintenance.accident.AccidentReportDetailActivity;
import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryActivity;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailActivity;
import com.t3.adriver.module.maintenance.home.MaintenanceHomeActivity;
import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.base.BaseActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects each listed activity through its own factory and subcomponent pair, and a new
 * subcomponent is made per create call. Most screens get a dispatching android injector plus the
 * user repository. The vehicle health and face check screens also get a presenter, and the
 * attendance calendar gets only the repository.
 */
public final class DaggerT3AppComponent implements T3AppComponent {
  private Provider<
          LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.
          LoginFragmentSubcomponent.Factory>
      loginFragmentSubcomponentFactory;

  private Provider<
          MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.
          NotifyListFragmentSubcomponent.Factory>
      notifyListFragmentSubcomponentFactory;

  private Provider<
          MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector.
          MsgCenterFragmentSubcomponent.Factory>
      msgCenterFragmentSubcomponentFactory;

  /**
   * Source of the user and picture repositories. Every lookup goes back to it at injection time,
   * and nothing in this class caches the results.
   */
  private final BaseAppComponent baseAppComponent;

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
}
