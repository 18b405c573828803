/*
 * Builds NavigationPresenter instances from providers of the fragment, OrderRepository and
 * UserRepository. get asks each provider for a value and calls the constructor, so every call
 * returns a new presenter. newInstance does the same with values already in hand. create only
 * wraps the providers and does not resolve them.
 */
package com.t3.adriver.module.service;

import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  private final Provider<NavigationFragment> fragmentProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NavigationPresenter_Factory(Provider<NavigationFragment> fragmentProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NavigationPresenter get() {
    // Provider values are passed in the constructor's parameter order: fragment, order repository,
    // user repository.
    return new NavigationPresenter(
        fragmentProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static NavigationPresenter_Factory create(
      Provider<NavigationFragment> fragmentProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // No provider is called here; values are resolved only when get runs.
    return new NavigationPresenter_Factory(fragmentProvider, orderRepositoryProvider, userRepositoryProvider);
  }

  public static NavigationPresenter newInstance(
      NavigationFragment fragment,
      OrderRepository orderRepository,
      UserRepository userRepository) {
    return new NavigationPresenter(fragment, orderRepository, userRepository);
  }
}
