/*
 * Dagger factory that builds an OrderRepository from a UserRepository provider. The provider is
 * resolved on every get call, so each call passes whatever instance the provider currently
 * supplies into a new repository. newInstance skips the provider and takes the UserRepository
 * directly. create returns a new factory each time rather than a shared one.
 */
package com.t3.lib.data.order;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
    private final Provider<UserRepository> userRepositoryProvider;

    public OrderRepository_Factory(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public OrderRepository get() {
        return new OrderRepository(this.userRepositoryProvider.get());
    }

    public static OrderRepository_Factory create(Provider<UserRepository> userRepositoryProvider) {
        return new OrderRepository_Factory(userRepositoryProvider);
    }

    public static OrderRepository newInstance(UserRepository userRepository) {
        return new OrderRepository(userRepository);
    }
}
