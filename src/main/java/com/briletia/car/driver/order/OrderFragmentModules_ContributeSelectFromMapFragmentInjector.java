/*
 * Gives SelectFromMapFragment its own fragment-scoped injector subcomponent and registers the
 * subcomponent's factory under that fragment's class in the injector map.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.order.point.SelectFromMapFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderFragmentModules_ContributeSelectFromMapFragmentInjector.SelectFromMapFragmentSubcomponent.class)
public abstract class OrderFragmentModules_ContributeSelectFromMapFragmentInjector {
  private OrderFragmentModules_ContributeSelectFromMapFragmentInjector() {}

  /**
   * If this entry were missing, injecting a SelectFromMapFragment through the dispatching injector
   * would find no factory for its class.
   */
  @Binds
  @ClassKey(SelectFromMapFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindSelectFromMapFragmentFactory(
      SelectFromMapFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface SelectFromMapFragmentSubcomponent
      extends
          AndroidInjector<SelectFromMapFragment> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<SelectFromMapFragment> {}
  }
}
