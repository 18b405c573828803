/*
 * Builds CompensatoryRestPresenter instances for Dagger from two providers, one for the activity
 * and one for the user repository. get delegates to createPresenter, which pulls a value from each
 * provider and constructs a new presenter on every call, so nothing is cached here. The static
 * create wraps the providers in a factory, while newCompensatoryRestPresenter skips providers and
 * takes ready instances.
 */
package com.t3.adriver.module.rules;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompensatoryRestPresenter_Factory implements Factory<CompensatoryRestPresenter> {
  private final Provider<CompensatoryRestRulesActivity> activityProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CompensatoryRestPresenter_Factory(
      Provider<CompensatoryRestRulesActivity> activityProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CompensatoryRestPresenter get() {
    return createPresenter();
  }

  public CompensatoryRestPresenter createPresenter() {
    // Resolves the activity before the repository, matching the constructor's parameter order.
    return new CompensatoryRestPresenter(
        activityProvider.get(), userRepositoryProvider.get());
  }

  public static CompensatoryRestPresenter_Factory create(
      Provider<CompensatoryRestRulesActivity> activityProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CompensatoryRestPresenter_Factory(activityProvider, userRepositoryProvider);
  }

  /** Proxies {@link CompensatoryRestPresenter#CompensatoryRestPresenter(CompensatoryRestRulesActivity, UserRepository)}. */
  public static CompensatoryRestPresenter newCompensatoryRestPresenter(
      CompensatoryRestRulesActivity view, UserRepository userRepository) {
    return new CompensatoryRestPresenter(view, userRepository);
  }
}
