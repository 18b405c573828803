/*
 * Builds BillConfirmPresenter for injection. get() asks each of the three providers for a value
 * and passes fragment, user repository and order repository to the constructor in that order,
 * which must match its parameters. create wraps the providers, and newInstance calls the
 * constructor directly with values already at hand.
 */
package com.briletia.car.driver.order.bill.confirm;

import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillConfirmPresenter_Factory implements Factory<BillConfirmPresenter> {
  private final Provider<BillConfirmFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public BillConfirmPresenter_Factory(
      Provider<BillConfirmFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public BillConfirmPresenter get() {
    // A new presenter object is created on every call.
    return new BillConfirmPresenter(
        fragmentProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static BillConfirmPresenter_Factory create(
      Provider<BillConfirmFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new BillConfirmPresenter_Factory(
        fragmentProvider, userRepositoryProvider, orderRepositoryProvider);
  }

  /** Proxies {@link BillConfirmPresenter#BillConfirmPresenter} */
  public static BillConfirmPresenter newInstance(BillConfirmFragment view,
      UserRepository userRepository, OrderRepository orderRepository) {
    return new BillConfirmPresenter(view, userRepository, orderRepository);
  }
}
