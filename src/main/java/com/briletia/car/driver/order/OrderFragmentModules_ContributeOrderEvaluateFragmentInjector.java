/*
 * Declares the fragment-scoped subcomponent that injects OrderEvaluateFragment and contributes its
 * factory to the class-keyed map read by the dispatching injector.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.order.evaluate.OrderEvaluateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderFragmentModules_ContributeOrderEvaluateFragmentInjector.OrderEvaluateFragmentSubcomponent.class)
public abstract class OrderFragmentModules_ContributeOrderEvaluateFragmentInjector {
  private OrderFragmentModules_ContributeOrderEvaluateFragmentInjector() {}

  /**
   * The key class and the factory's type argument must name the same fragment, or the map would
   * hand out the wrong injector.
   */
  @Binds
  @ClassKey(OrderEvaluateFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindOrderEvaluateFragmentFactory(
      OrderEvaluateFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface OrderEvaluateFragmentSubcomponent
      extends
          AndroidInjector<OrderEvaluateFragment> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<OrderEvaluateFragment> {}
  }
}
