package com.briletia.car.driver.msglib;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ConversationListFragment. The fragment reaches it through
 * the class-keyed factory bound below.
 */
@Module(
  subcomponents =
      MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector
          .ConversationListFragmentSubcomponent.class
)
public abstract class MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector {
  private MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ConversationListFragment.class)
  abstract AndroidInjector.Factory<?> bindConversationListFragmentInjector(
      ConversationListFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope here means scoped bindings give one object for each injected
   * ConversationListFragment.
   */
  @FragmentScope
  @Subcomponent
  public interface ConversationListFragmentSubcomponent
      extends AndroidInjector<ConversationListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ConversationListFragment> {}
  }
}
