/*
 * Builds ChargeWebPresenter from four providers. On every call, get() asks each provider for a
 * value and passes them to newInstance in the constructor's order: the activity as view, then the
 * user, charging and H5 repositories. create only stores the providers, and newInstance builds the
 * presenter from ready values with no providers involved.
 */
package com.briletia.car.driver.charge.nativewithh5;

import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.h5.H5Repository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeWebPresenter_Factory implements Factory<ChargeWebPresenter> {
  private final Provider<ChargeWebActivity> activityProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private final Provider<H5Repository> h5RepositoryProvider;

  public ChargeWebPresenter_Factory(
      Provider<ChargeWebActivity> activityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<H5Repository> h5RepositoryProvider) {
    this.activityProvider = activityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.chargingRepositoryProvider = chargingRepositoryProvider;
    this.h5RepositoryProvider = h5RepositoryProvider;
  }

  @Override
  public ChargeWebPresenter get() {
    // No caching: two get() calls give two separate presenters, each built from what the providers
    // return at that moment.
    return newInstance(
        activityProvider.get(),
        userRepositoryProvider.get(),
        chargingRepositoryProvider.get(),
        h5RepositoryProvider.get());
  }

  public static ChargeWebPresenter_Factory create(
      Provider<ChargeWebActivity> activityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<H5Repository> h5RepositoryProvider) {
    return new ChargeWebPresenter_Factory(
        activityProvider, userRepositoryProvider, chargingRepositoryProvider, h5RepositoryProvider);
  }

  /**
   * The argument order must follow the ChargeWebPresenter constructor.
   */
  public static ChargeWebPresenter newInstance(
      ChargeWebActivity view,
      UserRepository userRepository,
      ChargingRepository chargingRepository,
      H5Repository h5Repository) {
    return new ChargeWebPresenter(view, userRepository, chargingRepository, h5Repository);
  }
}
