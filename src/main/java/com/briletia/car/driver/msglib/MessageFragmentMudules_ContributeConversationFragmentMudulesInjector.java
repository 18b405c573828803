package com.briletia.car.driver.msglib;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.msglib.conversation.ConversationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ConversationFragment. The fragment reaches it through the
 * class-keyed factory bound below.
 */
@Module(
  subcomponents =
      MessageFragmentMudules_ContributeConversationFragmentMudulesInjector
          .ConversationFragmentSubcomponent.class
)
public abstract class MessageFragmentMudules_ContributeConversationFragmentMudulesInjector {
  private MessageFragmentMudules_ContributeConversationFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ConversationFragment.class)
  abstract AndroidInjector.Factory<?> bindConversationFragmentInjector(
      ConversationFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope here means scoped bindings give one object for each injected
   * ConversationFragment.
   */
  @FragmentScope
  @Subcomponent
  public interface ConversationFragmentSubcomponent extends AndroidInjector<ConversationFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ConversationFragment> {}
  }
}
