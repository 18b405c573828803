package com.briletia.car.driver.msglib.center;

import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter, so each call also registers one more IM
 * message listener.
 */
public final class MsgCenterPresenter_Factory implements Factory<MsgCenterPresenter> {
  private final Provider<MsgCenterFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public MsgCenterPresenter_Factory(
      Provider<MsgCenterFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public MsgCenterPresenter get() {
    return newPresenter();
  }

  public MsgCenterPresenter newPresenter() {
    // The fragment and both repositories are pulled from their providers at build time, not when
    // the factory is created.
    return new MsgCenterPresenter(
        fragmentProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static MsgCenterPresenter_Factory create(
      Provider<MsgCenterFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new MsgCenterPresenter_Factory(
        fragmentProvider, userRepositoryProvider, configRepositoryProvider);
  }

  /**
   * Builds a presenter directly from the given instances without using any providers.
   */
  public static MsgCenterPresenter newInstance(
      MsgCenterFragment view, UserRepository userRepository, ConfigRepository configRepository) {
    return new MsgCenterPresenter(view, userRepository, configRepository);
  }
}
