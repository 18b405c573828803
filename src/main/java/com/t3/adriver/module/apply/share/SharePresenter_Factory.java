/*
 * Dagger factory that builds a SharePresenter around the ShareActivity from its provider; get()
 * asks the provider on each call and returns a new presenter each time, while newInstance skips
 * the provider.
 */
package com.t3.adriver.module.apply.share;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final Provider<ShareActivity> activityProvider;

  public SharePresenter_Factory(Provider<ShareActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SharePresenter get() {
    return new SharePresenter(activityProvider.get());
  }

  public static SharePresenter_Factory create(Provider<ShareActivity> activityProvider) {
    return new SharePresenter_Factory(activityProvider);
  }

  public static SharePresenter newInstance(ShareActivity view) {
    return new SharePresenter(view);
  }
}
