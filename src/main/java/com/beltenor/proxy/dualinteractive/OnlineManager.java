/*
 * Process-wide entry point to the online radio service, found through the hidden ServiceManager
 * registry. getInstance builds one instance, which looks the service up once and starts
 * MotionThread to look it up again whenever it is missing or has died. The other methods forward
 * to the remote service. They do nothing, or return null, while mService is null or when the call
 * throws RemoteException.
 */
package com.beltenor.proxy.dualinteractive;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.beltenor.apps.radio.service.IOnlineRadioService;

public class OnlineManager {
    final Context mContext;
    private static OnlineManager mOnlineManager;
    /**
     * MotionThread broadcasts this every second while the service is absent; setPackage limits
     * delivery to the radio app.
     */
    Intent intent = new Intent("com.beltenor.apps.radio.StartServiceReceiver").setPackage("com.beltenor.apps.radio");
    public final static  String RADIO_SERVICE_NAME = "incall.radio.servic";
    /**
     * Set by init and cleared by MotionDeathRecipient or MotionThread; null means not connected,
     * and every forwarding method checks it first.
     */
    IOnlineRadioService mService;
    /**
     * Also the monitor object that MotionDeathRecipient notifies when the binder dies.
     */
    Thread mMotion = new MotionThread(this);
    /**
     * Read only in the constructor, so setting it false matters only before the first getInstance;
     * after that, neither the lookup nor the monitor thread runs.
     */
    public static boolean isSupportOnlineRadio = true;
    private OnlineManager(Context context){
        mContext = context;
        if (!isSupportOnlineRadio) {
            return;
        }
        init();
        mMotion.start();
    }
    
    /**
     * The first caller's context is kept; contexts passed to later calls are ignored.
     */
    public synchronized static OnlineManager getInstance(Context context){
        if (mOnlineManager == null) {
            mOnlineManager = new OnlineManager(context);
        }
        return mOnlineManager;
    }
    
    final  void init(){
        IBinder binder = ServiceManager.getService(RADIO_SERVICE_NAME);
        // No registered binder leaves mService unchanged, so MotionThread tries again.
        if (binder != null) {
            mService = IOnlineRadioService.Stub.asInterface(binder);
        }       
    }

    public String getOnlineCollectBeanList(){
        if (mService != null) {
            try {
                return mService.getOnlineCollectBeanList();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    public void play(){
        if (mService != null) {
            try {
                mService.play();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    public void pause(){
        if (mService != null) {
            try {
                mService.pause();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    public void nextStation(){
        if (mService != null) {
            try {
                mService.nextStation();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    public void prevStation(){
        if (mService != null) {
            try {
                mService.prevStation();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    public void playStation(int id){
        if (mService != null) {
            try {
                mService.playStation(id);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    public String getCurrentRadioInfo(){
        if (mService != null) {
            try {
                return mService.getCurrentRadioInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void startOnlineRadioActivity(){
        if (mService != null) {
            try {
                mService.startOnlineRadioActivity();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public String getLocalRadioCollectBeanList(){
        if (mService != null) {
            try {
                return mService.getLocalRadioCollectBeanList();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
