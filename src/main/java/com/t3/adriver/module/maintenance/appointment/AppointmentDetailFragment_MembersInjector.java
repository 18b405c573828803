/*
 * Injects AppointmentDetailFragment. injectMembers reads the Android injector, the presenter and
 * SP from their providers and sets them from the base class down: the Android injector on
 * BaseDaggerFragment, the presenter on BaseMvpFragment, and sp on the fragment's own public field.
 * The presenter must be in place before initView runs, since initView calls presenter.loadShops
 * straight away.
 */
package com.t3.adriver.module.maintenance.appointment;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.utils.SP;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppointmentDetailFragment_MembersInjector implements MembersInjector<AppointmentDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppointmentDetailPresenter> presenterProvider;

  private final Provider<SP> spProvider;

  public AppointmentDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppointmentDetailPresenter> presenterProvider, Provider<SP> spProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.spProvider = spProvider;
  }

  /**
   * Static factory; the providers are resolved only when injectMembers runs, so each injection
   * gets what they return at that moment.
   */
  public static MembersInjector<AppointmentDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppointmentDetailPresenter> presenterProvider, Provider<SP> spProvider) {
    return new AppointmentDetailFragment_MembersInjector(androidInjectorProvider, presenterProvider, spProvider);
  }

  @Override
  public void injectMembers(AppointmentDetailFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // sp is set last; submit reads it only for change appointments.
    injectSp(instance, spProvider.get());
  }

  /**
   * Writes the fragment's sp field directly, which is why that field is public.
   */
  public static void injectSp(AppointmentDetailFragment instance, SP sp) {
    instance.sp = sp;
  }
}
