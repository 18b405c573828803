/*
 * Dagger members injector for HeatMapFragment. It holds one Provider per dependency, and on
 * injectMembers it takes a value from each and assigns it, first through the base fragment
 * injectors and then into the fragment's own aMapManager and sp fields.
 */
package com.t3.adriver.module.heatmap;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.utils.SP;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HeatMapFragment_MembersInjector implements MembersInjector<HeatMapFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<HeatMapPresenter> presenterProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<SP> spProvider;

  public HeatMapFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<HeatMapPresenter> presenterProvider, Provider<AMapManager> aMapManagerProvider, Provider<SP> spProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.spProvider = spProvider;
  }

  /**
   * Static factory that just forwards the four providers to the constructor.
   */
  public static MembersInjector<HeatMapFragment> create(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<HeatMapPresenter> presenterProvider, Provider<AMapManager> aMapManagerProvider, Provider<SP> spProvider) {
    return new HeatMapFragment_MembersInjector(dispatchingInjectorProvider, presenterProvider, aMapManagerProvider, spProvider);
  }

  @Override
  public void injectMembers(HeatMapFragment instance) {
    // The base classes are filled first, so the presenter and injector exist before the fragment's
    // own fields are set.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAMapManager(instance, aMapManagerProvider.get());
    injectSp(instance, spProvider.get());
  }

  /**
   * Writes the field directly, which works because aMapManager is package-visible and this class
   * is in the same package.
   */
  public static void injectAMapManager(HeatMapFragment instance, AMapManager aMapManager) {
    instance.aMapManager = aMapManager;
  }

  public static void injectSp(HeatMapFragment instance, SP sp) {
    instance.sp = sp;
  }
}
