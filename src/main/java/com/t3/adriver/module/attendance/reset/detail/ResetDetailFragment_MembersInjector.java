/*
 * Fills a ResetDetailFragment's injectable members. injectMembers takes the Android injector and a
 * presenter from their providers and sets them through the base-class helpers, with the injector
 * first. create only wraps the constructor.
 */
package com.t3.adriver.module.attendance.reset.detail;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ResetDetailFragment_MembersInjector implements MembersInjector<ResetDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ResetDetailPresenter> presenterProvider;

  public ResetDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ResetDetailPresenter> presenterProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ResetDetailPresenter> presenterProvider) {
    return new ResetDetailFragment_MembersInjector(dispatchingInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ResetDetailFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    // The presenter field lives in BaseMvpFragment, which is why the fragment can use presenter
    // and getPresenter() without declaring either.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
