/*
 * Sets the androidInjector field of an Application instance for Dagger, taking the injector from a
 * Provider. Callers either build an instance through create and call injectMembers, or call the
 * static injectAndroidInjector with an injector they already hold.
 */
package com.t3.adriver.common;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Application_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<Application> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new Application_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // The provider is asked on every call, so its own scoping decides whether each injection gets
    // a new or a shared injector.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(Application instance, DispatchingAndroidInjector<Object> androidInjector) {
    // Assigns the field directly, overwriting any earlier value.
    instance.androidInjector = androidInjector;
  }
}
