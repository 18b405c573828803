/*
 * Fills a FeedBackFragment's injected fields from four providers. The base-fragment injector and
 * the presenter are set through the parent classes' static injectors, then userRepository and
 * aMapManager are written directly. Injection has to happen before initView, because setupInputs
 * and submitFeedback dereference userRepository and aMapManager.
 */
package com.t3.adriver.module.mine.help.feedback;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FeedBackFragment_MembersInjector
    implements MembersInjector<FeedBackFragment> {
  private final Provider<DispatchingAndroidInjector<Object>>
      dispatchingInjectorProvider;

  private final Provider<FeedbackPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public FeedBackFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<FeedbackPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  public static MembersInjector<FeedBackFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<FeedbackPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new FeedBackFragment_MembersInjector(dispatchingInjectorProvider, presenterProvider, userRepositoryProvider, aMapManagerProvider);
  }

  @Override
  public void injectMembers(FeedBackFragment instance) {
    // Follows the class hierarchy: base fragment fields first, then the presenter, then this
    // class's own fields. Each provider is asked for a value on every injectMembers call.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAMapManager(instance, aMapManagerProvider.get());
  }

  /**
   * Writes the package-private field directly; the static form lets it be called without an
   * injector instance.
   */
  public static void injectUserRepository(
      FeedBackFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAMapManager(
      FeedBackFragment instance, AMapManager aMapManager) {
    instance.aMapManager = aMapManager;
  }
}
