/*
 * Fills the leave screen's injectable members from three providers: the Android injector and the
 * presenter through the base activity injectors, then the user repository field. Each
 * injectMembers call takes a value from every provider, so each provider's own scope decides
 * whether instances are shared.
 */
package com.t3.adriver.module.attendance.takeleave;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TakeLeaveActivity_MembersInjector implements MembersInjector<TakeLeaveActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<TakeLeavePresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TakeLeaveActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingInjector, Provider<TakeLeavePresenter> presenterProvider, Provider<UserRepository> userRepositoryProvider) {  
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<TakeLeaveActivity> create(Provider<DispatchingAndroidInjector<Object>> dispatchingInjector, Provider<TakeLeavePresenter> presenterProvider, Provider<UserRepository> userRepositoryProvider) {  
      return new TakeLeaveActivity_MembersInjector(dispatchingInjector, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(TakeLeaveActivity instance) {  
    // The order follows the class hierarchy: base activity members first, then the MVP presenter,
    // then this class's own field.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());

    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());

    injectUserRepository(instance, userRepositoryProvider.get());
  }
  
  /**
   * Writes the package-private field directly, so this helper must sit in the same package as the
   * activity.
   */
  public static void injectUserRepository(TakeLeaveActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
