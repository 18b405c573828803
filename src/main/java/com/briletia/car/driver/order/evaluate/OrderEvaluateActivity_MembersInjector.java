/*
 * Fills an OrderEvaluateActivity's injected members from two providers: the constructor or
 * create() stores the providers, and each injectMembers() call pulls a value from each and hands
 * it to the base-class injectors.
 */
package com.briletia.car.driver.order.evaluate;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderEvaluateActivity_MembersInjector
    implements MembersInjector<OrderEvaluateActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderEvaluateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<OrderEvaluateActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderEvaluateActivity_MembersInjector(
        dispatchingInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderEvaluateActivity instance) {
    // The android injector declared on the Dagger base activity is set first, then the user
    // repository declared on the V1 base activity; providers are read at injection time, not when
    // this injector is built.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
  }
}
