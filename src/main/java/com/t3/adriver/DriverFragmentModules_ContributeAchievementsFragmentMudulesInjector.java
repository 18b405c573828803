/*
 * Registers an injector for AchievementsFragment: the class key leads to a factory that builds a
 * fresh fragment-scoped subcomponent each time the fragment is injected.
 */
package com.t3.adriver;

import com.t3.adriver.module.achievements.AchievementsFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector.AchievementsFragmentSubcomponent.class
)
public abstract class DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector {
    /**
     * The constructor is private to stop instantiation.
     */
    private DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector() {}

    /**
     * Without this entry, the subcomponent below is unreachable during fragment injection.
     */
    @Binds
    @IntoMap
    @ClassKey(AchievementsFragment.class)
    abstract AndroidInjector.Factory<?> bindAchievementsFragmentFactory(AchievementsFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface AchievementsFragmentSubcomponent extends AndroidInjector<AchievementsFragment> {
        /**
         * Dagger implements this factory, and its create method receives the fragment being
         * injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AchievementsFragment> {}
    }
}
