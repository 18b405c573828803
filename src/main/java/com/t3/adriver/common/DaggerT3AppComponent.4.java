package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeCarLocationActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeImageActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeNavigationActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector;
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
import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeSelectLocationActivityMuduleInject;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderDetailFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeSearchAddressInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeSelectFromMapFragmentInjector;
import com.briletia.car.driver.order.detail.OrderDetailFragment;
import com.briletia.car.driver.order.detail.OrderDetailPresenter;
import com.briletia.car.driver.order.point.SelectFromMapFragment;
import com.briletia.car.driver.order.point.SelectFromMapFragment_MembersInjector;
import com.briletia.car.driver.order.point.SelectFromMapPresenter;
import com.briletia.car.driver.order.search.SearchAddressFragment;
import com.briletia.car.driver.order.search.SearchAddressFragment_MembersInjector;
import com.briletia.car.driver.order.search.SearchAddressPresenter;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Application-level Dagger component. It keeps one provider per activity or fragment subcomponent
 * factory, and dispatches injection requests to them by class. Dependencies shared across screens,
 * such as the map manager and the repositories, are read from baseAppComponent.
 */
public final class DaggerT3AppComponent implements T3AppComponent {
  /**
   * Each provider field hands out the factory for one screen's subcomponent. A field left
   * unassigned stays null, and lookups through it fail, so every field needs its assignment in one
   * of the initialize methods.
   */
  private Provider<ChargeActivityModules_ContributeSelectLocationActivityMuduleInject.SelectLocationActivitySubcomponent.Factory>
      selectLocationActivityFactory;

  private Provider<ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject.OpenFreePayActivitySubcomponent.Factory>
      openFreePayActivityFactory;

  private Provider<DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector.DriverCenterFragmentSubcomponent.Factory>
      driverCenterFragmentFactory;

  private Provider<DriverFragmentModules_ContributeHomeFragmentMudulesInjector.HomeFragmentSubcomponent.Factory>
      homeFragmentFactory;

  private Provider<DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector.AchievementsFragmentSubcomponent.Factory>
      achievementsFragmentFactory;

  private Provider<DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector.TakeLeaveHistoryFragmentSubcomponent.Factory>
      takeLeaveHistoryFragmentFactory;

  private Provider<DriverFragmentModules_ContributeNavigationFragmentMudulesInjector.NavigationFragmentSubcomponent.Factory>
      navigationFragmentFactory;

  private Provider<DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector.CarLocationFragmentSubcomponent.Factory>
      carLocationFragmentFactory;

  private Provider<DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector.BindVehicleFragmentSubcomponent.Factory>
      bindVehicleFragmentFactory;

  private Provider<DriverFragmentModules_ContributeViolationListFragmentMudulesInjector.ViolationListFragmentSubcomponent.Factory>
      violationListFragmentFactory;

  private Provider<DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector.FeedBackFragmentSubcomponent.Factory>
      feedBackFragmentFactory;

  private Provider<DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector.PayHistoryFragmentSubcomponent.Factory>
      payHistoryFragmentFactory;

  private Provider<DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector.HeatMapFragmentSubcomponent.Factory>
      heatMapFragmentFactory;

  private Provider<DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector.AskForLeaveFragmentSubcomponent.Factory>
      askForLeaveFragmentFactory;

  private Provider<DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector.ApplyCompensationFragmentSubcomponent.Factory>
      applyCompensationFragmentFactory;

  private Provider<DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector.AttendanceHomeFragmentSubcomponent.Factory>
      attendanceHomeFragmentFactory;

  private Provider<DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector.LeaveSelectFragmentSubcomponent.Factory>
      leaveSelectFragmentFactory;

  private Provider<DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector.ResetSetingFragmentSubcomponent.Factory>
      resetSetingFragmentFactory;

  private Provider<DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector.LeaveListFragmentSubcomponent.Factory>
      leaveListFragmentFactory;

  private Provider<DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector.CompensationDetailFragmentSubcomponent.Factory>
      compensationDetailFragmentFactory;

  private Provider<DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector.LeaveDetailFragmentSubcomponent.Factory>
      leaveDetailFragmentFactory;

  private Provider<DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector.SupplementDetailFragmentSubcomponent.Factory>
      supplementDetailFragmentFactory;

  private Provider<DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector.CancelLeaveDetailFragmentSubcomponent.Factory>
      cancelLeaveDetailFragmentFactory;

  private Provider<DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector.VehicleUseAgreementFragmentSubcomponent.Factory>
      vehicleUseAgreementFragmentFactory;

  private Provider<DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector.AgreementSigningFramentSubcomponent.Factory>
      agreementSigningFragmentFactory;

  private Provider<DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector.MaintenanceHomeFragmentSubcomponent.Factory>
      maintenanceHomeFragmentFactory;

