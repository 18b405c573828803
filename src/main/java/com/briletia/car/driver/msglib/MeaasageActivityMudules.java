/*
 * Registers the message screens with Dagger's Android injection. Each abstract method marked
 * ContributesAndroidInjector makes Dagger generate a subcomponent and a factory keyed by that
 * activity's class, and ActivityScope is put on that generated subcomponent. The module lists
 * BaseActivityComponent as a subcomponent.
 */
package com.briletia.car.driver.msglib;

import com.t3.base.dagger.component.BaseActivityComponent;
import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.msglib.center.MsgCenterActivity;
import com.briletia.car.driver.msglib.conversation.ConversationActivity;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListActivity;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListActivity;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Message screens (activities) that Dagger injects; each method names one class-keyed injector.
 */
@Module(subcomponents = {BaseActivityComponent.class})
public abstract class MeaasageActivityMudules {

  // A new message screen needs its own method here, because an activity with no entry has no
  // factory in the map and its injection fails.
  @ActivityScope
  @ContributesAndroidInjector
  abstract ConversationActivity contributeConversationActivityInjector();

  @ActivityScope
  @ContributesAndroidInjector
  abstract ConversationListActivity contributeConversationListActivityInjector();

  @ActivityScope
  @ContributesAndroidInjector
  abstract MsgCenterActivity contributeMsgCenterActivityInjector();

  @ActivityScope
  @ContributesAndroidInjector
  abstract NotifyListActivity contributeNotifyListActivityInjector();

  @ActivityScope
  @ContributesAndroidInjector
  abstract OrderNotifyListActivity contributeOrderNotifyListActivityInjector();
}
