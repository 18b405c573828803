/*
 * Fills a PayAllDepositActivity's injected fields from three providers. The Android injector and
 * the presenter go through the base activities' injectors, and userRepository is set directly.
 * injectMembers fetches each value from its provider at call time, so it must run before the
 * activity reads presenter or userRepository, as onResume and openEntryInfo do.
 */
package com.t3.adriver.module.deposit.payall;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PayAllDepositActivity_MembersInjector implements MembersInjector<PayAllDepositActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PayAllDepositPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PayAllDepositActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PayAllDepositPresenter> presenterProvider, Provider<UserRepository> userRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PayAllDepositActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PayAllDepositPresenter> presenterProvider, Provider<UserRepository> userRepositoryProvider) {
    return new PayAllDepositActivity_MembersInjector(androidInjectorProvider, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PayAllDepositActivity instance) {
    // Base-class fields are filled before this class's own userRepository field.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static, so the same assignment can be made without building an injector; it writes the
   * package-visible field directly.
   */
  public static void injectUserRepository(PayAllDepositActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
