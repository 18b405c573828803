/*
 * Wires ConversationActivity into Dagger's map of injector factories. The Binds method puts the
 * subcomponent's Factory into the map under the ConversationActivity class key, and that
 * subcomponent then injects the activity's members within ActivityScope.
 */
package com.briletia.car.driver.msglib;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.msglib.conversation.ConversationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ConversationActivity; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = MeaasageActivityMudules_ContributeConversationActivityInjector.ConversationActivitySubcomponent.class)
public abstract class MeaasageActivityMudules_ContributeConversationActivityInjector {
  /**
   * The class is abstract and its constructor private, so it is used only through its
   * declarations.
   */
  private MeaasageActivityMudules_ContributeConversationActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ConversationActivity.class)
  abstract AndroidInjector.Factory<?> bindConversationActivityFactory(
      ConversationActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ConversationActivitySubcomponent extends AndroidInjector<ConversationActivity> {
    /**
     * Dagger generates this factory; its create method takes the activity instance and builds a
     * subcomponent for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationActivity> {}
  }
}
