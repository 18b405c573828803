/*
 * Fills the injected members of a RechargeWebActivity from four providers. The constructor and
 * create only store the providers, and each injectMembers call takes one instance from each of
 * them. The Android injector and the presenter are set through the base Dagger and MVP activity
 * injectors, and the two repositories go into the activity's own fields. The static inject methods
 * set a single field without any provider.
 */
package com.briletia.car.driver.charge.myaccount.h5;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.h5.H5Repository;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RechargeWebActivity_MembersInjector implements MembersInjector<RechargeWebActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<RechargeWebPresenter> presenterProvider;

  private final Provider<H5Repository> h5RepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the providers as given, and nothing is fetched here. Each injection gets whatever a
   * provider hands out at the moment injectMembers runs.
   */
  public RechargeWebActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<RechargeWebPresenter> presenterProvider,
      Provider<H5Repository> h5RepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.h5RepositoryProvider = h5RepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<RechargeWebActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<RechargeWebPresenter> presenterProvider,
      Provider<H5Repository> h5RepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RechargeWebActivity_MembersInjector(
        dispatchingInjectorProvider, presenterProvider, h5RepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(RechargeWebActivity instance) {
    // Base-class members come first, the Android injector and then the presenter, and the
    // activity's own fields follow; get() is called once per provider per injection.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectH5Repository(instance, h5RepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectH5Repository(RechargeWebActivity instance, H5Repository h5Repository) {
    // Writes the field directly, so mH5Repository cannot be private in RechargeWebActivity.
    instance.mH5Repository = h5Repository;
  }

  public static void injectUserRepository(RechargeWebActivity instance, UserRepository userRepository) {
    instance.mUserRepository = userRepository;
  }
}
