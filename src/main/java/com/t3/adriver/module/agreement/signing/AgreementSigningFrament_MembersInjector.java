/*
 * Injects an AgreementSigningFrament's fields for Dagger: it fills the Android injector field
 * declared for BaseDaggerFragment and the presenter field declared for BaseMvpFragment, reading
 * each provider on every injectMembers call.
 */
package com.t3.adriver.module.agreement.signing;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AgreementSigningFrament_MembersInjector
    implements MembersInjector<AgreementSigningFrament> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AgreementSigningPresenter> presenterProvider;

  public AgreementSigningFrament_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AgreementSigningPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgreementSigningFrament> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AgreementSigningPresenter> presenterProvider) {
    return new AgreementSigningFrament_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AgreementSigningFrament instance) {
    // Sets the base-class injector field first, then the presenter field that the fragment uses as
    // presenter in onSignClick and dismissLoading.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
