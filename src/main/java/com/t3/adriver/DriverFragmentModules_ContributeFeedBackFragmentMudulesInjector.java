/*
 * Registers FeedBackFragment with dagger.android by declaring its subcomponent and contributing
 * that subcomponent's factory under the fragment's class key.
 */
package com.t3.adriver;

import com.t3.adriver.module.mine.help.feedback.FeedBackFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector.FeedBackFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector {
  private DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector() {}

  /**
   * Class keys must be unique in the map, so no other module may contribute FeedBackFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(FeedBackFragment.class)
  abstract AndroidInjector.Factory<?> bindFeedBackFragmentFactory(FeedBackFragmentSubcomponent.Factory builder);

  /**
   * Scoped objects are per subcomponent and are not reused across FeedBackFragment instances.
   */
  @FragmentScope
  @Subcomponent
  public interface FeedBackFragmentSubcomponent extends AndroidInjector<FeedBackFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedBackFragment> {}
  }
}
