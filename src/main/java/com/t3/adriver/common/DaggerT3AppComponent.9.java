package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAddHomeAddressActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeCarLocationActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFeedbackActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeNavigationActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributePayAllDepositActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributePayDepositActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributePayHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributePayPartDepositActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeTakeLeaveActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeViolationListActivityMudulesInjector;
import com.t3.adriver.module.attendance.takeleave.TakeLeaveActivity;
import com.t3.adriver.module.attendance.takeleave.TakeLeaveActivity_MembersInjector;
import com.t3.adriver.module.attendance.takeleave.TakeLeavePresenter;
import com.t3.adriver.module.attendance.takeleave.history.TakeLeaveHistoryActivity;
import com.t3.adriver.module.deposit.pay.PayDepositActivity;
import com.t3.adriver.module.deposit.pay.PayDepositActivity_MembersInjector;
import com.t3.adriver.module.deposit.pay.PayDepositPresenter;
import com.t3.adriver.module.deposit.payall.PayAllDepositActivity;
import com.t3.adriver.module.deposit.payall.PayAllDepositActivity_MembersInjector;
import com.t3.adriver.module.deposit.payall.PayAllDepositPresenter;
import com.t3.adriver.module.deposit.payhistory.PayHistoryActivity;
import com.t3.adriver.module.deposit.paypart.PayPartDepositActivity;
import com.t3.adriver.module.deposit.paypart.PayPartDepositActivity_MembersInjector;
import com.t3.adriver.module.deposit.paypart.PayPartDepositPresenter;
import com.t3.adriver.module.mine.help.feedback.FeedbackActivity;
import com.t3.adriver.module.mine.setting.address.AddHomeAddressActivity;
import com.t3.adriver.module.mine.setting.address.AddHomeAddressActivity_MembersInjector;
import com.t3.adriver.module.mine.setting.address.AddHomeAddressPresenter;
import com.t3.adriver.module.service.NavigationActivity;
import com.t3.adriver.module.vehiclemanager.location.CarLocationActivity;
import com.t3.adriver.module.vehiclemanager.service.VehicleManagerActivity;
import com.t3.adriver.module.vehiclemanager.violation.ViolationListActivity;
import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.lib.data.agreement.AgreementRepository;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeMsgCenterActivityInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Subcomponent implementations and factories that inject the driver activities.
public final class DaggerT3AppComponent implements T3AppComponent {
  /**
   * Each login and message screen factory is held behind a Provider, so a factory is obtained only
   * when get() is called on it.
   */
  private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory>
      loginFragmentSubcomponentFactoryProvider;

  private Provider<MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory>
      notifyListFragmentSubcomponentFactoryProvider;

  private Provider<MessageFragmentMudules_ContributeConversationFragmentMudulesInjector.ConversationFragmentSubcomponent.Factory>
      conversationFragmentSubcomponentFactoryProvider;

  private Provider<MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector.ConversationListFragmentSubcomponent.Factory>
      conversationListFragmentSubcomponentFactoryProvider;

  private Provider<MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent.Factory>
      msgCenterActivitySubcomponentFactoryProvider;

  /**
   * Every repository and the api service handed to a screen below is read through this component.
   * That is why the subcomponent classes are inner, not static.
   */
  private final BaseAppComponent baseAppComponent;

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
     * Builds a new presenter on every call, with nothing cached. If userRepository() or
     * payRepository() returns null, this throws a NullPointerException with the message shown
     * instead of passing null on.
     */
    private PayAllDepositPresenter getPayAllDepositPresenter() {
      return new PayAllDepositPresenter(
          payAllDepositActivity,
          Preconditions.checkNotNull(
              baseAppComponent.userRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              baseAppComponent.payRepository(),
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
              baseAppComponent.userRepository(),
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
              baseAppComponent.userRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              baseAppComponent.payRepository(),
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
              baseAppComponent.userRepository(),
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
              baseAppComponent.userRepository(),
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
     * Builds a new AgreementRepository over apiService() for each presenter, so no two presenters
     * share one. A null from apiService() throws a NullPointerException with the message shown.
     */
    private AgreementRepository getAgreementRepository() {
      return new AgreementRepository(
          Preconditions.checkNotNull(
              baseAppComponent.apiService(),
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
              baseAppComponent.userRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              baseAppComponent.payRepository(),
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
              baseAppComponent.userRepository(),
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
              baseAppComponent.userRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AddHomeAddressActivity activity) {
      injectAddHomeAddressActivity(activity);
    }

    /**
     * The address repository goes in before the user repository. A null from either accessor
     * throws a NullPointerException before the method returns.
     */
    private AddHomeAddressActivity injectAddHomeAddressActivity(AddHomeAddressActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, getAddHomeAddressPresenter());
      AddHomeAddressActivity_MembersInjector.injectAddressRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.addressRepository(),
              "Cannot return null from a non-@Nullable component method"));
      AddHomeAddressActivity_MembersInjector.injectUserRepository(
          instance,
          Preconditions.checkNotNull(
              baseAppComponent.userRepository(),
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
              baseAppComponent.userRepository(),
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
              baseAppComponent.userRepository(),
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
              baseAppComponent.userRepository(),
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
              baseAppComponent.userRepository(),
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
              baseAppComponent.userRepository(),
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
              baseAppComponent.userRepository(),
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
              baseAppComponent.userRepository(),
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
              baseAppComponent.userRepository(),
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
}
