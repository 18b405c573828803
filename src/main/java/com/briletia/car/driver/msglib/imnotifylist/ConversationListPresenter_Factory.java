/*
 * Dagger factory that builds ConversationListPresenter from three providers. get() goes through
 * createPresenter(), which pulls the fragment, user repository and config repository from their
 * providers on each call and so returns a new presenter every time. create() wraps a set of
 * providers in a factory, while newInstance() skips providers and builds a presenter from values
 * already at hand.
 */
package com.briletia.car.driver.msglib.imnotifylist;

import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListPresenter_Factory implements Factory<ConversationListPresenter> {
    private final Provider<ConversationListFragment> fragmentProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;

    public ConversationListPresenter_Factory(Provider<ConversationListFragment> fragmentProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ConfigRepository> configRepositoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    public ConversationListPresenter createPresenter() {
            // Arguments follow the presenter constructor's order: fragment, user repository,
            // config repository.
            return new ConversationListPresenter(
                    fragmentProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get());
        }

    @Override
    public ConversationListPresenter get() {
        return createPresenter();
    }

    public static ConversationListPresenter_Factory create(
            Provider<ConversationListFragment> fragmentProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ConfigRepository> configRepositoryProvider) {
        return new ConversationListPresenter_Factory(
                fragmentProvider, userRepositoryProvider, configRepositoryProvider);
    }

    public static ConversationListPresenter newInstance(
            ConversationListFragment fragment,
            UserRepository userRepository,
            ConfigRepository configRepository) {
        return new ConversationListPresenter(fragment, userRepository, configRepository);
    }
}
