/*
 * Lists the charging activities that Dagger Android injects. For each abstract method marked
 * @ContributesAndroidInjector, Dagger generates a module named after the method. That module
 * declares an @ActivityScope subcomponent for the returned activity and binds its factory into a
 * map keyed by activity class. Dagger never calls these methods; only their return types and
 * annotations matter. Adding an activity to injection means adding one method here, and removing a
 * method removes that activity's injector.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.component.BaseActivityComponent;
import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListActivity;
import com.briletia.car.driver.charge.main.ChargingMainActivity;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterActivity;
import com.briletia.car.driver.charge.myaccount.MyAccountActivity;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebActivity;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity;
import com.briletia.car.driver.charge.openfreepay.OpenFreePayActivity;
import com.briletia.car.driver.charge.selectcity.SelectCityActivity;
import com.briletia.car.driver.charge.selectlocation.SelectLocationActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Charging screens (activities) that Dagger injects; each method names one class-keyed injector.
 */
@Module(subcomponents = {BaseActivityComponent.class})
public abstract class ChargeActivityModules {

  // The method name sets the name of the generated module,
  // ChargeActivityModules_ContributeChargePileListActivityMudulesInjector, so renaming the method
  // renames that class.
  @ActivityScope
  @ContributesAndroidInjector
  abstract ChargePileListActivity contributeChargePileListActivityMudulesInjector();

  @ActivityScope
  @ContributesAndroidInjector
  abstract ChargeWebActivity contributeChargeWebActivityMuduleInject();

  @ActivityScope
  @ContributesAndroidInjector
  abstract ChargingAreaFilterActivity contributeChargingAreaFilterActivityMudulesInjector();

  @ActivityScope
  @ContributesAndroidInjector
  abstract ChargingMainActivity contributeChargingMainActivityInjector();

  @ActivityScope
  @ContributesAndroidInjector
  abstract MyAccountActivity contributeMyAccountActivityMuduleInject();

  @ActivityScope
  @ContributesAndroidInjector
  abstract OpenFreePayActivity contributeOpenFreePayActivityMuduleInject();

  @ActivityScope
  @ContributesAndroidInjector
  abstract RechargeWebActivity contributeRechargeWebActivityMuduleInject();

  @ActivityScope
  @ContributesAndroidInjector
  abstract SelectCityActivity contributeSelectCityActivityMuduleInject();

  @ActivityScope
  @ContributesAndroidInjector
  abstract SelectLocationActivity contributeSelectLocationActivityMuduleInject();
}
