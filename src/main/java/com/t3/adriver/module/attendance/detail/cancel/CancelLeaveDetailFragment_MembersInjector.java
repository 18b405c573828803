/*
 * Fills CancelLeaveDetailFragment with its base-class Android injector and its presenter. The
 * constructor and create only store the two providers. injectMembers pulls one instance from each
 * at call time and writes them through the BaseDaggerFragment and BaseMvpFragment helpers. The
 * presenter that onResume uses is therefore set only once injection has run.
 */
package com.t3.adriver.module.attendance.detail.cancel;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CancelLeaveDetailFragment_MembersInjector
    implements MembersInjector<CancelLeaveDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<CancelLeaveDetailPresenter> presenterProvider;

  public CancelLeaveDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<CancelLeaveDetailPresenter> presenterProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<CancelLeaveDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<CancelLeaveDetailPresenter> presenterProvider) {
    return new CancelLeaveDetailFragment_MembersInjector(
        dispatchingInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CancelLeaveDetailFragment instance) {
    // The Android injector is written before the presenter, and each comes from a fresh get() call
    // on its provider.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
