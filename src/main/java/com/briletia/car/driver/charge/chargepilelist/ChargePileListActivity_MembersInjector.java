/*
 * Fills a ChargePileListActivity's injected fields from four providers. The dispatching Android
 * injector and the presenter go in through the base classes' member injectors, then the activity's
 * own AMapManager and ChargingRepository fields are set. create and the constructor build the same
 * injector. Each injectMembers call takes one value from every provider. Whether a value is fresh
 * or shared depends on how each provider is bound.
 */
package com.briletia.car.driver.charge.chargepilelist;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.charging.ChargingRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChargePileListActivity_MembersInjector implements MembersInjector<ChargePileListActivity> {
  /**
   * This is a provider of the injector, not the injector itself; get() is called at each
   * injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ChargePileListActivityPresenter> presenterProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<ChargingRepository> chargingRepositoryProvider;

  public ChargePileListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ChargePileListActivityPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ChargingRepository> chargingRepositoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.chargingRepositoryProvider = chargingRepositoryProvider;
  }

  public static MembersInjector<ChargePileListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ChargePileListActivityPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ChargingRepository> chargingRepositoryProvider) {
    return new ChargePileListActivity_MembersInjector(
        dispatchingInjectorProvider, presenterProvider, aMapManagerProvider, chargingRepositoryProvider);
  }

  @Override
  public void injectMembers(ChargePileListActivity instance) {
    // Base-class members are set first, then the subclass's own fields.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAMapManager(instance, aMapManagerProvider.get());
    injectChargingRepository(instance, chargingRepositoryProvider.get());
  }

  /**
   * It writes the package-visible field directly, so making aMapManager private in the activity
   * would break this method.
   */
  public static void injectAMapManager(ChargePileListActivity instance, AMapManager aMapManager) {
    instance.aMapManager = aMapManager;
  }

  /**
   * Same direct write as above; chargingRepository in the activity must stay visible to this
   * package.
   */
  public static void injectChargingRepository(ChargePileListActivity instance, ChargingRepository chargingRepository) {
    instance.chargingRepository = chargingRepository;
  }
}
