package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFindDriverActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFlutterActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeShareActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeTaskGuideActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVerifyingActivityModulesInjector;
import com.t3.adriver.module.apply.share.ShareActivity;
import com.t3.adriver.module.apply.share.SharePresenter;
import com.t3.adriver.module.authorize.verifying.VerifingPresenter;
import com.t3.adriver.module.authorize.verifying.VerifyingActivity;
import com.t3.adriver.module.authorize.video.VerifiedVideoActivity;
import com.t3.adriver.module.authorize.video.VerifiedVideoPresenter;
import com.t3.adriver.module.deposit.entry.DriverWaitEntryActivity;
import com.t3.adriver.module.deposit.entry.DriverWaitEntryActivity_MembersInjector;
import com.t3.adriver.module.deposit.entry.DriverWaitEntryPresenter;
import com.t3.adriver.module.finddriver.FindDriverActivity;
import com.t3.adriver.module.finddriver.FindDriverPresenter;
import com.t3.adriver.module.flutter.FlutterActivity;
import com.t3.adriver.module.flutter.FlutterActivity_MembersInjector;
import com.t3.adriver.module.flutter.FlutterPresenter;
import com.t3.adriver.module.flutter.lowbattery.FlutterBatteryPresenter;
import com.t3.adriver.module.flutter.lowbattery.FlutterLowBatteryActivity;
import com.t3.adriver.module.flutter.lowbattery.FlutterLowBatteryActivity_MembersInjector;
import com.t3.adriver.module.home.TaskGuideActivity;
import com.t3.adriver.module.home.TaskGuideActivity_MembersInjector;
import com.t3.adriver.module.mine.setting.SettingActivity;
import com.t3.adriver.module.mine.setting.SettingActivityModules_ContributeSettingActivityMudulesInjector;
import com.t3.adriver.module.mine.setting.SettingActivity_MembersInjector;
import com.t3.adriver.module.mine.setting.SettingPresenter;
import com.t3.adriver.module.mine.setting.set.SetHomeAddressActivity;
import com.t3.adriver.module.test.TestActivityModules_ContributeTestAppActivityMudulesInjector;
import com.t3.adriver.module.test.TestAppActivity;
import com.t3.adriver.module.test.TestAppActivity_MembersInjector;
import com.t3.adriver.module.test.TestAppPresenter;
import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeMsgCenterActivityInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderListActivityInjector;
import com.briletia.car.driver.order.list.OrderListActivity;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Per-activity subcomponent implementations and their factories, which inject activities with
// the shared dispatching injector, their presenters and repositories from the base component.
public final class DaggerT3AppComponent implements T3AppComponent {
  /**
   * Source of every shared dependency below. Each getter result is null-checked at the point of
   * use, so a null from the base component stops injection with a NullPointerException instead of
   * leaving a field null.
   */
  private final BaseAppComponent baseAppComponent;

  /**
   * Fragment and message-center factories are held behind Provider, so callers obtain a factory
   * through get() where it is used, not as a stored instance.
   */
  private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory>
      loginFragmentSubcomponentFactoryProvider;

  private Provider<MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory>
      notifyListFragmentSubcomponentFactoryProvider;

  private Provider<MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector.MsgCenterFragmentSubcomponent.Factory>
      msgCenterFragmentSubcomponentFactoryProvider;

  private Provider<MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector.ConversationListFragmentSubcomponent.Factory>
      conversationListFragmentSubcomponentFactoryProvider;

  private Provider<MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent.Factory>
      msgCenterActivitySubcomponentFactoryProvider;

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

  /**
   * This activity gets no presenter. It only receives the dispatching injector and the user
   * repository through the BaseDaggerV1Activity path.
   */
  private final class OrderListActivitySubcomponentImpl
      implements
          OrderActivityModules_ContributeOrderListActivityInjector.OrderListActivitySubcomponent {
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
}
