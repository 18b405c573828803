/*
 * Keeps one process-wide client of the aux service, found by the name in SERVICE_NAME_AUX, and
 * passes its status callbacks on to local listeners. Each listener that is added gets its own
 * CallBack binder, which is registered with the remote service and stored in mAuxChanged_map. When
 * the service calls back on a binder thread, CallBack posts the value to the Handler of the thread
 * that added the listener. getServiceConnection wraps the connected binder as mService, and
 * serviceReConnected registers every stored CallBack again and sends each one the current isExist
 * value.
 */
package com.beltenor.proxy.auxin;

import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;
import com.beltenor.proxy.binder.callback.IAuxCallBackInterface;
import com.beltenor.proxy.binder.service.IAuxInterface;

import java.util.HashMap;

public final class AuxManager extends ServiceConnection<IAuxInterface> {

    /**
     * Name handed to the ServiceConnection base class so it can look up the service.
     */
    public static final String SERVICE_NAME_AUX = "coagent.aux";

    public static interface AuxChangedListener{
        public void onStatusChanged(boolean auxStatus);
    }

    /**
     * Binder object the remote service calls into. One is made for each listener, and its Handler
     * decides which thread the listener runs on.
     */
    static final class CallBack extends IAuxCallBackInterface.Stub{

        AuxChangedListener mListener;
        /**
         * A Handler built with no arguments binds to the Looper of the thread that constructs it.
         * So addAuxChangedListener must be called on a thread that has a Looper, and
         * onStatusChanged later runs on that same thread.
         */
        private Handler mHandler = new Handler();

        CallBack(AuxChangedListener listener, IAuxInterface service){
            mListener = listener;
            // When there is no connection the callback is only stored in the map, and
            // serviceReConnected registers it later.
            if(service != null){
                try {
                    service.registerCallBack(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStatusNotify(final boolean auxStatus) throws RemoteException {
            Log.d(TAG,"onStatusNotify auxStatus = "+ auxStatus);
            // The incoming call arrives on a binder thread. Posting it moves the listener call
            // onto the Handler's thread and returns to the caller without waiting for the
            // listener.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onStatusChanged(auxStatus);
                }
            });
        }

    }

    private static final String TAG = "AuxManager";

    /**
     * Keyed by listener, so adding the same listener twice still leaves one CallBack, and removing
     * it finds the binder to unregister.
     */
    private HashMap<AuxChangedListener, CallBack> mAuxChanged_map = new HashMap<AuxChangedListener, AuxManager.CallBack>();

    private AuxManager() {
        super(SERVICE_NAME_AUX);
    }

    private static AuxManager mAuxManager;

    /**
     * Lazy singleton. The method is synchronized so that two first calls made at the same time
     * cannot create two instances.
     */
    public synchronized static AuxManager getInstance() {
        if(mAuxManager == null) {
            mAuxManager = new AuxManager();
        }
        return mAuxManager;
    }

    @Override
    protected boolean getServiceConnection() {
        IBinder binder = connectService();
        if(binder != null) {
            // For a binder in another process asInterface returns a Proxy, and for one in this
            // process it returns the local object.
            mService = IAuxInterface.Stub.asInterface(binder);
            return true;
        }
        else{
            mService = null;
            return false;
        }
    }

    @Override
    protected void serviceReConnected() {
        if(mService == null)
            return;
        synchronized (mAuxChanged_map) {
            // Each stored CallBack is registered with the current mService and then given
            // isExist() directly. This way its listener receives the status as read after the
            // reconnection.
            for(CallBack cb : mAuxChanged_map.values()) {
                try {
                    if(mService != null)
                        mService.registerCallBack(cb);
                    else
                        break;
                    cb.onStatusNotify(isExist());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void serviceDied() {
        super.serviceDied();
    }

    public void addAuxChangedListener(AuxChangedListener l){
        if(l == null) return;
        if(mAuxChanged_map.containsKey(l)) return;
        synchronized (mAuxChanged_map) {
            mAuxChanged_map.put(l, new CallBack(l, mService));
        }
    }

    public void removeAuxChangedListener(AuxChangedListener l){
        if(l == null) return;
        synchronized (mAuxChanged_map) {
            CallBack cb = mAuxChanged_map.remove(l);
            try {
                if(mService == null)
                    return;
                mService.unregisterCallBack(cb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isExist(){
        try {
            // Returns false both when the client is not connected and when the remote call fails,
            // so false does not tell these cases apart.
            if(mService == null)
                return false;
            return mService.isExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

}
