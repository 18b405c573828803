/*
 * Declares the fragment-scoped subcomponent that member-injects BillConfirmFragment and puts its
 * factory into the injector map keyed by fragment class.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.order.bill.confirm.BillConfirmFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderFragmentModules_ContributeBillConfirmFragmentInjector.BillConfirmFragmentSubcomponent.class)
public abstract class OrderFragmentModules_ContributeBillConfirmFragmentInjector {
  private OrderFragmentModules_ContributeBillConfirmFragmentInjector() {}

  /**
   * A lookup for BillConfirmFragment's exact runtime class returns this factory; a duplicate key
   * in the same map makes the Dagger graph fail to build.
   */
  @Binds
  @ClassKey(BillConfirmFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindBillConfirmFragmentFactory(
      BillConfirmFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface BillConfirmFragmentSubcomponent
      extends
          AndroidInjector<BillConfirmFragment> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<BillConfirmFragment> {}
  }
}
