/*
 * Builds MinePresenter from three Providers, Dagger style. get() delegates to createPresenter,
 * which pulls a value from each provider on every call, so this factory never caches a presenter.
 * The static create and newInstance mirror the constructor for callers that hold providers or
 * ready instances.
 */
package com.t3.adriver.module.mine.mian;

import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<MineFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository>orderRepositoryProvider;

  public MinePresenter_Factory(
      Provider<MineFragment> fragmentProvider, Provider<UserRepository> userRepositoryProvider,Provider<OrderRepository> orderRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public MinePresenter get() {
    return createPresenter();
  }


  /**
   * Each call yields a new MinePresenter, with the fragment, user repository and order repository
   * passed in that order.
   */
  public MinePresenter createPresenter() {
    return new MinePresenter(
        fragmentProvider.get(), userRepositoryProvider.get(),orderRepositoryProvider.get());
  }

  public static MinePresenter_Factory create(
      Provider<MineFragment> fragmentProvider, Provider<UserRepository> userServiceProvider,Provider<OrderRepository> orderRepositoryProvider) {
    return new MinePresenter_Factory(fragmentProvider, userServiceProvider,orderRepositoryProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the three instances.
   */
  public static MinePresenter newInstance(
      MineFragment view, UserRepository service,OrderRepository orderRepository) {
    return new MinePresenter(view,service, orderRepository);
  }
}
