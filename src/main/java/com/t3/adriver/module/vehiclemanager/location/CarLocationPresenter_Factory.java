/*
 * Builds CarLocationPresenter instances for Dagger from a fragment provider and an AMapManager
 * provider. get and provide create a new presenter from fresh provider values on every call, and
 * the static newInstance builds one directly from values it is given.
 */
package com.t3.adriver.module.vehiclemanager.location;

import com.t3.lib.data.amap.AMapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarLocationPresenter_Factory implements Factory {
  private final Provider<CarLocationFragment> fragmentProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  /**
   * The untyped Factory interface returns Object here, and the call simply delegates to provide().
   */
  @Override
  public Object get() {
    return provide();
  }

  public CarLocationPresenter_Factory(Provider<CarLocationFragment> fragmentProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  /**
   * Calls both providers on each invocation, so no presenter is ever cached here.
   */
  public CarLocationPresenter provide() {
    return new CarLocationPresenter(fragmentProvider.get(), aMapManagerProvider.get());
  }

  public static CarLocationPresenter_Factory create(Provider<CarLocationFragment> fragmentProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new CarLocationPresenter_Factory(fragmentProvider, aMapManagerProvider);
  }

  /**
   * Skips the providers entirely and takes ready-made arguments.
   */
  public static CarLocationPresenter newInstance(CarLocationFragment view, AMapManager aMapManager) {
    return new CarLocationPresenter(view, aMapManager);
  }
}
