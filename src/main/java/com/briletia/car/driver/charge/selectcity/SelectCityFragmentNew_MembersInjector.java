/*
 * Fills the city fragment's injected fields from three providers. injectMembers first sets the
 * Android injector through the base Dagger fragment injector and the MVP base presenter field. It
 * then sets aMapManager and presenter4 on the fragment itself. presenterProvider.get() is called
 * twice, so whether both presenter fields hold one object depends on how that provider is scoped.
 */
package com.briletia.car.driver.charge.selectcity;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectCityFragmentNew_MembersInjector implements MembersInjector<SelectCityFragmentNew> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SelectCityPresenter> presenterProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public SelectCityFragmentNew_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SelectCityPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  /**
   * This static factory passes the three providers straight to the constructor.
   */
  public static MembersInjector<SelectCityFragmentNew> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SelectCityPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new SelectCityFragmentNew_MembersInjector(
        dispatchingAndroidInjectorProvider,
        presenterProvider,
        aMapManagerProvider);
  }

  @Override
  public void injectMembers(SelectCityFragmentNew instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAMapManager(instance, aMapManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Each static setter writes one given value into one field of the fragment, with no checks.
   */
  public static void injectAMapManager(
      SelectCityFragmentNew instance, AMapManager aMapManager) {
    instance.aMapManager = aMapManager;
  }

  public static void injectPresenter(
      SelectCityFragmentNew instance, SelectCityPresenter presenter4) {
    instance.presenter4 = presenter4;
  }
}
