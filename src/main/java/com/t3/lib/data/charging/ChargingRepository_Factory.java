/*
 * Supplies ChargingRepository to Dagger through its Factory interface. create always returns the
 * one shared factory, while get and newInstance build a new repository on every call.
 */
package com.t3.lib.data.charging;

import dagger.internal.Factory;

public final class ChargingRepository_Factory implements Factory<ChargingRepository> {
  private static final ChargingRepository_Factory INSTANCE = new ChargingRepository_Factory();

  @Override
  public ChargingRepository get() {
    return newInstance();
  }

  public static ChargingRepository_Factory create() {
    return INSTANCE;
  }

  public static ChargingRepository newInstance() {
    return new ChargingRepository();
  }
}
