/*
 * Fills FlutterActivity's injected fields: the Android injector and the presenter through the base
 * activity injectors, then flutterPresenter directly. create and the constructor only store the
 * two providers; injectMembers does the work.
 */
package com.t3.adriver.module.flutter;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FlutterActivity_MembersInjector implements MembersInjector<FlutterActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<FlutterPresenter> presenterProvider;

  public FlutterActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<FlutterPresenter> presenterProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlutterActivity> create(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<FlutterPresenter> presenterProvider) {
    return new FlutterActivity_MembersInjector(dispatchingInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FlutterActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // presenterProvider.get() runs twice, so the base presenter and flutterPresenter are one
    // object only if the provider returns a shared instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FlutterActivity instance, FlutterPresenter presenter) {
    instance.flutterPresenter = presenter;
  }
}
