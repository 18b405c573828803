package com.t3.adriver.common;
import com.t3.adriver.DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeHomeFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeNavigationFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector;
import com.t3.adriver.module.account.center.DriverCenterFragment;
import com.t3.adriver.module.account.center.DriverCenterPresenter;
import com.t3.adriver.module.achievements.AchievementsFragment;
import com.t3.adriver.module.achievements.AchievementsPresenter;
import com.t3.adriver.module.attendance.takeleave.history.TakeLeaveHistoryFragment;
import com.t3.adriver.module.attendance.takeleave.history.TakeLeaveHistoryPresenter;
import com.t3.adriver.module.home.HomeFragment;
import com.t3.adriver.module.home.HomeFragment_MembersInjector;
import com.t3.adriver.module.home.HomePresenter;
import com.t3.adriver.module.service.NavigationFragment;
import com.t3.adriver.module.service.NavigationPresenter;
import com.t3.adriver.module.vehiclemanager.location.CarLocationFragment;
import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.h5.H5Repository;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargeWebActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeMyAccountActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeRechargeWebActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeSelectCityActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeSelectLocationActivityMuduleInject;
import com.briletia.car.driver.charge.myaccount.MyAccountActivity;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebActivity;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity_MembersInjector;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebPresenter;
import com.briletia.car.driver.charge.openfreepay.OpenFreePayActivity;
import com.briletia.car.driver.charge.openfreepay.OpenFreePayActivity_MembersInjector;
import com.briletia.car.driver.charge.openfreepay.OpenFreePayPresenter;
import com.briletia.car.driver.charge.selectcity.SelectCityActivity;
import com.briletia.car.driver.charge.selectcity.SelectCityActivity_MembersInjector;
import com.briletia.car.driver.charge.selectlocation.SelectLocationActivity;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeMsgCenterActivityInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeNotifyListActivityInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the driver app's screens. Every repository it hands out is read through
 * baseAppComponent. Each screen gets its own subcomponent, built by a factory for that one
 * fragment or activity.
 */
public final class DaggerT3AppComponent implements T3AppComponent {
  private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactory;

  private Provider<MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory> notifyListFragmentSubcomponentFactory;

  private Provider<MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector.OrderNotifyListFragmentSubcomponent.Factory>
      orderNotifyListFragmentSubcomponentFactory;

  private Provider<MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector.MsgCenterFragmentSubcomponent.Factory> msgCenterFragmentSubcomponentFactory;

  private Provider<MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector.ConversationListFragmentSubcomponent.Factory>
      conversationListFragmentSubcomponentFactory;

  private Provider<MeaasageActivityMudules_ContributeNotifyListActivityInjector.NotifyListActivitySubcomponent.Factory> notifyListActivitySubcomponentFactory;

  private Provider<MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent.Factory> msgCenterActivitySubcomponentFactory;

  /**
   * All shared repositories and sp come from here. Each use wraps the call in checkNotNull, so a
   * null from any of these component methods throws a NullPointerException while the screen is
   * being injected, not later inside the presenter.
   */
  private final BaseAppComponent baseAppComponent;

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
     * (view, driverRepository, userRepository) must match the NavigationPresenter constructor.
     */
    private NavigationPresenter createNavigationPresenter() {
      return new NavigationPresenter(fragment,
          Preconditions.checkNotNull(baseAppComponent.driverRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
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
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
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
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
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
      return new AgreementRepository(Preconditions.checkNotNull(baseAppComponent.sp(),
          "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Seven arguments in constructor order: the view, five repositories from baseAppComponent, and
     * a fresh AgreementRepository. Any of the five returning null aborts the injection before
     * HomePresenter is built.
     */
    private HomePresenter createHomePresenter() {
      return new HomePresenter(fragment,
          Preconditions.checkNotNull(baseAppComponent.driverRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(baseAppComponent.configRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(baseAppComponent.homeRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(baseAppComponent.homeStatusRepository(),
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
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
              "Cannot return null from a non-@Nullable component method"));
      HomeFragment_MembersInjector.injectSp(instance,
          Preconditions.checkNotNull(baseAppComponent.sp(),
              "Cannot return null from a non-@Nullable component method"));
      HomeFragment_MembersInjector.injectConfigRepository(instance,
          Preconditions.checkNotNull(baseAppComponent.configRepository(),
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
      return new AgreementRepository(Preconditions.checkNotNull(baseAppComponent.sp(),
          "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter takes the view, userRepository and a new AgreementRepository, in that order.
     */
    private DriverCenterPresenter createDriverCenterPresenter() {
      return new DriverCenterPresenter(fragment,
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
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
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(OpenFreePayActivity activity) {
      injectOpenFreePayActivity(activity);
    }

    /**
     * The activity receives userRepository directly as well as through the presenter. Both come
     * from separate calls to baseAppComponent.userRepository().
     */
    private OpenFreePayActivity injectOpenFreePayActivity(OpenFreePayActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createOpenFreePayPresenter());
      OpenFreePayActivity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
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
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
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
     * and chargeRepository from baseAppComponent.
     */
    private ChargeWebPresenter createChargeWebPresenter() {
      return new ChargeWebPresenter(activity,
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(baseAppComponent.chargeRepository(),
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
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
              "Cannot return null from a non-@Nullable component method"));
      ChargeWebActivity_MembersInjector.injectChargeWebPresenter(instance, createChargeWebPresenter());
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
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
              "Cannot return null from a non-@Nullable component method"));
      // sp goes into a SelectCityActivity field after userRepository has been set in the
      // BaseDaggerV1Activity base class.
      SelectCityActivity_MembersInjector.injectSp(instance,
          Preconditions.checkNotNull(baseAppComponent.sp(),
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
          Preconditions.checkNotNull(baseAppComponent.userRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Holds the RechargeWebActivity it was created for.
   */
  private final class RechargeWebActivitySubcomponentImpl implements ChargeActivityModules_ContributeRechargeWebActivityMuduleInject.RechargeWebActivitySubcomponent {
    private final RechargeWebActivity activity;

    private RechargeWebActivitySubcomponentImpl(RechargeWebActivity activity) {
      this.activity = activity;
    }
  }
}
