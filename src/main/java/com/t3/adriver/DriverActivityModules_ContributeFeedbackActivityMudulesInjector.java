/*
 * Makes FeedbackActivity injectable. This module adds a FeedbackActivity subcomponent to whichever
 * component installs it and puts that subcomponent's Factory under the FeedbackActivity key of the
 * activity injector map.
 */
package com.t3.adriver;

import com.t3.adriver.module.mine.help.feedback.FeedbackActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeFeedbackActivityMudulesInjector.FeedbackActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeFeedbackActivityMudulesInjector {
  private DriverActivityModules_ContributeFeedbackActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(FeedbackActivity.class)
  abstract AndroidInjector.Factory<?> bindFeedbackActivityFactory(FeedbackActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedbackActivity> {}
  }
}
