/*
 * Dagger injector that fills an OrderNotifyListFragment's fields from two providers. One supplies
 * the Android injector used by the base Dagger fragment, and the other supplies the presenter used
 * by the base MVP fragment.
 */
package com.briletia.car.driver.msglib.ordernotifylist;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderNotifyListFragment_MembersInjector implements MembersInjector<OrderNotifyListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OrderNotifyListPresenter> presenterProvider;

  public OrderNotifyListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderNotifyListPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point for generated components; it does the same as the constructor.
   */
  public static MembersInjector<OrderNotifyListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderNotifyListPresenter> presenterProvider) {
    return new OrderNotifyListFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderNotifyListFragment instance) {
    // Each injection asks its provider again, so the providers decide whether instances are shared
    // between fragments.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
  }
}
