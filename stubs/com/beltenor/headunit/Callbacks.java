// Part of the head-unit service stand-ins (the car's system services are a device, not a library).
package com.beltenor.headunit;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The callbacks one service holds, keyed by their binder like RemoteCallbackList: registering the
 * same callback twice keeps one entry, and a callback whose call fails is dropped. Each callback
 * is reached through its Proxy over a HeadUnitBinder, so its arguments are marshalled (copied)
 * into the app as across processes.
 */
final class Callbacks<T extends IInterface> {

    interface Call<T> {
        void call(T callback) throws RemoteException;
    }

    private final Function<IBinder, T> mAsInterface;
    private final List<T> mCallbacks = new ArrayList<T>();
    private final List<IBinder> mBinders = new ArrayList<IBinder>();

    Callbacks(Function<IBinder, T> asInterface) {
        mAsInterface = asInterface;
    }

    synchronized void register(T callback) {
        if (callback != null && indexOf(callback.asBinder()) < 0) {
            IBinder binder = callback.asBinder();
            mBinders.add(binder);
            mCallbacks.add(binder instanceof Binder ? mAsInterface.apply(new HeadUnitBinder((Binder) binder)) : callback);
        }
    }

    synchronized void unregister(T callback) {
        if (callback != null) {
            int i = indexOf(callback.asBinder());
            if (i >= 0) {
                mCallbacks.remove(i);
                mBinders.remove(i);
            }
        }
    }

    synchronized int size() {
        return mCallbacks.size();
    }

    void broadcast(Call<T> call) {
        List<T> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<T>(mCallbacks);
        }
        for (T callback : snapshot) {
            try {
                call.call(callback);
            } catch (RemoteException e) {
                synchronized (this) {
                    int i = mCallbacks.indexOf(callback);
                    if (i >= 0) {
                        mCallbacks.remove(i);
                        mBinders.remove(i);
                    }
                }
            }
        }
    }

    private int indexOf(IBinder binder) {
        return mBinders.indexOf(binder);
    }
}
