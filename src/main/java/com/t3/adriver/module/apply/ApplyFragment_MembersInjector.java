/*
 * Fills in an ApplyFragment's injected members. The Android child injector goes through the base
 * Dagger fragment's injector, and the ApplyPresenter goes through the base MVP fragment's
 * injector. Both providers are read again on each injectMembers call.
 */
package com.t3.adriver.module.apply;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ApplyFragment_MembersInjector implements MembersInjector<ApplyFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> childInjectorProvider;

  private final Provider<ApplyPresenter> presenterProvider;

  public ApplyFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childInjectorProvider,
      Provider<ApplyPresenter> presenterProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childInjectorProvider,
      Provider<ApplyPresenter> presenterProvider) {
    return new ApplyFragment_MembersInjector(childInjectorProvider, presenterProvider);
  }

  /**
   * Each call draws a new value from both providers. With an unscoped presenter provider, every
   * fragment instance therefore gets its own presenter.
   */
  @Override
  public void injectMembers(ApplyFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, childInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
