/*
 * Builds ConversationPresenter instances. get() takes a fragment, a user repository and a config
 * repository from the three providers and passes them to the constructor, so each call creates a
 * new presenter. create wraps the providers in a factory, and newConversationPresenter builds a
 * presenter directly from ready objects without any providers.
 */
package com.briletia.car.driver.msglib.conversation;

import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationPresenter_Factory implements Factory<ConversationPresenter> {
  private final Provider<ConversationFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public ConversationPresenter_Factory(Provider<ConversationFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ConversationPresenter get() {
    // Providers are read in the constructor's parameter order, fragment first, and each call asks
    // every provider again.
    return new ConversationPresenter(
        fragmentProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static ConversationPresenter_Factory create(
      Provider<ConversationFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ConversationPresenter_Factory(
        fragmentProvider, userRepositoryProvider, configRepositoryProvider);
  }

  public static ConversationPresenter newConversationPresenter(
      ConversationFragment fragment, UserRepository userRepository,
      ConfigRepository configRepository) {
    return new ConversationPresenter(fragment, userRepository, configRepository);
  }
}
