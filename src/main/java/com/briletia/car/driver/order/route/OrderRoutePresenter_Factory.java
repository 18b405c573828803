/*
 * Dagger factory that builds OrderRoutePresenter from the hosting OrderRouteActivity and the order
 * and user repositories. get resolves all three providers when it is called and constructs a new
 * presenter every time, so any sharing has to come from scoping outside this class. newInstance
 * skips the providers for callers that already hold all three dependencies.
 */
package com.briletia.car.driver.order.route;

import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRoutePresenter_Factory implements Factory<OrderRoutePresenter> {
  private final Provider<OrderRouteActivity> activityProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderRoutePresenter_Factory(
      Provider<OrderRouteActivity> activityProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderRoutePresenter get() {
    // The argument order must match the presenter constructor: activity, order repository, user
    // repository.
    return new OrderRoutePresenter(activityProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static OrderRoutePresenter_Factory create(
      Provider<OrderRouteActivity> activityProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderRoutePresenter_Factory(activityProvider, orderRepositoryProvider, userRepositoryProvider);
  }

  public static OrderRoutePresenter newInstance(OrderRouteActivity activity,
      OrderRepository orderRepository, UserRepository userRepository) {
    return new OrderRoutePresenter(activity, orderRepository, userRepository);
  }
}
