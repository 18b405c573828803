/*
 * Dagger factory that builds PayDepositRepository from an SP provider; get() asks the provider for
 * SP on every call and returns a new repository, while newInstance builds one from an SP given
 * directly.
 */
package com.t3.lib.data.deposit;

import com.t3.lib.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayDepositRepository_Factory implements Factory<PayDepositRepository> {
  private final Provider<SP> spProvider;

  public PayDepositRepository_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public PayDepositRepository get() {
    return newInstance(spProvider.get());
  }

  public static PayDepositRepository_Factory create(Provider<SP> spProvider) {
    return new PayDepositRepository_Factory(spProvider);
  }

  public static PayDepositRepository newInstance(SP sp) {
    return new PayDepositRepository(sp);
  }
}
