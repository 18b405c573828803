/*
 * Builds VerifingPresenter instances for Dagger: each get() pulls the activity, the user
 * repository and the picture repository from their providers and passes them to the constructor.
 * create wraps three providers in a factory, and newInstance builds a presenter straight from
 * ready values without any providers.
 */
package com.t3.adriver.module.authorize.verifying;

import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifingPresenter_Factory implements Factory<VerifingPresenter> {
  private final Provider<VerifyingActivity> activityProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PictureRepository> pictureRepositoryProvider;

  public VerifingPresenter_Factory(
      Provider<VerifyingActivity> activityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
  }

  @Override
  public VerifingPresenter get() {
    // The providers are read on every call, so each get() returns a new presenter; whether its
    // arguments are shared depends on how the providers themselves are scoped.
    return new VerifingPresenter(
        activityProvider.get(), userRepositoryProvider.get(), pictureRepositoryProvider.get());
  }

  public static VerifingPresenter_Factory create(
      Provider<VerifyingActivity> activityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    return new VerifingPresenter_Factory(
        activityProvider, userRepositoryProvider, pictureRepositoryProvider);
  }

  public static VerifingPresenter newInstance(
      VerifyingActivity mvpView,
      UserRepository userRepository,
      PictureRepository pictureRepository) {
    return new VerifingPresenter(mvpView, userRepository, pictureRepository);
  }
}
