/*
 * Registers an activity-scoped injector subcomponent for OrderRouteActivity and publishes its
 * factory in the multibound map keyed by class.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.order.route.OrderRouteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderActivityModules_ContributeOrderRouteActivityInjector.OrderRouteActivitySubcomponent.class)
public abstract class OrderActivityModules_ContributeOrderRouteActivityInjector {
  private OrderActivityModules_ContributeOrderRouteActivityInjector() {}

  /**
   * If this entry were missing, injecting an OrderRouteActivity through the dispatching injector
   * would find no factory for its class.
   */
  @Binds
  @ClassKey(OrderRouteActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindOrderRouteActivityFactory(
      OrderRouteActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface OrderRouteActivitySubcomponent
      extends
          AndroidInjector<OrderRouteActivity> {
    /**
     * The create call inherited from AndroidInjector.Factory takes the activity and binds it as an
     * instance inside the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<OrderRouteActivity> {}
  }
}
