package com.briletia.car.driver.msglib;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects OrderNotifyListActivity. The activity reaches it through
 * the class-keyed factory bound below.
 */
@Module(subcomponents = MeaasageActivityMudules_ContributeOrderNotifyListActivityInjector.OrderNotifyListActivitySubcomponent.class)
public abstract class MeaasageActivityMudules_ContributeOrderNotifyListActivityInjector {
  private MeaasageActivityMudules_ContributeOrderNotifyListActivityInjector() {}

  /**
   * This binding is keyed by OrderNotifyListActivity.class, so the injector map may hold only one
   * binding for that key.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderNotifyListActivity.class)
  abstract AndroidInjector.Factory<?> bindOrderNotifyListActivityInjector(
      OrderNotifyListActivitySubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface OrderNotifyListActivitySubcomponent extends AndroidInjector<OrderNotifyListActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderNotifyListActivity> {}
  }
}
