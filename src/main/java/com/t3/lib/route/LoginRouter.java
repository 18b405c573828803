package com.t3.lib.route;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.lib.config.ExtraKey;
import com.t3.lib.utils.AppManager;

/**
 * Takes the driver back to the log-in screen once the session has ended. Callers log the
 * repository out first.
 */
public class LoginRouter {

    public static final String PATH_LOGIN = "/user/login";

    private static volatile LoginRouter instance;

    public static LoginRouter getInstance() {
        if (instance == null) {
            synchronized (LoginRouter.class) {
                if (instance == null) {
                    instance = new LoginRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Closes the screens AppManager holds and opens log-in in a fresh task, unless log-in is open already.
     * switchAccount goes to the log-in screen as ExtraKey.LOGIN_EXTRA_KEY_SWITCH_ACCOUNT.
     */
    public void logoutAndNavigate(boolean switchAccount) {
        AppManager screens = AppManager.getInstance();
        if (!screens.isStackEmpty()) {
            if (screens.isLoginActivityOpen()) {
                return;
            }
            screens.finishAllActivities();
        }
        ARouter.getInstance().build(PATH_LOGIN)
                .withBoolean(ExtraKey.LOGIN_EXTRA_KEY_SWITCH_ACCOUNT, switchAccount)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }
}
