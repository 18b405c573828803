/*
 * Injects a BaseMvpFragment: first the androidInjector field through
 * BaseDaggerFragment_MembersInjector, then the presenter field, each from a provider stored at
 * construction. The bound on P requires a presenter whose view type is BaseMvpFragment<P>,
 * matching the fragment this injector fills.
 */
package com.t3.base.mvp;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<
    P extends BasePresenter<? extends BaseMvpFragment<P>>>
    implements MembersInjector<BaseMvpFragment<P>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<P> presenterProvider;

  public BaseMvpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<? extends BaseMvpFragment<P>>> MembersInjector<BaseMvpFragment<P>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> presenterProvider) {
    return new BaseMvpFragment_MembersInjector<>(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<P> instance) {
    // Reusing the base fragment injector's static setter keeps the assignment of the inherited
    // field in one place.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter obtained elsewhere can be assigned to a fragment directly.
   */
  public static <P extends BasePresenter<? extends BaseMvpFragment<P>>> void injectPresenter(
      BaseMvpFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
