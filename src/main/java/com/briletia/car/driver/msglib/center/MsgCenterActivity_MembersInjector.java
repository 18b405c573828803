package com.briletia.car.driver.msglib.center;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects only the members MsgCenterActivity inherits, since it declares no injected fields of its
 * own.
 */
public final class MsgCenterActivity_MembersInjector implements MembersInjector<MsgCenterActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MsgCenterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MsgCenterActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MsgCenterActivity_MembersInjector(dispatchingInjectorProvider, userRepositoryProvider);
  }

  /**
   * The base dagger activity's injector is set first, then BaseDaggerV1Activity's repository. Each
   * get() asks the provider again, so an unscoped binding gives a new object per injection.
   */
  @Override
  public void injectMembers(MsgCenterActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
