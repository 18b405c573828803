/*
 * Dagger factory that builds a UserRepository from three providers: get pulls a local source, a
 * remote source and an SP from them and constructs a new repository, while create wraps the
 * providers and newInstance builds a repository from values already at hand.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserLocalSource> localSourceProvider;

  private final Provider<UserRemoteSource> remoteSourceProvider;

  private final Provider<SP> spProvider;

  public UserRepository_Factory(Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider, Provider<SP> spProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.spProvider = spProvider;
  }

  @Override
  public UserRepository get() {
    // Each get call queries all three providers and creates a fresh UserRepository; whether the
    // sources are shared depends on what the providers return.
    return newInstance(localSourceProvider.get(), remoteSourceProvider.get(), spProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider, Provider<SP> spProvider) {
    return new UserRepository_Factory(localSourceProvider, remoteSourceProvider, spProvider);
  }

  public static UserRepository newInstance(UserLocalSource localSource,
      UserRemoteSource remoteSource, SP sp) {
    return new UserRepository(localSource, remoteSource, sp);
  }
}
