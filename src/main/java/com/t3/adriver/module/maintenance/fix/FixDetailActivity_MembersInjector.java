/*
 * Dagger member injector for FixDetailActivity. It sets nothing declared on FixDetailActivity
 * itself and instead hands off to the injectors of its two base classes, which supply the
 * DispatchingAndroidInjector and the UserRepository.
 */
package com.t3.adriver.module.maintenance.fix;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FixDetailActivity_MembersInjector implements MembersInjector<FixDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FixDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static entry point used by the component; it does the same as calling the constructor.
   */
  public static MembersInjector<FixDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FixDetailActivity_MembersInjector(androidInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(FixDetailActivity instance) {
    // Each provider is called once per injection, so the values follow whatever scope the
    // component gives those providers; the BaseDaggerActivity field is set before the
    // BaseDaggerV1Activity field.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
