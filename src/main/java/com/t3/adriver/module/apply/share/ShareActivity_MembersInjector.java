/*
 * Fills in ShareActivity's injected fields after it is constructed. It sets the Android injector
 * through the base dagger activity's injector and the presenter through the base MVP activity's
 * injector, in that order. Each injectMembers call takes a fresh value from both providers, so a
 * new presenter is set every time it runs.
 */
package com.t3.adriver.module.apply.share;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<SharePresenter> presenterProvider;

  public ShareActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<SharePresenter> presenterProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<SharePresenter> presenterProvider) {
    return new ShareActivity_MembersInjector(dispatchingInjector, presenterProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
