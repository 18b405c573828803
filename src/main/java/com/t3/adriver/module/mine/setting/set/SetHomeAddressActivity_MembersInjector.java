/*
 * Fills the injected fields of SetHomeAddressActivity, which are the Android injector used for
 * dispatching and the user repository, each taken from its Provider. A fresh get() is made on
 * every injectMembers call, so the scope of each binding decides whether instances are shared. The
 * writes go through the base classes' static injectors, the outer base class first.
 */
package com.t3.adriver.module.mine.setting.set;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SetHomeAddressActivity_MembersInjector implements MembersInjector<SetHomeAddressActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SetHomeAddressActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SetHomeAddressActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<UserRepository> userRepositoryProvider) {
    // Only wraps the two providers; nothing is resolved until injectMembers runs.
    return new SetHomeAddressActivity_MembersInjector(dispatchingAndroidInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(SetHomeAddressActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
