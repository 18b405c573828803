/*
 * Injects DriverCenterFragment through the injectors of BaseDaggerFragment and BaseMvpFragment:
 * one sets the DispatchingAndroidInjector and the other the DriverCenterPresenter. Providers are
 * stored rather than instances, so each injectMembers call takes fresh values from them. Whether
 * one presenter is shared between fragments depends on how its provider is scoped.
 */
package com.t3.adriver.module.account.center;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DriverCenterFragment_MembersInjector implements MembersInjector<DriverCenterFragment> {
   private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
   private final Provider<DriverCenterPresenter> presenterProvider;

   public DriverCenterFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<DriverCenterPresenter> presenterProvider) {
      this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
      this.presenterProvider = presenterProvider;
   }

   public static MembersInjector<DriverCenterFragment> create(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<DriverCenterPresenter> presenterProvider) {
      return new DriverCenterFragment_MembersInjector(dispatchingAndroidInjectorProvider, presenterProvider);
   }

   @Override
   public void injectMembers(DriverCenterFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, this.dispatchingAndroidInjectorProvider.get());
      // Runs after the injector is set; if the first provider throws, the presenter is left unset.
      BaseMvpFragment_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
   }
}
