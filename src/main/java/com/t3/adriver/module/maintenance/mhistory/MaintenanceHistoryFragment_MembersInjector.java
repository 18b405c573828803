/*
 * Dagger members injector for MaintenanceHistoryFragment. It holds providers for the dispatching
 * Android injector and the history presenter. injectMembers fills the fields declared by the two
 * base classes: first the Android injector in BaseDaggerFragment, then the presenter in
 * BaseMvpFragment, which the fragment's page callbacks use. Each call reads fresh values from both
 * providers, and create() only wraps the providers.
 */
package com.t3.adriver.module.maintenance.mhistory;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MaintenanceHistoryFragment_MembersInjector
    implements MembersInjector<MaintenanceHistoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<MaintenanceHistoryPresenter> presenterProvider;

  public MaintenanceHistoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<MaintenanceHistoryPresenter> presenterProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MaintenanceHistoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<MaintenanceHistoryPresenter> presenterProvider) {
    return new MaintenanceHistoryFragment_MembersInjector(dispatchingAndroidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MaintenanceHistoryFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // After this call the fragment's presenter field refers to the instance from
    // presenterProvider.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
