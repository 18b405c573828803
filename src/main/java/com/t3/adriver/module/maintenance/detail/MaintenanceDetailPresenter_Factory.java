/*
 * Builds MaintenanceDetailPresenter instances from two providers, one for the detail fragment and
 * one for the user repository. The instance method get draws a value from each provider on every
 * call and hands both to newPresenter, so each call yields a new presenter. create and
 * newPresenter are static entry points that need no factory state.
 */
package com.t3.adriver.module.maintenance.detail;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintenanceDetailPresenter_Factory implements Factory<MaintenanceDetailPresenter> {
    private final Provider<MaintenanceDetailFragment> fragmentProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public MaintenanceDetailPresenter_Factory(Provider<MaintenanceDetailFragment> fragmentProvider, Provider<UserRepository> userRepositoryProvider) {

        this.fragmentProvider = fragmentProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public MaintenanceDetailPresenter get() {
        // Both providers are queried anew here, so the presenter receives whatever each provider
        // yields at this moment.
        return newPresenter(fragmentProvider.get(), userRepositoryProvider.get());
    }

    public static MaintenanceDetailPresenter_Factory create(Provider<MaintenanceDetailFragment> fragmentProvider, Provider<UserRepository> userRepositoryProvider) {
        return new MaintenanceDetailPresenter_Factory(fragmentProvider, userRepositoryProvider);
    }

    public static MaintenanceDetailPresenter newPresenter(MaintenanceDetailFragment fragment, UserRepository userRepository) {
        return new MaintenanceDetailPresenter(fragment, userRepository);
    }
}
