/*
 * Supplies an OrderEvaluateFragment's injected members: the constructor or create() keeps three
 * providers, and injectMembers() draws one value from each, handing the android injector and the
 * presenter to the base-class injectors and setting userRepository itself.
 */
package com.briletia.car.driver.order.evaluate;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderEvaluateFragment_MembersInjector
    implements MembersInjector<OrderEvaluateFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<OrderEvaluatePresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderEvaluateFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<OrderEvaluatePresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<OrderEvaluateFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<OrderEvaluatePresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderEvaluateFragment_MembersInjector(
        dispatchingInjectorProvider, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderEvaluateFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    // Base-class members are set before the fragment's own userRepository field.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so OrderEvaluateFragment.userRepository must stay visible to this
   * package rather than private.
   */
  public static void injectUserRepository(
      OrderEvaluateFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
