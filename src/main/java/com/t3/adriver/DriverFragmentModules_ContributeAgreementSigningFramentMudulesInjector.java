/*
 * Gives AgreementSigningFrament a Dagger injector by binding its class to the factory of a
 * fragment-scoped subcomponent declared below.
 */
package com.t3.adriver;

import com.t3.adriver.module.agreement.signing.AgreementSigningFrament;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector.AgreementSigningFramentSubcomponent.class
)
public abstract class DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector {
    private DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector() {}

    /**
     * The method name says Fragment while the key is AgreementSigningFrament. Only the key decides
     * which fragment this entry serves.
     */
    @Binds
    @IntoMap
    @ClassKey(AgreementSigningFrament.class)
    abstract AndroidInjector.Factory<?> bindAgreementSigningFragmentFactory(AgreementSigningFramentSubcomponent.Factory builder);

    /**
     * FragmentScope must differ from the scopes of this subcomponent's ancestors, as Dagger
     * requires for nested scopes.
     */
    @FragmentScope
    @Subcomponent
    public interface AgreementSigningFramentSubcomponent extends AndroidInjector<AgreementSigningFrament> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AgreementSigningFrament> {}
    }
}
