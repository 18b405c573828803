/*
 * Fills the activity's two UserRepository fields. injectMembers asks the provider once for
 * BaseActivity's field and once more for userRepository2. The static injectUserRepository sets
 * only userRepository2, and DaggerXgPushClickDealWithActivityComponent calls it directly.
 */
package com.briletia.car.driver.pushlib;

import com.t3.lib.base.BaseActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XgPushClickDealWithActivity_MembersInjector implements MembersInjector<XgPushClickDealWithActivity> {
    private final Provider<UserRepository> provider;

    public XgPushClickDealWithActivity_MembersInjector(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static MembersInjector<XgPushClickDealWithActivity> create(Provider<UserRepository> provider) {
        return new XgPushClickDealWithActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(XgPushClickDealWithActivity instance) {
        // Two provider calls are made, so the two fields hold the same object only if the provider
        // returns the same instance each time.
        BaseActivity_MembersInjector.injectUserRepository(instance, provider.get());
        injectUserRepository(instance, provider.get());
    }

    public static void injectUserRepository(XgPushClickDealWithActivity instance, UserRepository userRepository) {
        instance.userRepository2 = userRepository;
    }
}
