/*
 * Dagger subcomponent that injects the members of a BaseDaggerBottomSheetDialogFragment; its
 * nested Factory is the AndroidInjector.Factory Dagger calls to build an injector for each such
 * fragment instance.
 */
package com.t3.base.dagger.component

import com.t3.base.dagger.BaseDaggerBottomSheetDialogFragment
import dagger.Subcomponent
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

@Subcomponent(modules = [AndroidInjectionModule::class])
interface BaseBottomSheetDialogFragmentComponent : AndroidInjector<BaseDaggerBottomSheetDialogFragment> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<BaseDaggerBottomSheetDialogFragment>
}
