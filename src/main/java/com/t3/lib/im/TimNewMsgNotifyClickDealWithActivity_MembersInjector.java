/*
 * Dagger members injector that writes a UserRepository into the activity's package-private field.
 * The generated component calls the static injectUserRepository directly, while injectMembers
 * takes a value from the provider on each call.
 */
package com.t3.lib.im;

import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimNewMsgNotifyClickDealWithActivity_MembersInjector implements MembersInjector<TimNewMsgNotifyClickDealWithActivity> {
  private final Provider<UserRepository> provider;

  public TimNewMsgNotifyClickDealWithActivity_MembersInjector(Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<TimNewMsgNotifyClickDealWithActivity> create(Provider<UserRepository> provider) {
    return new TimNewMsgNotifyClickDealWithActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(TimNewMsgNotifyClickDealWithActivity instance) {
    injectUserRepository(instance, provider.get());
  }

  public static void injectUserRepository(TimNewMsgNotifyClickDealWithActivity instance, UserRepository userRepository) {
    // A direct field write, so the field cannot be private.
    instance.userRepository = userRepository;
  }
}
