/*
 * Fills the fragment's injected members. injectMembers takes a value from each of its three
 * providers on every call: it sets the Android injector and the presenter through the base
 * classes' injectors, then sets aMapManager. create and the constructor only store the providers.
 */
package com.briletia.car.driver.charge.chargepilelist;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChargePileListFragment_MembersInjector implements MembersInjector<ChargePileListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<ChargePileListPresenter> presenterProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public ChargePileListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<ChargePileListPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  public static MembersInjector<ChargePileListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<ChargePileListPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new ChargePileListFragment_MembersInjector(
        dispatchingInjector, presenterProvider, aMapManagerProvider);
  }

  @Override
  public void injectMembers(ChargePileListFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAMapManager(instance, aMapManagerProvider.get());
  }

  public static void injectAMapManager(
      ChargePileListFragment instance, AMapManager aMapManager) {
    // Writes the field directly, which works because aMapManager in the fragment is
    // package-private and both classes share a package.
    instance.aMapManager = aMapManager;
  }
}
