/*
 * Fills SettingActivity's injected members in a fixed order. The dispatching Android injector is
 * set through the base activity's injector, the presenter through BaseMvpActivity's injector, and
 * userRepository by direct field assignment. injectMembers pulls a value from each provider on
 * every call, so scoping depends on the providers and not on this class.
 */
package com.t3.adriver.module.mine.setting;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<SettingPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<SettingPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<SettingPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SettingActivity_MembersInjector(
         dispatchingInjector, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {

    // Base-class members are injected before the activity's own field, following the inheritance
    // chain from BaseDaggerActivity through BaseMvpActivity.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(SettingActivity instance,
      UserRepository userRepository) {
    // Direct assignment works because the field is package-private and this class shares the
    // activity's package.
    instance.userRepository = userRepository;
  }
}
