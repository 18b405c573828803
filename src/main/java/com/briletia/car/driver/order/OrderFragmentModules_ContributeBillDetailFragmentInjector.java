/*
 * Provides a fragment-scoped injector subcomponent for BillDetailFragment and registers its
 * factory under that fragment's class in the multibound injector map.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.order.bill.detail.BillDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderFragmentModules_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.class)
public abstract class OrderFragmentModules_ContributeBillDetailFragmentInjector {
  private OrderFragmentModules_ContributeBillDetailFragmentInjector() {}

  /**
   * Binding the factory means a new subcomponent for every injection, so FragmentScope state is
   * never shared between two BillDetailFragment instances.
   */
  @Binds
  @ClassKey(BillDetailFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindBillDetailFragmentFactory(
      BillDetailFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface BillDetailFragmentSubcomponent
      extends
          AndroidInjector<BillDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<BillDetailFragment> {}
  }
}
