/*
 * Dagger component that supplies UserRepository to the two broadcast receivers, taking it from
 * BaseAppComponent. Its Builder requires that component before build.
 */
package com.t3.lib.receiver;

import com.t3.base.dagger.scope.ApplicationScope;
import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.Component;

@ApplicationScope
@Component(dependencies = BaseAppComponent.class)
public interface ReceiverComponent {

    void inject(NetworkChangeReceiver receiver);

    void inject(SystemVolumeReceiver systemVolumeReceiver);

    @Component.Builder
    interface Builder {
        Builder baseAppComponent(BaseAppComponent component);

        ReceiverComponent build();
    }
}
