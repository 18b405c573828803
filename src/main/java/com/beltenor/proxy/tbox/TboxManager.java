/*
 * Connects to a remote TBOX service through two binders: a host binder looked up by service name,
 * and a client binder that the host hands out. The operations this class exposes are forwarded to
 * the client binder. One process-wide instance keeps the client interface in a static field. Each
 * operation checks that field for null, forwards the call otherwise, and turns remote failures
 * into a default return value or an exception callback. Three static listener lists each drive one
 * remote callback stub. A stub is registered while its list has members and dropped when the list
 * empties, and every remote event is reposted to the main thread before it is fanned out to
 * listeners. A reconnect re-registers the stubs from the current lists, and a death unlinks and
 * clears the client interface.
 */
package com.beltenor.proxy.tbox;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;
import com.beltenor.proxy.binder.callback.INetworkSettingCallBackInterface;
import com.beltenor.proxy.binder.callback.ITBoxBookingChrgCallBackInterface;
import com.beltenor.proxy.binder.callback.ITboxCallBackInterface;
import com.beltenor.proxy.binder.callback.ITboxConnectChangeCallBackInterface;
import com.beltenor.proxy.binder.service.ITboxHostInterface;
import com.beltenor.proxy.binder.service.ITboxInterface;
import com.beltenor.proxy.constant.TboxConstantsDef;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * TBOX接口管理类，可连接TBOX主服务和客户端
 */
public class TboxManager extends ServiceConnection<ITboxHostInterface> {

    /**
     * TBOX服务端名
     */
    public static final String SERVICE_NAME_TBOX = "coagent.tbox";
    // TBOX监听列表
    static CopyOnWriteArrayList<TboxChangedListener> CHANGEDLISTENER_LIST = new CopyOnWriteArrayList<>();
    /**
     * Listeners for booking-charge changes. It is guarded by its own monitor in the add and remove
     * methods, in the reconnect pass and in the main-thread dispatch. Whether it is empty decides
     * whether mTBoxBookingChrgCallBack is held and registered.
     */
    static CopyOnWriteArrayList<TBoxBookingChrgChangedListener> CHANGEDTBOXBOOKINGCHARGLISTENER_LIST = new CopyOnWriteArrayList<>();
    /**
     * Listeners for TBOX connection changes. It follows the same locking and
     * empty-means-unregistered rule as the other two lists, paired with
     * mTboxConnectChangeCallBack.
     */
    static CopyOnWriteArrayList<TboxConnectChangedListener> TBOXCONNECTCHANGEDLISTENER_LIST = new CopyOnWriteArrayList<>();
    /**
     * The single instance, built lazily by getInstance. Because the client interface and the lists
     * are static, all state is effectively shared even apart from this field.
     */
    private static TboxManager mTboxManager;
    /**
     * 客户端服务端Binder
     */
    private static ITboxInterface mClientInterface = null;

    /**
     * The stub that carries general TBOX events for CHANGEDLISTENER_LIST. It is created when that
     * list is non-empty and no stub exists yet. It is set back to null after the list empties and
     * the unregister call returns without throwing.
     */
    private CallBack mCallBack;
    /**
     * The booking-charge counterpart of mCallBack, managed by checkTBoxBookingChrgCallBack and by
     * the reconnect pass under the booking list's lock.
     */
    private TBoxBookingChrgCallBack mTBoxBookingChrgCallBack;
    /**
     * The connection-change counterpart of mCallBack, managed by checkTBoxConnectChangedCallBack
     * and by the reconnect pass under the connection list's lock.
     */
    private TboxConnectChangeCallBack mTboxConnectChangeCallBack;
    /**
     * Kept after first use so that linkToDeath in getServiceConnection and unlinkToDeath in
     * serviceDied are handed the same object. Android matches a recipient by identity when
     * unlinking.
     */
    private IBinder.DeathRecipient mDeathRecipient;

    /**
     * 获取Tbox管理实例
     * @return TboxManager 实例
     */
    public synchronized static TboxManager getInstance() {
        // The static synchronized modifier makes the null check and the construction one step on
        // the class lock. Two threads calling at once therefore cannot each create an instance.
        if (mTboxManager == null) {
            mTboxManager = new TboxManager();
        }
        return mTboxManager;
    }

