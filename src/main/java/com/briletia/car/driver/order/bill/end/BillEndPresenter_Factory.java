/*
 * Dagger factory for BillEndPresenter. It holds one Provider per constructor argument, and on each
 * get() it pulls a value from every provider and builds a new presenter. create wraps the
 * providers in a factory, while newInstance builds a presenter directly from values that are
 * already resolved.
 */
package com.briletia.car.driver.order.bill.end;

import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillEndPresenter_Factory implements Factory<BillEndPresenter> {
  private final Provider<BillEndFragment> fragmentProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public BillEndPresenter_Factory(
      Provider<BillEndFragment> fragmentProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public BillEndPresenter get() {
    // Arguments follow the constructor order: fragment, order repository, user repository, map
    // manager. Every call creates a separate presenter.
    return new BillEndPresenter(fragmentProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), aMapManagerProvider.get());
  }

  public static BillEndPresenter_Factory create(
      Provider<BillEndFragment> fragmentProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new BillEndPresenter_Factory(fragmentProvider, orderRepositoryProvider, userRepositoryProvider, aMapManagerProvider);
  }

  public static BillEndPresenter newInstance(
      BillEndFragment fragment,
      OrderRepository orderRepository,
      UserRepository userRepository,
      AMapManager aMapManager) {
    // Skips the providers entirely, so the caller must supply every dependency itself.
    return new BillEndPresenter(fragment, orderRepository, userRepository, aMapManager);
  }
}
