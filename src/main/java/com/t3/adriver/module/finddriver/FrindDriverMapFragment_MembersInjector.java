/*
 * Fills the fragment's injected members from Dagger providers. injectMembers takes one instance
 * from each provider per call, passes the Android injector and the presenter to the base-class
 * injectors, and then sets mapManager itself.
 */
package com.t3.adriver.module.finddriver;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FrindDriverMapFragment_MembersInjector implements MembersInjector<FrindDriverMapFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FrindDriverMapPresenter> presenterProvider;

  private final Provider<AMapManager> mapManagerProvider;

  public FrindDriverMapFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FrindDriverMapPresenter> presenterProvider, Provider<AMapManager> mapManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.mapManagerProvider = mapManagerProvider;
  }

  public static MembersInjector<FrindDriverMapFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FrindDriverMapPresenter> presenterProvider, Provider<AMapManager> mapManagerProvider) {
    return new FrindDriverMapFragment_MembersInjector(
        androidInjectorProvider, presenterProvider, mapManagerProvider);
  }

  /**
   * Base-class members are injected first, so the presenter is already set when mapManager is
   * assigned.
   */
  @Override
  public void injectMembers(FrindDriverMapFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMapManager(instance, mapManagerProvider.get());
  }

  /**
   * Assigns the field directly. This works because mapManager is package-visible and this class is
   * in the same package.
   */
  public static void injectMapManager(FrindDriverMapFragment instance, AMapManager mapManager) {
    instance.mapManager = mapManager;
  }
}
