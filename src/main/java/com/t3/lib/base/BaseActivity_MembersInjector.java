/*
 * Fills the package-private userRepository field of a BaseActivity from a provider; it must share
 * BaseActivity's package to reach that field.
 */
package com.t3.lib.base;

import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public BaseActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new BaseActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A value is fetched from the provider on each injectMembers call; whether it is a shared
    // instance depends on the provider's binding.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(BaseActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
