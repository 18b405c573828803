/*
 * Dagger members injector for OrderRouteMapFragment that supplies two values: the fragment's
 * android injector and its presenter. The MVP base fragment's presenter slot gets an
 * SCTXPresenter, taken from the provider each time injectMembers runs.
 */
package com.briletia.car.driver.order.route;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.briletia.car.driver.order.route.sctx.SCTXPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderRouteMapFragment_MembersInjector implements MembersInjector<OrderRouteMapFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SCTXPresenter> sctxPresenterProvider;

  public OrderRouteMapFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SCTXPresenter> sctxPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sctxPresenterProvider = sctxPresenterProvider;
  }

  public static MembersInjector<OrderRouteMapFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SCTXPresenter> sctxPresenterProvider) {
    return new OrderRouteMapFragment_MembersInjector(androidInjectorProvider, sctxPresenterProvider);
  }

  @Override
  public void injectMembers(OrderRouteMapFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // No field of OrderRouteMapFragment itself is written here; both assignments go through the
    // base classes' static injectors, the android injector first.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, sctxPresenterProvider.get());
  }
}
