/*
 * Dagger factory that builds ChargingAreaFilterPresenter from four providers, one per constructor
 * argument. get delegates to createPresenter, which calls each provider's get at that moment, so
 * each get yields a new presenter wired with whatever the providers return then. create wraps a
 * set of providers in a factory, while newInstance skips providers and passes ready objects
 * straight to the constructor.
 */
package com.briletia.car.driver.charge.main.filter;

import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargingAreaFilterPresenter_Factory implements Factory<ChargingAreaFilterPresenter> {
    private final Provider<ChargingAreaFilterFragment> fragmentProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ChargingRepository> chargingRepositoryProvider;
    private final Provider<AMapManager> aMapManagerProvider;

    public ChargingAreaFilterPresenter_Factory(Provider<ChargingAreaFilterFragment> fragmentProvider,
                                               Provider<UserRepository> userRepositoryProvider,
                                               Provider<ChargingRepository> chargingRepositoryProvider,
                                               Provider<AMapManager> aMapManagerProvider) {
        this.fragmentProvider = fragmentProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.chargingRepositoryProvider = chargingRepositoryProvider;
        this.aMapManagerProvider = aMapManagerProvider;
    }


    @Override
    public ChargingAreaFilterPresenter get() {
        // Nothing is cached, so two calls give two distinct presenters.
        return createPresenter();
    }

    public ChargingAreaFilterPresenter createPresenter() {
        // Arguments are pulled in the constructor's order: fragment, user repository, charging
        // repository, map manager.
        return new ChargingAreaFilterPresenter(
                fragmentProvider.get(),
                userRepositoryProvider.get(),
                chargingRepositoryProvider.get(),
                aMapManagerProvider.get()
        );
    }

    public static ChargingAreaFilterPresenter_Factory create(Provider<ChargingAreaFilterFragment> fragmentProvider,
                                                             Provider<UserRepository> userRepositoryProvider,
                                                             Provider<ChargingRepository> chargingRepositoryProvider,
                                                             Provider<AMapManager> aMapManagerProvider) {
        return new ChargingAreaFilterPresenter_Factory(fragmentProvider,
                userRepositoryProvider,
                chargingRepositoryProvider,
                aMapManagerProvider);
    }

    /**
     * Builds a presenter from objects already resolved, for callers that hold instances rather
     * than providers.
     */
    public static ChargingAreaFilterPresenter newInstance(
            ChargingAreaFilterFragment fragment,
            UserRepository userRepository,
            ChargingRepository chargingRepository,
            AMapManager aMapManager) {
        return new ChargingAreaFilterPresenter(
                fragment,
                userRepository,
                chargingRepository,
                aMapManager);
    }
}
