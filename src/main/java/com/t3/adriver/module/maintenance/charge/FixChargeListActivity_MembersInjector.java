/*
 * Fills a FixChargeListActivity's injected fields. Each injectMembers call draws a dispatching
 * injector and a new presenter from their providers. It hands them to the BaseDaggerActivity and
 * BaseMvpActivity injector helpers.
 */
package com.t3.adriver.module.maintenance.charge;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FixChargeListActivity_MembersInjector
  implements MembersInjector<FixChargeListActivity>
{
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;
  private final Provider<FixChargeListPresenter> presenterProvider;
  
  public FixChargeListActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingInjector, Provider<FixChargeListPresenter> presenterProvider)
  {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
  }
  
  /**
   * Returns the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<FixChargeListActivity> create(Provider<DispatchingAndroidInjector<Object>> dispatchingInjector, Provider<FixChargeListPresenter> presenterProvider)
  {
    return new FixChargeListActivity_MembersInjector(dispatchingInjector, presenterProvider);
  }
  
  @Override
  public void injectMembers(FixChargeListActivity activity)
  {
    // The Android injector is set before the presenter. Each value is fetched from its provider at
    // this moment, not when the injector was created.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(activity, this.dispatchingInjector.get());
    BaseMvpActivity_MembersInjector.injectPresenter(activity, this.presenterProvider.get());
  }
}
