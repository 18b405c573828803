/*
 * Gives OrderEvaluateActivity an activity-scoped subcomponent and makes its factory reachable by
 * class key, so the dispatching injector can inject each new instance of that activity.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.order.evaluate.OrderEvaluateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderActivityModules_ContributeOrderEvaluateActivityInjector.OrderEvaluateActivitySubcomponent.class)
public abstract class OrderActivityModules_ContributeOrderEvaluateActivityInjector {
  private OrderActivityModules_ContributeOrderEvaluateActivityInjector() {}

  /**
   * Binds the subcomponent factory, not an instance, so every injection creates a fresh
   * subcomponent and fresh ActivityScope bindings.
   */
  @Binds
  @ClassKey(OrderEvaluateActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindOrderEvaluateActivityFactory(
      OrderEvaluateActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface OrderEvaluateActivitySubcomponent
      extends
          AndroidInjector<OrderEvaluateActivity> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<OrderEvaluateActivity> {}
  }
}
