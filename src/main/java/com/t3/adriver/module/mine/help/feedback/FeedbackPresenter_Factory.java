/*
 * Builds FeedbackPresenter instances for injection. Each get() pulls fresh values from the three
 * providers and constructs a new presenter, so every call returns a separate instance.
 */
package com.t3.adriver.module.mine.help.feedback;

import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<PictureRepository> pictureRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeedBackFragment> feedBackFragmentProvider;

  public FeedbackPresenter_Factory(Provider<PictureRepository> pictureRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedBackFragment> feedBackFragmentProvider) {
    this.pictureRepositoryProvider = pictureRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.feedBackFragmentProvider = feedBackFragmentProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Arguments are passed in constructor order: picture repository, then user repository, then
    // fragment.
    return new FeedbackPresenter(pictureRepositoryProvider.get(), userRepositoryProvider.get(), feedBackFragmentProvider.get());
  }

  /**
   * Static creation of the factory from its providers, equivalent to calling the constructor.
   */
  public static FeedbackPresenter_Factory create(Provider<PictureRepository> pictureRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedBackFragment> feedBackFragmentProvider) {
    return new FeedbackPresenter_Factory(pictureRepositoryProvider, userRepositoryProvider, feedBackFragmentProvider);
  }

  /**
   * Builds a presenter directly from ready values, without going through the providers.
   */
  public static FeedbackPresenter newInstance(PictureRepository pictureRepository, UserRepository userRepository,
      FeedBackFragment feedBackFragment) {
    return new FeedbackPresenter(pictureRepository, userRepository, feedBackFragment);
  }
}
