/*
 * Fills in a LeaveSelectFragment's dependencies. injectMembers takes the Android injector and a
 * LeaveSelectPresenter from their providers. It sets them on the fragment through the member
 * injectors of BaseDaggerFragment and BaseMvpFragment. create wraps the two providers into an
 * injector instance.
 */
package com.t3.adriver.module.attendance.calendar.leave;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LeaveSelectFragment_MembersInjector implements MembersInjector<LeaveSelectFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<LeaveSelectPresenter> presenterProvider;

  public LeaveSelectFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<LeaveSelectPresenter> presenterProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaveSelectFragment> create(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<LeaveSelectPresenter> presenterProvider) {
    return new LeaveSelectFragment_MembersInjector(dispatchingInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LeaveSelectFragment instance) {
    // The Android injector is set before the presenter. Each call asks the providers anew, so how
    // long a presenter lives follows the scope of its provider.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
