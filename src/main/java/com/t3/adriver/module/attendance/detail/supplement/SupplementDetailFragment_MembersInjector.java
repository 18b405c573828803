/*
 * Fills a SupplementDetailFragment's injected fields. Each injectMembers call takes a value from
 * each provider and hands it to the base-class injectors, which set the Android injector and then
 * the presenter.
 */
package com.t3.adriver.module.attendance.detail.supplement;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SupplementDetailFragment_MembersInjector
    implements MembersInjector<SupplementDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SupplementDetailPresenter> presenterProvider;

  public SupplementDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SupplementDetailPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplementDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SupplementDetailPresenter> presenterProvider) {
    // Static shortcut equivalent to calling the constructor with the same two providers.
    return new SupplementDetailFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SupplementDetailFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each get() may build a new object, so calling injectMembers twice can leave the fragment
    // with a different presenter.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
