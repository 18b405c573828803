/*
 * Dagger factory for OrderDetailPresenter. On every call, get() pulls the fragment, map manager,
 * order repository and user repository from their providers and constructs a new presenter, while
 * newInstance skips the providers and takes the values directly. create is a static shortcut for
 * the constructor.
 */
package com.briletia.car.driver.order.detail;

import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  /**
   * One provider per constructor argument; values are requested from them only when get() runs.
   */
  private final Provider<OrderDetailFragment> fragmentProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderDetailPresenter_Factory(
      Provider<OrderDetailFragment> fragmentProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // The provider order must match the presenter constructor, which takes the map manager before
    // the two repositories, unlike BillEndPresenter.
    return new OrderDetailPresenter(fragmentProvider.get(), aMapManagerProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static OrderDetailPresenter_Factory create(
      Provider<OrderDetailFragment> fragmentProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderDetailPresenter_Factory(fragmentProvider, aMapManagerProvider, orderRepositoryProvider, userRepositoryProvider);
  }

  public static OrderDetailPresenter newInstance(
      OrderDetailFragment fragment,
      AMapManager aMapManager,
      OrderRepository orderRepository,
      UserRepository userRepository) {
    // No caching is done: every call returns a separate presenter.
    return new OrderDetailPresenter(fragment, aMapManager, orderRepository, userRepository);
  }
}
