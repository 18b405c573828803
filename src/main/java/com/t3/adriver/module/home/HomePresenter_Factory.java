/*
 * Dagger Factory for HomePresenter. It keeps one Provider for each of the presenter's seven
 * constructor dependencies: the fragment, the order, user, config, picture and agreement
 * repositories, and the AMapManager. get() asks every provider for a value and passes them in a
 * fixed order to a new HomePresenter. The static create wraps a set of providers in a factory.
 * newInstance skips providers and builds a presenter directly from instances.
 */
package com.t3.adriver.module.home;

import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field is final and set once in the constructor, so one factory always draws from the same
 * seven sources.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeFragment> fragmentProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<PictureRepository> pictureRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public HomePresenter_Factory(
      Provider<HomeFragment> fragmentProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<PictureRepository> pictureRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public HomePresenter get() {
    // Every get() call builds a new presenter and calls get() on all seven providers. Any sharing
    // of instances therefore depends on how those providers are scoped. The argument order must
    // match the HomePresenter constructor.
    return new HomePresenter(
        fragmentProvider.get(),
        orderRepositoryProvider.get(),
        userRepositoryProvider.get(),
        configRepositoryProvider.get(),
        aMapManagerProvider.get(),
        pictureRepositoryProvider.get(),
        agreementRepositoryProvider.get());
  }

  /**
   * Builds a factory from the providers alone, without resolving any of them until get() is
   * called.
   */
  public static HomePresenter_Factory create(
      Provider<HomeFragment> fragmentProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<PictureRepository> pictureRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new HomePresenter_Factory(
        fragmentProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider,
        aMapManagerProvider,
        pictureRepositoryProvider,
        agreementRepositoryProvider);
  }

  /**
   * Constructs a presenter from ready instances, using the same argument order as get().
   */
  public static HomePresenter newInstance(
      HomeFragment fragment,
      OrderRepository orderRepository,
      UserRepository userRepository,
      ConfigRepository configRepository,
      AMapManager aMapManager,
      PictureRepository pictureRepository,
      AgreementRepository agreementRepository) {
    return new HomePresenter(
        fragment,
        orderRepository,
        userRepository,
        configRepository,
        aMapManager,
        pictureRepository,
        agreementRepository);
  }
}
