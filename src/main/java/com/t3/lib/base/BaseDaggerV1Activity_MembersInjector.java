/*
 * Injects a BaseDaggerV1Activity in two steps: the android injector field is set through the
 * parent activity's own injector helper, then the public userRepository field is set from its
 * provider. Each injectMembers call reads both providers once.
 */
package com.t3.lib.base;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseDaggerV1Activity_MembersInjector implements MembersInjector<BaseDaggerV1Activity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BaseDaggerV1Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BaseDaggerV1Activity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BaseDaggerV1Activity_MembersInjector(androidInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseDaggerV1Activity instance) {
    // Parent-class member first, then this class's own member.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static, so the field can be assigned without an injector instance.
   */
  public static void injectUserRepository(BaseDaggerV1Activity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
