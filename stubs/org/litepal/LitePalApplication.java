/*
 * Stand-in for LitePal (org.litepal.android:core), not served by any registry: the application
 * class that hands LitePal (and this project) the application context.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    /** The application context; throws if no LitePalApplication has been created. */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException(
                    "Application context is null. Use LitePalApplication (or a subclass) as the application.");
        }
        return sContext;
    }
}
