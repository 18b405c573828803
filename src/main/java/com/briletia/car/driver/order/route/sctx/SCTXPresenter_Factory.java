/*
 * Builds SCTXPresenter instances for Dagger from two providers, one for the route map fragment and
 * one for the order repository.
 */
package com.briletia.car.driver.order.route.sctx;

import com.t3.lib.data.order.OrderRepository;
import com.briletia.car.driver.order.route.OrderRouteMapFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SCTXPresenter_Factory implements Factory<SCTXPresenter> {
  private final Provider<OrderRouteMapFragment> fragmentProvider;

  private final Provider<OrderRepository> repositoryProvider;

  public SCTXPresenter_Factory(Provider<OrderRouteMapFragment> fragmentProvider, Provider<OrderRepository> repositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SCTXPresenter get() {
    // Each call pulls a fresh value from both providers and creates a new presenter, so nothing is
    // cached here.
    return new SCTXPresenter(fragmentProvider.get(), repositoryProvider.get());
  }

  public static SCTXPresenter_Factory create(Provider<OrderRouteMapFragment> fragmentProvider, Provider<OrderRepository> repositoryProvider) {
    return new SCTXPresenter_Factory(fragmentProvider, repositoryProvider);
  }

  /**
   * Static path that builds a presenter directly from ready instances, without going through
   * providers.
   */
  public static SCTXPresenter newSCTXPresenter(OrderRouteMapFragment view, OrderRepository repository) {
    return new SCTXPresenter(view, repository);
  }
}
