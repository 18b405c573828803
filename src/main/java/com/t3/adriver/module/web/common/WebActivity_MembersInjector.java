/*
 * Fills a WebActivity's fields from Dagger providers. injectMembers first sets the fields declared
 * by its base classes, the Android injector and the MVP presenter, through those classes' own
 * injectors. It then sets WebActivity's presenter, user repository, SP and AMapManager fields.
 * Each Provider is asked for a value at the moment its field is set.
 */
package com.t3.adriver.module.web.common;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.SP;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WebPresenter> webPresenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SP> spProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public WebActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WebPresenter> webPresenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SP> spProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.webPresenterProvider = webPresenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.spProvider = spProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  /**
   * Static factory with the same arguments as the constructor. The providers are only stored here,
   * and none is called until injectMembers runs.
   */
  public static MembersInjector<WebActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WebPresenter> webPresenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SP> spProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new WebActivity_MembersInjector(
        androidInjectorProvider,
        webPresenterProvider,
        userRepositoryProvider,
        spProvider,
        aMapManagerProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // webPresenterProvider.get() is called twice, once for the base presenter field and once for
    // mWebPresenter. The two fields hold the same object only if that provider returns the same
    // instance on each call.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, webPresenterProvider.get());
    injectWebPresenter(instance, webPresenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSP(instance, spProvider.get());
    injectAMapManager(instance, aMapManagerProvider.get());
  }

  /**
   * Assigns the field directly, so mWebPresenter and the other injected fields in WebActivity must
   * not be private. The static setters also let one field be set without building the whole
   * injector.
   */
  public static void injectWebPresenter(WebActivity instance, WebPresenter webPresenter) {
    instance.mWebPresenter = webPresenter;
  }

  public static void injectUserRepository(WebActivity instance,
      UserRepository userRepository) {
    instance.mUserRepository = userRepository;
  }

  public static void injectSP(WebActivity instance, SP sP) {
    instance.mSP = sP;
  }

  public static void injectAMapManager(WebActivity instance, AMapManager aMapManager) {
    instance.mAapManager = aMapManager;
  }
}
