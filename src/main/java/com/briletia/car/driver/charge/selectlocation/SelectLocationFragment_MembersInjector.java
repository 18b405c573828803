/*
 * Fills the injected members of a SelectLocationFragment from three providers. The Android
 * injector and the presenter are set through the base fragment injectors, then aMapManager goes
 * into the fragment's own field. The constructor and create only store the providers, and each
 * injectMembers call takes one instance from each.
 */
package com.briletia.car.driver.charge.selectlocation;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectLocationFragment_MembersInjector implements MembersInjector<SelectLocationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<SelectLocationPresenter> presenterProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public SelectLocationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<SelectLocationPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  public static MembersInjector<SelectLocationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<SelectLocationPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new SelectLocationFragment_MembersInjector(dispatchingInjector, presenterProvider, aMapManagerProvider);
  }

  @Override
  public void injectMembers(SelectLocationFragment instance) {
    // Base class first: the injector, then the presenter, and then this fragment's own field.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAMapManager(instance, aMapManagerProvider.get());
  }

  /**
   * Static, so this one field can be set without any providers; it writes the package-visible
   * field directly.
   */
  public static void injectAMapManager(SelectLocationFragment instance, AMapManager aMapManager) {
    instance.aMapManager = aMapManager;
  }
}
