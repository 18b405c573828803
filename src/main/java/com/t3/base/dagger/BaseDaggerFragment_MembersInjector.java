/*
 * Fills the androidInjector field of a BaseDaggerFragment from a stored provider. Its static
 * injectAndroidInjector is the shared step: the fragment MVP injectors in this document call it
 * first and then set their own fields, so a change to how this field is set reaches them as well.
 */
package com.t3.base.dagger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseDaggerFragment_MembersInjector implements MembersInjector<BaseDaggerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseDaggerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BaseDaggerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseDaggerFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseDaggerFragment instance) {
    // One get() per injected fragment.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(BaseDaggerFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
