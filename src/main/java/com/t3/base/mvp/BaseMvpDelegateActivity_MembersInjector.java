/*
 * Injects a BaseMvpDelegateActivity in three steps: androidInjector through
 * BaseDaggerActivity_MembersInjector, then presenter, then extendDelegate, each taken from its own
 * provider once per call. P and T are linked, since the presenter must work with a
 * BaseMvpDelegateActivity that uses the same delegate type T.
 */
package com.t3.base.mvp;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseMvpDelegateActivity_MembersInjector<
        P extends BasePresenter<? extends BaseMvpDelegateActivity<? extends P, T>>,
        T extends BaseDelegate>
    implements MembersInjector<BaseMvpDelegateActivity<P, T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<P> presenterProvider;

  private final Provider<T> delegateProvider;

  public BaseMvpDelegateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> presenterProvider,
      Provider<T> delegateProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.delegateProvider = delegateProvider;
  }

  public static <
          P extends BasePresenter<? extends BaseMvpDelegateActivity<? extends P, T>>,
          T extends BaseDelegate>
      MembersInjector<BaseMvpDelegateActivity<P, T>> create(
          Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
          Provider<P> presenterProvider,
          Provider<T> delegateProvider) {
    // The type arguments are inferred from the declared return type.
    return new BaseMvpDelegateActivity_MembersInjector<>(
        androidInjectorProvider, presenterProvider, delegateProvider);
  }

  @Override
  public void injectMembers(BaseMvpDelegateActivity<P, T> instance) {
    // The base-class field comes first, set through the shared static setter rather than a copy of
    // it.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The delegate provider supplies T, which is stored in the field named extendDelegate.
    injectDelegate(instance, delegateProvider.get());
  }

  /**
   * Each setter is static and writes one field, so it can be called on an instance without
   * building this injector.
   */
  public static <
          P extends BasePresenter<? extends BaseMvpDelegateActivity<? extends P, T>>,
          T extends BaseDelegate>
      void injectPresenter(BaseMvpDelegateActivity<P, T> instance, P presenter) {
    instance.presenter = presenter;
  }

  public static <
          P extends BasePresenter<? extends BaseMvpDelegateActivity<? extends P, T>>,
          T extends BaseDelegate>
      void injectDelegate(BaseMvpDelegateActivity<P, T> instance, T delegate) {
    instance.extendDelegate = delegate;
  }
}
