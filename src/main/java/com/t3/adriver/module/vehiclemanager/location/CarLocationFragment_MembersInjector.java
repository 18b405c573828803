/*
 * Fills a CarLocationFragment's injected members. Each call takes the Android injector and a
 * presenter from their providers, in that order, and passes them to the two base-fragment
 * injectors.
 */
package com.t3.adriver.module.vehiclemanager.location;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * The constructor and create() only store the providers; instances are requested only inside
 * injectMembers.
 */
public final class CarLocationFragment_MembersInjector implements MembersInjector<CarLocationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<CarLocationPresenter> presenterProvider;

  public CarLocationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<CarLocationPresenter> presenterProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarLocationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<CarLocationPresenter> presenterProvider) {
    return new CarLocationFragment_MembersInjector(dispatchingInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CarLocationFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    // presenterProvider.get() is called on each injection, so whether the fragment gets a new or a
    // shared presenter depends on that provider.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
