/*
 * Sets NetworkChangeReceiver's userRepository field from a Provider. DaggerReceiverComponent calls
 * the static injectUserRepository directly, passing the repository itself.
 */
package com.t3.lib.receiver;

import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<UserRepository> userRepositoryProvider;

  public NetworkChangeReceiver_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<NetworkChangeReceiver> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new NetworkChangeReceiver_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    // Asks the provider for a repository on each call, then delegates to the static setter below.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(NetworkChangeReceiver instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
