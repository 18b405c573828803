/*
 * Fills the injected fields of a FeedbackActivity from two providers, writing each one through the
 * injector helper of the base class that declares it.
 */
package com.t3.adriver.module.mine.help.feedback;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector
    implements MembersInjector<FeedbackActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FeedbackActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static entry point that wraps the two providers; the returned injector can fill any number of
   * activities.
   */
  public static MembersInjector<FeedbackActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FeedbackActivity_MembersInjector(dispatchingInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Each call reads a fresh value from each provider, and the Android injector is set before the
    // user repository.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
