/*
 * Fills the fragment's injected members through Dagger in a fixed order. First the android
 * injector goes into the Dagger base fragment, then the presenter into the MVP base fragment, then
 * the fragment's own sp field. create only stores the three providers. Each injectMembers call
 * asks every provider for its value with get.
 */
package com.t3.adriver.module.maintenance.detail;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.utils.SP;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MaintenanceDetailFragment_MembersInjector
    implements MembersInjector<MaintenanceDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MaintenanceDetailPresenter> presenterProvider;

  private final Provider<SP> spProvider;

  public MaintenanceDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaintenanceDetailPresenter> presenterProvider,
      Provider<SP> spProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<MaintenanceDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaintenanceDetailPresenter> presenterProvider,
      Provider<SP> spProvider) {
    return new MaintenanceDetailFragment_MembersInjector(
        androidInjectorProvider, presenterProvider, spProvider);
  }

  @Override
  public void injectMembers(MaintenanceDetailFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectSp(instance, spProvider.get());
  }

  /**
   * Writes the field directly, which requires sp to be visible to this class from the same
   * package.
   */
  public static void injectSp(MaintenanceDetailFragment instance, SP sp) {
    instance.sp = sp;
  }
}
