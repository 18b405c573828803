/*
 * Injects the fragment's three members from providers. The Android injector and the presenter go
 * in through the base classes' injectors, and the map manager is written directly into its field.
 * Each injectMembers call takes one new value from each provider.
 */
package com.briletia.car.driver.order.search;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchAddressFragment_MembersInjector implements MembersInjector<SearchAddressFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<SearchAddressPresenter> presenterProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public SearchAddressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<SearchAddressPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  /**
   * Static entry that only stores the providers; values are resolved later, in injectMembers.
   */
  public static MembersInjector<SearchAddressFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<SearchAddressPresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new SearchAddressFragment_MembersInjector(
        dispatchingInjectorProvider, presenterProvider, aMapManagerProvider);
  }

  @Override
  public void injectMembers(SearchAddressFragment instance) {
    // Base-class members go in first, then the fragment's own aMapManager.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAMapManager(instance, aMapManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why aMapManager in the fragment cannot be
   * private.
   */
  public static void injectAMapManager(SearchAddressFragment instance, AMapManager aMapManager) {
    instance.aMapManager = aMapManager;
  }
}
