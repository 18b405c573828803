/*
 * Builds a SelectFromMapPresenter from a fragment provider and a user repository provider. get and
 * createPresenter query both providers on each call and return a new presenter. newInstance takes
 * the two values directly, without any provider.
 */
package com.briletia.car.driver.order.point;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The Factory type is raw, so get returns Object; createPresenter gives the typed result.
 */
public final class SelectFromMapPresenter_Factory implements Factory {
    private final Provider<SelectFromMapFragment> fragmentProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public SelectFromMapPresenter_Factory(Provider<SelectFromMapFragment> fragmentProvider, Provider<UserRepository> userRepositoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public SelectFromMapPresenter createPresenter() {
        return new SelectFromMapPresenter(fragmentProvider.get(), userRepositoryProvider.get());
    }

    public static SelectFromMapPresenter_Factory create(Provider<SelectFromMapFragment> fragmentProvider, Provider<UserRepository> userRepositoryProvider) {
        return new SelectFromMapPresenter_Factory(fragmentProvider, userRepositoryProvider);
    }

    public static SelectFromMapPresenter newInstance(SelectFromMapFragment fragment, UserRepository userRepository) {
        return new SelectFromMapPresenter(fragment, userRepository);
    }
}
