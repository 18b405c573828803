/*
 * Declares, through ContributesAndroidInjector, a FragmentScope injector for SettingActivity, with
 * BaseActivityComponent listed as a subcomponent.
 */
package com.t3.adriver.module.mine.setting;

import com.t3.base.dagger.component.BaseActivityComponent;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module(subcomponents = BaseActivityComponent.class)
public abstract class SettingActivityModules {

    @FragmentScope
    @ContributesAndroidInjector
    abstract SettingActivity contributeSettingActivity();
}