  private Provider<DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector.TakeLeaveHistoryActivitySubcomponent.Factory>
      takeLeaveHistoryActivityFactory;

  private Provider<DriverActivityModules_ContributeNavigationActivityMudulesInjector.NavigationActivitySubcomponent.Factory>
      navigationActivityFactory;

  private Provider<DriverActivityModules_ContributeCarLocationActivityMudulesInjector.CarLocationActivitySubcomponent.Factory>
      carLocationActivityFactory;

  private Provider<DriverActivityModules_ContributeImageActivityMudulesInjector.ImageActivitySubcomponent.Factory>
      imageActivityFactory;

  private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory>
      loginFragmentFactory;

  private Provider<MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory>
      notifyListFragmentFactory;

  private DispatchingAndroidInjector<Object> createDispatchingInjector() {
    // Each call builds a new DispatchingAndroidInjector from the class-keyed factory map. The
    // second argument is an empty map, so no injector can be looked up by class name string. Every
    // application and fragment injection below gets its own dispatching injector instead of
    // sharing one.
    return DispatchingAndroidInjector_Factory
        .newInstance(createInjectorFactoryMap(), Collections.emptyMap());
  }

  // Each provider is an anonymous class that hands out the matching subcomponent factory.
  private void initializeProviders(final BaseAppComponent baseAppComponentParam) {
    // Every provider receives this component, so the factory it returns can reach the base
    // component's dependencies through the outer instance.
    this.loginFragmentFactory = new DaggerT3AppComponent$1(this);
    this.notifyListFragmentFactory = new DaggerT3AppComponent$2(this);
    this.injectorFactoryProvider3 = new DaggerT3AppComponent$3(this);
    this.injectorFactoryProvider4 = new DaggerT3AppComponent$4(this);
    this.injectorFactoryProvider5 = new DaggerT3AppComponent$5(this);
    this.conversationListFragmentFactory = new DaggerT3AppComponent$6(this);
    this.injectorFactoryProvider7 = new DaggerT3AppComponent$7(this);
    this.injectorFactoryProvider8 = new DaggerT3AppComponent$8(this);
    this.injectorFactoryProvider9 = new DaggerT3AppComponent$9(this);
    this.injectorFactoryProvider10 = new DaggerT3AppComponent$10(this);
    this.injectorFactoryProvider11 = new DaggerT3AppComponent$11(this);
    this.injectorFactoryProvider12 = new DaggerT3AppComponent$12(this);
    this.injectorFactoryProvider13 = new DaggerT3AppComponent$13(this);
    this.injectorFactoryProvider14 = new DaggerT3AppComponent$14(this);
    this.injectorFactoryProvider15 = new DaggerT3AppComponent$15(this);
    this.injectorFactoryProvider16 = new DaggerT3AppComponent$16(this);
    this.injectorFactoryProvider17 = new DaggerT3AppComponent$17(this);
    this.injectorFactoryProvider18 = new DaggerT3AppComponent$18(this);
    this.injectorFactoryProvider19 = new DaggerT3AppComponent$19(this);
    this.injectorFactoryProvider20 = new DaggerT3AppComponent$20(this);
    this.injectorFactoryProvider21 = new DaggerT3AppComponent$21(this);
    this.injectorFactoryProvider22 = new DaggerT3AppComponent$22(this);
    this.injectorFactoryProvider23 = new DaggerT3AppComponent$23(this);
    this.injectorFactoryProvider24 = new DaggerT3AppComponent$24(this);
    this.injectorFactoryProvider25 = new DaggerT3AppComponent$25(this);
    this.selectLocationActivityFactory = new DaggerT3AppComponent$26(this);
    this.openFreePayActivityFactory = new DaggerT3AppComponent$27(this);
    this.driverCenterFragmentFactory = new DaggerT3AppComponent$28(this);
    this.homeFragmentFactory = new DaggerT3AppComponent$29(this);
    this.achievementsFragmentFactory = new DaggerT3AppComponent$30(this);
    this.takeLeaveHistoryFragmentFactory = new DaggerT3AppComponent$31(this);
    this.navigationFragmentFactory = new DaggerT3AppComponent$32(this);
    this.carLocationFragmentFactory = new DaggerT3AppComponent$33(this);
    this.bindVehicleFragmentFactory = new DaggerT3AppComponent$34(this);
    this.violationListFragmentFactory = new DaggerT3AppComponent$35(this);
    this.feedBackFragmentFactory = new DaggerT3AppComponent$36(this);
    this.payHistoryFragmentFactory = new DaggerT3AppComponent$37(this);
    this.heatMapFragmentFactory = new DaggerT3AppComponent$38(this);
    this.askForLeaveFragmentFactory = new DaggerT3AppComponent$39(this);
    this.applyCompensationFragmentFactory = new DaggerT3AppComponent$40(this);
    this.attendanceHomeFragmentFactory = new DaggerT3AppComponent$41(this);
    this.leaveSelectFragmentFactory = new DaggerT3AppComponent$42(this);
    this.resetSetingFragmentFactory = new DaggerT3AppComponent$43(this);
    this.leaveListFragmentFactory = new DaggerT3AppComponent$44(this);
    this.compensationDetailFragmentFactory = new DaggerT3AppComponent$45(this);
    this.leaveDetailFragmentFactory = new DaggerT3AppComponent$46(this);
    this.supplementDetailFragmentFactory = new DaggerT3AppComponent$47(this);
    this.cancelLeaveDetailFragmentFactory = new DaggerT3AppComponent$48(this);
    this.vehicleUseAgreementFragmentFactory = new DaggerT3AppComponent$49(this);
    this.agreementSigningFragmentFactory = new DaggerT3AppComponent$50(this);
    this.maintenanceHomeFragmentFactory = new DaggerT3AppComponent$51(this);
    this.accidentReportDetailFragmentFactory = new DaggerT3AppComponent$52(this);
    this.accidentHistoryFragmentFactory = new DaggerT3AppComponent$53(this);
    this.maintenanceDetailFragmentFactory = new DaggerT3AppComponent$54(this);
    this.fixHistoryFragmentFactory = new DaggerT3AppComponent$55(this);
    this.fixDetailFragmentFactory = new DaggerT3AppComponent$56(this);
    this.maintenanceHistoryFragmentFactory = new DaggerT3AppComponent$57(this);
    this.appointmentDetailFragmentFactory = new DaggerT3AppComponent$58(this);
    this.violationListFragmentFactory2 = new DaggerT3AppComponent$59(this);
    this.violationDetailFragmentFactory = new DaggerT3AppComponent$60(this);
    this.applyDetailFragmentFactory = new DaggerT3AppComponent$61(this);
    this.violationApplyFragmentFactory = new DaggerT3AppComponent$62(this);
    this.applyFragmentFactory = new DaggerT3AppComponent$63(this);
    this.mineFragmentFactory = new DaggerT3AppComponent$64(this);
    this.resetApplyListFragmentFactory = new DaggerT3AppComponent$65(this);
    this.resetDetailFragmentFactory = new DaggerT3AppComponent$66(this);
    this.setHomeAddressFragmentFactory = new DaggerT3AppComponent$67(this);
    this.friendDriverMapFragmentFactory = new DaggerT3AppComponent$68(this);
    this.driverCenterActivityFactory = new DaggerT3AppComponent$69(this);
    this.launchActivityFactory = new DaggerT3AppComponent$70(this);
    this.guideActivityFactory = new DaggerT3AppComponent$71(this);
    this.homeActivityFactory = new DaggerT3AppComponent$72(this);
    this.webActivityFactory = new DaggerT3AppComponent$73(this);
    this.protocolWebActivityFactory = new DaggerT3AppComponent$74(this);
    this.achievementsActivityFactory = new DaggerT3AppComponent$75(this);
    this.attendanceAssistantActivityFactory = new DaggerT3AppComponent$76(this);
    this.takeLeaveActivityFactory = new DaggerT3AppComponent$77(this);
    this.takeLeaveHistoryActivityFactory = new DaggerT3AppComponent$78(this);
    this.navigationActivityFactory = new DaggerT3AppComponent$79(this);
    this.carLocationActivityFactory = new DaggerT3AppComponent$80(this);
    this.vehicleManagerActivityFactory = new DaggerT3AppComponent$81(this);
    this.violationListActivityFactory = new DaggerT3AppComponent$82(this);
    this.feedbackActivityFactory = new DaggerT3AppComponent$83(this);
    this.addHomeAddressActivityFactory = new DaggerT3AppComponent$84(this);
    this.payDepositActivityFactory = new DaggerT3AppComponent$85(this);
    this.payHistoryActivityFactory = new DaggerT3AppComponent$86(this);
    this.payPartDepositActivityFactory = new DaggerT3AppComponent$87(this);
    this.payAllDepositActivityFactory = new DaggerT3AppComponent$88(this);
    this.heatMapActivityFactory = new DaggerT3AppComponent$89(this);
    this.checkFaceActivityFactory = new DaggerT3AppComponent$90(this);
    this.vehicleHealthyActivityFactory = new DaggerT3AppComponent$91(this);
    this.askForLeaveActivityFactory = new DaggerT3AppComponent$92(this);
    this.attendanceCalendarActivityFactory = new DaggerT3AppComponent$93(this);
    this.applyCompensationActivityFactory = new DaggerT3AppComponent$94(this);
    this.leaveListActivityFactory = new DaggerT3AppComponent$95(this);
    this.leaveDetailActivityFactory = new DaggerT3AppComponent$96(this);
    this.imageActivityFactory = new DaggerT3AppComponent$97(this);
    this.videoActivityFactory = new DaggerT3AppComponent$98(this);
    this.maintenanceHomeActivityFactory = new DaggerT3AppComponent$99(this);
    this.accidentReportDetailActivityFactory = new DaggerT3AppComponent$100(this);
  }

