package com.briletia.car.driver.msglib.conversation;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills in only the fields of the base activity classes. ConversationActivity declares no injected
 * fields of its own.
 */
public final class ConversationActivity_MembersInjector
    implements MembersInjector<ConversationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public ConversationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ConversationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new ConversationActivity_MembersInjector(dispatchingInjector, userRepositoryProvider);
  }

  @Override
  public void injectMembers(ConversationActivity instance) {
    // The Android injector is set first, then the user repository, each from a fresh provider
    // call.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
