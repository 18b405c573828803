/*
 * Dagger members injector whose only job is to give RouteNavigateMapFragment a UserRepository from
 * its provider.
 */
package com.briletia.car.driver.order.route;

import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteNavigateMapFragment_MembersInjector implements MembersInjector<RouteNavigateMapFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RouteNavigateMapFragment_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<RouteNavigateMapFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RouteNavigateMapFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(RouteNavigateMapFragment instance) {
    // The provider is asked again on every call.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(RouteNavigateMapFragment instance,
      UserRepository userRepository) {
    // Direct field write, so userRepository in the fragment needs package or wider visibility.
    instance.userRepository = userRepository;
  }
}
