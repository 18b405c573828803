/*
 * A Dagger component, scoped with FragmentScrop, that takes its bindings from BaseAppComponent and
 * injects XGLogoutIService.
 */
package com.briletia.car.driver.pushlib;

import com.t3.lib.annotation.FragmentScrop;
import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = BaseAppComponent.class)
public interface Compancte {
    void inject(XGLogoutIService logoutIService);
}
