/*
 * Dagger factory that builds an IolationApplyPresenter from four providers: the fragment and the
 * user, order and picture repositories. get resolves every provider again on each call and
 * constructs a new presenter each time. The static helpers either wrap providers in a factory or
 * build a presenter straight from ready instances.
 */
package com.t3.adriver.module.iolation.apply.edit;

import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IolationApplyPresenter_Factory implements Factory<IolationApplyPresenter> {
  private final Provider<IolationApplyFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PictureRepository> pictureRepositoryProvider;

  public IolationApplyPresenter_Factory(Provider<IolationApplyFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
  }

  @Override
  public IolationApplyPresenter get() {
    // Provider values are passed in the presenter constructor's order: view, user, order, picture.
    return new IolationApplyPresenter(fragmentProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), pictureRepositoryProvider.get());
  }

  public static IolationApplyPresenter_Factory create(
      Provider<IolationApplyFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    return new IolationApplyPresenter_Factory(fragmentProvider, userRepositoryProvider, orderRepositoryProvider, pictureRepositoryProvider);
  }

  public static IolationApplyPresenter newIolationApplyPresenter(IolationApplyFragment view,
      UserRepository userRepository, OrderRepository orderRepository,
      PictureRepository pictureRepository) {
    // Skips the providers entirely, for callers that already hold all four dependencies.
    return new IolationApplyPresenter(view, userRepository, orderRepository, pictureRepository);
  }
}
