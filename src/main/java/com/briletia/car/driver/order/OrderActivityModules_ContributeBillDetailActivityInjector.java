/*
 * Declares the activity-scoped subcomponent that member-injects BillDetailActivity, and puts its
 * factory into the injector map keyed by activity class.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.order.bill.detail.BillDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderActivityModules_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.class)
public abstract class OrderActivityModules_ContributeBillDetailActivityInjector {
  /**
   * Never instantiated: the module holds only abstract bindings.
   */
  private OrderActivityModules_ContributeBillDetailActivityInjector() {}

  /**
   * An injector lookup for BillDetailActivity's exact class returns this factory; Dagger rejects a
   * second entry with the same key in one map.
   */
  @Binds
  @ClassKey(BillDetailActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindBillDetailActivityFactory(
      BillDetailActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface BillDetailActivitySubcomponent
      extends
          AndroidInjector<BillDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<BillDetailActivity> {}
  }
}
