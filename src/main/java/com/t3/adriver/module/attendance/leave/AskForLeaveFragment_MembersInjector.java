/*
 * Fills an AskForLeaveFragment's injected members from two Providers, first the Android injector
 * through the BaseDaggerFragment helper, then the presenter through the BaseMvpFragment helper,
 * calling get on each Provider per injection.
 */
package com.t3.adriver.module.attendance.leave;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AskForLeaveFragment_MembersInjector implements MembersInjector<AskForLeaveFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;
  private final Provider<AskForLeavePresenter> presenterProvider;

  public AskForLeaveFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<AskForLeavePresenter> presenterProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that builds the injector from the same two providers the constructor takes.
   */
  public static MembersInjector<AskForLeaveFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AskForLeavePresenter> presenterProvider) {
    return new AskForLeaveFragment_MembersInjector(
        dispatchingInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AskForLeaveFragment instance) {
    // The Android injector is set before the presenter, in this fixed order on every call.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
