/*
 * Builds DriverCenterPresenter instances for Dagger from three providers, for the fragment, the
 * user repository and the agreement repository. The factory keeps only the providers, and it
 * resolves them each time a presenter is requested. So what a call receives depends on each
 * provider's own scoping. The static methods let callers make a factory from providers, or a
 * presenter from ready instances, without using the constructor.
 */
package com.t3.adriver.module.account.center;

import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverCenterPresenter_Factory implements Factory<DriverCenterPresenter> {
  private final Provider<DriverCenterFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public DriverCenterPresenter_Factory(
      Provider<DriverCenterFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  /**
   * Each call constructs a new presenter and calls get on each provider in argument order:
   * fragment, user repository, then agreement repository.
   */
  @Override
  public DriverCenterPresenter get() {
    return new DriverCenterPresenter(
        fragmentProvider.get(), userRepositoryProvider.get(), agreementRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor. It only stores the three providers and does not resolve them
   * until get is called.
   */
  public static DriverCenterPresenter_Factory create(
      Provider<DriverCenterFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new DriverCenterPresenter_Factory(
        fragmentProvider, userRepositoryProvider, agreementRepositoryProvider);
  }

  /** Proxies {@link DriverCenterPresenter#DriverCenterPresenter} */
  public static DriverCenterPresenter newDriverCenterPresenter(
      DriverCenterFragment view,
      UserRepository userRepository,
      AgreementRepository agreementRepository) {
    // Skips the providers entirely, so the caller is responsible for supplying the exact fragment
    // and repository instances.
    return new DriverCenterPresenter(view, userRepository, agreementRepository);
  }
}
