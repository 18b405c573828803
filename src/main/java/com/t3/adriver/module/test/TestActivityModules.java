/*
 * Dagger module that makes TestAppActivity injectable by contributing an Android injector for it,
 * so the activity can receive its dependencies when it is created.
 */
package com.t3.adriver.module.test;

import com.t3.base.dagger.component.BaseActivityComponent;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module(subcomponents = BaseActivityComponent.class)
public abstract class TestActivityModules {

    @FragmentScope
    @ContributesAndroidInjector
    abstract TestAppActivity contributeTestAppActivityMudulesInjector();

}
