/*
 * Builds PayPartDepositPresenter from providers of the activity, the user repository and the
 * deposit repository. get() delegates to createPresenter, which calls each provider once and
 * constructs a new presenter. Nothing is cached, so each get() yields a separate instance.
 */
package com.t3.adriver.module.deposit.paypart;

import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPartDepositPresenter_Factory implements Factory<PayPartDepositPresenter> {
  private final Provider<PayPartDepositActivity> activityProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PayDepositRepository> depositRepositoryProvider;

  public PayPartDepositPresenter_Factory(Provider<PayPartDepositActivity> activityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PayDepositRepository> depositRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.depositRepositoryProvider = depositRepositoryProvider;
  }

  @Override
  public PayPartDepositPresenter get() {
    return createPresenter();
  }

  /**
   * The arguments follow the constructor's order: activity, user repository, deposit repository.
   */
  public PayPartDepositPresenter createPresenter() {
    return new PayPartDepositPresenter(activityProvider.get(), 
    		userRepositoryProvider.get(), 
    		depositRepositoryProvider.get());
  }

  /**
   * create wraps the three providers. newPayPartDepositPresenter bypasses them and takes
   * ready-made instances.
   */
  public static PayPartDepositPresenter_Factory create(Provider<PayPartDepositActivity> activityProvider, Provider<UserRepository> userRepositoryProvider, Provider<PayDepositRepository> depositRepositoryProvider) {
    return new PayPartDepositPresenter_Factory(activityProvider, userRepositoryProvider, depositRepositoryProvider);
  }

  public static PayPartDepositPresenter newPayPartDepositPresenter(PayPartDepositActivity activity, UserRepository userRepository, PayDepositRepository depositRepository) {
    return new PayPartDepositPresenter(activity, userRepository, depositRepository);
  }
}
