/*
 * Fills the injected fields of the order list fragment. The injector holds two providers. On each
 * injectMembers call it fetches one value from each provider and passes it to the base-class
 * injectors: the Android injector first, then the presenter that BaseMvpFragment exposes as
 * presenter. create is a static factory that does the same as the constructor.
 */
package com.briletia.car.driver.order.list;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<OrderListPresenter> presenter;

  public OrderListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<OrderListPresenter> presenter) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenter = presenter;
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<OrderListPresenter> presenter) {
    return new OrderListFragment_MembersInjector(dispatchingInjector, presenter);
  }

  /**
   * Both providers are queried on every call. Whether each fragment gets its own presenter depends
   * on how the presenter provider is scoped.
   */
  @Override
  public void injectMembers(OrderListFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
