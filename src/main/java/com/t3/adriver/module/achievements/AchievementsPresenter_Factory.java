/*
 * Dagger factory that builds an AchievementsPresenter from a fragment provider and a
 * UserRepository provider. get() draws from both providers on every call, so every call yields a
 * new presenter. The static helpers create the factory, or build a presenter from ready instances
 * without going through providers.
 */
package com.t3.adriver.module.achievements;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsPresenter_Factory implements Factory<AchievementsPresenter> {
    private final Provider<AchievementsFragment> fragmentProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public AchievementsPresenter_Factory(
            Provider<AchievementsFragment> fragmentProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public AchievementsPresenter get() {
        // Delegates to createPresenter, so both entry points build the presenter the same way.
        return createPresenter();
    }

    public AchievementsPresenter createPresenter() {
        return new AchievementsPresenter(
                fragmentProvider.get(), userRepositoryProvider.get());
    }

    public static AchievementsPresenter_Factory create(
            Provider<AchievementsFragment> fragmentProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new AchievementsPresenter_Factory(fragmentProvider, userRepositoryProvider);
    }

    /**
     * Takes already-resolved dependencies and skips the providers entirely.
     */
    public static AchievementsPresenter newAchievementsPresenter(AchievementsFragment fragment, UserRepository userRepository) {
        return new AchievementsPresenter(fragment, userRepository);
    }
}
