/*
 * Wires member injection for ChargePileListActivity. The nested subcomponent's factory goes into a
 * map keyed by activity class. Injecting the activity looks up that factory, creates a
 * subcomponent and injects the activity's members.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ChargePileListActivity; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeActivityModules_ContributeChargePileListActivityMudulesInjector.ChargePileListActivitySubcomponent.class)
public abstract class ChargeActivityModules_ContributeChargePileListActivityMudulesInjector {
  private ChargeActivityModules_ContributeChargePileListActivityMudulesInjector() {}

  /**
   * Binds the factory into the map under ChargePileListActivity.class. A second entry with the
   * same key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(ChargePileListActivity.class)
  abstract AndroidInjector.Factory<?> bindChargePileListActivityFactory(
      ChargePileListActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ChargePileListActivitySubcomponent extends AndroidInjector<ChargePileListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChargePileListActivity> {}
  }
}
