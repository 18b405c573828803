/*
 * Dagger factory that builds FlutterPresenter from five providers, one per constructor argument,
 * supplied in the constructor's parameter order.
 */
package com.t3.adriver.module.flutter;

import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlutterPresenter_Factory implements Factory<FlutterPresenter> {
    private final Provider<FlutterActivity> activityProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<AMapManager> mapManagerProvider;
    private final Provider<PictureRepository> pictureRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;

    /**
     * Providers are stored as given. createPresenter passes their values positionally, so this
     * argument order must match FlutterPresenter's constructor.
     */
    public FlutterPresenter_Factory(Provider<FlutterActivity> activityProvider,
                                        Provider<UserRepository> userRepositoryProvider,
                                        Provider<AMapManager> mapManagerProvider, Provider<PictureRepository> pictureRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
        this.activityProvider = activityProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.mapManagerProvider = mapManagerProvider;
        this.pictureRepositoryProvider = pictureRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    /**
     * Each call pulls values from every provider and constructs a new presenter; no instance is
     * cached by this factory.
     */
    @Override
    public FlutterPresenter get() {
        return createPresenter();
    }

    public FlutterPresenter createPresenter() {
        return new FlutterPresenter(
                activityProvider.get(),
                userRepositoryProvider.get(),
                mapManagerProvider.get(),
                pictureRepositoryProvider.get(),
                orderRepositoryProvider.get());
    }

    /**
     * Static way to create the factory. It only stores the providers, and nothing is resolved
     * until get() is called.
     */
    public static FlutterPresenter_Factory of(Provider<FlutterActivity> activityProvider,
                                                  Provider<UserRepository> userRepositoryProvider,
                                                  Provider<AMapManager> mapManagerProvider, Provider<PictureRepository> pictureRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
        return new FlutterPresenter_Factory(activityProvider, userRepositoryProvider,
                mapManagerProvider, pictureRepositoryProvider, orderRepositoryProvider);
    }

    /**
     * Builds a presenter directly from already-resolved dependencies, without going through any
     * provider.
     */
    public static FlutterPresenter newPresenter(FlutterActivity activity,
                                                    UserRepository userRepository,
                                                    AMapManager mapManager, PictureRepository pictureRepository, OrderRepository orderRepository) {
        return new FlutterPresenter(activity, userRepository, mapManager, pictureRepository, orderRepository);
    }
}
