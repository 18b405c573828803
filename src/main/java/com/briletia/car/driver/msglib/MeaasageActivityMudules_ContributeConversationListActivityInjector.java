/*
 * Wires ConversationListActivity into Dagger's map of injector factories. The Binds method files
 * the subcomponent's Factory under the ConversationListActivity class key, and the subcomponent
 * injects that activity with ActivityScope.
 */
package com.briletia.car.driver.msglib;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ConversationListActivity; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = MeaasageActivityMudules_ContributeConversationListActivityInjector.ConversationListActivitySubcomponent.class)
public abstract class MeaasageActivityMudules_ContributeConversationListActivityInjector {
  /**
   * With a private constructor on an abstract class, nothing creates this module; Dagger only
   * reads its declarations.
   */
  private MeaasageActivityMudules_ContributeConversationListActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ConversationListActivity.class)
  abstract AndroidInjector.Factory<?> bindConversationListActivityFactory(
      ConversationListActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ConversationListActivitySubcomponent extends AndroidInjector<ConversationListActivity> {
    /**
     * Dagger supplies the implementation; create receives the activity and returns the
     * subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationListActivity> {}
  }
}
