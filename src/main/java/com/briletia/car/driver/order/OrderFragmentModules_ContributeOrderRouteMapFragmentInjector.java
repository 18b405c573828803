/*
 * Declares the subcomponent that member-injects OrderRouteMapFragment and places its factory in
 * the multibound map keyed by fragment class.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.order.route.OrderRouteMapFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderFragmentModules_ContributeOrderRouteMapFragmentInjector.OrderRouteMapFragmentSubcomponent.class)
public abstract class OrderFragmentModules_ContributeOrderRouteMapFragmentInjector {
  private OrderFragmentModules_ContributeOrderRouteMapFragmentInjector() {}

  /**
   * Bound as the factory rather than a built subcomponent, so the graph makes a new injector each
   * time an OrderRouteMapFragment is injected.
   */
  @Binds
  @ClassKey(OrderRouteMapFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindOrderRouteMapFragmentFactory(
      OrderRouteMapFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface OrderRouteMapFragmentSubcomponent
      extends
          AndroidInjector<OrderRouteMapFragment> {
    /**
     * create receives the fragment and binds it as an instance inside that subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<OrderRouteMapFragment> {}
  }
}
