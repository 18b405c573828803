/*
 * Dagger-style injector that fills ProtocolWebActivity's injected fields from three providers.
 * injectMembers sets the base-class fields first, the android injector and then the presenter, and
 * the activity's own userRepository last. It calls each provider's get() once per injection, so
 * the provider decides whether the instances are shared. create and the constructor only store the
 * providers; nothing is fetched until injectMembers runs.
 */
package com.t3.adriver.module.web.protocol;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills ProtocolWebActivity's fields: the android injector and presenter of its bases, then its
 * user repository.
 */
public final class ProtocolWebActivity_MembersInjector implements MembersInjector<ProtocolWebActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProtocolWebPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ProtocolWebActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProtocolWebPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ProtocolWebActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProtocolWebPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProtocolWebActivity_MembersInjector(androidInjectorProvider, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(ProtocolWebActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which works because the activity's userRepository is
   * package-private and this class sits in the same package.
   */
  public static void injectUserRepository(ProtocolWebActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
