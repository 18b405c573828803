/*
 * Member injector that sets SocketServer's userRepository field from a Provider. create wraps the
 * provider, injectMembers calls get on it for each injection, and injectUserRepository assigns the
 * field directly, which requires that field to be non-private.
 */
package com.t3.lib.socket;

import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketServer_MembersInjector implements MembersInjector<SocketServer> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SocketServer_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SocketServer> create(Provider<UserRepository> userRepositoryProvider) {
    return new SocketServer_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(SocketServer instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(SocketServer instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
