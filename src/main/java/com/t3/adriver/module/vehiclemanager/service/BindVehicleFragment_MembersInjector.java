/*
 * Dagger members injector for BindVehicleFragment, holding one Provider for each injected field.
 * injectMembers first fills the android injector and the presenter declared by the base classes,
 * through those classes' own injectors, and then this class's aMapManager.
 */
package com.t3.adriver.module.vehiclemanager.service;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the android injector and presenter of the base classes, then BindVehicleFragment's own map
 * manager.
 */
public final class BindVehicleFragment_MembersInjector implements MembersInjector<BindVehicleFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<VehicleManagerPresenter> presenterProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public BindVehicleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VehicleManagerPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  public static MembersInjector<BindVehicleFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VehicleManagerPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new BindVehicleFragment_MembersInjector(
        androidInjectorProvider, presenterProvider, aMapManagerProvider);
  }

  /**
   * get() is called on each provider for every injection, so whether fragments share an instance
   * depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(BindVehicleFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAMapManager(instance, aMapManagerProvider.get());
  }

  /**
   * Writes the field directly, which requires aMapManager in BindVehicleFragment to be
   * non-private.
   */
  public static void injectAMapManager(BindVehicleFragment instance, AMapManager aMapManager) {
    instance.aMapManager = aMapManager;
  }
}
