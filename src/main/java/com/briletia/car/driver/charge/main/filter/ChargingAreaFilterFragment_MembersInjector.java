/*
 * Dagger members injector for the filter fragment. It holds one provider per dependency, and on
 * each injectMembers call it pulls a value from each provider and writes it into the fragment. The
 * android injector and the presenter go through the base-class injectors, while aMapManager is
 * written directly.
 */
package com.briletia.car.driver.charge.main.filter;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChargingAreaFilterFragment_MembersInjector implements MembersInjector<ChargingAreaFilterFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<ChargingAreaFilterPresenter> presenterProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public ChargingAreaFilterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<ChargingAreaFilterPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  public static MembersInjector<ChargingAreaFilterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<ChargingAreaFilterPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new ChargingAreaFilterFragment_MembersInjector(
        dispatchingInjector, presenterProvider, aMapManagerProvider);
  }

  @Override
  public void injectMembers(ChargingAreaFilterFragment instance) {
    // Base-class fields are set first, then the fragment's own field. Each get() asks its provider
    // anew, so whether values are shared is up to the provider.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAMapManager(instance, aMapManagerProvider.get());
  }

  /**
   * Writes the field directly, which works because aMapManager is package-private in this same
   * package.
   */
  public static void injectAMapManager(ChargingAreaFilterFragment instance, AMapManager aMapManager) {
    instance.aMapManager = aMapManager;
  }

  /**
   * The fragment has no presenter field of its own: this sets the one of BaseMvpFragment.
   */
  public static void injectPresenter(ChargingAreaFilterFragment instance, ChargingAreaFilterPresenter presenter) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenter);
  }
}
