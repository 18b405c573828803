/*
 * Wires the application dependency graph: initialize creates one provider per binding, wrapping
 * most in DoubleCheck so each builds its object once and then returns that same instance. Getter
 * methods either read those providers or, for the remaining types, construct a new object on every
 * call around shared dependencies. The builder fills in default modules when none are given, so
 * create() and builder().build() produce equivalent graphs.
 */
package com.t3.lib.base.app.dagger;

import android.content.Context;

import com.t3.base.dagger.module.AppModule;
import com.t3.base.dagger.module.AppModule_ProvideApplicationFactory;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.amap.AMapManager_Factory;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.config.ConfigRepository_Factory;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.picture.PictureRepository_Factory;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.user.UserRepository_Factory;
import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.local.UserLocalSource_Factory;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.data.user.remote.UserRemoteSource_Factory;
import com.t3.lib.data.vehiclemanager.VehicleManagerRepository;
import com.t3.lib.data.vehiclemanager.VehicleManagerRepository_Factory;
import com.t3.lib.utils.SP;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseAppComponent implements BaseAppComponent {

    /**
     * Assigned once by initialize during construction and never reassigned, so all are non-null
     * once the constructor returns.
     */
    private Provider<Context> applicationProvider;
    private Provider<SP> spProvider;
    private Provider<UserLocalSource> userLocalSourceProvider;
    private Provider<UserRemoteSource> userRemoteSourceProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<VehicleManagerRepository> vehicleManagerRepositoryProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<PictureRepository> pictureRepositoryProvider;
    private Provider<AMapManager> aMapManagerProvider;

    private DaggerBaseAppComponent(BaseAppModule baseAppModule, AppModule appModule) {
        initialize(baseAppModule, appModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static BaseAppComponent create() {
        return new Builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseAppModule baseAppModuleBuilder, final AppModule appModuleBuilder) {
        // Order matters: each factory captures the provider fields assigned above it, so moving a
        // line ahead of its dependencies would hand it a still-null field.
        this.applicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleBuilder));
        this.spProvider = DoubleCheck.provider(BaseAppModule_ProvideSPFactory.create(baseAppModuleBuilder, applicationProvider));
        // The two user sources are not cached, but they are only requested when
        // userRepositoryProvider builds its repository, which DoubleCheck makes happen once.
        this.userLocalSourceProvider = UserLocalSource_Factory.create(spProvider);
        this.userRemoteSourceProvider = UserRemoteSource_Factory.create(applicationProvider);
        this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(userLocalSourceProvider, userRemoteSourceProvider, spProvider));
        // These three factories take no provider from this graph; DoubleCheck still limits each to
        // a single instance.
        this.vehicleManagerRepositoryProvider = DoubleCheck.provider(VehicleManagerRepository_Factory.create());
        this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create());
        this.pictureRepositoryProvider = DoubleCheck.provider(PictureRepository_Factory.create());
        this.aMapManagerProvider = DoubleCheck.provider(AMapManager_Factory.create(applicationProvider));
    }

    @Override
    public UserRepository getUserRepository() {
        // The same UserRepository comes back on every call, created lazily on the first call or
        // the first dependent lookup.
        return  userRepositoryProvider.get();
    }

    @Override
    public OrderRepository getOrderRepository() {
        // A fresh OrderRepository on each call: two calls give two objects sharing the one cached
        // UserRepository.
        return new OrderRepository(userRepositoryProvider.get());
    }

    @Override
    public VehicleManagerRepository getVehicleManagerRepository() {
        return vehicleManagerRepositoryProvider.get();
    }

    @Override
    public ConfigRepository getConfigRepository() {
        return configRepositoryProvider.get();
    }

    @Override
    public PictureRepository getPictureRepository() {
        return pictureRepositoryProvider.get();
    }

    @Override
    public PayDepositRepository getPayDepositRepository() {
        // Likewise a new PayDepositRepository per call, each given the single SP instance.
        return new PayDepositRepository(spProvider.get());
    }

    @Override
    public AMapManager getAMapManager() {
        return aMapManagerProvider.get();
    }

    @Override
    public ChargingRepository getChargingRepository() {
        // ChargingRepository takes no dependencies here and is built anew on every call.
        return new ChargingRepository();
    }

    @Override
    public SP getSP() {
        return spProvider.get();
    }

    @Override
    public Context getContext() {
        // Returns the Context produced by AppModule's application factory, cached after first use.
        return applicationProvider.get();
    }

    public static final class Builder {

        private BaseAppModule baseAppModule;
        private AppModule appModule;

        private Builder() {
        }

        public Builder baseAppModule(BaseAppModule baseAppModuleBuilder) {
            this.baseAppModule = Preconditions.checkNotNull(baseAppModuleBuilder);
            return this;
        }

        public Builder appModule(AppModule appModuleBuilder) {
            this.appModule = Preconditions.checkNotNull(appModuleBuilder);
            return this;
        }

        /**
         * Unset modules default to new instances, so build never fails for lack of a module;
         * modules passed in earlier are non-null because their setters reject null.
         */
        public BaseAppComponent build() {
            if (baseAppModule == null) {
                this.baseAppModule = new BaseAppModule();
            }
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            return new DaggerBaseAppComponent(baseAppModule, appModule);
        }
    }
}
