/*
 * Dagger factory for AgreementRepository: get() pulls an SP from the provider on each call and
 * passes it to newInstance, which builds a new repository every time, so no instance is reused
 * here.
 */
package com.t3.lib.data.agreement;

import com.t3.lib.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementRepository_Factory implements Factory<AgreementRepository> {
  private final Provider<SP> spProvider;

  public AgreementRepository_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public AgreementRepository get() {
    return newInstance(spProvider.get());
  }

  public static AgreementRepository_Factory create(Provider<SP> spProvider) {
    return new AgreementRepository_Factory(spProvider);
  }

  public static AgreementRepository newInstance(SP sp) {
    return new AgreementRepository(sp);
  }
}
