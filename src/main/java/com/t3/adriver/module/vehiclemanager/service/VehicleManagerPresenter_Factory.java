/*
 * Builds the presenter from four providers, one per constructor argument, calling get on each
 * every time get is called, so each presenter receives whatever the providers return at that
 * moment. create wraps a set of providers into a factory, while newInstance builds a presenter
 * straight from ready arguments with no providers involved.
 */
package com.t3.adriver.module.vehiclemanager.service;

import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vehiclemanager.VehicleManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleManagerPresenter_Factory implements Factory<VehicleManagerPresenter> {
  /**
   * Supplies the bind fragment that becomes the presenter's view.
   */
  private final Provider<BindVehicleFragment> fragmentProvider;

  private final Provider<AMapManager> mapManagerProvider;

  private final Provider<VehicleManagerRepository> vehicleRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public VehicleManagerPresenter_Factory(Provider<BindVehicleFragment> fragmentProvider, Provider<AMapManager> mapManagerProvider, Provider<VehicleManagerRepository> vehicleRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {  
      this.fragmentProvider = fragmentProvider;
      this.mapManagerProvider = mapManagerProvider;
      this.vehicleRepositoryProvider = vehicleRepositoryProvider;
      this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public VehicleManagerPresenter get() {  
    // Argument order must match the constructor: fragment, map manager, vehicle repository, user
    // repository.
    return new VehicleManagerPresenter(fragmentProvider.get(), mapManagerProvider.get(), vehicleRepositoryProvider.get(), userRepositoryProvider.get());  }

  public static VehicleManagerPresenter_Factory create(Provider<BindVehicleFragment> fragmentProvider, Provider<AMapManager> mapManagerProvider, Provider<VehicleManagerRepository> vehicleRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {  
      return new VehicleManagerPresenter_Factory(fragmentProvider, mapManagerProvider, vehicleRepositoryProvider, userRepositoryProvider);
  }

  /**
   * For callers that already hold every dependency and need no providers.
   */
  public static VehicleManagerPresenter newInstance(BindVehicleFragment fragment, AMapManager mapManager, VehicleManagerRepository vehicleRepository, UserRepository userRepository) {  
    return new VehicleManagerPresenter(fragment, mapManager, vehicleRepository, userRepository);
  }
}
