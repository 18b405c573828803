/*
 * Registers a fragment-scoped injector subcomponent for OrderListFragment and puts its factory
 * into the injector map keyed by class.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.order.list.OrderListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderFragmentModules_ContributeOrderListFragmentInjector.OrderListFragmentSubcomponent.class)
public abstract class OrderFragmentModules_ContributeOrderListFragmentInjector {
  private OrderFragmentModules_ContributeOrderListFragmentInjector() {}

  /**
   * Each injection of an OrderListFragment instance goes through this factory and gets a new
   * subcomponent with its own FragmentScope bindings.
   */
  @Binds
  @ClassKey(OrderListFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindOrderListFragmentFactory(
      OrderListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface OrderListFragmentSubcomponent
      extends
          AndroidInjector<OrderListFragment> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<OrderListFragment> {}
  }
}
