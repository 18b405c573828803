/*
 * Dagger MembersInjector for TaskGuideActivity. It fills in the base activity's android injector
 * through the base class's injector and then sets the SP field. Each call resolves both providers,
 * so the field gets whatever instance the SP provider returns.
 */
package com.t3.adriver.module.home;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.utils.SP;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TaskGuideActivity_MembersInjector implements MembersInjector<TaskGuideActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;
  private final Provider<SP> spProvider;

  public TaskGuideActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<SP> spProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.spProvider = spProvider;
  }

  public static MembersInjector<TaskGuideActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<SP> spProvider) {
    return new TaskGuideActivity_MembersInjector(dispatchingInjector, spProvider);
  }

  /**
   * The base class's injector is filled first and the SP field second, and both are set on the
   * same instance.
   */
  @Override
  public void injectMembers(TaskGuideActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjector.get());
    injectSpHelper(instance, spProvider.get());
  }

  /**
   * Assigns the field directly, so spHelper must stay non-private and reachable from this package.
   */
  public static void injectSpHelper(TaskGuideActivity instance, SP spHelper) {
    instance.spHelper = spHelper;
  }
}
