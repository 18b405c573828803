/*
 * Dagger component that injects a BaseActivity using objects exposed by a BaseAppComponent it
 * depends on.
 */
package com.t3.lib.base.app;

import com.t3.base.dagger.scope.ApplicationScope;
import com.t3.lib.base.BaseActivity;
import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.Component;

@ApplicationScope
@Component(dependencies = BaseAppComponent.class)
public interface BaseActivityComponent {

    void inject(BaseActivity activity);

}
