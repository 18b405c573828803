package com.briletia.car.driver.msglib;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects OrderNotifyListFragment. The fragment reaches it through
 * the class-keyed factory bound below.
 */
@Module(
  subcomponents =
      MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector
          .OrderNotifyListFragmentSubcomponent.class
)
public abstract class MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector {
  private MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(OrderNotifyListFragment.class)
  abstract AndroidInjector.Factory<?> bindOrderNotifyListFragmentInjector(
      OrderNotifyListFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope here means scoped bindings give one object for each injected
   * OrderNotifyListFragment.
   */
  @FragmentScope
  @Subcomponent
  public interface OrderNotifyListFragmentSubcomponent
      extends AndroidInjector<OrderNotifyListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderNotifyListFragment> {}
  }
}
