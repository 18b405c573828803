/*
 * Injects a ConversationListFragment: it passes the Android injector to the dagger base fragment
 * and a ConversationListPresenter to the MVP base. The MVP base holds the presenter field that the
 * fragment calls for loading and deleting.
 */
package com.briletia.car.driver.msglib.imnotifylist;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConversationListFragment_MembersInjector implements MembersInjector<ConversationListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<ConversationListPresenter> presenterProvider;

  public ConversationListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<ConversationListPresenter> presenterProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ConversationListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<ConversationListPresenter> presenterProvider) {
    return new ConversationListFragment_MembersInjector(dispatchingInjector, presenterProvider);
  }

  @Override
  public void injectMembers(ConversationListFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    // get() is called on every injection, so whether fragments share a presenter is up to the
    // provider.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