  /**
   * Continues the provider setup from initializeProviders. Any provider field assigned here stays
   * null until this method runs, so both methods have to finish before any injection reads these
   * fields.
   */
  private void initializeMoreProviders(final BaseAppComponent baseAppComponentParam) {
    this.accidentHistoryActivityFactory = new DaggerT3AppComponent$101(this);
    this.appointmentDetailActivityFactory = new DaggerT3AppComponent$102(this);
    this.maintenanceDetailActivityFactory = new DaggerT3AppComponent$103(this);
    this.fixHistoryActivityFactoryProvider = new DaggerT3AppComponent$104(this);
    this.fixDetailActivityFactoryProvider = new DaggerT3AppComponent$105(this);
    this.maintenanceHistoryActivityFactoryProvider = new DaggerT3AppComponent$106(this);
    this.violationApplyEditActivityFactoryProvider = new DaggerT3AppComponent$107(this);
    this.violationListActivityFactoryProvider = new DaggerT3AppComponent$108(this);
    this.violationDetailActivityFactoryProvider = new DaggerT3AppComponent$109(this);
    this.applyDetailActivityFactoryProvider = new DaggerT3AppComponent$110(this);
    this.videoPlayerActivityFactoryProvider = new DaggerT3AppComponent$111(this);
    this.pdfActivityFactoryProvider = new DaggerT3AppComponent$112(this);
    this.resetApplyListActivityFactoryProvider = new DaggerT3AppComponent$113(this);
    this.resetDetailActivityFactoryProvider = new DaggerT3AppComponent$114(this);
    this.compensatoryRestRulesActivityFactoryProvider = new DaggerT3AppComponent$115(this);
    this.fixChargeListActivityFactoryProvider = new DaggerT3AppComponent$116(this);
    this.flutterActivityFactoryProvider = new DaggerT3AppComponent$117(this);
    this.flutterLowBatteryActivityFactoryProvider = new DaggerT3AppComponent$118(this);
    this.driverWaitEntryActivityFactoryProvider = new DaggerT3AppComponent$119(this);
    this.setHomeAddressActivityFactoryProvider = new DaggerT3AppComponent$120(this);
    this.findDriverActivityFactoryProvider = new DaggerT3AppComponent$121(this);
    this.shareActivityFactoryProvider = new DaggerT3AppComponent$122(this);
    this.taskGuideActivityFactoryProvider = new DaggerT3AppComponent$123(this);
    this.verifyingActivityFactoryProvider = new DaggerT3AppComponent$124(this);
    this.verifiedVideoActivityFactoryProvider = new DaggerT3AppComponent$125(this);
    this.settingActivityFactoryProvider = new DaggerT3AppComponent$126(this);
    this.testAppActivityFactoryProvider = new DaggerT3AppComponent$127(this);
    this.orderListActivityFactoryProvider = new DaggerT3AppComponent$128(this);
    this.orderEvaluateActivityFactoryProvider = new DaggerT3AppComponent$129(this);
    this.billDetailActivityFactory = new DaggerT3AppComponent$130(this);
    this.orderRouteActivityFactory = new DaggerT3AppComponent$131(this);
    this.searchAddressActivityFactory = new DaggerT3AppComponent$132(this);
    this.selectFromMapActivityFactory = new DaggerT3AppComponent$133(this);
    this.orderListFragmentFactory = new DaggerT3AppComponent$134(this);
    this.billDetailFragmentFactory = new DaggerT3AppComponent$135(this);
    this.billConfirmFragmentFactory = new DaggerT3AppComponent$136(this);
    this.billEndFragmentFactoryProvider = new DaggerT3AppComponent$137(this);
    this.orderEvaluateFragmentFactoryProvider = new DaggerT3AppComponent$138(this);
    this.orderRouteMapFragmentFactoryProvider = new DaggerT3AppComponent$139(this);
    this.orderDetailFragmentFactoryProvider = new DaggerT3AppComponent$140(this);
    this.searchAddressFragmentFactoryProvider = new DaggerT3AppComponent$141(this);
    this.selectFromMapFragmentFactoryProvider = new DaggerT3AppComponent$142(this);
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
              baseAppComponent.aMapManager(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              baseAppComponent.orderRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              baseAppComponent.userRepository(),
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
              baseAppComponent.aMapManager(),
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
              baseAppComponent.userRepository(),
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
              baseAppComponent.aMapManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
