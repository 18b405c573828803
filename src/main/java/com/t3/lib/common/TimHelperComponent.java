/*
 * Dagger component that depends on BaseAppComponent and fills TimHelper's injected fields.
 */
package com.t3.lib.common;

import com.t3.base.dagger.scope.ApplicationScope;
import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.Component;

@ApplicationScope
@Component(dependencies = {BaseAppComponent.class})
public interface TimHelperComponent {

    void inject(TimHelper timHelper);
}
