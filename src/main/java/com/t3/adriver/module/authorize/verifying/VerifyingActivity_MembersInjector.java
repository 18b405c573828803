/*
 * Fills a VerifyingActivity's injected members: the Android injector used by its Dagger base class
 * and the presenter used by its MVP base class. Both values come from providers read at injection
 * time.
 */
package com.t3.adriver.module.authorize.verifying;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VerifyingActivity_MembersInjector
    implements MembersInjector<VerifyingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<VerifingPresenter> presenterProvider;

  public VerifyingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<VerifingPresenter> presenterProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerifyingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<VerifingPresenter> presenterProvider) {
    return new VerifyingActivity_MembersInjector(dispatchingInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VerifyingActivity instance) {
    // The injector is set before the presenter; each one is read from its provider once per
    // injectMembers call, so a new activity gets a new presenter whenever the provider builds one
    // per call.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
