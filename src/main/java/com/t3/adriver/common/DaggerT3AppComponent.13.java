package com.t3.adriver.common;
import com.t3.adriver.DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeViolationListFragmentMudulesInjector;
import com.t3.adriver.module.attendance.calendar.home.AttendanceHomeFragment;
import com.t3.adriver.module.attendance.calendar.home.AttendanceHomePresenter;
import com.t3.adriver.module.attendance.calendar.leave.LeaveSelectFragment;
import com.t3.adriver.module.attendance.calendar.leave.LeaveSelectPresenter;
import com.t3.adriver.module.attendance.calendar.reset.ResetSetingFragment;
import com.t3.adriver.module.attendance.calendar.reset.ResetSetingPresenter;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationFragment;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationPresenter;
import com.t3.adriver.module.attendance.leave.AskForLeaveFragment;
import com.t3.adriver.module.attendance.leave.AskForLeavePresenter;
import com.t3.adriver.module.deposit.payhistory.PayHistoryFragment;
import com.t3.adriver.module.deposit.payhistory.PayHistoryPresenter;
import com.t3.adriver.module.heatmap.HeatMapFragment;
import com.t3.adriver.module.heatmap.HeatMapFragment_MembersInjector;
import com.t3.adriver.module.heatmap.HeatMapPresenter;
import com.t3.adriver.module.mine.help.feedback.FeedBackFragment;
import com.t3.adriver.module.mine.help.feedback.FeedBackFragment_MembersInjector;
import com.t3.adriver.module.mine.help.feedback.FeedbackPresenter;
import com.t3.adriver.module.vehiclemanager.location.CarLocationFragment;
import com.t3.adriver.module.vehiclemanager.location.CarLocationPresenter;
import com.t3.adriver.module.vehiclemanager.service.BindVehicleFragment;
import com.t3.adriver.module.vehiclemanager.service.BindVehicleFragment_MembersInjector;
import com.t3.adriver.module.vehiclemanager.service.VehicleManagerPresenter;
import com.t3.adriver.module.vehiclemanager.violation.ViolationListFragment;
import com.t3.adriver.module.vehiclemanager.violation.ViolationListPresenter;
import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeMsgCenterActivityInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds each listed fragment's presenter from what baseAppComponent exposes. Every fragment type
 * gets a private SubcomponentImpl that holds the fragment and injects it, plus a Factory that
 * creates that impl from a non-null fragment.
 */
public final class DaggerT3AppComponent implements T3AppComponent {
  /**
   * Holders for the login and message subcomponent factories. They are not final, so each stays
   * null until it is assigned.
   */
  private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactory;

  private Provider<MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory> notifyListFragmentSubcomponentFactory;

  private Provider<MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector.MsgCenterFragmentSubcomponent.Factory> msgCenterFragmentSubcomponentFactory;

  private Provider<MessageFragmentMudules_ContributeConversationFragmentMudulesInjector.ConversationFragmentSubcomponent.Factory> conversationFragmentSubcomponentFactoryProvider;

  private Provider<MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector.ConversationListFragmentSubcomponent.Factory> conversationListFragmentSubcomponentFactory;

  private Provider<MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent.Factory> msgCenterActivitySubcomponentFactory;

  /**
   * Supplies the user, picture, pay deposit and vehicle manager repositories, the AMapManager and
   * the SP used below. Each getter result passes through Preconditions.checkNotNull, so a null
   * here fails the injection with a NullPointerException carrying the message shown.
   */
  private final BaseAppComponent baseAppComponent;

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


}
