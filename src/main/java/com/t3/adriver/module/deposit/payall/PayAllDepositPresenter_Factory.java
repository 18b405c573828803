/*
 * Builds PayAllDepositPresenter instances for Dagger from three providers, one per constructor
 * argument, in the order activity, userRepository, payDepositRepository. get delegates to
 * createPresenter, which calls every provider and constructs a new presenter each time. create
 * wraps providers in a factory, while newInstance takes ready values and calls the constructor
 * directly.
 */
package com.t3.adriver.module.deposit.payall;

import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayAllDepositPresenter_Factory implements Factory<PayAllDepositPresenter> {
  private final Provider<PayAllDepositActivity> activityProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PayDepositRepository> payDepositRepositoryProvider;

  public PayAllDepositPresenter_Factory(Provider<PayAllDepositActivity> activityProvider,
                                        Provider<UserRepository> userRepositoryProvider,
                                        Provider<PayDepositRepository> payDepositRepositoryProvider
  ) {
    this.activityProvider = activityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.payDepositRepositoryProvider = payDepositRepositoryProvider;
  }

  @Override
  public PayAllDepositPresenter get() {
    return createPresenter();
  }

  public PayAllDepositPresenter createPresenter() {
    // Arguments are evaluated left to right, so the activity provider is asked first, and a
    // failing provider stops construction before later ones are called.
    return new PayAllDepositPresenter(
            activityProvider.get(),
            userRepositoryProvider.get(),
            payDepositRepositoryProvider.get()
    );
  }

  /**
   * A static entry point matching the public constructor, taking the same three providers in the
   * same order.
   */
  public static PayAllDepositPresenter_Factory create(Provider<PayAllDepositActivity> activityProvider, Provider<UserRepository> userRepositoryProvider, Provider<PayDepositRepository> payDepositRepositoryProvider) {
    return new PayAllDepositPresenter_Factory(
            activityProvider,
            userRepositoryProvider,
            payDepositRepositoryProvider);
  }

  /**
   * Proxies {@link PayAllDepositPresenter#PayAllDepositPresenter} constructor.
   */
  public static PayAllDepositPresenter newInstance(PayAllDepositActivity activity, UserRepository userRepository
          , PayDepositRepository payDepositRepository) {
    return new PayAllDepositPresenter(activity, userRepository, payDepositRepository);
  }
}
