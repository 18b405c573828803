/*
 * Dagger members injector for the achievements fragment. It holds providers for the Android
 * injector and the presenter. On injectMembers it fetches one instance from each and passes them
 * to the base fragment classes' static helpers, so getPresenter() returns the injected presenter.
 */
package com.t3.adriver.module.achievements;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AchievementsFragment_MembersInjector implements MembersInjector<AchievementsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<AchievementsPresenter> presenter;

  public AchievementsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<AchievementsPresenter> presenter) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenter = presenter;
  }

  /**
   * Static factory that wraps the two providers in a new injector.
   */
  public static MembersInjector<AchievementsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<AchievementsPresenter> presenter) {
    return new AchievementsFragment_MembersInjector(dispatchingInjector, presenter);
  }

  @Override
  public void injectMembers(AchievementsFragment instance) {
    // The Android injector is filled before the presenter. Each provider's get() is called once
    // per injection.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
