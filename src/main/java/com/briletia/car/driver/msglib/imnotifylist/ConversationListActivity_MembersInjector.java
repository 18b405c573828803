/*
 * Injects a ConversationListActivity by taking one value from each provider and passing it to the
 * base-class injectors: the Android injector to the dagger base activity and the UserRepository to
 * the V1 base activity.
 */
package com.briletia.car.driver.msglib.imnotifylist;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConversationListActivity_MembersInjector implements MembersInjector<ConversationListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<UserRepository> userRepository;

  public ConversationListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepository) {
    this.dispatchingInjector = dispatchingInjector;
    this.userRepository = userRepository;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ConversationListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepository) {
    return new ConversationListActivity_MembersInjector(dispatchingInjector, userRepository);
  }

  @Override
  public void injectMembers(ConversationListActivity instance) {
    // get() is called on every injection, so whether instances are shared is decided by the
    // providers, not here.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepository.get());
  }
}
