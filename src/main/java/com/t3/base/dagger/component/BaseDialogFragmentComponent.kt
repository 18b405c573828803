/*
 * Dagger subcomponent that injects the members of a BaseDaggerDialogFragment; its Factory is the
 * AndroidInjector.Factory Dagger calls to build an injector for each dialog fragment instance.
 */
package com.t3.base.dagger.component

import com.t3.base.dagger.BaseDaggerDialogFragment
import dagger.Subcomponent
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

@Subcomponent(modules = [AndroidInjectionModule::class])
interface BaseDialogFragmentComponent : AndroidInjector<BaseDaggerDialogFragment> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<BaseDaggerDialogFragment>
}
