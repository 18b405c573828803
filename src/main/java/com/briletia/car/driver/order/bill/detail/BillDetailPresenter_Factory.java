/*
 * Dagger factory for BillDetailPresenter. get builds a presenter from values pulled from the
 * fragment, user repository and order repository providers. The static newInstance builds one from
 * values already in hand, and create is a static equivalent of the constructor.
 */
package com.briletia.car.driver.order.bill.detail;

import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillDetailPresenter_Factory implements Factory<BillDetailPresenter> {
    private final Provider<BillDetailFragment> fragmentProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public BillDetailPresenter_Factory(
            Provider<BillDetailFragment> fragmentProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public BillDetailPresenter get() {
        // Nothing is cached here, so each call builds a new presenter and pulls fresh values from
        // all three providers.
        return createPresenter();
    }

    public BillDetailPresenter createPresenter() {
        return new BillDetailPresenter(
                fragmentProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get());
    }

    public static BillDetailPresenter_Factory create(
            Provider<BillDetailFragment> fragmentProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider) {
        return new BillDetailPresenter_Factory(
                fragmentProvider, userRepositoryProvider, orderRepositoryProvider);
    }

    public static BillDetailPresenter newInstance(
            BillDetailFragment view, UserRepository userRepository, OrderRepository orderRepository) {
        return new BillDetailPresenter(view, userRepository, orderRepository);
    }
}
