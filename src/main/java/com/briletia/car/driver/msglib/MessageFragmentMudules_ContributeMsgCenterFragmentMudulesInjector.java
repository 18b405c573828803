package com.briletia.car.driver.msglib;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.msglib.center.MsgCenterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects MsgCenterFragment. The fragment reaches it through the
 * class-keyed factory bound below.
 */
@Module(
  subcomponents =
      MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector
          .MsgCenterFragmentSubcomponent.class
)
public abstract class MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector {
  private MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MsgCenterFragment.class)
  abstract AndroidInjector.Factory<?> bindMsgCenterFragmentInjector(
      MsgCenterFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope here means scoped bindings, such as a scoped presenter, give one object per
   * fragment instance.
   */
  @FragmentScope
  @Subcomponent
  public interface MsgCenterFragmentSubcomponent extends AndroidInjector<MsgCenterFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MsgCenterFragment> {}
  }
}
