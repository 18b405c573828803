/*
 * Builds SelectCityPresenter instances for Dagger from three providers, one per constructor
 * argument. get delegates to createPresenter, which pulls a value from each provider on every
 * call, so each get yields a new presenter; newInstance skips the providers and takes the
 * dependencies directly.
 */
package com.briletia.car.driver.charge.selectcity;

import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
    /**
     * Providers are held rather than values, so each presenter receives whatever the provider
     * returns when it is created.
     */
    private final Provider<SelectCityFragmentNew> fragmentProvider;
    private final Provider<ChargingRepository> chargingRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public SelectCityPresenter_Factory(Provider<SelectCityFragmentNew> fragmentProvider,
                                       Provider<ChargingRepository> chargingRepositoryProvider,
                                       Provider<UserRepository> userRepositoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.chargingRepositoryProvider = chargingRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public SelectCityPresenter get() {
        return createPresenter();
    }

    public SelectCityPresenter createPresenter() {
        // Providers are read in constructor order: fragment, charging repository, user repository.
        return new SelectCityPresenter(fragmentProvider.get(),
                chargingRepositoryProvider.get(), userRepositoryProvider.get());
    }

    /**
     * Static entry point, equivalent to calling the constructor with the same providers.
     */
    public static SelectCityPresenter_Factory create(
            Provider<SelectCityFragmentNew> fragmentProvider,
            Provider<ChargingRepository> chargingRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new SelectCityPresenter_Factory(fragmentProvider, chargingRepositoryProvider,
                userRepositoryProvider);
    }

    public static SelectCityPresenter newInstance(
            SelectCityFragmentNew fragment,
            ChargingRepository chargingRepository,
            UserRepository userRepository) {
        return new SelectCityPresenter(fragment, chargingRepository,userRepository);
    }


}
