/*
 * Client-side proxy for a DTV radio service reached over Binder under the name in
 * SERVICE_NAME_DTV. The single shared instance binds through the inherited connectService, wraps
 * the binder as an IDtvInterface, and forwards each query or command; it returns null, false or -1
 * when no service is bound or a RemoteException occurs. Listeners are kept in a map from each
 * DtvChangedListener to a CallBack stub, and each stub is registered with the service when it is
 * created and again in serviceReConnected. Service notifications are re-posted through a Handler,
 * so listener methods run on the Looper thread that added them.
 */
package com.beltenor.proxy.dtv;

import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;
import com.beltenor.proxy.binder.callback.IDtvCallBackInterface;
import com.beltenor.proxy.binder.service.IDtvInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

public final class DtvManager extends ServiceConnection<IDtvInterface> {

    private final static String TAG = "DtvManager";
    public final static String SERVICE_NAME_DTV = "coagent.dtv";

    private static DtvManager mDtvManager = null;
    /**
     * Maps each listener to the Binder stub registered for it, so removal unregisters that same
     * stub object and reconnection can register every stub again. Access is guarded by
     * synchronizing on the map itself.
     */
    private HashMap<DtvChangedListener, CallBack> mDtvChanged_map = new HashMap<DtvChangedListener, CallBack>();

    private DtvManager() {
        super(SERVICE_NAME_DTV);
    }

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls cannot build
     * two. Unlike the dual-interactive managers, it does not try to connect here.
     */
    public static synchronized DtvManager getInstance() {
        if (mDtvManager == null) {
            mDtvManager = new DtvManager();
        }
        return mDtvManager;
    }

    @Override
    protected boolean getServiceConnection() {
        IBinder binder = connectService();
        if (binder != null) {
            mService = IDtvInterface.Stub.asInterface(binder);
            return true;
        }
        mService = null;
        return false;
    }

    @Override
    protected void serviceReConnected() {
        // Nothing can be registered until a proxy exists.
        if (mService == null) {
            return;
        }

        synchronized (mDtvChanged_map) {
            Set<Entry<DtvChangedListener, CallBack>> entrys = mDtvChanged_map.entrySet();
            // Each stored stub is registered again, one entry at a time. A failure on one entry is
            // printed and the loop goes on with the rest, while mService is re-read per entry and
            // the loop stops if it has become null.
            for (Entry<DtvChangedListener, CallBack> entry : entrys) {
                try {
                    if (mService != null) {
                        mService.registerCallBack(entry.getValue());
                    } else {
                        return;
                    }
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

    /**
     * 功能：Dtv收音机监听
     */
    public void addDtvChangedListener(DtvChangedListener listener) {
        // Null listeners and listeners already added are ignored, so each listener maps to exactly
        // one stub.
        if (listener == null || mDtvChanged_map.containsKey(listener)) {
            return;
        }
        synchronized (mDtvChanged_map) {
            // The CallBack constructor registers the stub at once when mService is set; otherwise
            // the entry waits for serviceReConnected to register it. The stub creates its Handler
            // here, so this must run on a thread with a Looper, and that thread receives the
            // listener calls.
            mDtvChanged_map.put(listener, new CallBack(listener, mService));
        }
    }

    public void removeDtvChangedListener(DtvChangedListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mDtvChanged_map) {
            // The map entry is dropped even when no service is bound, so a later reconnect will
            // not register it again.
            CallBack callback = mDtvChanged_map.remove(listener);
            try {
                if (mService == null) {
                    return;
                }
                mService.unregisterCallBack(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 功能：检查是否存在dtv收音机模块
     *
     * @return dtv收音机是否启用
     */
    public boolean isExist() {
        // Returns false both when no service is bound and when the remote call fails, so false
        // does not tell a missing module apart from a lost connection.
        boolean exist = false;
        if (mService == null) {
            return exist;
        }
        try {
            exist = mService.isExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return exist;
    }

    /**
     * 功能：获取CA
     */
    public String getCA() {
        String ca = null;
        if (mService == null) {
            return ca;
        }
        try {
            ca = mService.getCA();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ca;

    }

    /**
     * 功能：获取dtv收音机版本号
     *
     * @return dtv收音机版本号
     */
    public String getVersion() {
        String version = null;
        if (mService == null) {
            return version;
        }
        try {
            version = mService.getVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 功能：dtv收音机开始搜索
     */
    public void search() {
        if (mService == null) {
            return;
        }
        try {
            mService.search();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：dtv播放上一台
     */
    public void previous() {
        if (mService == null) {
            return;
        }
        try {
            mService.previous();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：dtv播放下一台
     */
    public void next() {
        if (mService == null) {
            return;
        }
        try {
            mService.next();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：获取列表
     */
    public List<String> getStationList() {
        if (mService == null) {
            return null;
        }

        try {
            return mService.getStationList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 功能：请求播放某个index的电台
     */
    public boolean requestStation(int index) {
        if (mService == null) {
            return false;
        }

        // True only means the request reached the service without a RemoteException. False means
        // either no service or a failed call.
        try {
            mService.requestStation(index);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 功能：获取当前电台的index
     */
    public int getCurrentStationIndex() {
        // -1 is the not-available value, returned when unbound or on a RemoteException.
        if (mService == null) {
            return -1;
        }

        try {
            return mService.getCurrentStationIndex();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Dtv收音机监听
     */
    public interface DtvChangedListener {
        /**
         * 功能：监测到dtv收音机的打开与关闭
         *
         * @param dtvStatus 类型为boolean。dtv收音机当前状态 dtv收音机打开时为true,关闭时为false</br>
         */
        void onStatusChanged(boolean dtvStatus);

        /**
         * 功能：通知dtv信息的改变
         *
         * @param dtvInfo dtv当前的信息
         */
        void onDtvInfoChanged(DtvInfo dtvInfo);

        /**
         * 功能：得到dtv电台列表改变
         */
        void onStationListChanged(List<String> list);

    }

    /**
     * Binder stub handed to the service for one listener. It holds that listener and a Handler
     * bound to the Looper of the thread that constructed it.
     */
    static final class CallBack extends IDtvCallBackInterface.Stub {
        DtvChangedListener mListener = null;
        /**
         * The no-argument Handler captures the current thread's Looper, so every notification
         * below is replayed on that thread instead of on the Binder thread that delivered it.
         */
        private Handler mHandler = new Handler();

        CallBack(DtvChangedListener listener, IDtvInterface mService) {
            mListener = listener;
            if (mService != null) {
                try {
                    mService.registerCallBack(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStatusNotify(final boolean dtvStatus) throws RemoteException {
            Log.d(TAG, "onStatusNotify dtvStatus = " + dtvStatus);
            // The post returns at once and the listener runs later on the Handler's thread. Posts
            // from one stub are handled in the order they were made; dtvStatus is final so the
            // Runnable can capture it.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onStatusChanged(dtvStatus);
                }
            });
        }

        @Override
        public void onDtvInfoNotify(final DtvInfo dtvInfo) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onDtvInfoChanged(dtvInfo);
                }
            });
        }

        @Override
        public void onStationListNotify(final List<String> list) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onStationListChanged(list);
                }
            });
        }
    }

}
