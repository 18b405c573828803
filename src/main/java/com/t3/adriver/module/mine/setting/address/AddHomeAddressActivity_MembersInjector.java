/*
 * Dagger members injector for AddHomeAddressActivity. It fills the activity's fields from three
 * providers. injectMembers first sets the Android injector through the base activity's injector,
 * then the presenter through the MVP base's injector, and last the activity's own user repository.
 * Each provider's get() is called once per injection, at the moment that field is set. The static
 * injectUserRepository writes the field directly, so it can also be called on its own.
 */
package com.t3.adriver.module.mine.setting.address;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills AddHomeAddressActivity's fields: the android injector and presenter of its bases, then its
 * user repository.
 */
public final class AddHomeAddressActivity_MembersInjector implements MembersInjector<AddHomeAddressActivity> {
  /**
   * Supplies the Android injector field that BaseDaggerActivity declares.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the presenter field that BaseMvpActivity declares.
   */
  private final Provider<AddHomeAddressPresenter> presenterProvider;

  /**
   * Supplies the userRepository field declared on the activity itself.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public AddHomeAddressActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddHomeAddressPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<AddHomeAddressActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddHomeAddressPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AddHomeAddressActivity_MembersInjector(androidInjectorProvider, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(AddHomeAddressActivity instance) {
    // Base class fields are filled before the activity's own field.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why that field cannot be private.
   */
  public static void injectUserRepository(AddHomeAddressActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
