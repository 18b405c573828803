/*
 * Builds SetHomeAddressPresenter from providers for the fragment, the user repository and the
 * picture repository. Each get() asks all three providers again and makes a new presenter, so
 * nothing is cached here. newInstance skips the providers and calls the constructor directly with
 * the given values.
 */
package com.t3.adriver.module.mine.setting.set;

import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetHomeAddressPresenter_Factory implements Factory<SetHomeAddressPresenter> {
  private final Provider<SetHomeAddressFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PictureRepository> pictureRepositoryProvider;

  public SetHomeAddressPresenter_Factory(
      Provider<SetHomeAddressFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PictureRepository> pictureRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
  }

  @Override
  public SetHomeAddressPresenter get() {
    // Arguments follow the constructor order: the view, then the UserRepository kept as picRepo,
    // then the PictureRepository.
    return new SetHomeAddressPresenter(fragmentProvider.get(), userRepositoryProvider.get(), pictureRepositoryProvider.get());
  }

  public static SetHomeAddressPresenter_Factory create(
      Provider<SetHomeAddressFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PictureRepository> pictureRepositoryProvider) {
    // Only stores the providers; no presenter exists until get() is called.
    return new SetHomeAddressPresenter_Factory(fragmentProvider, userRepositoryProvider, pictureRepositoryProvider);
  }

  public static SetHomeAddressPresenter newInstance(SetHomeAddressFragment view, UserRepository repository, PictureRepository pictureRepository1) {
    return new SetHomeAddressPresenter(view, repository, pictureRepository1);
  }
}
