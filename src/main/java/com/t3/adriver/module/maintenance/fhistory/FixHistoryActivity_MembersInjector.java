/*
 * Fills the injectable fields of a FixHistoryActivity from two providers: the Android injector
 * kept by the Dagger base activity and the UserRepository kept by BaseDaggerV1Activity. create
 * wraps the providers. injectMembers pulls one value from each and passes it to the static
 * injector of the base class that declares the field.
 */
package com.t3.adriver.module.maintenance.fhistory;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FixHistoryActivity_MembersInjector implements MembersInjector<FixHistoryActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public FixHistoryActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<UserRepository> userRepositoryProvider) {

        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<FixHistoryActivity> create(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<UserRepository> userRepositoryProvider) {
        return new FixHistoryActivity_MembersInjector(dispatchingAndroidInjectorProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(FixHistoryActivity instance) {
        // Each call draws fresh values from the providers, so injecting twice may set different
        // instances. The Android injector is set before the user repository.
        BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    }
}
