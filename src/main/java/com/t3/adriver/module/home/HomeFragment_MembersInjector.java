/*
 * Fills HomeFragment's injected fields from Dagger providers. The constructor, or create, stores
 * five providers; injectMembers then calls get on each of them once per injection. It first hands
 * the android injector and the presenter to the base-class injectors and then writes
 * userRepository, sp and configRepository straight into the fragment.
 */
package com.t3.adriver.module.home;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.SP;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Providers rather than instances are held, so each injectMembers call asks for a value anew; an
   * unscoped binding yields a fresh object for each fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<HomePresenter> presenter;

  private final Provider<UserRepository> userRepository;

  private final Provider<SP> sp;

  private final Provider<ConfigRepository> configRepository;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<HomePresenter> presenter,
      Provider<UserRepository> userRepository, Provider<SP> sp,
      Provider<ConfigRepository> configRepository) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenter = presenter;
    this.userRepository = userRepository;
    this.sp = sp;
    this.configRepository = configRepository;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<HomePresenter> presenter,
      Provider<UserRepository> userRepository, Provider<SP> sp,
      Provider<ConfigRepository> configRepository) {
    return new HomeFragment_MembersInjector(
        dispatchingInjector, presenter, userRepository, sp, configRepository);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Base-class members are set before the fragment's own fields.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjector.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenter.get());
    injectUserRepository(instance, userRepository.get());
    injectSp(instance, sp.get());
    injectConfigRepository(instance, configRepository.get());
  }

  /**
   * Static and public, so a fragment can be filled without an injector instance; the direct write
   * needs the field to be visible from this package.
   */
  public static void injectUserRepository(HomeFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSp(HomeFragment instance, SP sp) {
    instance.sp = sp;
  }

  public static void injectConfigRepository(HomeFragment instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
