/*
 * Dagger subcomponent that injects the members of a BaseDaggerFragment; its Factory is the
 * AndroidInjector.Factory Dagger calls to build an injector for each fragment instance.
 */
package com.t3.base.dagger.component

import com.t3.base.dagger.BaseDaggerFragment
import dagger.Subcomponent
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

@Subcomponent(modules = [AndroidInjectionModule::class])
interface BaseFragmentComponent : AndroidInjector<BaseDaggerFragment> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<BaseDaggerFragment>
}
