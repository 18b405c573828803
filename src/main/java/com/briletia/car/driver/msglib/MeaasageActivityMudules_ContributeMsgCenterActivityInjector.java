/*
 * Wires MsgCenterActivity into Dagger's map of injector factories. The Binds method stores the
 * subcomponent's Factory under the MsgCenterActivity class key, and the subcomponent injects that
 * activity within ActivityScope.
 */
package com.briletia.car.driver.msglib;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.msglib.center.MsgCenterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects MsgCenterActivity; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent.class)
public abstract class MeaasageActivityMudules_ContributeMsgCenterActivityInjector {
  /**
   * Private constructor on an abstract module: only its declarations are used.
   */
  private MeaasageActivityMudules_ContributeMsgCenterActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MsgCenterActivity.class)
  abstract AndroidInjector.Factory<?> bindMsgCenterActivityFactory(
      MsgCenterActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface MsgCenterActivitySubcomponent extends AndroidInjector<MsgCenterActivity> {
    /**
     * Dagger implements this factory, whose create builds the subcomponent for one activity
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MsgCenterActivity> {}
  }
}
