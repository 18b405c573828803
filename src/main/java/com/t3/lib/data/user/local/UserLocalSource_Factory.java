/*
 * Dagger factory that builds a UserLocalSource from whatever SP its provider supplies.
 */
package com.t3.lib.data.user.local;

import com.t3.lib.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocalSource_Factory implements Factory<UserLocalSource> {
  private final Provider<SP> spProvider;

  public UserLocalSource_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public UserLocalSource get() {
    // Asks the provider for an SP on each call, so each get returns a new UserLocalSource.
    return new UserLocalSource(spProvider.get());
  }

  public static UserLocalSource_Factory create(Provider<SP> spProvider) {
    return new UserLocalSource_Factory(spProvider);
  }

  /** Proxies {@link UserLocalSource#UserLocalSource(SP)}. */
  public static UserLocalSource newInstance(SP sp) {
    return new UserLocalSource(sp);
  }
}
