/*
 * Injects the activity's members for Dagger: the Android injector declared on BaseDaggerActivity
 * and the presenter declared on BaseMvpActivity, each taken from its provider. injectMembers sets
 * the injector before the presenter; create only wraps the two providers.
 */
package com.t3.adriver.module.rules;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CompensatoryRestRulesActivity_MembersInjector implements MembersInjector<CompensatoryRestRulesActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<CompensatoryRestPresenter> presenterProvider;

  public CompensatoryRestRulesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<CompensatoryRestPresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompensatoryRestRulesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<CompensatoryRestPresenter> presenterProvider) {
    return new CompensatoryRestRulesActivity_MembersInjector(injectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompensatoryRestRulesActivity instance) {
    // Each call fetches from the providers, so whether instances are shared across activities
    // depends on how those providers are scoped.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, injectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
