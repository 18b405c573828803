/*
 * Writes TimHelper's three package-visible injected fields. injectMembers takes one value from
 * each Provider and assigns them in the order user repository, SP, config repository. The static
 * setters do the same assignment for callers that already hold the values, which is the route
 * DaggerTimHelperComponent takes.
 */
package com.t3.lib.common;

import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimHelper_MembersInjector implements MembersInjector<TimHelper> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SP> spProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public TimHelper_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<SP> spProvider, Provider<ConfigRepository> configRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.spProvider = spProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<TimHelper> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SP> spProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new TimHelper_MembersInjector(userRepositoryProvider, spProvider, configRepositoryProvider);
  }

  @Override
  public void injectMembers(TimHelper instance) {
    // Provider.get() is called on every injection, and whatever it returns, null included, is
    // assigned without a check.
    setUserRepository(instance, userRepositoryProvider.get());
    setSp(instance, spProvider.get());
    setConfigRepository(instance, configRepositoryProvider.get());
  }

  /**
   * Direct assignment works because the field is package-private and this class is in the same
   * package.
   */
  public static void setUserRepository(TimHelper instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void setSp(TimHelper instance, SP sp) {
    instance.sp = sp;
  }

  public static void setConfigRepository(TimHelper instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
