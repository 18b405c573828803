/*
 * Dagger factory that builds a UserRemoteSource from a Context taken from its provider.
 */
package com.t3.lib.data.user.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {
  private final Provider<Context> contextProvider;

  public UserRemoteSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRemoteSource get() {
    // Each get fetches the Context from the provider again and returns a new UserRemoteSource;
    // newInstance skips the provider and uses the Context it is given.
    return new UserRemoteSource(contextProvider.get());
  }

  public static UserRemoteSource_Factory create(Provider<Context> contextProvider) {
    return new UserRemoteSource_Factory(contextProvider);
  }

  /** Proxies {@link UserRemoteSource#UserRemoteSource(Context)}. */
  public static UserRemoteSource newInstance(Context context) {
    return new UserRemoteSource(context);
  }
}
