/*
 * Fills a LaunchActivity's injected members from four providers: the Android injector and the
 * presenter through the base classes' injectors, then the two repository fields directly. The
 * constructor and create only store the providers. Each injectMembers call asks every provider for
 * a fresh value, so whether instances are shared depends on how the providers are scoped.
 */
package com.t3.adriver.module.launch;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector
        implements MembersInjector<LaunchActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;
    private final Provider<LaunchPresenter> presenterProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public LaunchActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> dispatchingInjector
            , Provider<LaunchPresenter> presenterProvider,
            Provider<ConfigRepository> configRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider
    ) {
        this.dispatchingInjector = dispatchingInjector;
        this.presenterProvider = presenterProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<LaunchActivity> create(
            Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
            Provider<LaunchPresenter> presenterProvider,
            Provider<ConfigRepository> configRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new LaunchActivity_MembersInjector(
                dispatchingInjector, presenterProvider, configRepositoryProvider,
                userRepositoryProvider);
    }

    @Override
    public void injectMembers(LaunchActivity instance) {
        // Base-class members are set before the activity's own fields, superclass first.
        BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
        BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectConfigRepository(instance, configRepositoryProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    /**
     * Static, so a field can be set without an injector instance; direct assignment works because
     * the target fields are package-visible and this class is in the same package.
     */
    public static void injectConfigRepository(
            LaunchActivity instance, ConfigRepository configRepository) {
        instance.configRepository = configRepository;
    }

    public static void injectUserRepository(
            LaunchActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
