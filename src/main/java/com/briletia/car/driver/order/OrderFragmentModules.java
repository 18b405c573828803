/*
 * Registers nine order-flow fragments with dagger.android so each is member-injected by its own
 * fragment-scoped subcomponent. Installing this module adds every fragment's injector factory to
 * the class-keyed map that a dispatching injector consults when a fragment requests injection.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.component.BaseFragmentComponent;
import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.order.bill.confirm.BillConfirmFragment;
import com.briletia.car.driver.order.bill.detail.BillDetailFragment;
import com.briletia.car.driver.order.bill.end.BillEndFragment;
import com.briletia.car.driver.order.detail.OrderDetailFragment;
import com.briletia.car.driver.order.evaluate.OrderEvaluateFragment;
import com.briletia.car.driver.order.list.OrderListFragment;
import com.briletia.car.driver.order.point.SelectFromMapFragment;
import com.briletia.car.driver.order.route.OrderRouteMapFragment;
import com.briletia.car.driver.order.search.SearchAddressFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * BaseFragmentComponent becomes a child of the component that installs this module.
 */
@Module(subcomponents = {BaseFragmentComponent.class})
public abstract class OrderFragmentModules {

  // FragmentScope on the method is moved onto that fragment's subcomponent, so FragmentScope
  // bindings live once per injected fragment.
  @FragmentScope
  @ContributesAndroidInjector
  abstract OrderListFragment contributeOrderListFragmentInjector();

  @FragmentScope
  @ContributesAndroidInjector
  abstract BillDetailFragment contributeBillDetailFragmentInjector();

  @FragmentScope
  @ContributesAndroidInjector
  abstract BillConfirmFragment contributeBillConfirmFragmentInjector();

  @FragmentScope
  @ContributesAndroidInjector
  abstract BillEndFragment contributeBillEndFragmentInjector();

  @FragmentScope
  @ContributesAndroidInjector
  abstract OrderEvaluateFragment contributeOrderEvaluateFragmentInjector();

  @FragmentScope
  @ContributesAndroidInjector
  abstract OrderRouteMapFragment contributeOrderRouteMapFragmentInjector();

  @FragmentScope
  @ContributesAndroidInjector
  abstract OrderDetailFragment contributeOrderDetailFragmentInjector();

  // Its matching module below, OrderFragmentModules_ContributeSearchAddressInjector, is named
  // after this method, not after the fragment; renaming the method changes that module's name.
  @FragmentScope
  @ContributesAndroidInjector
  abstract SearchAddressFragment contributeSearchAddressInjector();

  @FragmentScope
  @ContributesAndroidInjector
  abstract SelectFromMapFragment contributeSelectFromMapFragmentInjector();

}
