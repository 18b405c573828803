/*
 * Fills the androidInjector field of a BaseDaggerActivity. injectMembers takes one
 * DispatchingAndroidInjector from the provider and passes it to the static injectAndroidInjector,
 * which the MVP activity injectors in this document also call to set the same field.
 */
package com.t3.base.dagger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseDaggerActivity_MembersInjector implements MembersInjector<BaseDaggerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseDaggerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BaseDaggerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseDaggerActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseDaggerActivity instance) {
    // The provider is asked on each call, so every injected activity gets whatever that binding
    // returns at that moment.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(BaseDaggerActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
