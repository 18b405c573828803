/*
 * Client-side singleton that binds to the air-cleaner service through its ServiceConnection base,
 * forwards control requests to the remote interface and fans service callbacks out to local
 * listeners. When a binder is obtained, it wraps it as IAirCleanerInterface and registers one
 * lazily created callback object, and it registers that same object again on reconnect. Incoming
 * callbacks arrive on Binder threads and are posted to a dedicated worker thread, where each
 * registered IAirCleanListener is called in turn. Remote calls are skipped while mService is null,
 * and their exceptions are printed and swallowed.
 */
package com.beltenor.proxy.aircleaner;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;

import java.util.concurrent.CopyOnWriteArrayList;

public class AirCleanerManager extends ServiceConnection<IAirCleanerInterface> {
    public static final String SERVICE_NAME_AIRCLEAN = "incall.airclean.service";
    /**
     * Static list shared by all callers. CopyOnWriteArrayList lets dispatch iterate over a
     * snapshot, while add and remove still lock the list so their contains check and change happen
     * as one step.
     */
    static CopyOnWriteArrayList<IAirCleanListener> mListeners = new CopyOnWriteArrayList<IAirCleanListener>();
    private static AirCleanerManager mInstance;
    private AirCleanerCallbackInterface mCallback;
    private Handler mHandler;

    /**
     * Starts the worker thread during construction. Its Looper backs mHandler, so all listener
     * notifications run one at a time on that thread, in the order they were posted.
     */
    protected AirCleanerManager() {
        super(SERVICE_NAME_AIRCLEAN);
        HandlerThread workThread = new HandlerThread("airclean_thread");
        workThread.start();
        mHandler = new Handler(workThread.getLooper());
    }

    /**
     * Synchronized so that concurrent first calls create only one instance, and therefore only one
     * worker thread.
     */
    public static synchronized AirCleanerManager getInstance() {
        if (mInstance == null) {
            mInstance = new AirCleanerManager();
        }
        return mInstance;
    }

    /**
     * Created once and reused, so each registration hands the service the same callback Binder
     * rather than a new one.
     */
    private IAirCleanerCallbackInterface getCallback() {
        if (mCallback == null) {
            mCallback = new AirCleanerCallbackInterface();
        }
        return mCallback;
    }

    /**
     * Does nothing while unbound. Any exception from the remote registration is printed and
     * swallowed, so callers are not told whether registration succeeded.
     */
    private void registerCallback() {
        try {
            if (null != mService) {
                Log.d("zcs", "registerCallback mCallback=" + getCallback());
                mService.registerCallback(getCallback());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean getServiceConnection() {
        // Returns true only when connectService yields a binder. mService is assigned before
        // registerCallback runs because that method checks it. A null binder clears mService, so
        // every other method falls back to its not-connected result.
        IBinder getServiceObj = connectService();
        Log.d("andycao", "getServiceConnection getServiceObj="+getServiceObj);
        if (getServiceObj != null) {
            mService = IAirCleanerInterface.Stub.asInterface(getServiceObj);
            registerCallback();
            return true;
        } else {
            mService = null;
            return false;
        }
    }

    @Override
    protected void serviceReConnected() {
        // Registers the same callback object again on the current mService.
        registerCallback();
    }

    /**
     * 加入侦听器，随时侦听空气净化信息的变化
     */
    public void addAirCleanerListener(IAirCleanListener listener) {
        // Holding the lock makes the contains check and the add one step, so the same listener is
        // never stored twice, even when calls overlap.
        synchronized (mListeners) {
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    /**
     * 删除侦听器
     */
    public void removeListener(IAirCleanListener listener) {
        synchronized (mListeners) {
            if (mListeners.contains(listener)) {
                mListeners.remove(listener);
            }
        }
    }

    /**
     * Returns null both when unbound and when the remote call throws, so callers cannot tell the
     * two cases apart and must handle null.
     */
    public AirCleanerInfo getAirCleanerInfo() {
        if (mService == null) {
            return null;
        }
        AirCleanerInfo info = null;
        try {
            info = mService.getAirCleanerInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public boolean getAutoCleanState() {
        // Read from a JVM system property, not from the service. It defaults to "1", so the state
        // is true until setAutoCleanState(false) stores "0"; only the exact string "1" counts as
        // true.
        boolean autoCleanState = System.getProperty("auto_clean_state", "1").equals("1") ? true : false;
        return autoCleanState;
    }

    /**
     * Returns false both when unbound and when the remote call fails.
     */
    public boolean getAutoProtectState() {
        if (mService == null) {
            return false;
        }
        boolean autoProtectState = false;
        try {
            autoProtectState = mService.getAutoProtectState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return autoProtectState;
    }

    public void setACDEFAdjust(boolean on) {
        if (mService == null) {
            return;
        }
        try {
            mService.setACDEFAdjust(on);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setACFanAdjustValue(int value) {
        if (mService == null) {
            return;
        }
        try {
            // The value is passed to the remote setACFanAdjust unchecked, so its allowed range is
            // left to the service.
            mService.setACFanAdjust(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAutoProtectState(boolean on) {
        if (mService == null) {
            return;
        }
        try {
            mService.setAutoProtectState(on);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores "1" or "0" in the same system property that getAutoCleanState reads. No service call
     * is made, so the value stays inside this process.
     */
    public void setAutoCleanState(boolean on) {
        String value = "0";
        if (on) value = "1";
        System.setProperty("auto_clean_state", value);
    }

    public void setCirculationMode(int mode) {
        if (mService == null) {
            return;
        }
        try {
            mService.setCirculationMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setIonizerEnable(boolean enabled) {
        if (mService == null) {
            return;
        }
        try {
            mService.setIonizerEnable(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binder stub handed to the service. Its methods run on Binder threads and only post work to
     * mHandler, so the remote caller returns without waiting for listeners.
     */
    class AirCleanerCallbackInterface extends IAirCleanerCallbackInterface.Stub {
        @Override
        public void onAirCleanerChangedCallBack(final AirCleanerInfo info) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The list stays locked while listeners run; iteration goes over a snapshot, so a
                    // listener may add or remove a listener inside its callback.
                    synchronized (mListeners) {
                        for (IAirCleanListener listener : mListeners) {
                            listener.onAirCleanerChangedCallBack(info);
                        }
                    }
                }
            });
        }

        @Override
        public void onAirQualityInCarStateChanged(final int state) throws RemoteException {
            // state is captured as a final so the posted Runnable sees the value from this call,
            // even if later callbacks arrive first on other Binder threads.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirCleanListener listener : mListeners) {
                            listener.onAirQualityInCarStateChanged(state);
                        }
                    }
                }
            });
        }

        @Override
        public void onAirQualityOutCarStateChanged(final int state) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirCleanListener listener : mListeners) {
                            listener.onAirQualityOutCarStateChanged(state);
                        }
                    }
                }
            });
        }
    }

    /**
     * Implementations are called on the airclean_thread worker, not the main thread. A slow
     * listener delays the listeners after it and every later event.
     */
    public interface IAirCleanListener {
        void onAirCleanerChangedCallBack(AirCleanerInfo state);

        void onAirQualityInCarStateChanged(int state);

        void onAirQualityOutCarStateChanged(int state);
    }
}
