/*
 * Dagger factory for AskForLeavePresenter. It holds one provider per constructor argument and
 * builds a new presenter from them on each get(). create wraps the providers, and newInstance is
 * the direct constructor call that both paths share.
 */
package com.t3.adriver.module.attendance.leave;

import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskForLeavePresenter_Factory implements Factory<AskForLeavePresenter> {
  private final Provider<AskForLeaveFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PictureRepository> pictureRepositoryProvider;

  public AskForLeavePresenter_Factory(
      Provider<AskForLeaveFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
  }

  @Override
  public AskForLeavePresenter get() {
    // Each call pulls a value from every provider, so a new presenter is built each time; whether
    // the fragment and repositories are shared depends on how the providers are scoped.
    return newInstance(fragmentProvider.get(), userRepositoryProvider.get(), pictureRepositoryProvider.get());
  }

  public static AskForLeavePresenter_Factory create(
      Provider<AskForLeaveFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    return new AskForLeavePresenter_Factory(fragmentProvider, userRepositoryProvider, pictureRepositoryProvider);
  }

  public static AskForLeavePresenter newInstance(
      AskForLeaveFragment fragment, UserRepository userRepository, PictureRepository pictureRepository) {
    return new AskForLeavePresenter(fragment, userRepository, pictureRepository);
  }
}
