/*
 * Sets SystemVolumeReceiver's userRepository field from a Provider. DaggerReceiverComponent calls
 * the static injectUserRepository directly, passing the repository itself.
 */
package com.t3.lib.receiver;

import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemVolumeReceiver_MembersInjector implements MembersInjector<SystemVolumeReceiver> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SystemVolumeReceiver_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SystemVolumeReceiver> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SystemVolumeReceiver_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(SystemVolumeReceiver instance) {
    // Asks the provider for a repository on each call, then delegates to the static setter below.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(SystemVolumeReceiver instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
