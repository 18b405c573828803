/*
 * Builds PayDepositPresenter instances for Dagger from four providers, one per constructor
 * argument. get delegates to createPresenter, which asks every provider again on each call and
 * constructs a new presenter each time, so get never returns an earlier instance. create wraps
 * providers in a factory, while newInstance skips providers and calls the constructor with ready
 * values.
 */
package com.t3.adriver.module.deposit.pay;

import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayDepositPresenter_Factory implements Factory<PayDepositPresenter> {
  /**
   * Each provider matches one constructor parameter. Their order in createPresenter must follow
   * the constructor's order: activity, userRepository, payDepositRepository, then
   * agreementRepository.
   */
  private final Provider<PayDepositActivity> activityProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PayDepositRepository> payDepositRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public PayDepositPresenter_Factory(Provider<PayDepositActivity> activityProvider,
                                     Provider<UserRepository> userRepositoryProvider,
                                     Provider<PayDepositRepository> payDepositRepositoryProvider
                                     , Provider<AgreementRepository> agreementRepositoryProvider
  ) {
    this.activityProvider = activityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.payDepositRepositoryProvider = payDepositRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public PayDepositPresenter get() {
    return createPresenter();
  }

  /**
   * Arguments are evaluated left to right, so the activity is resolved before the repositories,
   * and a provider that throws stops construction before later providers are asked.
   */
  public PayDepositPresenter createPresenter() {
    return new PayDepositPresenter(
            activityProvider.get(),
            userRepositoryProvider.get(),
            payDepositRepositoryProvider.get(),
            agreementRepositoryProvider.get()
    );
  }

  /**
   * A static entry point equivalent to the constructor, taking the same four providers in the same
   * order.
   */
  public static PayDepositPresenter_Factory create(Provider<PayDepositActivity> activityProvider, Provider<UserRepository> userRepositoryProvider, Provider<PayDepositRepository> payDepositRepositoryProvider, Provider<AgreementRepository> agreementRepositoryProvider) {
    return new PayDepositPresenter_Factory(
              activityProvider,
              userRepositoryProvider,
              payDepositRepositoryProvider,
              agreementRepositoryProvider);
  }

  /**
   * Proxies {@link PayDepositPresenter#PayDepositPresenter} constructor.
   */
  public static PayDepositPresenter newInstance(PayDepositActivity activity, UserRepository userRepository, PayDepositRepository payDepositRepository, AgreementRepository agreementRepository) {
    return new PayDepositPresenter(activity, userRepository, payDepositRepository, agreementRepository);
  }
}
