/*
 * Injects DriverCenterActivity through the injectors of BaseDaggerActivity and
 * BaseDaggerV1Activity: one sets the DispatchingAndroidInjector and the other the UserRepository.
 * It stores providers rather than instances, so each injectMembers call asks them afresh. Whether
 * instances are shared between activities depends on how those providers are scoped.
 */
package com.t3.adriver.module.account.center;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DriverCenterActivity_MembersInjector implements MembersInjector<DriverCenterActivity> {
   private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
   private final Provider<UserRepository> userRepositoryProvider;

   public DriverCenterActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<UserRepository> userRepositoryProvider) {
      this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
      this.userRepositoryProvider = userRepositoryProvider;
   }

   public static MembersInjector<DriverCenterActivity> create(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<UserRepository> userRepositoryProvider) {
      return new DriverCenterActivity_MembersInjector(dispatchingAndroidInjectorProvider, userRepositoryProvider);
   }

   @Override
   public void injectMembers(DriverCenterActivity instance) {
      // Each get() runs once per call, in this order; if the first provider throws, the
      // UserRepository is never set.
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, this.dispatchingAndroidInjectorProvider.get());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
   }
}