    private TboxManager() {
        // The service name goes to the base connection class, which uses it when connectService is
        // called.
        super(SERVICE_NAME_TBOX);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.beltenor.proxy.ServiceConnection#getServiceConnection()
     */
    @Override
    protected boolean getServiceConnection() {
        // A null result means the host could not be reached. Control then drops to the else
        // branch, which clears both interfaces and reports false.
        IBinder service = connectService();
        if (service != null) {
            // The host interface is stored before the client is requested, so mService is already
            // set even when the client step below fails.
            mService = ITboxHostInterface.Stub.asInterface(service);
            try {
                // The host returns the client binder on request. Both a null binder and one whose
                // process is no longer alive are treated as a failed connection, not as a usable
                // client.
                IBinder client = mService.getTboxServiceClient();
                if (client == null || !client.isBinderAlive()) {
                    Log.d("TboxManager",
                            "TboxServiceHost connected, but TboxServiceClient not connect, so reconnect!");
                    // Remove the death link from the host binder before dropping it, so that a
                    // later death of this stale binder cannot fire the shared recipient a second
                    // time.
                    // Reports the failure through the same path as a binder death, so the retry
                    // follows the usual death handling rather than a separate route.
                    return hostWithoutClient(service);
                }
                // The client interface is published before its death link is made. For a non-null
                // binder, asInterface returns either a local object or a proxy, so the null check
                // below passes on this path.
                mClientInterface = ITboxInterface.Stub.asInterface(client);
                if (mClientInterface != null) {
                    // The client binder is linked to the shared recipient, so its death reaches
                    // serviceBinderDied. The flag 0 is the standard value for linkToDeath.
                    mClientInterface.asBinder().linkToDeath(getDeathRecipient(), 0);
                    Log.d("TboxManager", "TboxServiceHost&TboxServiceClient connected!");
                }
            } catch (RemoteException e) {
                // The stack trace is only printed. The outcome is decided by the two lines that
                // follow.
                e.printStackTrace();
                // The client could not be obtained or linked, so this counts as a failed
                // connection and follows the same retry path as a missing client.
                mClientInterface = null;
                return hostWithoutClient(service);
            }
            // Reaching this line means a live client binder was wrapped and linked, which is the
            // only case where the method reports success.
            return true;
        } else {
            // Both interfaces are cleared so that every forwarding method takes its not-connected
            // branch instead of calling a stale proxy.
            mService = null;
            mClientInterface = null;
            // A false result tells the base class that no connection was made.
            return false;
        }
    }

    @Override
    protected IBinder.DeathRecipient getDeathRecipient() {
        // The recipient is built on first request. Later calls return the same instance, which
        // keeps linking and unlinking consistent.
        if (mDeathRecipient == null) {
            mDeathRecipient = new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    // Every binder death linked to this recipient funnels into the base class's
                    // serviceBinderDied, so the host and client deaths share one handling path.
                    serviceBinderDied();
                }
            };
        }
        return mDeathRecipient;
    }

    /* (non-Javadoc)
     * @see com.beltenor.proxy.ServiceConnection#serviceReConnected()
     */
    @Override
    protected void serviceReConnected() {
        // 重连接的时候必须为非空才能继续
        if (mClientInterface == null) {
            // With no client, no stub can be registered. The lists and stubs are left untouched,
            // and the next reconnect that yields a client re-registers them.
            return;
        }

        // 重新注册回调
        synchronized (CHANGEDLISTENER_LIST) {
            // Unlike checkCallBack, which registers only a stub it has just created, this pass
            // registers the stub whether it is new or reused. After a reconnect, every non-empty
            // list therefore has its stub sent to the current client.
            if (CHANGEDLISTENER_LIST.isEmpty()) {
                try {
                    if (mClientInterface != null && mCallBack != null) {
                        // An empty list with a stub still held means the stub is unregistered from
                        // the current client before it is dropped.
                        mClientInterface.unregisterCallBack(mCallBack);
                    }
                    mCallBack = null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // 注册对象不为空时
                if (mCallBack == null) {
                    // 初始化回调对象
                    mCallBack = new CallBack();
                }
                try {
                    // 注册监听回调
                    if (mClientInterface != null) {
                        // Registration is repeated on each reconnect with the same stub object,
                        // which is why the stub is reused instead of recreated when one already
                        // exists.
                        mClientInterface.registerCallBack(mCallBack);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        // The same reconnect rule as above, applied to the booking-charge list and its stub under
        // that list's own lock.
        synchronized (CHANGEDTBOXBOOKINGCHARGLISTENER_LIST) {
            if (CHANGEDTBOXBOOKINGCHARGLISTENER_LIST.isEmpty()) {
                try {
                    if (mClientInterface != null && mTBoxBookingChrgCallBack != null) {
                        mClientInterface.unregisterTBoxBookingChrgCallBack(mTBoxBookingChrgCallBack);
                    }
                    mTBoxBookingChrgCallBack = null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                if (mTBoxBookingChrgCallBack == null) {
                    mTBoxBookingChrgCallBack = new TBoxBookingChrgCallBack();
                }
                try {
                    if (mClientInterface != null) {
                        // The booking stub is registered with the current client whether it was
                        // created just now or carried over from before the reconnect.
                        mClientInterface.registerTBoxBookingChrgCallBack(mTBoxBookingChrgCallBack);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        // The same reconnect rule, applied to the connection-change list and its stub under that
        // list's own lock.
        synchronized (TBOXCONNECTCHANGEDLISTENER_LIST) {
            if (TBOXCONNECTCHANGEDLISTENER_LIST.isEmpty()) {
                try {
                    if (mClientInterface != null && mTboxConnectChangeCallBack != null) {
                        mClientInterface.unregisterTBoxConnectChangeCallBack(mTboxConnectChangeCallBack);
                    }
                    mTboxConnectChangeCallBack = null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                if (mTboxConnectChangeCallBack == null) {
                    mTboxConnectChangeCallBack = new TboxConnectChangeCallBack();
                }
                try {
                    if (mClientInterface != null) {
                        // The connection-change stub is sent to the current client whether it is
                        // new or reused.
                        mClientInterface.registerTBoxConnectChangeCallBack(mTboxConnectChangeCallBack);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /* (non-Javadoc)
     * @see com.beltenor.proxy.ServiceConnection#serviceDied()
     */
    @Override
    synchronized protected void serviceDied() {
        // The base class teardown runs first, and only then is the client-side link undone. The
        // method is synchronized on the instance, so two death notifications cannot interleave
        // here.
        super.serviceDied();
        if (mClientInterface != null) {
            // The same recipient object that was linked is passed, so the registration is found
            // and removed. Flag 0 matches the flag used when linking.
            mClientInterface.asBinder().unlinkToDeath(getDeathRecipient(), 0);
            // Clearing the field sends every forwarding method down its not-connected branch until
            // getServiceConnection succeeds again.
            mClientInterface = null;
        }
        Log.w("TboxManager", "TboxServiceClient or TboxServiceHost is died by serviceDied!!");
    }

    /**
     * Callers already hold the booking list's lock, so the emptiness test and the stub update
     * happen together. Example: with one listener and no stub, a stub is created and registered. A
     * second listener finds the stub present and makes no remote call. Removing both unregisters
     * the stub and nulls it. If the client is null when the stub is created, the stub is kept
     * unregistered until the reconnect pass sends it.
     */
    private void checkTBoxBookingChrgCallBack() {
        if (CHANGEDTBOXBOOKINGCHARGLISTENER_LIST.isEmpty()) {
            try {
                if (mClientInterface != null && mTBoxBookingChrgCallBack != null) {
                    // The unregister call is made only when both a client and a stub exist. An
                    // empty list with no stub is therefore a no-op.
                    mClientInterface.unregisterTBoxBookingChrgCallBack(mTBoxBookingChrgCallBack);
                }
                mTBoxBookingChrgCallBack = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // 注册对象不为空时
            if (mTBoxBookingChrgCallBack == null) {
                // 初始化回调对象
                mTBoxBookingChrgCallBack = new TBoxBookingChrgCallBack();
                // Registration happens only on this creation path, so a list that stays non-empty
                // never re-registers here. Re-registering is left to serviceReConnected.
                try {
                    // 注册监听回调
                    if (mClientInterface != null) {
                        mClientInterface.registerTBoxBookingChrgCallBack(mTBoxBookingChrgCallBack);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Mirrors checkTBoxBookingChrgCallBack for the connection-change list and stub. It must be
     * called with that list's lock held, as both of its callers do.
     */
    private void checkTBoxConnectChangedCallBack() {
        if (TBOXCONNECTCHANGEDLISTENER_LIST.isEmpty()) {
            try {
                if (mClientInterface != null && mTboxConnectChangeCallBack != null) {
                    mClientInterface.unregisterTBoxConnectChangeCallBack(mTboxConnectChangeCallBack);
                }
                mTboxConnectChangeCallBack = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // 注册对象不为空时
            if (mTboxConnectChangeCallBack == null) {
                // 初始化回调对象
                mTboxConnectChangeCallBack = new TboxConnectChangeCallBack();
                try {
                    // 注册监听回调
                    if (mClientInterface != null) {
                        // If the client is null at this point, the new stub is held but not
                        // registered until serviceReConnected runs with a live client.
                        mClientInterface.registerTBoxConnectChangeCallBack(mTboxConnectChangeCallBack);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Null and already-present listeners are ignored. For a new listener, the add and the
     * registration check run under the list lock, which is also held by the reconnect pass and by
     * the dispatch runnables.
     */
    public void addTBoxBookingChrgChangedListener(TBoxBookingChrgChangedListener listener) {
        if (listener != null && !CHANGEDTBOXBOOKINGCHARGLISTENER_LIST.contains(listener)) {
            synchronized (CHANGEDTBOXBOOKINGCHARGLISTENER_LIST) {
                CHANGEDTBOXBOOKINGCHARGLISTENER_LIST.add(listener);
                // Only the first listener on an empty list leads to a remote registration, because
                // later ones find the stub already present.
                checkTBoxBookingChrgCallBack();
            }
        }
    }

    /**
     * Null and duplicate listeners are ignored, and an added listener triggers the
     * connection-change registration check under the list lock.
     */
    public void addTBoxConnectChangedListener(TboxConnectChangedListener listener) {
        if (listener != null && !TBOXCONNECTCHANGEDLISTENER_LIST.contains(listener)) {
            synchronized (TBOXCONNECTCHANGEDLISTENER_LIST) {
                TBOXCONNECTCHANGEDLISTENER_LIST.add(listener);
                checkTBoxConnectChangedCallBack();
            }
        }
    }

    /**
     * Null is ignored. Removing a listener that is not in the list leaves the list as it was, but
     * the check still runs. If the list is empty and a stub is held, the stub is unregistered
     * then.
     */
    public void removeTBoxBookingChrgChangedListener(TBoxBookingChrgChangedListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (CHANGEDTBOXBOOKINGCHARGLISTENER_LIST) {
            CHANGEDTBOXBOOKINGCHARGLISTENER_LIST.remove(listener);
            // This drops the remote registration once the last booking listener is gone, so the
            // client stops sending booking events.
            checkTBoxBookingChrgCallBack();
        }
    }

    /**
     * Null is ignored. When the list becomes empty, the remote connection-change callback is
     * unregistered.
     */
    public void removeTBoxConnectChangedListener(TboxConnectChangedListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (TBOXCONNECTCHANGEDLISTENER_LIST) {
            // Runs under the same lock the dispatch loop holds, so a removal cannot land halfway
            // through another thread's fan-out.
            TBOXCONNECTCHANGEDLISTENER_LIST.remove(listener);
            checkTBoxConnectChangedCallBack();
        }
    }

    /**
     * The general-event version of the same rule. Called under CHANGEDLISTENER_LIST's lock, it
     * unregisters and drops the stub when the list is empty. When the list is non-empty, it
     * creates and registers a stub only if none is held.
     */
    private void checkCallBack() {
        if (CHANGEDLISTENER_LIST.isEmpty()) {
            try {
                if (mClientInterface != null && mCallBack != null) {
                    mClientInterface.unregisterCallBack(mCallBack);
                }
                mCallBack = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // 注册对象不为空时
            if (mCallBack == null) {
                // 初始化回调对象
                mCallBack = new CallBack();
                try {
                    // 注册监听回调
                    if (mClientInterface != null) {
                        // Skipped when there is no client. The new stub then waits for
                        // serviceReConnected to register it.
                        mClientInterface.registerCallBack(mCallBack);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置TBOX状态监听器，添加TBOX状态变化监听器
     * @param listener Tbox状态监听器
     */
    public void addTBoxChangedListener(TboxChangedListener listener) {
        // Duplicates are detected with contains, so a listener object is called at most once per
        // event. Null is ignored.
        if (listener != null && !CHANGEDLISTENER_LIST.contains(listener)) {
            synchronized (CHANGEDLISTENER_LIST) {
                CHANGEDLISTENER_LIST.add(listener);
                // The check runs while the list lock is held, so it sees the list exactly as the
                // add left it.
                checkCallBack();
            }
        }
    }

    /**
     * 移除TBOX状态监听器
     * @param listener listener
     */
    public void removeTBoxChangedListener(TboxChangedListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (CHANGEDLISTENER_LIST) {
            // Removing the last listener makes checkCallBack unregister the general stub from the
            // client.
            CHANGEDLISTENER_LIST.remove(listener);
            checkCallBack();
        }
    }

    /**
     * Returns false both when not connected and when the remote call fails, so false does not tell
     * the caller which case occurred.
     */
    public boolean tboxIsExist() {
        if (mClientInterface == null) {
            return false;
        }
        try {
            return mClientInterface.tboxIsExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The result arrives asynchronously. The caller's callback is wrapped in an adapter, the
     * adapter in an INetworkSettingImp stub, and the stub is passed to the client. The client's
     * onFinsh or onFail then reaches back.onCompleted or back.onException. back must be non-null,
     * since every path here calls it without a check.
     */
    public void getWanInfo(final INetworkCallBack back) {
        if (mClientInterface == null) {
            // When not connected, the failure is reported through the callback with the default
            // exception code instead of being thrown, and no remote call is made.
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
            return;
        }
        try {
            mClientInterface.getWanInfo(new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    // The adapter is not sent across the binder itself. Only the
                    // INetworkSettingImp stub wrapping it is passed to the client, so this method
                    // is not relied on by the code here.
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            // A RemoteException thrown by the call is reported through the same callback with the
            // default code. Its message may be null.
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * Same forwarding pattern as getWanInfo. The null check sits inside the try, but the outcome
     * is the same: one onException call and no remote call.
     */
    public void getMobileState(final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.getMobileState(new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * The on flag is passed to the client unchanged. The outcome comes back only through back,
     * never as a return value.
     */
    public void setMobileState(boolean on, final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.setMobileState(on, new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * Same asynchronous pattern. The Wi-Fi state arrives as the code and message of
     * back.onCompleted.
     */
    public void getWiFiState(final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.getWiFiState(new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * The requested on flag is forwarded as is, and the result is reported only through back.
     */
    public void setWiFiState(boolean on, final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.setWiFiState(on, new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * The SSID comes back as the message string of back.onCompleted when the client succeeds.
     */
    public void getWiFiSSID(final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.getWiFiSSID(new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * The given SSID is passed through unchanged. No local check is made on it, so null or empty
     * values reach the client as they are.
     */
    public void setWiFiSSID(String wiFiSSID, final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.setWiFiSSID(wiFiSSID, new INetworkSettingImp(
                    new INetworkSettingCallBack() {

                        @Override
                        public void onException(int code, String message) throws RemoteException {
                            back.onException(code, message);
                        }

                        @Override
                        public void onCompleted(int code, String message) throws RemoteException {
                            back.onCompleted(code, message);
                        }

                        @Override
                        public IBinder asBinder() {
                            return null;
                        }
                    }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * Same asynchronous pattern. The reply text is delivered through back.onCompleted.
     */
    public void getWiFiPwd(final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.getWiFiPwd(new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * Both ss and wiFiPwd are passed to the client unchanged, and the result is reported through
     * back.
     */
    public void setWiFiPwd(boolean ss, String wiFiPwd, final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.setWiFiPwd(ss, wiFiPwd, new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * The count is delivered inside the callback's code and message, not as a return value.
     */
    public void getWiFiConnectNumber(final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.getWiFiConnectNumber(new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * Same asynchronous pattern. The connection info arrives as the message of back.onCompleted.
     */
    public void getWiFiApConnectInfo(final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.getWiFiApConnectInfo(new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * Same asynchronous pattern, forwarding to the client's getDeviceEntity.
     */
    public void getDeviceEntity(final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.getDeviceEntity(new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * The enum constant's name is what the client receives. type must be non-null, because name()
     * is called before the remote call and only RemoteException is caught here.
     */
    public void getTboxInfo(TboxConstantsDef.ID_TYPE type, final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.getTboxInfo(type.name(), new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * Same asynchronous pattern. The client's reply arrives through back.
     */
    public void notifyTboxCheck(final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.notifyTboxCheck(new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * A one-way request with no result. When not connected it returns silently, and remote
     * failures are only printed.
     */
    public void getNavigationForBcall() {
        if (mClientInterface == null) {
            return;
        }
        try {
            mClientInterface.getNavigationForBcall();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * false covers three cases: not connected, a remote failure, and a client that reports false.
     */
    public boolean startSelfTest() {
        if (mClientInterface == null) {
            return false;
        }
        try {
            return mClientInterface.startSelfTest();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * type is passed to the client unchanged. null covers both not being connected and a remote
     * failure.
     */
    public String getServicePhone(int type) {
        if (mClientInterface == null) {
            return null;
        }
        try {
            return mClientInterface.getServicePhone(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The state byte is forwarded unchanged. Nothing is reported back, and a missing client makes
     * this a silent no-op.
     */
    public void sendOneCallReqest(byte state) {
        if (mClientInterface == null) {
            return;
        }
        try {
            mClientInterface.sendOneCallReqest(state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the client's string, or null when not connected or when the call fails.
     */
    public String checkRegistered() {
        if (mClientInterface == null) {
            return null;
        }
        try {
            return mClientInterface.checkRegistered();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The enum constant's name is sent as the key. idType must be non-null for name() to succeed.
     */
    public String getId(TboxConstantsDef.ID_TYPE idType) {
        if (mClientInterface == null) {
            return null;
        }
        try {
            return mClientInterface.getId(idType.name());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the client's byte array for the named content type, or null when not connected or
     * when the call fails.
     */
    public byte[] getContentJ(TboxConstantsDef.CONTENT_TYPE contentType) {
        if (mClientInterface == null) {
            return null;
        }
        try {
            return mClientInterface.getContentJ(contentType.name());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same synchronous pattern, with null as the fallback result.
     */
    public String getFestivalWallpaper() {
        if (mClientInterface == null) {
            return null;
        }
        try {
            return mClientInterface.getFestivalWallpaper();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both strings are passed to the client unchanged. false is the fallback for no client and for
     * a remote failure.
     */
    public boolean getFestivalWallpaperImg(String picInfo, String picPath) {
        if (mClientInterface == null) {
            return false;
        }
        try {
            return mClientInterface.getFestivalWallpaperImg(picInfo, picPath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the client's string, or null on no connection or failure.
     */
    public String getTboxMac() {
        if (mClientInterface == null) {
            return null;
        }
        try {
            return mClientInterface.getTboxMac();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the earlier callback methods, back is optional here: every call on it is guarded. All
     * exceptions are caught, not only RemoteException. A null cmd therefore makes cmd.name() throw
     * inside the try, and that is reported through back with the exception's message.
     */
    public void tboxQuery(TboxCommonDefine.TboxQueryCMD cmd, final INetworkCallBack back) {
        if (mClientInterface == null) {
            if (back != null) {
                // The not-connected message differs from the one used by the earlier methods, but
                // the code is the same default.
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "Tbox service not running...");
            }
            return;
        }
        try {
            mClientInterface.tboxQuery(cmd.name(), new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    if (back != null) {
                        back.onException(code, message);
                    }
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    if (back != null) {
                        back.onCompleted(code, message);
                    }
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            if (back != null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
            }
        }
    }

    /**
     * Checks run in order: connection first, then number. Example: an empty number with no client
     * reports "Tbox service not running...". The same empty number with a client reports "Invalid
     * phone number." and makes no remote call.
     */
    public void sendCallRequest(String number, TboxCommonDefine.TboxCallType type, final INetworkCallBack back) {
        if (mClientInterface == null) {
            if (back != null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA,
                        "Tbox service not running...");
            }
            return;
        }
        if (number == null || number.length() <= 0) {
            if (back != null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "Invalid phone number.");
            }
            return;
        }
        try {
            // The call type is sent as its index from getIndex, not as its name as with the other
            // enum arguments.
            mClientInterface.sendCallRequest(number, type.getIndex(), new INetworkSettingImp(
                    new INetworkSettingCallBack() {

                        @Override
                        public void onException(int code, String message) throws RemoteException {
                            if (back != null) {
                                back.onException(code, message);
                            }
                        }

                        @Override
                        public void onCompleted(int code, String message) throws RemoteException {
                            if (back != null) {
                                back.onCompleted(code, message);
                            }
                        }

                        @Override
                        public IBinder asBinder() {
                            return null;
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            if (back != null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
            }
        }
    }

    /**
     * The protected methods that follow use the same asynchronous pattern as the public ones and
     * also require a non-null back.
     */
    protected void getWifiStationState(final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.getWifiStationState(new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * The on flag is forwarded unchanged, and the result comes back through back.
     */
    protected void setWifiStation(boolean on, final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.setWifiStation(on, new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * The list arrives as the message of back.onCompleted. Nothing is parsed here.
     */
    protected void getWiFiAccesspointList(final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.getWiFiAccesspointList(new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * ssid, apType, bandStop and pwd are passed to the client unchanged. No local validation is
     * done before the call.
     */
    protected void connectWiFiAp(String ssid, int apType, int bandStop, String pwd,
            final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.connectWiFiAp(ssid, apType, bandStop, pwd, new INetworkSettingImp(
                    new INetworkSettingCallBack() {

                        @Override
                        public void onException(int code, String message) throws RemoteException {
                            back.onException(code, message);
                        }

                        @Override
                        public void onCompleted(int code, String message) throws RemoteException {
                            back.onCompleted(code, message);
                        }

                        @Override
                        public IBinder asBinder() {
                            return null;
                        }
                    }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * netId is forwarded unchanged, and the outcome arrives through back.
     */
    protected void disconnectWifiAp(int netId, final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.disconnectWifiAp(netId, new INetworkSettingImp(
                    new INetworkSettingCallBack() {

                        @Override
                        public void onException(int code, String message) throws RemoteException {
                            back.onException(code, message);
                        }

                        @Override
                        public void onCompleted(int code, String message) throws RemoteException {
                            back.onCompleted(code, message);
                        }

                        @Override
                        public IBinder asBinder() {
                            return null;
                        }
                    }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * netId is forwarded unchanged, and the outcome arrives through back.
     */
    protected void clearAllWifiInfo(int netId, final INetworkCallBack back) {
        try {
            if (mClientInterface == null) {
                back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, "mClientInterface is null");
                return;
            }
            mClientInterface.clearAllWifiInfo(netId, new INetworkSettingImp(new INetworkSettingCallBack() {

                @Override
                public void onException(int code, String message) throws RemoteException {
                    back.onException(code, message);
                }

                @Override
                public void onCompleted(int code, String message) throws RemoteException {
                    back.onCompleted(code, message);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
            back.onException(TboxConstantsDef.INETWORK_EXCEPTION_DEFAULTA, e.getMessage());
        }
    }

    /**
     * One-way call with no result. When not connected it returns silently, and remote failures are
     * only printed.
     */
    public void setTBoxBookingChrg(int type, int mode, String startTime, String stopTime) {
        if (mClientInterface == null) {
            return;
        }
        try {
            mClientInterface.setTBoxBookingChrg(type, mode, startTime, stopTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by callers and added with addTBoxChangedListener. Every method is called on the
     * main thread by the runnables that CallBack posts.
     */
    public interface TboxChangedListener {
        void onCallStatusChanged(int status, int type);

        void onTboxMobileSignalChanged(int cmd, int level, int value);

        void onTboxMobileSwitchStateChanged(int state);

        void onTboxWifiStationConnectStatusChanged(int cmd, String value);

        void onTboxCallStateReport(TboxCommonDefine.TboxCallReportCMD result, String number);

    }

    /**
     * Receives general TBOX events from the client. Binder calls arrive on binder threads, so each
     * method posts a runnable to the main looper. Listeners are then always called on the main
     * thread, one event at a time, in the order the events were posted.
     */
    static final class CallBack extends ITboxCallBackInterface.Stub {
        /**
         * Each stub instance creates its own Handler bound to the main looper. A stub can
         * therefore be built on any thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        public CallBack() {
        }

        @Override
        public void onCallNotify(final int state, final int type) throws RemoteException {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // Listeners run over a snapshot of the list, so a listener may add or remove
                    // a listener of this type from inside the callback.
                    synchronized (CHANGEDLISTENER_LIST) {
                        // The loop holds the list lock while it runs. An add or remove from
                        // another thread waits until the fan-out finishes.
                        for (TboxChangedListener listener : CHANGEDLISTENER_LIST) {
                            listener.onCallStatusChanged(state, type);
                        }
                    }
                }
            });
        }

        /**
         * This event is accepted and ignored: nothing is posted and no listener method exists for
         * it.
         */
        @Override
        public void onWifiStateChanged(String name, int state, String value) throws RemoteException {
            // 暂时预留
        }

        @Override
        public void onTboxMobileSignalChanged(int type, int level, int value)
                throws RemoteException {
            // The arguments are copied into final locals so the posted runnable can read them
            // after this binder call returns.
            final int signalType = type;
            final int signalLevel = level;
            final int signalDbm = value;
            handler.post(new Runnable() {

                @Override
                public void run() {
                    synchronized (CHANGEDLISTENER_LIST) {
                        for (TboxChangedListener listener : CHANGEDLISTENER_LIST) {
                            listener.onTboxMobileSignalChanged(signalType, signalLevel, signalDbm);
                        }
                    }

                }
            });

        }

        @Override
        public void onTboxMobileSwitchStateChanged(final int state)
                throws RemoteException {
            // The state is captured as a final parameter and delivered unchanged to every
            // listener.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    synchronized (CHANGEDLISTENER_LIST) {
                        for (TboxChangedListener listener : CHANGEDLISTENER_LIST) {
                            listener.onTboxMobileSwitchStateChanged(state);
                        }
                    }
                }
            });
        }

        @Override
        public void onTboxWifiStationConnectStatusChanged(final int cmd, final String value)
                throws RemoteException {
            // cmd and value are passed to listeners exactly as received from the client.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    synchronized (CHANGEDLISTENER_LIST) {
                        for (TboxChangedListener listener : CHANGEDLISTENER_LIST) {
                            listener.onTboxWifiStationConnectStatusChanged(cmd, value);
                        }
                    }
                }
            });
        }

        @Override
        public void onTboxCallStateReport(final int result, final String number)
                throws RemoteException {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    synchronized (CHANGEDLISTENER_LIST) {
                        for (TboxChangedListener listener : CHANGEDLISTENER_LIST) {
                            // result is cast to byte before the lookup, so only its low 8 bits
                            // count. For example, 257 is looked up as 1. What getCMDByIndex
                            // returns for an unknown index is decided there, not here.
                            listener.onTboxCallStateReport(
                                    TboxCommonDefine.TboxCallReportCMD.getCMDByIndex((byte) result), number);
                        }
                    }
                }
            });
        }

    }

    /**
     * Adapts the client's onFinsh and onFail calls onto the wrapped INetworkSettingCallBack. This
     * lets each forwarding method supply its result handling as an anonymous class.
     */
    private static final class INetworkSettingImp extends INetworkSettingCallBackInterface.Stub {

        /**
         * The wrapped callback is set once in the constructor and used for both outcomes.
         */
        INetworkSettingCallBack mListener;

        public INetworkSettingImp(INetworkSettingCallBack listener) {
            this.mListener = listener;
        }

        @Override
        public void onFinsh(int resultID, String resultContent) throws RemoteException {
            // Runs on the binder thread that delivered the result, not the main thread. Caller
            // callbacks from the network methods therefore run there too.
            mListener.onCompleted(resultID, resultContent);
        }

        @Override
        public void onFail(int errorID, String errorString) throws RemoteException {
            // The error code and text go to onException unchanged. This is the same callback
            // method used for local failures, so a caller sees both kinds through one path.
            mListener.onException(errorID, errorString);
        }

    }

    /**
     * Receives booking-charge changes from the client and reposts each one to the main thread
     * before it reaches the booking listeners.
     */
    static final class TBoxBookingChrgCallBack extends ITBoxBookingChrgCallBackInterface.Stub {
        private Handler handler = new Handler(Looper.getMainLooper());

        public TBoxBookingChrgCallBack() {
        }

        @Override
        public void onTBoxBookingChrgChanged(final int type, final String startTime,
                                             final String stopTime,
                                             final int tBoxBookingChrgSts,
                                             final int tBoxBookingChrgMode,
                                             final int isFail, final int failResult) {
            // All seven arguments are final parameters, so the runnable reads them directly
            // without copying.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // Holding the booking list's lock during dispatch keeps a concurrent add or
                    // remove from running until every listener has been called.
                    synchronized (CHANGEDTBOXBOOKINGCHARGLISTENER_LIST) {
                        for (TBoxBookingChrgChangedListener listener : CHANGEDTBOXBOOKINGCHARGLISTENER_LIST) {
                            // All seven values are passed through unchanged.
                            listener.onTBoxBookingChrgChanged(type, startTime, stopTime, tBoxBookingChrgSts,
                                    tBoxBookingChrgMode, isFail, failResult);
                        }
                    }
                }
            });
        }

    }

    /**
     * Implemented by callers and added with addTBoxBookingChrgChangedListener. It is called on the
     * main thread with the values the client sent.
     */
    public interface TBoxBookingChrgChangedListener {
        void onTBoxBookingChrgChanged(int type, String startTime, String stopTime,
                                      int tBoxBookingChrgSts, int tBoxBookingChrgMode, int isFail, int failResult);
    }

    /**
     * Receives connection-status changes from the client and reposts each one to the main looper
     * before the connection listeners are called.
     */
    static final class TboxConnectChangeCallBack extends ITboxConnectChangeCallBackInterface.Stub {
        private Handler handler = new Handler(Looper.getMainLooper());

        public TboxConnectChangeCallBack() {
        }

        @Override
        public void onTboxConnectChanged(final int status) throws RemoteException {
            // The status is captured as a final parameter and passed to each listener unchanged.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    synchronized (TBOXCONNECTCHANGEDLISTENER_LIST) {
                        for (TboxConnectChangedListener listener : TBOXCONNECTCHANGEDLISTENER_LIST) {
                            // Runs under the list lock on the main thread, over a snapshot of
                            // the list.
                            listener.onTboxConnectChanged(status);
                        }
                    }
                }
            });
        }

    }

    /**
     * Implemented by callers and added with addTBoxConnectChangedListener. The status integer is
     * the one the client sent, passed through without interpretation.
     */
    public interface TboxConnectChangedListener {
        void onTboxConnectChanged(int status);
    }

}
