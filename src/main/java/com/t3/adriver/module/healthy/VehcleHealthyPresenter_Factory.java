/*
 * Builds VehcleHealthyPresenter instances from three providers: the activity, the user repository
 * and the picture repository. get() asks each provider again on every call and constructs a new
 * presenter, so nothing is cached here. create wraps the providers in a factory, while
 * newVehcleHealthyPresenter takes ready objects and calls the constructor directly.
 */
package com.t3.adriver.module.healthy;

import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehcleHealthyPresenter_Factory implements Factory<VehcleHealthyPresenter> {
  private final Provider<VehcleHealthyActivity> activityProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PictureRepository> pictureRepositoryProvider;

  public VehcleHealthyPresenter_Factory(
      Provider<VehcleHealthyActivity> activityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
  }

  @Override
  public VehcleHealthyPresenter get() {
    // The provider order matches the constructor parameters: the activity first, then the user
    // repository, then the picture repository.
    return new VehcleHealthyPresenter(
        activityProvider.get(), userRepositoryProvider.get(), pictureRepositoryProvider.get());
  }

  public static VehcleHealthyPresenter_Factory create(
      Provider<VehcleHealthyActivity> activityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    return new VehcleHealthyPresenter_Factory(
        activityProvider, userRepositoryProvider, pictureRepositoryProvider);
  }

  /** Proxies {@link VehcleHealthyPresenter#VehcleHealthyPresenter} */
  public static VehcleHealthyPresenter newVehcleHealthyPresenter(
      VehcleHealthyActivity activity, UserRepository userRepository, PictureRepository pictureRepository) {
    return new VehcleHealthyPresenter(activity, userRepository, pictureRepository);
  }
}
