/*
 * Dagger subcomponent that injects the members of a BaseDaggerActivity; its Factory is the
 * AndroidInjector.Factory Dagger calls to build an injector for each activity instance.
 */
package com.t3.base.dagger.component

import com.t3.base.dagger.BaseDaggerActivity
import dagger.Subcomponent
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

@Subcomponent(modules = [AndroidInjectionModule::class])
interface BaseActivityComponent : AndroidInjector<BaseDaggerActivity> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<BaseDaggerActivity>
}
