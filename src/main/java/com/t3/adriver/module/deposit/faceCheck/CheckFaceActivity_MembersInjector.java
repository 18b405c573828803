/*
 * Dagger members injector for CheckFaceActivity. It keeps three providers that are fixed at
 * construction, and it reads nothing from them until injectMembers runs. injectMembers first fills
 * the fields of the two base classes through their own injectors, and then fills this activity's
 * user repository field.
 */
package com.t3.adriver.module.deposit.faceCheck;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the android injector and presenter of the base classes, then CheckFaceActivity's own user
 * repository.
 */
public final class CheckFaceActivity_MembersInjector implements MembersInjector<CheckFaceActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AddDriverMessagePresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CheckFaceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddDriverMessagePresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CheckFaceActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddDriverMessagePresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CheckFaceActivity_MembersInjector(
        androidInjectorProvider, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(CheckFaceActivity instance) {
    // Each provider's get() runs here, once per injectMembers call and not in the constructor.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * The method is public and static, so it can set the field without an injector instance. It
   * assigns the field directly, so userRepository must stay visible to this package.
   */
  public static void injectUserRepository(CheckFaceActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
