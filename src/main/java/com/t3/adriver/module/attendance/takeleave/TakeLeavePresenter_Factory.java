/*
 * Builds leave presenters from an activity provider and a user repository provider. Each get call
 * creates a new presenter from fresh provider values, while newTakeLeavePresenter builds one
 * directly from given instances without any provider.
 */
package com.t3.adriver.module.attendance.takeleave;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakeLeavePresenter_Factory implements Factory<TakeLeavePresenter> {
  private final Provider<TakeLeaveActivity> activityProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TakeLeavePresenter_Factory(Provider<TakeLeaveActivity> activityProvider, Provider<UserRepository> userRepositoryProvider) {  
    this.activityProvider = activityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public TakeLeavePresenter createPresenter() {  
      return new TakeLeavePresenter(activityProvider.get(), userRepositoryProvider.get());
  }

  @Override
  public TakeLeavePresenter get() {  
    // Nothing is cached, so every call returns a new presenter instance.
    return createPresenter();
  }

  public static TakeLeavePresenter_Factory create(Provider<TakeLeaveActivity> activityProvider, Provider<UserRepository> userRepositoryProvider) {  
      return new TakeLeavePresenter_Factory(activityProvider, userRepositoryProvider);
  }

  public static TakeLeavePresenter newTakeLeavePresenter(TakeLeaveActivity view, UserRepository userRepository) {  
    return new TakeLeavePresenter(view, userRepository);
  }
}
