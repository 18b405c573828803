/*
 * Fills the fragment's injected fields: the Android injector and the presenter through the base
 * classes' injectors, then aMapManager directly. Each injectMembers call asks every Provider for a
 * value, in that order, so the fragment's dependencies are all set once it returns.
 */
package com.briletia.car.driver.order.point;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectFromMapFragment_MembersInjector implements MembersInjector<SelectFromMapFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<SelectFromMapPresenter> presenterProvider;

    private final Provider<AMapManager> aMapManagerProvider;

    public SelectFromMapFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SelectFromMapPresenter> presenterProvider, Provider<AMapManager> aMapManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
        this.aMapManagerProvider = aMapManagerProvider;
    }

    public static MembersInjector<SelectFromMapFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SelectFromMapPresenter> presenterProvider, Provider<AMapManager> aMapManagerProvider) {
        return new SelectFromMapFragment_MembersInjector(androidInjectorProvider, presenterProvider, aMapManagerProvider);
    }

    @Override
    public void injectMembers(SelectFromMapFragment instance) {
        // The base-class fields are filled first, matching the order of the class hierarchy.
        BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAMapManager(instance, aMapManagerProvider.get());
    }

    public static void injectAMapManager(SelectFromMapFragment instance, AMapManager aMapManager) {
        // Assigns the package-private field directly, which is why aMapManager must stay
        // non-private and in this package.
        instance.aMapManager = aMapManager;
    }
}
