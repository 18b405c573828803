/*
 * Injects ApplyCompensationFragment: the Android injector goes in through BaseDaggerFragment's
 * helper and the ApplyCompensationPresenter through BaseMvpFragment's, each taken from its
 * provider at injection time.
 */
package com.t3.adriver.module.attendance.compensation;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ApplyCompensationFragment_MembersInjector implements MembersInjector<ApplyCompensationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<ApplyCompensationPresenter> presenterProvider;

  public ApplyCompensationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<ApplyCompensationPresenter> presenterProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyCompensationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<ApplyCompensationPresenter> presenterProvider) {
    return new ApplyCompensationFragment_MembersInjector(dispatchingInjector, presenterProvider);
  }

  @Override
  public void injectMembers(ApplyCompensationFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    // presenterProvider is asked again on each injectMembers call, so each injected fragment gets
    // whatever that provider returns at that moment.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
