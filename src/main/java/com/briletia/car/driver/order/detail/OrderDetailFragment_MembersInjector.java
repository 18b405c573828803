/*
 * Fills the injected members of an OrderDetailFragment from four providers. The Android injector
 * and the presenter go through the base-class injectors, while the user repository and map manager
 * are written straight into the fragment's own fields. Each injectMembers call takes a fresh value
 * from every provider, in a fixed order with base-class members first.
 */
package com.briletia.car.driver.order.detail;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<OrderDetailPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public OrderDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<OrderDetailPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  /**
   * Static entry point that only wraps the four providers; the argument order must match the
   * constructor.
   */
  public static MembersInjector<OrderDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<OrderDetailPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new OrderDetailFragment_MembersInjector(dispatchingInjectorProvider, presenterProvider, userRepositoryProvider, aMapManagerProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAMapManager(instance, aMapManagerProvider.get());
  }

  /**
   * Assigns the field directly, so OrderDetailFragment.userRepository must stay visible to this
   * package or this assignment no longer compiles.
   */
  public static void injectUserRepository(OrderDetailFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Same direct assignment for aMapManager, under the same visibility rule.
   */
  public static void injectAMapManager(OrderDetailFragment instance, AMapManager aMapManager) {
    instance.aMapManager = aMapManager;
  }
}
