/*
 * Dagger factory for OrderListPresenter. get() pulls a fragment, an order repository and a user
 * repository from three providers and builds a new presenter from them. create wraps the providers
 * into a factory, and newInstance builds a presenter directly from instances the caller already
 * holds.
 */
package com.briletia.car.driver.order.list;

import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final Provider<OrderListFragment> fragmentProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderListPresenter_Factory(
      Provider<OrderListFragment> fragmentProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderListPresenter get() {
    // Each get() builds a new presenter. Whether the dependencies are shared between presenters
    // depends on how the providers are scoped.
    return new OrderListPresenter(
        fragmentProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static OrderListPresenter_Factory create(
      Provider<OrderListFragment> fragmentProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderListPresenter_Factory(
        fragmentProvider, orderRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static OrderListPresenter newInstance(
      OrderListFragment view, OrderRepository dataRepository, UserRepository userRepository) {
    return new OrderListPresenter(view, dataRepository, userRepository);
  }
}
