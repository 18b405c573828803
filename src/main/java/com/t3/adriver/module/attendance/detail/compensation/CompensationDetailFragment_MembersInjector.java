/*
 * Dagger members injector that fills the injected fields of a CompensationDetailFragment after it
 * is constructed. It hands the Android injector and the presenter to the injectors of the two base
 * fragment classes, in that order. Every injectMembers call reads both providers again.
 */
package com.t3.adriver.module.attendance.detail.compensation;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CompensationDetailFragment_MembersInjector implements MembersInjector<CompensationDetailFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that goes into the dagger base fragment's field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the presenter that goes into the MVP base fragment's field.
   */
  private final Provider<CompensationPresenter> presenterProvider;

  public CompensationDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CompensationPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<CompensationDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CompensationPresenter> presenterProvider) {
    return new CompensationDetailFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompensationDetailFragment instance) {
    // The Android injector is set first, then the presenter.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
