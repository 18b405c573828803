/*
 * Dagger members injector for OrderNotifyListActivity. injectMembers takes a fresh value from each
 * of its two providers and hands the Android injector and the user repository to the matching
 * base-class injectors, in that order. create() is the static entry that wraps the providers.
 */
package com.briletia.car.driver.msglib.ordernotifylist;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderNotifyListActivity_MembersInjector
        implements MembersInjector<OrderNotifyListActivity> {

    private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;
    private final Provider<UserRepository> userRepository;

    public OrderNotifyListActivity_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
        Provider<UserRepository> userRepository) {

        this.dispatchingInjector = dispatchingInjector;
        this.userRepository = userRepository;
    }

    public static MembersInjector<OrderNotifyListActivity> create(
            Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
            Provider<UserRepository> userRepository) {

        return new OrderNotifyListActivity_MembersInjector(dispatchingInjector, userRepository);
    }

    @Override
    public void injectMembers(OrderNotifyListActivity instance) {

        // Delegates each field to the base-class injector that owns it rather than setting it on
        // the activity directly.
        BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());

        BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepository.get());

    }
}
