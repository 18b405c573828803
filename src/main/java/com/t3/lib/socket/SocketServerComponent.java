/*
 * Dagger component that injects SocketServer, taking its bindings from BaseAppComponent in
 * application scope.
 */
package com.t3.lib.socket;

import com.t3.base.dagger.scope.ApplicationScope;
import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.Component;

@ApplicationScope
@Component(dependencies = BaseAppComponent.class)
public interface SocketServerComponent {

     void inject(SocketServer socketServer);


}
