/*
 * Fills a ChargingMainFragment's injected fields from four providers. The dispatching Android
 * injector and the presenter go in through the base fragment classes' member injectors. Then the
 * fragment's own mapManager and userRepository fields are set. Each injectMembers call takes one
 * value from every provider.
 */
package com.briletia.car.driver.charge.main;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChargingMainFragment_MembersInjector implements MembersInjector<ChargingMainFragment> {
  /**
   * This is a provider; get() is called at each injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<ChargingMainPresenter> presenterProvider;

  private final Provider<AMapManager> mapManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChargingMainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<ChargingMainPresenter> presenterProvider,
      Provider<AMapManager> mapManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
    this.mapManagerProvider = mapManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ChargingMainFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<ChargingMainPresenter> presenterProvider,
      Provider<AMapManager> mapManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChargingMainFragment_MembersInjector(
        dispatchingInjector, presenterProvider, mapManagerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(ChargingMainFragment instance) {
    // Base-class members are set first, then the fragment's own fields.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAMapManager(instance, mapManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * It writes the field directly, so mapManager in the fragment must stay visible to this package.
   */
  public static void injectAMapManager(ChargingMainFragment instance, AMapManager mapManager) {
    instance.mapManager = mapManager;
  }

  /**
   * Same direct write; userRepository in the fragment must not become private.
   */
  public static void injectUserRepository(ChargingMainFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
