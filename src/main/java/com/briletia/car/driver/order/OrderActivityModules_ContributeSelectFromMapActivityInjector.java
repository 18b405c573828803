/*
 * Gives SelectFromMapActivity an activity-scoped injector subcomponent and registers that
 * subcomponent's factory in the class-keyed map that the dispatching injector searches.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.order.point.SelectFromMapActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderActivityModules_ContributeSelectFromMapActivityInjector.SelectFromMapActivitySubcomponent.class)
public abstract class OrderActivityModules_ContributeSelectFromMapActivityInjector {
  private OrderActivityModules_ContributeSelectFromMapActivityInjector() {}

  /**
   * The ClassKey must name the same type the factory injects; otherwise the map would hand out a
   * factory of the wrong type for that class.
   */
  @Binds
  @ClassKey(SelectFromMapActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindSelectFromMapActivityFactory(
      SelectFromMapActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface SelectFromMapActivitySubcomponent
      extends
          AndroidInjector<SelectFromMapActivity> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<SelectFromMapActivity> {}
  }
}
