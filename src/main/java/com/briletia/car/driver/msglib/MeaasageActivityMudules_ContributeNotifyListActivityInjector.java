package com.briletia.car.driver.msglib;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects NotifyListActivity. The activity reaches it through the
 * class-keyed factory bound below.
 */
@Module(subcomponents = MeaasageActivityMudules_ContributeNotifyListActivityInjector.NotifyListActivitySubcomponent.class)
public abstract class MeaasageActivityMudules_ContributeNotifyListActivityInjector {
  private MeaasageActivityMudules_ContributeNotifyListActivityInjector() {}

  /**
   * This binding is keyed by NotifyListActivity.class, so the injector map may hold only one
   * binding for that key.
   */
  @Binds
  @IntoMap
  @ClassKey(NotifyListActivity.class)
  abstract AndroidInjector.Factory<?> bindNotifyListActivityInjector(
      NotifyListActivitySubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface NotifyListActivitySubcomponent extends AndroidInjector<NotifyListActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<NotifyListActivity> {}
  }
}
