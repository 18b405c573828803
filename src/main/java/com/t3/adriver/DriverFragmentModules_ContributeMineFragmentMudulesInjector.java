/*
 * Lets Dagger inject MineFragment. The module declares a fragment-scoped subcomponent and binds
 * its factory into the injector map under the fragment class. Dagger-android uses that entry to
 * build the subcomponent and inject the fragment.
 */
package com.t3.adriver;

import com.t3.adriver.module.mine.mian.MineFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 我的
 */
@Module(subcomponents = DriverFragmentModules_ContributeMineFragmentMudulesInjector.MineFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeMineFragmentMudulesInjector {
  private DriverFragmentModules_ContributeMineFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MineFragment.class)
  abstract AndroidInjector.Factory<?> bindMineFragmentFactory(
      MineFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
    /**
     * Dagger implements this factory; create receives the fragment instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MineFragment> {}
  }
}
