/*
 * Fills the injected fields of PayPartDepositActivity from three providers. injectMembers first
 * lets the base activity injectors set the Android injector and the base presenter field. It then
 * sets this activity's own presenter and userRepository fields through the static helpers.
 */
package com.t3.adriver.module.deposit.paypart;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PayPartDepositActivity_MembersInjector implements MembersInjector<PayPartDepositActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
  private final Provider<PayPartDepositPresenter> presenterProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public PayPartDepositActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<PayPartDepositPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PayPartDepositActivity> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<PayPartDepositPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PayPartDepositActivity_MembersInjector(injectorProvider, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PayPartDepositActivity instance) {
    // Each get() is a separate call, so the base presenter field and the activity's own presenter
    // field come from two distinct presenterProvider.get() calls. They hold the same object only
    // if that provider returns the same instance both times.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, injectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * These setters write the package-visible activity fields directly, so those fields cannot be
   * made private without breaking them.
   */
  public static void injectPresenter(PayPartDepositActivity instance,
      PayPartDepositPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserRepository(PayPartDepositActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
