/*
 * Dagger factory for VehicleManagerRepository, which needs no dependencies.
 */
package com.t3.lib.data.vehiclemanager;

import dagger.internal.Factory;

public final class VehicleManagerRepository_Factory implements Factory<VehicleManagerRepository> {
  /**
   * One shared factory suffices because it holds no state; create always returns it, while get and
   * newInstance each build a new repository.
   */
  private static final VehicleManagerRepository_Factory INSTANCE = new VehicleManagerRepository_Factory();

  @Override
  public VehicleManagerRepository get() {
    return new VehicleManagerRepository();
  }

  public static VehicleManagerRepository_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link VehicleManagerRepository#VehicleManagerRepository()}. */
  public static VehicleManagerRepository newInstance() {
    return new VehicleManagerRepository();
  }
}
