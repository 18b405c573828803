/*
 * Fills the dependencies of a ConversationFragment after it is created. injectMembers pulls one
 * DispatchingAndroidInjector and one ConversationPresenter from the providers given to the
 * constructor, then hands them to the base-class injectors.
 */
package com.briletia.car.driver.msglib.conversation;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConversationFragment_MembersInjector
    implements MembersInjector<ConversationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ConversationPresenter> presenterProvider;

  public ConversationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ConversationPresenter> presenterProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConversationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ConversationPresenter> presenterProvider) {
    return new ConversationFragment_MembersInjector(dispatchingInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConversationFragment instance) {
    // The Android injector is set before the presenter. Each call to injectMembers asks both
    // providers again, so whether the same objects come back depends on how those providers are
    // scoped.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
