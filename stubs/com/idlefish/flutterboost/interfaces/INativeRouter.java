// Stand-in for FlutterBoost (com.idlefish.flutterboost, the 1.12+ era), which is not rebuilt
// here: the app's router for the native pages a Flutter page opens.
package com.idlefish.flutterboost.interfaces;

import android.content.Context;

import java.util.Map;

public interface INativeRouter {
    void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode,
            Map<String, Object> exts);
}
