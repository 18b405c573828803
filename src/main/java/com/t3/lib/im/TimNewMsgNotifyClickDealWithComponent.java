/*
 * Dagger component declaration, in ApplicationScope, that depends on BaseAppComponent and injects
 * the notification-tap activity.
 */
package com.t3.lib.im;

import com.t3.base.dagger.scope.ApplicationScope;
import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.Component;

@ApplicationScope
@Component(dependencies = BaseAppComponent.class)
public interface TimNewMsgNotifyClickDealWithComponent {
    void inject(TimNewMsgNotifyClickDealWithActivity activity);
}
