package com.briletia.car.driver.msglib;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects NotifyListFragment. The fragment reaches it through the
 * class-keyed factory bound below.
 */
@Module(
  subcomponents =
      MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector
          .NotifyListFragmentSubcomponent.class
)
public abstract class MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector {
  private MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(NotifyListFragment.class)
  abstract AndroidInjector.Factory<?> bindNotifyListFragmentInjector(
      NotifyListFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope here means scoped bindings give one object for each injected NotifyListFragment.
   */
  @FragmentScope
  @Subcomponent
  public interface NotifyListFragmentSubcomponent extends AndroidInjector<NotifyListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<NotifyListFragment> {}
  }
}
