/*
 * Builds LaunchPresenter instances from providers of the activity and both repositories. get()
 * pulls one value from each provider and constructs a new presenter on every call, with no caching
 * here. create wraps the providers, and newInstance builds a presenter from values already in
 * hand.
 */
package com.t3.adriver.module.launch;

import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  private final javax.inject.Provider<LaunchActivity> activityProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<AgreementRepository> agreementRepositoryProvider;

  public LaunchPresenter_Factory(javax.inject.Provider<LaunchActivity> activityProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<AgreementRepository> agreementRepositoryProvider) {  

    this.activityProvider = activityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public LaunchPresenter get() {  
    // Provider order matches the presenter constructor: activity, user repository, agreement
    // repository.
    return newInstance(activityProvider.get(), userRepositoryProvider.get(), agreementRepositoryProvider.get());
  }

  public static LaunchPresenter_Factory create(javax.inject.Provider<LaunchActivity> activityProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<AgreementRepository> agreementRepositoryProvider) {  
    return new LaunchPresenter_Factory(activityProvider, userRepositoryProvider, agreementRepositoryProvider);
  }

  public static LaunchPresenter newInstance(LaunchActivity activity, UserRepository repository, AgreementRepository agreementRepository) {  
    return new LaunchPresenter(activity, repository, agreementRepository);
  }
}
