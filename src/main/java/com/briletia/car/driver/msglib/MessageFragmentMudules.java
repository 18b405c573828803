package com.briletia.car.driver.msglib;

import com.t3.base.dagger.component.BaseFragmentComponent;
import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.msglib.center.MsgCenterFragment;
import com.briletia.car.driver.msglib.conversation.ConversationFragment;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListFragment;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListFragment;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Each abstract method below only declares a fragment type. Dagger adds a class-keyed injector
 * factory for it, and the methods are never called.
 */
@Module(subcomponents = BaseFragmentComponent.class)
public abstract class MessageFragmentMudules {

  /**
   * FragmentScope applies to each contributed subcomponent, so a scoped binding gives one object
   * per injected fragment.
   */
  @FragmentScope
  @ContributesAndroidInjector
  abstract NotifyListFragment contributeNotifyListFragment();

  @FragmentScope
  @ContributesAndroidInjector
  abstract OrderNotifyListFragment contributeOrderNotifyListFragment();

  @FragmentScope
  @ContributesAndroidInjector
  abstract MsgCenterFragment contributeMsgCenterFragment();

  @FragmentScope
  @ContributesAndroidInjector
  abstract ConversationFragment contributeConversationFragment();

  @FragmentScope
  @ContributesAndroidInjector
  abstract ConversationListFragment contributeConversationListFragment();

}
