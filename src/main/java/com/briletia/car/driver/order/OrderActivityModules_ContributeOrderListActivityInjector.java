/*
 * Declares the subcomponent that member-injects OrderListActivity and adds its factory to the
 * class-keyed injector map under that activity's class.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.order.list.OrderListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderActivityModules_ContributeOrderListActivityInjector.OrderListActivitySubcomponent.class)
public abstract class OrderActivityModules_ContributeOrderListActivityInjector {
  private OrderActivityModules_ContributeOrderListActivityInjector() {}

  /**
   * A subclass of OrderListActivity is not matched by this key, because the map lookup uses the
   * exact runtime class.
   */
  @Binds
  @ClassKey(OrderListActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindOrderListActivityFactory(
      OrderListActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface OrderListActivitySubcomponent
      extends
          AndroidInjector<OrderListActivity> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<OrderListActivity> {}
  }
}
