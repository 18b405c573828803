/*
 * Fills a PayDepositActivity's injected members from three providers. It sets the Android injector
 * and presenter through the base-class injectors, then sets the user repository directly. Each
 * injectMembers call asks every provider for an instance, so whether objects are shared depends on
 * how each provider is scoped. create is a static factory that matches the constructor, and
 * injectUserRepository lets that one field be set on its own.
 */
package com.t3.adriver.module.deposit.pay;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PayDepositActivity_MembersInjector implements MembersInjector<PayDepositActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<PayDepositPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PayDepositActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<PayDepositPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PayDepositActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<PayDepositPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PayDepositActivity_MembersInjector(
        dispatchingInjector, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PayDepositActivity instance) {
    // Base-class members are injected first, then this class's own field.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(
      PayDepositActivity instance, UserRepository userRepository) {
    // Direct assignment to the package-private field, so callers must be in the activity's
    // package.
    instance.userRepository = userRepository;
  }
}
