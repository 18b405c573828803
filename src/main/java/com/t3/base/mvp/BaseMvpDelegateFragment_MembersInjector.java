/*
 * Injects a BaseMvpDelegateFragment in three ordered steps: androidInjector through
 * BaseDaggerFragment_MembersInjector, then presenter, then extendDelegate. Unlike the activity
 * version, P is bound to a presenter of exactly BaseMvpDelegateFragment<P, T> rather than a
 * wildcard subtype, so the presenter's view type must match this fragment's type arguments.
 */
package com.t3.base.mvp;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseMvpDelegateFragment_MembersInjector<
        P extends BasePresenter<? extends BaseMvpDelegateFragment<P, T>>,
        T extends BaseDelegate>
    implements MembersInjector<BaseMvpDelegateFragment<P, T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<P> presenterProvider;

  private final Provider<T> delegateProvider;

  public BaseMvpDelegateFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> presenterProvider,
      Provider<T> delegateProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.delegateProvider = delegateProvider;
  }

  public static <
          P extends BasePresenter<? extends BaseMvpDelegateFragment<P, T>>,
          T extends BaseDelegate>
      MembersInjector<BaseMvpDelegateFragment<P, T>> create(
          Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
          Provider<P> presenterProvider,
          Provider<T> delegateProvider) {
    return new BaseMvpDelegateFragment_MembersInjector<>(
        androidInjectorProvider, presenterProvider, delegateProvider);
  }

  @Override
  public void injectMembers(BaseMvpDelegateFragment<P, T> instance) {
    // Sets the inherited field with the BaseDaggerFragment injector's static method before the
    // fragment's own fields.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // extendDelegate is written last; each provider is asked once per injectMembers call.
    injectDelegate(instance, delegateProvider.get());
  }

  /**
   * Like injectDelegate below, this static setter writes one field and leaves the others as they
   * are.
   */
  public static <
          P extends BasePresenter<? extends BaseMvpDelegateFragment<P, T>>,
          T extends BaseDelegate>
      void injectPresenter(BaseMvpDelegateFragment<P, T> instance, P presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static setter for the delegate alone; it writes the field without touching presenter or
   * androidInjector.
   */
  public static <
          P extends BasePresenter<? extends BaseMvpDelegateFragment<P, T>>,
          T extends BaseDelegate>
      void injectDelegate(BaseMvpDelegateFragment<P, T> instance, T delegate) {
    instance.extendDelegate = delegate;
  }
}
