/*
 * Declares the subcomponent that member-injects BillEndFragment and adds its factory to the
 * class-keyed injector map.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.order.bill.end.BillEndFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderFragmentModules_ContributeBillEndFragmentInjector.BillEndFragmentSubcomponent.class)
public abstract class OrderFragmentModules_ContributeBillEndFragmentInjector {
  private OrderFragmentModules_ContributeBillEndFragmentInjector() {}

  /**
   * If this entry were missing, injecting a BillEndFragment through the dispatching injector would
   * find no factory for its class.
   */
  @Binds
  @ClassKey(BillEndFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindBillEndFragmentFactory(
      BillEndFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface BillEndFragmentSubcomponent
      extends
          AndroidInjector<BillEndFragment> {
    /**
     * create takes the fragment and binds it as an instance within the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<BillEndFragment> {}
  }
}
