package com.t3.adriver.common;
import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.lib.data.h5.H5Repository;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargePileListActivityMudulesInjector;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargingMainActivityInjector;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeRechargeWebActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListActivity;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListActivityPresenter;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListActivity_MembersInjector;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListFragment;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListFragment_MembersInjector;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListPresenter;
import com.briletia.car.driver.charge.main.ChargingMainActivity;
import com.briletia.car.driver.charge.main.ChargingMainFragment;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterActivity;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterFragment;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterFragment_MembersInjector;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterPresenter;
import com.briletia.car.driver.charge.myaccount.MyAccountFragment;
import com.briletia.car.driver.charge.myaccount.MyAccountPresenter;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebActivity;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebActivity_MembersInjector;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebPresenter;
import com.briletia.car.driver.charge.scan.ChargingScanFragment;
import com.briletia.car.driver.charge.scan.ChargingScanFragment_MembersInjector;
import com.briletia.car.driver.charge.scan.ChargingScanPresenter;
import com.briletia.car.driver.charge.selectcity.SelectCityFragmentNew;
import com.briletia.car.driver.charge.selectcity.SelectCityFragmentNew_MembersInjector;
import com.briletia.car.driver.charge.selectcity.SelectCityPresenter;
import com.briletia.car.driver.charge.selectlocation.SelectLocationFragment;
import com.briletia.car.driver.charge.selectlocation.SelectLocationFragment_MembersInjector;
import com.briletia.car.driver.charge.selectlocation.SelectLocationPresenter;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeNotifyListActivityInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerT3AppComponent implements T3AppComponent {
  /**
   * Supplies repositories and AMapManager to every subcomponent. The inner classes are non-static
   * so they can read it through DaggerT3AppComponent.this.
   */
  private final BaseAppComponent baseAppComponent;

  private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory>
      loginFragmentSubcomponentFactoryProvider;

  private Provider<MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory>
      notifyListFragmentSubcomponentFactoryProvider;

  private Provider<MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector.ConversationListFragmentSubcomponent.Factory>
      conversationListFragmentSubcomponentFactoryProvider;

  private Provider<MeaasageActivityMudules_ContributeNotifyListActivityInjector.NotifyListActivitySubcomponent.Factory>
      notifyListActivitySubcomponentFactoryProvider;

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
   * Stores the fragment at construction, like the other SubcomponentImpl classes that pass the
   * seed instance to a presenter.
   */
  private final class ChargingMainFragmentSubcomponentImpl
      implements ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector.ChargingMainFragmentSubcomponent {
    private final ChargingMainFragment seedInstance;

    private ChargingMainFragmentSubcomponentImpl(ChargingMainFragment seedInstance) {
      this.seedInstance = seedInstance;
    }
  }
}
