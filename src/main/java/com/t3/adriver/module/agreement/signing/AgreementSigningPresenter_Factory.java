/*
 * Builds AgreementSigningPresenter instances for Dagger. The four providers are kept at
 * construction, and each get() call reads every provider once and passes the results to
 * newAgreementSigningPresenter, so each call yields a new presenter. The static create method and
 * the public constructor set up the same factory.
 */
package com.t3.adriver.module.agreement.signing;

import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementSigningPresenter_Factory implements Factory<AgreementSigningPresenter> {
    private final Provider<AgreementSigningFrament> framentProvider;

    private final Provider<AgreementRepository> agreementRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PayDepositRepository> payDepositRepositoryProvider;

    public AgreementSigningPresenter_Factory(
            Provider<AgreementSigningFrament> framentProvider,
            Provider<AgreementRepository> agreementRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PayDepositRepository> payDepositRepositoryProvider) {
        this.framentProvider = framentProvider;
        this.agreementRepositoryProvider = agreementRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.payDepositRepositoryProvider = payDepositRepositoryProvider;
    }

    @Override
    public AgreementSigningPresenter get() {
        // The order here must match the presenter constructor: fragment, agreement repository,
        // user repository, then deposit repository; the types differ, so a wrong order fails to
        // compile.
        return newAgreementSigningPresenter(
                framentProvider.get()
                , agreementRepositoryProvider.get()
                , userRepositoryProvider.get()
                , payDepositRepositoryProvider.get()
        );
    }

    public static AgreementSigningPresenter_Factory create(
            Provider<AgreementSigningFrament> framentProvider,
            Provider<AgreementRepository> agreementRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PayDepositRepository> payDepositRepositoryProvider) {
        return new AgreementSigningPresenter_Factory(framentProvider, agreementRepositoryProvider, userRepositoryProvider, payDepositRepositoryProvider);
    }

    /**
     * Static entry that builds a presenter from already-resolved instances; get() funnels through
     * it, so a change to the presenter constructor needs matching changes here and in the provider
     * list.
     */
    public static AgreementSigningPresenter newAgreementSigningPresenter(
            AgreementSigningFrament _frament,
            AgreementRepository _agreementRepository,
            UserRepository _userRepository,
            PayDepositRepository payDepositRepository) {
        return new AgreementSigningPresenter(_frament, _agreementRepository, _userRepository, payDepositRepository);
    }
}
