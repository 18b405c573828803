/*
 * Gives OrderDetailFragment a fragment-scoped subcomponent for member injection and publishes that
 * subcomponent's factory in the injector map under the fragment's class.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.order.detail.OrderDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderFragmentModules_ContributeOrderDetailFragmentInjector.OrderDetailFragmentSubcomponent.class)
public abstract class OrderFragmentModules_ContributeOrderDetailFragmentInjector {
  private OrderFragmentModules_ContributeOrderDetailFragmentInjector() {}

  /**
   * Only the exact class OrderDetailFragment matches this key; a subclass would need an entry of
   * its own.
   */
  @Binds
  @ClassKey(OrderDetailFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindOrderDetailFragmentFactory(
      OrderDetailFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface OrderDetailFragmentSubcomponent
      extends
          AndroidInjector<OrderDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<OrderDetailFragment> {}
  }
}
