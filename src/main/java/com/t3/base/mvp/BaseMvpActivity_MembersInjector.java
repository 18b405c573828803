/*
 * Injects a BaseMvpActivity in two steps: first the androidInjector field through
 * BaseDaggerActivity_MembersInjector, then the presenter field. The bound on P ties the presenter
 * to a BaseMvpActivity of a matching presenter type, so the presenter provider must yield a
 * BasePresenter whose view type fits this activity.
 */
package com.t3.base.mvp;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<P extends BasePresenter<? extends BaseMvpActivity<? extends P>>>
    implements MembersInjector<BaseMvpActivity<P>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<P> presenterProvider;

  public BaseMvpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<? extends BaseMvpActivity<? extends P>>> MembersInjector<BaseMvpActivity<P>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> presenterProvider) {
    return new BaseMvpActivity_MembersInjector<>(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<P> instance) {
    // The base field is set first, by the same static method the BaseDaggerActivity injector uses,
    // so this class does not repeat that assignment.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BasePresenter<? extends BaseMvpActivity<? extends P>>> void injectPresenter(
      BaseMvpActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
