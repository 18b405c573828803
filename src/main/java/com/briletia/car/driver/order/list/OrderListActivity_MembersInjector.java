/*
 * Fills the injected fields of the order list activity. The injector holds two providers. On each
 * injectMembers call it fetches one value from each provider and passes it to the base-class
 * injectors: the Android injector first, then the user repository. create is a static factory that
 * does the same as the constructor.
 */
package com.briletia.car.driver.order.list;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<UserRepository> userRepository;

  public OrderListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepository) {
    this.dispatchingInjector = dispatchingInjector;
    this.userRepository = userRepository;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepository) {
    return new OrderListActivity_MembersInjector(dispatchingInjector, userRepository);
  }

  /**
   * Both providers are asked again on every call, so the providers' scope decides whether two
   * activities share the same instances.
   */
  @Override
  public void injectMembers(OrderListActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepository.get());
  }
}
