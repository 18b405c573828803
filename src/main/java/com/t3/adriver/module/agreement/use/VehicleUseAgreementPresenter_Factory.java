/*
 * Builds VehicleUseAgreementPresenter objects for dependency injection from four providers: the
 * fragment, and the agreement, user and picture repositories. The providers are kept from
 * construction onward. Each get() call draws one value from every provider and passes them, in
 * that fixed order, to a new presenter. No presenter is kept, so every call yields a fresh
 * instance.
 */
package com.t3.adriver.module.agreement.use;

import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleUseAgreementPresenter_Factory implements Factory<VehicleUseAgreementPresenter> {
  /**
   * Supplies the view the presenter reports to; it is read again on each createPresenter call.
   */
  private final Provider<VehicleUseAgreementFragment> fragmentProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PictureRepository> pictureRepositoryProvider;

  public VehicleUseAgreementPresenter_Factory(
      Provider<VehicleUseAgreementFragment> fragmentProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
  }

  /**
   * Delegates to createPresenter, so a provider backed by this factory never returns the same
   * presenter twice.
   */
  @Override
  public VehicleUseAgreementPresenter get() {
    return createPresenter();
  }

  public static VehicleUseAgreementPresenter_Factory create(
      Provider<VehicleUseAgreementFragment> fragmentProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    return new VehicleUseAgreementPresenter_Factory(
        fragmentProvider,
        agreementRepositoryProvider,
        userRepositoryProvider,
        pictureRepositoryProvider);
  }

  /**
   * Builds a presenter from values already in hand, without touching any provider; the argument
   * order matches the presenter constructor.
   */
  public static VehicleUseAgreementPresenter newInstance(
      VehicleUseAgreementFragment fragment,
      AgreementRepository agreementRepository,
      UserRepository userRepository,
      PictureRepository pictureRepository) {
    return new VehicleUseAgreementPresenter(
        fragment,
        agreementRepository,
        userRepository,
        pictureRepository);
  }

  /**
   * Calls get() on all four providers in declaration order on every invocation, so any sharing of
   * dependencies between presenters depends only on how those providers are scoped.
   */
  public VehicleUseAgreementPresenter createPresenter() {
    return new VehicleUseAgreementPresenter(
        fragmentProvider.get(),
        agreementRepositoryProvider.get(),
        userRepositoryProvider.get(),
        pictureRepositoryProvider.get());
  }
}
