package com.t3.lib.base;

import com.t3.common.ApplicationKt;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.lib.base.app.dagger.DaggerBaseAppComponent;
import com.t3.network.NetApi;
import com.t3.network.NetProvider;
import com.t3.network.server.NetCall;

/**
 * The app as the lib's tests run it: BaseApp's own start-up (LitePal, AutoSize, toasts, ARouter)
 * with the Dagger graph built from DaggerBaseAppComponent, and the main NetProvider on a loopback
 * address until a test points it at its own server (see useApi).
 */
public class LibTestApp extends BaseApp {

    private BaseAppComponent component;

    @Override
    public void onCreate() {
        ApplicationKt.install(this);
        super.onCreate();
        useApi("http://127.0.0.1:9/");
    }

    /** Makes the main NetProvider send to baseUrl. */
    public static void useApi(String baseUrl) {
        NetCall.Companion.getProviders().clear();
        NetCall.Companion.setMainProvider(null);
        NetProvider.Companion.create(new NetApi.NetBuilder().build(baseUrl), true);
    }

    @Override
    public BaseAppComponent getBaseAppComponent() {
        if (component == null) {
            component = DaggerBaseAppComponent.create();
        }
        return component;
    }
}
