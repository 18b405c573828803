/*
 * Builds OrderEvaluatePresenter instances. The factory keeps providers for the fragment, order
 * repository and user repository, and get() constructs a new presenter from their current values
 * on each call. newOrderEvaluatePresenter() constructs one from values passed in directly.
 */
package com.briletia.car.driver.order.evaluate;

import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderEvaluatePresenter_Factory implements Factory<OrderEvaluatePresenter> {
  private final Provider<OrderEvaluateFragment> fragmentProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderEvaluatePresenter_Factory(
      Provider<OrderEvaluateFragment> fragmentProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderEvaluatePresenter get() {
    // A new presenter on every call; no instance is cached here, so each caller gets its own.
    return new OrderEvaluatePresenter(
        fragmentProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static OrderEvaluatePresenter_Factory create(
      Provider<OrderEvaluateFragment> fragmentProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderEvaluatePresenter_Factory(
        fragmentProvider, orderRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Same constructor call as get(), for callers that already hold the three dependencies.
   */
  public static OrderEvaluatePresenter newOrderEvaluatePresenter(
      OrderEvaluateFragment fragment,
      OrderRepository orderRepository,
      UserRepository userRepository) {
    return new OrderEvaluatePresenter(fragment, orderRepository, userRepository);
  }
}
