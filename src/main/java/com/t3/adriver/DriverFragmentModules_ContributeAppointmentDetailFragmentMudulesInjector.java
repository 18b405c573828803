/*
 * Sets up dagger.android injection for AppointmentDetailFragment. The module lists the
 * subcomponent so its Factory can be bound, and the binding adds that factory to the
 * fragment-class map.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.appointment.AppointmentDetailFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector.AppointmentDetailFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector {
  private DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector() {}

  /**
   * The method is abstract because Dagger generates the binding from its signature; the parameter
   * type fixes which factory is used.
   */
  @Binds
  @IntoMap
  @ClassKey(AppointmentDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAppointmentDetailFragmentFactory(AppointmentDetailFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings here live per fragment subcomponent and are not shared with any other
   * fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface AppointmentDetailFragmentSubcomponent extends AndroidInjector<AppointmentDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentDetailFragment> {}
  }
}
