/*
 * Dagger members injector for AccidentReportDetailActivity. It holds providers for the Android
 * injector and the user repository. On injectMembers it takes one value from each and passes it to
 * the base classes' static injectors, which set the inherited fields.
 */
package com.t3.adriver.module.maintenance.accident;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccidentReportDetailActivity_MembersInjector implements MembersInjector<AccidentReportDetailActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public AccidentReportDetailActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<UserRepository> userRepositoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Static factory that builds the same injector as the constructor.
     */
    public static MembersInjector<AccidentReportDetailActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<UserRepository> userRepositoryProvider) {
        return new AccidentReportDetailActivity_MembersInjector(androidInjectorProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(AccidentReportDetailActivity instance) {
        // get() is called on every injection, so the providers' scoping decides whether instances
        // are shared between activities.
        BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
    }
}
