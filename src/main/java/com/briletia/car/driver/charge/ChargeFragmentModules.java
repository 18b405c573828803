/*
 * Lists the charging fragments that Dagger Android injects. For each abstract method marked
 * @ContributesAndroidInjector, Dagger generates a module named after the method, such as
 * ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector. That module declares a
 * @FragmentScope subcomponent and binds its factory into a map keyed by fragment class. Dagger
 * never calls these methods; their return types choose the fragments.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.component.BaseFragmentComponent;
import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListFragment;
import com.briletia.car.driver.charge.main.ChargingMainFragment;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterFragment;
import com.briletia.car.driver.charge.myaccount.MyAccountFragment;
import com.briletia.car.driver.charge.scan.ChargingScanFragment;
import com.briletia.car.driver.charge.selectcity.SelectCityFragmentNew;
import com.briletia.car.driver.charge.selectlocation.SelectLocationFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Charging pages (fragments) that Dagger injects; each method names one class-keyed injector.
 */
@Module(subcomponents = {BaseFragmentComponent.class})
public abstract class ChargeFragmentModules {

  // @FragmentScope applies to the generated subcomponent, so scoped bindings are shared only
  // within one fragment instance's injection.
  @FragmentScope
  @ContributesAndroidInjector
  abstract ChargePileListFragment contributeChargePileListFragmentMudulesInjector();

  @FragmentScope
  @ContributesAndroidInjector
  abstract ChargingAreaFilterFragment contributeChargingAreaFilterFragmentMudulesInjector();

  @FragmentScope
  @ContributesAndroidInjector
  abstract ChargingMainFragment contributeChargingMainFragmentMudulesInjector();

  @FragmentScope
  @ContributesAndroidInjector
  abstract ChargingScanFragment contributeChargingScanFragmentMudulesInjector();

  @FragmentScope
  @ContributesAndroidInjector
  abstract MyAccountFragment contributeMyAccountFragmentMudulesInjector();

  // The key is SelectCityFragmentNew itself, so any other fragment class needs a method of its
  // own.
  @FragmentScope
  @ContributesAndroidInjector
  abstract SelectCityFragmentNew contributeSelectCityFragmentNewMudulesInjector();

  @FragmentScope
  @ContributesAndroidInjector
  abstract SelectLocationFragment contributeSelectLocationFragmentMudulesInjector();
}
