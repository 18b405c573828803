/*
 * Fills the fragment's injected fields through Dagger. It holds one provider for the Android
 * injector and one for the presenter. injectMembers takes a value from each and passes it to the
 * BaseDaggerFragment and BaseMvpFragment injectors. Each injectMembers call asks the providers
 * again, so whether a presenter instance is reused depends on how the presenter provider is
 * scoped.
 */
package com.t3.adriver.module.agreement.use;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VehicleUseAgreementFragment_MembersInjector
  implements MembersInjector<VehicleUseAgreementFragment>
{
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<VehicleUseAgreementPresenter> presenterProvider;

  /**
   * Argument order matters: the Android injector provider comes first and the presenter provider
   * second, as in create.
   */
  public VehicleUseAgreementFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> paramProvider, Provider<VehicleUseAgreementPresenter> paramProvider1)
  {
    this.androidInjectorProvider = paramProvider;
    this.presenterProvider = paramProvider1;
  }

  public static MembersInjector<VehicleUseAgreementFragment> create(Provider<DispatchingAndroidInjector<Object>> paramProvider, Provider<VehicleUseAgreementPresenter> paramProvider1)
  {
    return new VehicleUseAgreementFragment_MembersInjector(paramProvider, paramProvider1);
  }

  @Override
  public void injectMembers(VehicleUseAgreementFragment paramVehicleUseAgreementFragment)
  {
    // Values are taken from the providers at injection time, not when the injector is built.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(paramVehicleUseAgreementFragment, this.androidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(paramVehicleUseAgreementFragment, this.presenterProvider.get());
  }
}
