/*
 * Dagger members injector for OrderRouteActivity. It holds one provider per dependency, and
 * injectMembers takes a value from each and writes it into the activity. The android injector and
 * the presenter go through the base-class injectors, while AMapManager and UserRepository are
 * assigned straight to the activity's fields by the static helpers. injectMembers has to run
 * before the activity uses any of these fields.
 */
package com.briletia.car.driver.order.route;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderRouteActivity_MembersInjector implements MembersInjector<OrderRouteActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OrderRoutePresenter> presenterProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderRouteActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderRoutePresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<OrderRouteActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderRoutePresenter> presenterProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderRouteActivity_MembersInjector(androidInjectorProvider, presenterProvider, aMapManagerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderRouteActivity instance) {
    // The base-class injectors run first, following the class hierarchy; whether each get()
    // returns a new or a shared instance depends on the provider.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAMapManager(instance, aMapManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It writes the field directly, which
   * needs aMapManager to be at least package-visible in OrderRouteActivity.
   */
  public static void injectAMapManager(OrderRouteActivity instance, AMapManager aMapManager) {
    instance.aMapManager = aMapManager;
  }

  public static void injectUserRepository(OrderRouteActivity instance,
      UserRepository userRepository) {
    // Same direct write as above, so userRepository needs package or wider visibility too.
    instance.userRepository = userRepository;
  }
}
