/*
 * A Dagger component in ApplicationScope that reads its bindings from BaseAppComponent and injects
 * XgPushClickDealWithActivity; DaggerXgPushClickDealWithActivityComponent implements it.
 */
package com.briletia.car.driver.pushlib;

import com.t3.base.dagger.scope.ApplicationScope;
import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.Component;

@ApplicationScope
@Component(dependencies = BaseAppComponent.class)
public interface XgPushClickDealWithActivityComponent {
    void inject(XgPushClickDealWithActivity xgPushClickDealWithActivity);
}
