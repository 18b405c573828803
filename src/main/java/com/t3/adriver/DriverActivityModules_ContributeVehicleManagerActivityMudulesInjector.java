/*
 * Lets Dagger inject VehicleManagerActivity: it declares a subcomponent scoped with ActivityScope
 * and adds that subcomponent's factory to the class-keyed map of injector factories that Android
 * injection dispatch reads.
 */
package com.t3.adriver;

import com.t3.adriver.module.vehiclemanager.service.VehicleManagerActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector.VehicleManagerActivitySubcomponent.class
)
public abstract class DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector {
    /**
     * No instance is ever needed, because the module holds only abstract bindings.
     */
    private DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector() {}

    /**
     * The key is the exact activity class, so a subclass of VehicleManagerActivity would not match
     * this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(VehicleManagerActivity.class)
    abstract AndroidInjector.Factory<?> bindVehicleManagerActivityFactory(VehicleManagerActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface VehicleManagerActivitySubcomponent extends AndroidInjector<VehicleManagerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VehicleManagerActivity> {}
    }
}
