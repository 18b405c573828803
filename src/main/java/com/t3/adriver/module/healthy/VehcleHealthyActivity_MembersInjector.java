/*
 * Fills the two injected members of VehcleHealthyActivity by delegating to its base classes'
 * injectors: the Android injector used by the dagger base activity and the presenter used by the
 * MVP base activity.
 */
package com.t3.adriver.module.healthy;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VehcleHealthyActivity_MembersInjector
  implements MembersInjector<VehcleHealthyActivity>
{
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;
  private final Provider<VehcleHealthyPresenter> presenterProvider;
  
  public VehcleHealthyActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> paramProvider, Provider<VehcleHealthyPresenter> paramProvider2)
  {
    this.dispatchingInjectorProvider = paramProvider;
    this.presenterProvider = paramProvider2;
  }
  
  public static MembersInjector<VehcleHealthyActivity> create(Provider<DispatchingAndroidInjector<Object>> paramProvider, Provider<VehcleHealthyPresenter> paramProvider2)
  {
    return new VehcleHealthyActivity_MembersInjector(paramProvider, paramProvider2);
  }
  
  @Override
  public void injectMembers(VehcleHealthyActivity paramVehcleHealthyActivity)
  {
    // Each injection calls get() on both providers, setting the Android injector before the
    // presenter.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(paramVehcleHealthyActivity, this.dispatchingInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(paramVehcleHealthyActivity, this.presenterProvider.get());
  }
}
