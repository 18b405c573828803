// Stand-in for FlutterBoost (com.idlefish.flutterboost, the 1.12+ era), which is not rebuilt
// here: the app's side of the boost as ConfigBuilder makes it.
package com.idlefish.flutterboost;

import android.app.Application;
import android.content.Context;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import java.util.Map;

public class Platform {
    private final Application application;
    private final INativeRouter router;

    Platform(Application application, INativeRouter router) {
        this.application = application;
        this.router = router;
    }

    public Application getApplication() {
        return application;
    }

    /** A page a Flutter page opens, handed to the app's router. */
    public void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode,
            Map<String, Object> exts) {
        router.openContainer(context, url, urlParams, requestCode, exts);
    }
}
