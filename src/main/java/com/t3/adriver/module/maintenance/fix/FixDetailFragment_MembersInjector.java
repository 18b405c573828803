/*
 * Fills a FixDetailFragment's injected members from three providers: the base fragment's Android
 * injector, the presenter and the sp store. Each provider is asked again on every injectMembers
 * call, so which instance arrives depends on that provider's scope.
 */
package com.t3.adriver.module.maintenance.fix;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.utils.SP;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FixDetailFragment_MembersInjector implements MembersInjector<FixDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;
  private final Provider<FixDetailPresenter> presenterProvider;
  private final Provider<SP> spProvider;

  public FixDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<FixDetailPresenter> presenterProvider,
      Provider<SP> spProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<FixDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<FixDetailPresenter> presenterProvider,
      Provider<SP> spProvider) {
    return new FixDetailFragment_MembersInjector(
        dispatchingInjectorProvider, presenterProvider, spProvider);
  }

  @Override
  public void injectMembers(FixDetailFragment instance) {
    // Order is base-class injector first, then the presenter, then this class's own field.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectSp(instance, spProvider.get());
  }

  /**
   * Assigns the fragment's sp field directly from another class, which the language allows only
   * because that field is not private.
   */
  public static void injectSp(FixDetailFragment instance, SP sp) {
    instance.sp = sp;
  }
}
