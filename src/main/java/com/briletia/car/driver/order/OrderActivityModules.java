/*
 * Registers six order-flow activities with dagger.android so each can be member-injected through
 * its own activity-scoped subcomponent. A parent component that installs this module gets each
 * activity's injector factory in the class-keyed map that the dispatching injector reads.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.component.BaseActivityComponent;
import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.order.bill.detail.BillDetailActivity;
import com.briletia.car.driver.order.evaluate.OrderEvaluateActivity;
import com.briletia.car.driver.order.list.OrderListActivity;
import com.briletia.car.driver.order.point.SelectFromMapActivity;
import com.briletia.car.driver.order.route.OrderRouteActivity;
import com.briletia.car.driver.order.search.SearchAddressActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Listing BaseActivityComponent as a subcomponent makes it a child of whichever component installs
 * this module.
 */
@Module(subcomponents = {BaseActivityComponent.class})
public abstract class OrderActivityModules {

  // The scope annotation is carried onto the subcomponent built for the return type, so
  // ActivityScope bindings exist once per injected activity.
  @ActivityScope
  @ContributesAndroidInjector
  abstract OrderListActivity contributeOrderListActivityInjector();

  @ActivityScope
  @ContributesAndroidInjector
  abstract OrderEvaluateActivity contributeOrderEvaluateActivityInjector();

  @ActivityScope
  @ContributesAndroidInjector
  abstract BillDetailActivity contributeBillDetailActivityInjector();

  @ActivityScope
  @ContributesAndroidInjector
  abstract OrderRouteActivity contributeOrderRouteActivityInjector();

  @ActivityScope
  @ContributesAndroidInjector
  abstract SearchAddressActivity contributeSearchAddressActivityInjector();

  @ActivityScope
  @ContributesAndroidInjector
  abstract SelectFromMapActivity contributeSelectFromMapActivityInjector();

}
