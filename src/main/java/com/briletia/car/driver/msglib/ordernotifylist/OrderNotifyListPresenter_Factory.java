/*
 * Dagger factory for OrderNotifyListPresenter that holds one provider per constructor argument.
 * Each get pulls the fragment and the three repositories from those providers and builds a new
 * presenter. create wraps given providers in a factory, while newInstance builds a presenter
 * directly from values the caller already holds.
 */
package com.briletia.car.driver.msglib.ordernotifylist;

import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderNotifyListPresenter_Factory implements Factory<OrderNotifyListPresenter> {
  /**
   * Supplies the presenter's view, so each presenter is bound to the fragment instance this
   * provider returns.
   */
  private final Provider<OrderNotifyListFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderNotifyListPresenter_Factory(
      Provider<OrderNotifyListFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderNotifyListPresenter get() {
    // Each call builds a new presenter, reading the providers in constructor argument order.
    return new OrderNotifyListPresenter(
        fragmentProvider.get(),
        userRepositoryProvider.get(),
        configRepositoryProvider.get(),
        orderRepositoryProvider.get());
  }

  public static OrderNotifyListPresenter_Factory create(
      Provider<OrderNotifyListFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderNotifyListPresenter_Factory(
        fragmentProvider,
        userRepositoryProvider,
        configRepositoryProvider,
        orderRepositoryProvider);
  }

  /**
   * Builds a presenter without providers, for callers that already hold the fragment and the
   * repositories.
   */
  public static OrderNotifyListPresenter newInstance(
      OrderNotifyListFragment view,
      UserRepository userRepository,
      ConfigRepository configRepositoryObject,
      OrderRepository orderRepositoryObject) {
    return new OrderNotifyListPresenter(
        view, userRepository, configRepositoryObject, orderRepositoryObject);
  }
}
