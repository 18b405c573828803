/*
 * Dagger members injector for BillDetailActivity. It holds providers for the Android injector and
 * the user repository. injectMembers fetches one value from each provider and hands them to the
 * two base-class injectors, which set the matching fields on the activity. create is a static
 * factory that does the same as the constructor.
 */
package com.briletia.car.driver.order.bill.detail;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BillDetailActivity_MembersInjector implements MembersInjector<BillDetailActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public BillDetailActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<BillDetailActivity> create(
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new BillDetailActivity_MembersInjector(
                dispatchingAndroidInjectorProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(BillDetailActivity instance) {
        // Each provider is read once per injection, so an unscoped binding gives every activity a
        // new instance.
        BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    }
}
