/*
 * Registers a subcomponent factory for TestAppActivity in Dagger's class-keyed injector map. A
 * dispatching injector looks up TestAppActivity.class in that map and uses the factory to build
 * the subcomponent that injects the activity.
 */
package com.t3.adriver.module.test;

import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = TestActivityModules_ContributeTestAppActivityMudulesInjector.TestAppActivitySubcomponent.class
)
public abstract class TestActivityModules_ContributeTestAppActivityMudulesInjector {
  private TestActivityModules_ContributeTestAppActivityMudulesInjector() {}

  /**
   * Binding under the TestAppActivity.class key is what lets the activity's injector be found by
   * its class at injection time.
   */
  @Binds
  @IntoMap
  @ClassKey(TestAppActivity.class)
  abstract AndroidInjector.Factory<?> bindTestAppActivityFactory(
      TestAppActivitySubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface TestAppActivitySubcomponent extends AndroidInjector<TestAppActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TestAppActivity> {}
  }
}
