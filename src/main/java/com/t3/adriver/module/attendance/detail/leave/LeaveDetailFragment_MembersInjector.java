/*
 * Fills a LeaveDetailFragment's injected members from two providers. injectMembers calls get() on
 * each provider and hands the results to the base-class injectors: first the dispatching Android
 * injector for the BaseDaggerFragment layer, then the presenter for the BaseMvpFragment layer,
 * whose presenter field the fragment uses to load and cancel.
 */
package com.t3.adriver.module.attendance.detail.leave;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LeaveDetailFragment_MembersInjector implements MembersInjector<LeaveDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> mDispatchingInjectorProvider;

  private final Provider<LeaveDetailPresenter> mPresenterProvider;

  public LeaveDetailFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> mDispatchingInjectorProvider, Provider<LeaveDetailPresenter> mPresenterProvider) {  
    this.mDispatchingInjectorProvider = mDispatchingInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that wraps the two providers without calling them; nothing is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<LeaveDetailFragment> create(Provider<DispatchingAndroidInjector<Object>> mDispatchingInjectorProvider, Provider<LeaveDetailPresenter> mPresenterProvider) {  
      return new LeaveDetailFragment_MembersInjector(mDispatchingInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LeaveDetailFragment instance) {  
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, mDispatchingInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
