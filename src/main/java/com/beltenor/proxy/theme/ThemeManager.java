/*
 * Keeps one shared ThemeManager that connects to the service named by SERVICE_NAME_THEME and
 * forwards theme indexes to it. getServiceConnection turns the binder from connectService into an
 * IThemeInterface, or clears mService when there is none. While mService is null, setTheme does
 * nothing.
 */
package com.beltenor.proxy.theme;

import android.os.IBinder;
import android.os.RemoteException;

import com.beltenor.proxy.dualinteractive.ServiceConnection;

public class ThemeManager extends ServiceConnection<IThemeInterface> {
    protected ThemeManager() {
        super(SERVICE_NAME_THEME);
    }

    private static ThemeManager mThemeManager;
    public static String SERVICE_NAME_THEME = "coagent.theme";

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ThemeManager getInstance() {
        if (mThemeManager == null) {
            mThemeManager = new ThemeManager();
        }
        return mThemeManager;
    }

    @Override
    protected boolean getServiceConnection() {
        IBinder iBinder = connectService();
        if (iBinder != null) {
            mService = IThemeInterface.Stub.asInterface(iBinder);
            return true;
        } else {
            mService = null;
        }
        return false;
    }

    @Override
    protected void serviceReConnected() {

    }


    public void setTheme(int theme){
        if (mService != null) {
            try {
                mService.setTheme(theme);
            } catch (RemoteException e) {
                // A failed remote call is only printed and is not passed on, so callers cannot
                // tell that the theme was not set.
                e.printStackTrace();
            }
        }
    }

}
