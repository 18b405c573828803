/*
 * Fills ChargeWebActivity's injected fields from four providers. injectMembers first runs the two
 * base-class injectors, then sets mH5Repository, mUserRepository and mPresenter in that order.
 * BaseMvpActivity_MembersInjector.injectPresenter and this class's injectPresenter each receive a
 * presenter from their own presenterProvider.get() call. The static inject methods write the
 * activity's fields directly, so those fields must stay visible within the package.
 */
package com.briletia.car.driver.charge.nativewithh5;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.h5.H5Repository;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChargeWebActivity_MembersInjector implements MembersInjector<ChargeWebActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ChargeWebPresenter> presenterProvider;

  private final Provider<H5Repository> h5RepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChargeWebActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ChargeWebPresenter> presenterProvider,
      Provider<H5Repository> h5RepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.h5RepositoryProvider = h5RepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory that only forwards the four providers to the constructor.
   */
  public static MembersInjector<ChargeWebActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ChargeWebPresenter> presenterProvider,
      Provider<H5Repository> h5RepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChargeWebActivity_MembersInjector(
        dispatchingInjectorProvider,
        presenterProvider,
        h5RepositoryProvider,
        userRepositoryProvider);
  }

  @Override
  public void injectMembers(ChargeWebActivity instance) {
    // The base-class injectors run first, so the activity's own fields are written after whatever
    // the base classes set.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectH5Repository(instance, h5RepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field writes that need no injector instance, so they can also be called on their own.
   */
  public static void injectH5Repository(ChargeWebActivity instance, H5Repository h5Repository) {
    instance.mH5Repository = h5Repository;
  }

  public static void injectUserRepository(
      ChargeWebActivity instance, UserRepository userRepository) {
    instance.mUserRepository = userRepository;
  }

  public static void injectPresenter(ChargeWebActivity instance, ChargeWebPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
