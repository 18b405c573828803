/*
 * Exposes a Bluetooth phone service (calls, pairing, A2DP music control, and contact, call log and
 * SMS sync) through one process-wide instance. getServiceConnection gets a host binder, asks it
 * for a second client binder, links a death recipient to that binder and wraps it as the static
 * mInterface. Nearly every public method forwards to mInterface and returns a fixed fallback such
 * as false, -1 or null when it is missing or the remote call throws. Callers subscribe through
 * typed listener interfaces. Each listener is wrapped into a BtPhoneChangedListener kept in one
 * shared list, and a single BtPhoneCallback is registered with the service while that list has
 * entries. The callback reposts every remote event to the main thread for all wrappers. When the
 * service dies, mInterface is cleared; on reconnection the existing callback is registered again,
 * so callers need not subscribe again.
 */
package com.beltenor.proxy.bt;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;
import com.beltenor.proxy.binder.service.IBluetoothHostInterface;
import com.beltenor.proxy.constant.ServiceConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Overrides the connection hooks of ServiceConnection (getServiceConnection, getDeathRecipient,
 * serviceReConnected, serviceDied, isServiceConnected) to add a second binder layer. The host
 * service binder is reached first, and it hands out the client binder that carries the phone API
 * used by every wrapper method.
 */
public class BtPhoneManager extends ServiceConnection<IBluetoothHostInterface> {
    private static final String TAG = "BtPhoneManager";
    private static final boolean DBG = true;

    /**
     * Lazily created singleton. The constructor is protected, so code in the package or a subclass
     * can still create more instances, but getInstance returns only this one.
     */
    private static BtPhoneManager mBtPhoneManager;

    /**
     * Synchronized on the class, so concurrent first calls create a single instance. The warning
     * is logged only on that first creation, not on every call.
     */
    public static synchronized BtPhoneManager getInstance() {
        if (mBtPhoneManager == null) {
            Log.w(TAG, "getInstance() mBtPhoneManager null !!!");
            mBtPhoneManager = new BtPhoneManager();
        }
        return mBtPhoneManager;
    }

    /**
     * Static, so every instance shares the same remote interface. Wrapper methods read it without
     * locking and treat null as not connected. It is assigned in getServiceConnection, cleared
     * there when no host binder is found, and cleared in serviceDied.
     */
    private static IBtPhone mInterface;
    /**
     * The single remote callback object. checkCallBack creates it when the first wrapper is added
     * and drops it when the list empties. It is kept across a service death so serviceReConnected
     * can hand it to the next interface.
     */
    private BtPhoneCallback mCallBack;
    /**
     * Holds the wrappers for every listener type. It is a copy-on-write list, so BtPhoneCallback
     * can iterate it on the main thread while register and unregister calls change it; each loop
     * works on a snapshot. Writers also lock on the list itself, so the add or remove, the map
     * update and checkCallBack happen as one step.
     */
    static CopyOnWriteArrayList<BtPhoneChangedListener> BtPhoneChangedListenerList = new CopyOnWriteArrayList<>();

    /**
     * Created on first use by getDeathRecipient and reused after that.
     */
    private IBinder.DeathRecipient mDeathRecipient;

    /**
     * Protected, so the singleton normally comes from getInstance. Passes the Bluetooth service
     * name from ServiceConstants to the base class.
     */
    protected BtPhoneManager() {
        super(ServiceConstants.SERVICE_NAME_BLUETOOTH);
        Log.w(TAG, "BtPhoneManager()");
    }

    /**
     * Builds the two-level connection. It returns true only when the host binder exists and hands
     * out a live client binder that could be linked for death notification; in that case
     * mInterface wraps the client binder. With no host binder, both mService and mInterface are
     * cleared and false is returned.
     */
    @Override
    protected boolean getServiceConnection() {
        Log.d(TAG, "getServiceConnection()");
        // A null result takes the else branch below, which resets both interfaces.
        IBinder service = connectService();
        if (null != service) {
            mService = IBluetoothHostInterface.Stub.asInterface(service);
            try {
                // The phone API is reached through a second binder obtained from the host. The
                // host being reachable does not mean this binder is present or alive, so it is
                // checked on its own.
                IBinder binder_BtServiceClient = mService.getBtServiceClient();
                //之前断开连接过了，应该要重新连上，但可能还出现BtServiceHost重连上了，但是BtServiceClient没有重连上，这种情况要
                //判断BtServiceHost重连上，但是BtServiceClient没有重连上的情况
                if (binder_BtServiceClient == null || !binder_BtServiceClient.isBinderAlive()) {
                    Log.d(TAG, "BtServiceHost connected, but BtServiceClient not connect, so reconnect!");
                    // Before giving up, the death recipient is detached from the host binder and
                    // the connection state is cleared. The retry that serviceBinderDied starts
                    // therefore begins from a fully disconnected state instead of a half-connected
                    // one.
                    //service not connect,so retry to connect
                    // Returning false tells the base class this attempt did not connect.
                    // mInterface is left untouched here.
                    return hostWithoutClient(service);
                }

                if (binder_BtServiceClient != null) {
                    // Linking happens before mInterface is assigned, so a client that dies right
                    // after linking still reaches serviceBinderDied through the shared recipient.
                    // linkToDeath throws RemoteException when the binder is already dead, and that
                    // case lands in the catch below.
                    binder_BtServiceClient.linkToDeath(getDeathRecipient(), 0);
                    // Wraps the client binder as the IBtPhone proxy that all the wrapper methods
                    // below call.
                    mInterface = IBtPhone.Stub.asInterface(binder_BtServiceClient);
                    Log.d(TAG, "BtServiceHost&BtServiceClient connected!");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                // The client could not be obtained or linked, so this counts as a failed
                // connection and follows the same retry path as a missing client.
                return hostWithoutClient(service);
            }
            // Reached only after the client binder was checked alive, linked and wrapped.
            return true;
        } else {
            Log.d(TAG, "getServiceConnection() getServiceObj null");
            // Clearing both fields keeps isServiceConnected and every wrapper method consistent
            // with a missing host.
            mService = null;
            mInterface = null;
            return false;
        }
    }

    /**
     * Hands out one lazily created recipient. Reusing the same object matters because
     * Binder.unlinkToDeath removes only the same recipient instance that was passed to
     * linkToDeath, and serviceDied relies on this.
     */
    @Override
    protected IBinder.DeathRecipient getDeathRecipient() {
        if (mDeathRecipient == null) {
            mDeathRecipient = new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    // Forwards the death notice to the inherited serviceBinderDied.
                    serviceBinderDied();
                }
            };
        }
        return mDeathRecipient;
    }

    /**
     * Runs after a new connection. If the client interface is still missing there is nothing to
     * register with. Otherwise the retained mCallBack is registered again, so wrappers added
     * before the death keep getting events and callers do not have to register again.
     */
    @Override
    protected void serviceReConnected() {
        if (mInterface == null) {
            return;
        }
        // Takes the list lock, the same lock checkCallBack runs under, so mCallBack cannot be
        // created or dropped between the null check and registerCallback.
        synchronized (BtPhoneChangedListenerList) {
            // mCallBack is null when no listeners are registered, and then nothing is sent to the
            // service. A failed registration is only printed, and listeners get no events until a
            // later registration succeeds.
            if (mCallBack != null && mInterface != null) {
                try {
                    mInterface.registerCallback(mCallBack);
                    Log.d(TAG, "serviceReConnected()#registerCallback(btPhoneCallback)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs the base-class death handling first, then detaches the recipient from the client binder
     * and drops the interface. From then on, every wrapper method returns its fallback until
     * getServiceConnection succeeds again.
     */
    @Override
    protected void serviceDied() {
        super.serviceDied();

        if (mInterface != null) {
            try {
                // Unlinking can throw once the binder is gone. The error is ignored because the
                // interface is discarded right after.
                mInterface.asBinder().unlinkToDeath(getDeathRecipient(), 0);
            } catch (Exception e) {
            }
            // mCallBack is left in place, so serviceReConnected can register it with the next
            // interface.
            mInterface = null;
        }
        Log.w(TAG, "BtServiceClient or BtServiceHost is died by serviceDied!!");
    }

    /**
     * 蓝牙电源状态改变 回调
     */
    public interface OnPowerChangedListener {
        /**
         * Gets the raw power status integer that BtPhoneCallback relays on the main thread. It
         * uses the same codes that getBtPowerStatus returns.
         */
        void onPowerChanged(int status);
    }

    /**
     * 配对回调
     */
    public interface OnPairingRequestListener {
        /**
         * All four values are delivered on the main thread, unchanged from the service call that
         * BtPhoneCallback received.
         */
        void onPairingRequest(final String address, final String name, String pinCode, boolean needConfirm);
    }

    /**
     * 配对回调
     */
    public interface OnPairingResultListener {
        void onPairingResult(String address, int status);
    }

    /**
     * 连接请求
     */
    public interface OnConnectRequestListener {
        /**
         * The service sends the last argument as requestId (see BtPhoneChangedListener), and it
         * arrives here under the name status, unchanged.
         */
        void onConnectRequest(String address, String name, int type, int status);
    }

    /**
     * Hfp连接回调
     */
    public interface OnHfpConnectedListener {
        void onHfpConnectionChanged(int status);
    }

    /**
     * a2dp连接回调
     */
    public interface OnA2dpConnectedListener {
        void onA2dpConnectionChanged(int status);
    }

    /**
     * 搜索到设备回调
     */
    public interface OnDeviceFoundListener {
        void onDeviceFound(BtDevice mDevice);
    }

    /**
     * 匹配设备更新回调
     */
    public interface OnDeviceUpdateListener {
        void onDeviceUpdate();
    }

    /**
     * 通话状态改变回调
     */
    public interface OnCallStateListener {
        /**
         * Both lists reach the listener exactly as the service sent them, cast to ArrayList. They
         * are not run through the status filters that getOnGoingContacts and the other call-list
         * methods apply.
         */
        void onCallStateChanged(ArrayList<Contact> onGoingContacts, ArrayList<Contact> waitContacts);
    }

    /**
     * 联系人数据更新回调
     */
    public interface OnContactChangedListener {
        void onContactChanged();
    }

    /**
     * 联系人更新状态回调
     */
    public interface OnContactStateChangedListener {
        void onContactStateChanged(int stete);
    }

    /**
     * 通话记录更新回调
     */
    public interface OnCallLogChangedListener {
        void onCallLogChanged();
    }

    /**
     * 通话记录状态回调
     */
    public interface OnCallLogStateChangedListener {
        void onCallLogStateChanged(int state);
    }

    /**
     * Sms更新回调
     */
    public interface OnSmsChangedListener {
        void onSmsChanged();

        /**
         * Shares one registration with onSmsChanged, so a single OnSmsChangedListener gets both
         * SMS events.
         */
        void onReceivedNewSms(Sms sms);
    }

    /**
     * MetaData数据更新回调
     */
    public interface OnA2dpMetaDataChangedListener {
        void onMetaDataChanged(A2dpMetaData metaData);
    }

    /**
     * 联系人下载进度
     */
    public interface OnContactDownloadProgressChangedListener {
        void onContactDownloadProgressChanged(int downloaded, int total);
    }

    /**
     * 联系人DB状态更新回调
     */
    public interface OnContactDBStateChangedListener {
        /**
         * Delivered on the main thread. The same flag can also be polled with isContactDBReady.
         */
        void onContactDBStateChanged(boolean isReady);
    }

    /**
     * HFP remote battery status callback
     */
    public interface OnBatteryIndicatorChangedListener {
        /**
         * The level, minimum and maximum are forwarded exactly as BtPhoneCallback receives them.
         * No scaling happens in this class.
         */
        void onBatteryIndicatorChanged(int battlvl, int minBattlvl, int maxBattlvl);
    }

    public interface OnSignalStrengthChangedListener {
        /**
         * Like the battery indicator, the value comes with its minimum and maximum, all passed
         * through unchanged.
         */
        void onSignalStrengthChanged(int signal, int minSignal, int maxSignal);
    }

    /**
     * Like the battery and signal listeners, registering and unregistering this listener are
     * logged.
     */
    public interface OnScoChangedListener {
        /**
         * when sco is on/off, host will call back
         * @param on
         */
        void onScoChanged(boolean on);
    }


    /**
     * 内部包装监听器，统一保存在BtPhoneChangedListenerList中，由BtPhoneCallback分发。
     */
    static class BtPhoneChangedListener {
        /**
         * Every method here is an empty default. A wrapper overrides only the event of the
         * listener it was made for (two events for SMS). BtPhoneCallback calls every method on
         * every wrapper, so all other events fall through to these no-ops.
         */
        public void onPowerChanged(int status) {
        }

        public void onPairingRequest(String address, String name, String pinCode, boolean needConfirm) {
        }

        public void onPairingResult(String address, int status) {
        }

        /**
         * The parameter is named requestId here and in BtPhoneCallback, but status in
         * OnConnectRequestListener. The value passes through unchanged.
         */
        public void onConnectRequest(String address, String name, int type, int requestId) {
        }

        public void onHfpConnectionChanged(int status) {
        }

        public void onA2dpConnectionChanged(int status) {
        }

        public void onDeviceFound(BtDevice device) {
        }

        public void onDeviceUpdate() {
        }

        public void onCallStateChanged(ArrayList<Contact> onGoingContacts, ArrayList<Contact> waitContacts) {
        }

        public void onContactChanged() {
        }

        public void onContactStateChanged(int state) {
        }

        public void onCallLogChanged() {
        }

        public void onCallLogStateChanged(int state) {
        }

        public void onSmsChanged() {
        }

        public void onReceivedNewSms(Sms sms) {
        }

        public void onMetaDataChanged(A2dpMetaData metaData) {
        }

        public void onContactDownloadProgressChanged(int downloaded, int total) {
        }

        public void onContactDBStateChanged(boolean isReady) {
        }

        public void onBatteryIndicatorChanged(int battlvl, int minBattlvl, int maxBattlvl) {
        }

        public void onSignalStrengthChanged(int signal, int minSignal, int maxSignal) {
        }

        public void onScoChanged(boolean on) {
        }
    }

    /**
     * There is one map per listener type, from the caller's listener to its wrapper. The map is
     * checked to skip duplicate registration, and it is the only way to find the wrapper again on
     * unregister. HashMap keys use the listener's equals and hashCode, so two equal listener
     * objects count as one registration.
     */
    private HashMap<OnPowerChangedListener, BtPhoneChangedListener> onPowerChangedListenerMap = new HashMap<>();
    private HashMap<OnPairingRequestListener, BtPhoneChangedListener> onPairingRequestListenerMap = new HashMap<>();
    private HashMap<OnPairingResultListener, BtPhoneChangedListener> onPairingResultListenerMap = new HashMap<>();
    private HashMap<OnConnectRequestListener, BtPhoneChangedListener> onConnectRequestListenerMap = new HashMap<>();
    private HashMap<OnHfpConnectedListener, BtPhoneChangedListener> onHfpConnectedListenerMap = new HashMap<>();
    private HashMap<OnA2dpConnectedListener, BtPhoneChangedListener> onA2dpConnectedListenerMap = new HashMap<>();
    private HashMap<OnDeviceFoundListener, BtPhoneChangedListener> onDeviceFoundListenerMap = new HashMap<>();
    private HashMap<OnDeviceUpdateListener, BtPhoneChangedListener> onDeviceUpdateListenerMap = new HashMap<>();
    private HashMap<OnCallStateListener, BtPhoneChangedListener> onCallStateListenerMap = new HashMap<>();
    private HashMap<OnContactChangedListener, BtPhoneChangedListener> onContactChangedListenerMap = new HashMap<>();
    private HashMap<OnContactStateChangedListener, BtPhoneChangedListener> onContactStateChangedListenerMap = new HashMap<>();
    private HashMap<OnCallLogChangedListener, BtPhoneChangedListener> onCallLogChangedListenerMap = new HashMap<>();
    private HashMap<OnCallLogStateChangedListener, BtPhoneChangedListener> onCallLogStateChangedListenerMap = new HashMap<>();
    private HashMap<OnSmsChangedListener, BtPhoneChangedListener> onSmsChangedListenerMap = new HashMap<>();
    private HashMap<OnA2dpMetaDataChangedListener, BtPhoneChangedListener> onA2dpMetaDataChangedListenerMap = new HashMap<>();
    private HashMap<OnContactDownloadProgressChangedListener, BtPhoneChangedListener> onContactDownloadProgressChangedListenerMap = new HashMap<>();
    private HashMap<OnContactDBStateChangedListener, BtPhoneChangedListener> onContactDBStateChangedListenerMap = new HashMap<>();
    private HashMap<OnBatteryIndicatorChangedListener, BtPhoneChangedListener> onBatteryIndicatorChangedListenerMap = new HashMap<>();
    private HashMap<OnSignalStrengthChangedListener, BtPhoneChangedListener> onSignalStrengthChangedListenerMap = new HashMap<>();
    private HashMap<OnScoChangedListener, BtPhoneChangedListener> onScoChangedListenerMap = new HashMap<>();

    // 通话状态
    public static final int CALL_STATE_NO_CALL = -1;
    /**
     * Status codes compared against Contact.status by the call-list filters below.
     * CALL_STATE_NO_CALL is -1, below every real state, and getOnGoingContacts relies on that.
     */
    public static final int CALL_STATE_ACTIVE = 0;
    public static final int CALL_STATE_HELD_CALL = 1;
    public static final int CALL_STATE_DIALING = 2;
    public static final int CALL_STATE_RINGING = 3;
    public static final int CALL_STATE_INCOMING = 4;
    public static final int CALL_STATE_WAITING = 5;
    public static final int CALL_STATE_HELD_BY_RESPONSE_AND_HOLD = 6;
    public static final int CALL_STATE_TERMINATED = 7;

    /**
     * Labels indexed by the CALL_STATE_* value. For example, CALL_STATE[CALL_STATE_WAITING] is
     * CALL_STATE[5], which is "WAITING". The eight labels cover 0 to 7. CALL_STATE_NO_CALL (-1)
     * has no label, so only non-negative states can be used as an index.
     */
    public static final String[] CALL_STATE = {"ACTIVED", "HELD", "DIALING", "RINGING", "INCOMING", "WAITING",
            "HELD_BY_RESPONSE_AND_HOLD", "TERMINATED"};


    public final static String MSG_ACTION_INCOMINGSMS = "coagent.action.INCOMINGSMS";
    public final static String MSG_ACTION_PAIR_REQUEST = "coagent.action.PAIR_REQUEST";
    public final static String MSG_ACTION_CONNECT_REQUEST = "coagent.action.CONNECT_REQUEST";
    public final static String MSG_ACTION_CALL_STATUS = "coagent.action.CALL_STATUS";
    public static final String MSG_ACTION_VOICE_DIAL_STATUS = "coagent.action.VOICE_DIAL_STATUS";
    public static final String MSG_ACTION_EASYCONN_BT_CONNECTED = "net.easyconn.bt.connected";
    public static final String MSG_ACTION_EASYCONN_BT_OPENED = "net.easyconn.bt.opened";

    public static final String MSG_ACTION_BLUETOOTH_READY = "coagent.action.bt.READY";
    public static final String MSG_ACTION_BTHFP_STATUS = "coagent.action.BT_STATUS";
    public static final String MSG_ACTION_CONNECT_STATUS = "coagent.action.bt.CONNECT_STATUS";
    public static final String MSG_ACTION_POWER_STATUS = "coagent.action.bt.POWER_STATUS";
    public static final String ACTION_SOURCE_PALYINFO_CHANGED = "com.coagent.ACTION_SOURCE_PALYINFO_CHANGED";


    public static final int GELLY = 0;
    public static final int GRADIENT_BASE_VOL = 10;
    /**
     * Cap on the number of rows read while building contacts from the provider in
     * getContacts(Context, BtDevice).
     */
    public static final int MAX_CONTACT_NUM = 3000;

    public static final String CURRENT_VOL = "current_vol";
    public static final String CUSTOM_ID = "custom_id";
    public static final String BT_VERSION = "bt_version";
    public static final String AUDIO_IN_HOST = "audio_in_host";
    public static final String AUTO_CONNECT = "AutoConnect";
    public static final String LAST_CONNECT_ADDRESS = "LastConnectAddress";
    public static final String BT_POWER = "bt_power";
    public static final String POUND_KEY_FIRST = "PoundKeyFirst";
    public static final String AUTO_CONNECT_ENABLE = "AutoConnectEnable";
    public static final String BT_OOR_MAX_TIME = "bt_oor_maxtime";
    public static final String FRIENDLY_NAME = "friendly_name";
    public static final String BT_BANDRING = "BandRing";
    public static final String SYNC_CONTACTS = "sync_contacts";
    public static final String SYNC_SMS = "sync_sms";
    public static final String BT_DISCOVERABLE = "bt_discoverable";
    public static final String DISCOVERABLE = "discoverable";
    public static final String STANDBY_CHANGE_BTSTATUS = "standby_changebstatus";
    public static final String PAIR_PASSWORD = "pair_password";
    public static final String PAIRED_MAX_NUM = "paired_max_num";


    /**
     * 设置蓝牙模块开关。
     *
     * @param power
     */
    public void setBtPower(boolean power) {
        // Fire-and-forget. With no interface, or when the remote call throws, the request is
        // dropped without telling the caller.
        if (mInterface != null) {
            try {
                mInterface.setBtPower(power);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取新版蓝牙开关状态。
     *
     * @return
     */
    public boolean getBtPowerSetting() {
        // Returns false both when disconnected and when the call fails, so false alone cannot be
        // told apart from a real off setting.
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.getBtPowerSetting();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取新版蓝牙开关状态。
     *
     * @return
     */
    public int getBtPowerStatus() {
        // -1 means no answer (not connected, or the call failed). The isBtPower* helpers below all
        // compare with positive codes, so a -1 reading makes each of them return false.
        if (mInterface == null) {
            return -1;
        }
        try {
            return mInterface.getBtPowerStatus();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取蓝牙模块开启状态。
     *
     * @return true：蓝牙开启中。false：蓝牙没开启
     */
    public boolean isBtPowerOning() {
        int status;
        try {
            status = getBtPowerStatus();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // The four helpers test the status against 10, 11, 12 and 13, so at most one is true for a
        // given reading. Each one calls getBtPowerStatus again, so two helpers called in a row can
        // see different readings.
        return (11 == status);
    }

    /**
     * 获取蓝牙模块关闭状态。
     *
     * @return true：蓝牙模块关闭中。false：蓝牙模块不在关闭中
     */
    public boolean isBtPowerOffing() {
        int status;
        try {
            status = getBtPowerStatus();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Same reading as isBtPowerOning, tested against 13.
        return (13 == status);
    }

    /**
     * 获取蓝牙模块开启状态。
     *
     * @return true：蓝牙模块开启了。false：蓝牙模块没开启
     */
    public boolean isBtPowerOn() {
        int status;
        try {
            status = getBtPowerStatus();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Same reading, tested against 12. A disconnected service (-1) gives false here, just as
        // it does in isBtPowerOff.
        return (12 == status);
    }

    /**
     * 获取蓝牙模块开启状态。
     *
     * @return true：蓝牙模块关闭了。false：蓝牙模块开启了
     */
    public boolean isBtPowerOff() {
        int status;
        try {
            status = getBtPowerStatus();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Same reading, tested against 10. When disconnected both isBtPowerOn and isBtPowerOff
        // return false, so they are not always opposites.
        return (10 == status);
    }

    /**
     * 设置蓝牙广播名称。
     *
     * @param name
     * @return
     */
    public boolean setFriendlyName(String name) {
        if (mInterface == null) {
            return false;
        }
        try {
            // The name is logged before the call, so the log shows the attempt even when the
            // service rejects it or the call throws.
            Log.d(TAG, "setFriendlyName " + name);
            return mInterface.setFriendlyName(name);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取蓝牙广播名称。
     *
     * @return
     */
    public String getFriendlyName() {
        // null means disconnected or a failed call. This layer never replaces it with an empty
        // name.
        if (mInterface == null) {
            return null;
        }
        try {
            return mInterface.getFriendlyName();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取新版蓝牙可见状态。
     *
     * @return
     */
    public boolean getBtDiscoverableSetting() {
        // Like getBtPowerSetting, false also stands for disconnected or failed.
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.getBtDiscoverableSetting();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 控制A2DP播放。
     *
     * @return true/false, true，命令执行成则返回true，否则返回false
     */
    public boolean musicPlay() {
        // The A2DP controls below share this shape. They return true only when the service reports
        // success; both disconnection and exceptions give false.
        if (mInterface != null) {
            try {
                return mInterface.musicPlay();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 控制A2DP暂停。
     *
     * @return true/false, true，命令执行成则返回true，否则返回false
     */
    public boolean musicPause() {
        if (mInterface != null) {
            try {
                return mInterface.musicPause();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 控制A2DP停止。
     *
     * @return true/false, true，命令执行成则返回true，否则返回false
     */
    public boolean musicStop() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.musicStop();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 控制A2DP上一曲。
     *
     * @return true/false, true，命令执行成则返回true，否则返回false
     */
    public boolean musicPrev() {
        if (mInterface != null) {
            try {
                return mInterface.musicPrev();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 控制A2DP下一曲。
     *
     * @return true/false, true，命令执行成则返回true，否则返回false
     */
    public boolean musicNext() {
        if (mInterface != null) {
            try {
                return mInterface.musicNext();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 设置A2DP播放歌曲的position。
     *
     * @return true/false, true，命令执行成则返回true，否则返回false
     */
    public boolean musicSeekTo(int mSec) {
        if (mInterface == null) {
            return false;
        }
        try {
            // mSec goes to the service unchecked. No clamping or range check happens here.
            return mInterface.musicSeekTo(mSec);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取music状态。
     *
     * @return
     */
    public A2dpMetaData getMetaData() {
        // null when disconnected or when the call throws. Listeners get the same type of object
        // through OnA2dpMetaDataChangedListener.
        if (mInterface == null) {
            return null;
        }
        try {
            return mInterface.getMetaData();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Retrieve a range of supported play repeat mode.
     */
    public int[] getPlayerRepeatModeRange() {
        // Catches only RemoteException, unlike earlier methods that catch Exception. Any other
        // runtime exception from the proxy reaches the caller, and this also holds for the other
        // RemoteException-only methods below.
        if (mInterface == null) {
            return null;
        }
        try {
            return mInterface.getPlayerRepeatModeRange();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Retrieve a range of supported play shuffle mode.
     */
    public int[] getPlayerShuffleModeRange() {
        if (mInterface == null) {
            return null;
        }

        try {
            return mInterface.getPlayerShuffleModeRange();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean setPlayerRepeatMode(int repeatMode) {
        if (mInterface == null) {
            return false;
        }
        try {
            // repeatMode is passed through without checking it against getPlayerRepeatModeRange.
            return mInterface.setPlayerRepeatMode(repeatMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setPlayerShuffleMode(int shuffleMode) {
        if (mInterface == null) {
            return false;
        }
        try {
            // shuffleMode is likewise not checked against getPlayerShuffleModeRange before the
            // call.
            return mInterface.setPlayerShuffleMode(shuffleMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean musicSetMute(boolean enable) {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.musicSetMute(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获得当前下载的联系人的总数。
     *
     * @return 返回total个数。
     */
    public int getSyncContactsTotal() {
        // -1 means no answer, which keeps it apart from a real total of 0.
        if (mInterface == null) {
            return -1;
        }
        try {
            return mInterface.getSyncContactsTotal();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获得当前下载联系人数量进度。
     *
     * @return 返回当前下载进度。
     */
    public int getSyncContactsDownload() {
        // Both this and getSyncContactsTotal return -1 when disconnected, so check for negatives
        // before using them together as a ratio.
        if (mInterface == null) {
            return -1;
        }
        try {
            return mInterface.getSyncContactsDownload();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 判断是否已连接HFP。
     *
     * @return
     */
    public boolean isHfpConnected() {
        // Also polled once per photo row by getContacts(Context, BtDevice) to stop reading when it
        // turns false. Each call is a remote round trip.
        if (mInterface != null) {
            try {
                return mInterface.isHfpConnected();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 判断是否已连接A2DP。
     *
     * @return
     */
    public boolean isA2dpConnected() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.isA2dpConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param address
     * @param password
     * @param type
     * @return
     */
    public boolean startPair(String address, String password, int type) {
        // address, password and type go to the service unchanged. false covers disconnection, a
        // thrown exception and a refusal from the service alike.
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.startPair(address, password, type);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The listener is registered before the scan starts, so early device reports are not missed.
     * With a null interface the method returns false and the listener stays registered; only an
     * exception from the remote call removes it again.
     */
    public boolean startInquiryDevice(OnDeviceFoundListener onDeviceFoundListener) {
        try {
            registerOnDeviceFoundListener(onDeviceFoundListener);
            if (mInterface == null) {
                return false;
            }
            return mInterface.startInquiryDevice();
        } catch (Exception e) {
            unregisterOnDeviceFoundListener(onDeviceFoundListener);
            e.printStackTrace();
            return false;
        }
    }

    public boolean stopInquiryDevice(OnDeviceFoundListener onDeviceFoundListener) {
        try {
            // Unregisters first, so the listener stops getting results even when the interface is
            // missing or stopInquiryDevice fails.
            unregisterOnDeviceFoundListener(onDeviceFoundListener);
            if (mInterface == null) {
                return false;
            }
            return mInterface.stopInquiryDevice();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取当前连接的设备。
     *
     * @return 如果没有连接设备，返回null
     */
    public BtDevice getConnectedDevice() {
        BtDevice connectedDevice;
        try {
            if (mInterface == null) {
                return null;
            }
            connectedDevice = mInterface.getConnectedDevice();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // A device without an address is treated as no device. A null device, a null address and
        // "" all give null, so any device returned has a non-empty address.
        return TextUtils.isEmpty(connectedDevice == null ? null : connectedDevice.address) ? null : connectedDevice;
    }

    /**
     * 获取所有已配对设备。
     *
     * @return
     */
    public ArrayList<BtDevice> getPairedDeviceList() {
        if (mInterface == null) {
            return null;
        }
        try {
            // The service returns a List, and the cast expects an ArrayList. If it is some other
            // list, the ClassCastException is caught below and null is returned.
            return (ArrayList<BtDevice>) mInterface.getPairedDeviceList();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * return whether the address are paired.
     *
     * @param address
     * @return true:exist, false:not
     */
    public boolean isPairedDevice(String address) {
        // Fetches the whole paired list from the service on every call. A null list (disconnected
        // or failed) counts as not paired.
        ArrayList<BtDevice> btDevices = getPairedDeviceList();
        boolean bFlg = false;
        if (btDevices == null) {
            return bFlg;
        }
        for (int i = 0; i < btDevices.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null address matches a paired
            // device whose address is null.
            if (TextUtils.equals(address, btDevices.get(i).address)) {
                bFlg = true;
                break;
            }
        }
        return bFlg;
    }

    /**
     * 获取最后连接上的HF地址.
     *
     * @return last connected address.
     */
    public String getLastConnectAddress() {
        if (mInterface == null) {
            return null;
        }
        try {
            return mInterface.getLastConnectAddress();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置最后连接上的HF地址。
     *
     * @param address
     * @return
     */
    public boolean setLastConnectAddress(final String address) {
        if (mInterface == null) {
            return false;
        }
        try {
            // The address is stored only on the service side. Nothing is cached here, so
            // getLastConnectAddress asks the service each time.
            return mInterface.setLastConnectAddress(address);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取最大配对设备数目。
     *
     * @return
     */
    public int getDeviceMaxNum() {
        if (mInterface == null) {
            return -1;
        }
        try {
            // -1 when disconnected or when the call fails.
            return mInterface.getDeviceMaxNum();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置最大配对设备数目。
     *
     * @param num
     */
    public void setDeviceMaxNum(int num) {
        if (mInterface == null) {
            return;
        }
        try {
            // num goes through unchecked, and the method does not report whether the service
            // accepted it.
            mInterface.setDeviceMaxNum(num);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * set Discoverable or not.
     *
     * @param discoverable
     * @return true:set Discoverable successed, false:not
     */
    public boolean setDiscoverable(boolean discoverable) {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.setDiscoverable(discoverable);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @return true:Discoverable, false:not
     */
    public boolean isDiscoverable() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.isDiscoverable();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 允许手机配对
     *
     * @param yesOrNo true,允许配对 false,不允许配对
     * @param pinCode 配对码
     * @return
     */
    public boolean acceptPair(String address, String pinCode, boolean yesOrNo) {
        if (mInterface == null) {
            return false;
        }
        try {
            // All three arguments go to the service unchanged. false also covers disconnection and
            // exceptions.
            return mInterface.acceptPair(address, pinCode, yesOrNo);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param yesOrNo true,允许配对 false,不允许配对
     * @return
     */
    public boolean rejectPair(String address, boolean yesOrNo) {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.rejectPair(address, yesOrNo);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 接受连接请求。
     *
     * @param type
     * @param status
     * @return
     */
    public boolean acceptConnectRequest(int type, int status) {
        if (mInterface == null) {
            return false;
        }
        try {
            // type and status are forwarded as given. The same false fallback applies as in
            // rejectConnectRequest.
            return mInterface.acceptConnectRequest(type, status);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 拒绝连接请求。
     *
     * @param type
     * @param status
     * @return
     */
    public boolean rejectConnectRequest(int type, int status) {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.rejectConnectRequest(type, status);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除配对设备。
     *
     * @param address
     */
    public void deletePairedDevice(String address) {
        if (mInterface == null) {
            return;
        }
        try {
            // The result is not reported. A missing interface and a failed call are both silent.
            mInterface.deletePairedDevice(address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single source for the four call-list filters below. Each filter calls it again, so every
     * filter works on its own remote snapshot.
     */
    private ArrayList<Contact> getCurrentCallContacts() {
        if (mInterface == null) {
            return null;
        }
        try {
            return (ArrayList<Contact>) mInterface.getCurrentCallContacts();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取ongoing的电话。
     *
     * @return
     */
    public ArrayList<Contact> getOnGoingContacts() {
        // Keeps every entry whose status is above CALL_STATE_NO_CALL, so any state from ACTIVE (0)
        // to TERMINATED (7) counts. For example, statuses [0, 4, 7, -1] keep the first three.
        // Returns an empty list, never null, when there is no interface or the call fails.
        ArrayList<Contact> contacts = getCurrentCallContacts();
        ArrayList<Contact> contactList = new ArrayList<>();
        if (contacts != null) {
            for (Contact c : contacts) {
                if (CALL_STATE_NO_CALL < c.status) {
                    contactList.add(c);
                }
            }
            return contactList;
        } else {
            return contactList;
        }
    }

    /**
     * 获取INCOMING和WAITING的电话列表。
     *
     * @return
     */
    public ArrayList<Contact> getInComingContacts() {
        ArrayList<Contact> contacts = getCurrentCallContacts();
        ArrayList<Contact> contactList = new ArrayList<>();
        if (contacts != null) {
            for (Contact c : contacts) {
                // Written at error level for every contact examined, not just the ones kept.
                Log.e(TAG, "getInComingContacts status:" + c.status);
                // Keeps only INCOMING (4) and WAITING (5). For example, statuses [0, 4, 5] keep
                // the last two.
                if ((CALL_STATE_INCOMING == c.status) || (CALL_STATE_WAITING == c.status)) {
                    contactList.add(c);
                }
            }
            return contactList;
        } else {
            return contactList;
        }
    }

    /**
     * 获取等待的电话。
     *
     * @return
     */
    public ArrayList<Contact> getWaitingContacts() {
        ArrayList<Contact> contacts = getCurrentCallContacts();
        ArrayList<Contact> contactList = new ArrayList<>();
        if (contacts != null) {
            for (Contact c : contacts) {
                // A subset of getInComingContacts: only WAITING (5) entries.
                if (CALL_STATE_WAITING == c.status) {
                    contactList.add(c);
                }
            }
            return contactList;
        } else {
            return contactList;
        }
    }

    /**
     * 获取激活的电话列表。
     *
     * @return
     */
    public ArrayList<Contact> getActivedContacts() {
        ArrayList<Contact> contacts = getCurrentCallContacts();
        ArrayList<Contact> contactList = new ArrayList<>();
        if (contacts != null) {
            for (Contact c : contacts) {
                // Only ACTIVE (0). Held, dialing and ringing calls are left out.
                if (CALL_STATE_ACTIVE == c.status) {
                    contactList.add(c);
                }
            }
            return contactList;
        } else {
            return contactList;
        }
    }

    /**
     * 获取正在通话的电话个数,也即ongoing的电话。
     *
     * @return
     */
    public int getCallCount() {
        // Counts the same entries as getOnGoingContacts, so a TERMINATED entry still reported by
        // the service adds to the count. Returns 0 when disconnected.
        ArrayList<Contact> c = getOnGoingContacts();
        return c.size();
    }

    /**
     * 获取声音是在车机还是手机。
     *
     * @return
     */
    public boolean isAudioInHost() {
        if (mInterface == null) {
            return false;
        }
        try {
            // false when disconnected, but true when the remote call throws, so the two failure
            // cases give opposite answers.
            return mInterface.isAudioInHost();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 设置声音是在车机还是手机。
     *
     * @param host true：在车机。false：在手机
     * @return
     */
    public boolean setAudioInHost(boolean host) {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.setAudioInHost(host);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 返回是否自动连接HFP。
     *
     * @return
     */
    public boolean isAutoConnection() {
        if (mInterface == null) {
            return false;
        }
        try {
            // Same split as isAudioInHost: false with no interface, true when the call throws.
            return mInterface.isAutoConnection();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 设置自动连接HFP。
     *
     * @param autoConn
     */
    public void setAutoConnection(boolean autoConn) {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.setAutoConnection(autoConn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this api is use for BT calls.
     *
     * @param tel tel number
     * @return The dial successed.
     */
    public boolean dialByTel(String tel) {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.dialByTel(tel);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The dial type is written to the system setting "dialtype" before dialing, and only when an
     * interface exists. It stays written even if the dial then fails. putInt is outside the try,
     * so exceptions from it reach the caller instead of becoming false.
     */
    public boolean dialByTel(String tel, int dialType, Context context) {
        if (mInterface == null) {
            return false;
        }
        Settings.System.putInt(context.getContentResolver(), "dialtype", dialType);
        try {
            return mInterface.dialByTel(tel);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getDialType(Context context) {
        // A missing setting falls back to -1, and any negative stored value is also reported as
        // -1. For example, a stored -3 returns -1, while 2 returns 2.
        int type = Settings.System.getInt(context.getContentResolver(), "dialtype", -1);
        Log.e(TAG, "getDialType = " + type);
        return type >= 0 ? type : -1;
    }

    public void resetDialType(Context context) {
        // Writes -1, the same value getDialType reports for an unset type.
        Settings.System.putInt(context.getContentResolver(), "dialtype", -1);
    }

    /**
     * recall last call record form phone history and dial.
     *
     * @return is success or is faile
     */
    public boolean reDial() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.reDial();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 通话中拨打DTMF。
     *
     * @param dtmf
     * @return
     */
    public boolean sendDtmf(String dtmf) {
        if (mInterface == null) {
            return false;
        }
        try {
            // The whole dtmf string goes out in one call. No per-digit splitting happens here.
            return mInterface.sendDtmf(dtmf);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 接通来电。
     *
     * @return 是否接听。
     */
    public boolean pickUpCall() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.pickUpCall();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 有未接电话时，接通等待的电话并挂断当前电话。
     *
     * @return the operation is successful
     */
    public boolean pickUpWaitingCallAndHangUpCurrentCall() {
        if (mInterface == null) {
            return false;
        }
        try {
            // Returns the service's answer unchanged. false also covers a missing interface and a
            // thrown exception.
            return mInterface.pickUpWaitingCallAndHangUpCurrentCall();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 当前激活的电话转为保持，另一个呼出或保持电话变为激活。
     *
     * @return 操作是否成功
     */
    public boolean switchHeldCall() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.switchHeldCall();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 挂断当前激活的电话。
     *
     * @return 操作是否成功
     */
    public boolean hangUpCurrentCall() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.hangUpCurrentCall();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 挂断所有来电。
     *
     * @return 操作是否成功
     */
    public boolean hangUpIncomingCall() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.hangUpIncomingCall();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 挂断等待的电话。
     *
     * @return 操作是否成功
     */
    public boolean hangUpWaitingCall() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.hangUpWaitingCall();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 开始连接或断开指定地址的蓝牙设备。
     *
     * @param address
     * @param isConnect
     */
    public boolean reqPairedDeviceConnection(String address, boolean isConnect) {
        if (mInterface == null) {
            return false;
        }
        try {
            // isConnect picks connect or disconnect for the same address. Returns false when
            // disconnected or when the call throws.
            return mInterface.reqPairedDeviceConnection(address, isConnect);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取正在连接或连接成功或断开的设备的地址。
     *
     * @return
     */
    public String getConnectingConnectedDisconnectingDeviceAddress() {
        if (mInterface == null) {
            return null;
        }
        try {
            return mInterface.getConnectingConnectedDisconnectingDeviceAddress();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取HFP连接状态。
     *
     * @return
     */
    public int getHfpConnectStatus() {
        if (mInterface == null) {
            return -1;
        }
        try {
            // -1 when disconnected or failed. getA2dpConnectStatus below uses the same fallback.
            return mInterface.getHfpConnectStatus();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取A2DP连接状态。
     *
     * @return
     */
    public int getA2dpConnectStatus() {
        if (mInterface == null) {
            return -1;
        }
        try {
            return mInterface.getA2dpConnectStatus();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置联系人同步。
     *
     * @param sync
     */
    public void setSyncContacts(boolean sync) {
        if (mInterface == null) {
            return;
        }
        try {
            // Fire-and-forget like the other setters. Read back with getSyncContacts to confirm.
            mInterface.setSyncContacts(sync);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到联系人同步设置。
     *
     * @return
     */
    public boolean getSyncContacts() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.getSyncContacts();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置短信同步。
     *
     * @param sync
     */
    public void setSyncSms(boolean sync) {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.setSyncSms(sync);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到短信同步设置。
     *
     * @return
     */
    public boolean getSyncSms() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.getSyncSms();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 下载所有联系人phoneBook。
     */
    public void downLoadAllPhoneBook() {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.downLoadAllPhoneBook();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载用户联系人phoneBook。
     */
    public void downLoadUserPhoneBook() {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.downLoadUserPhoneBook();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载CallLog。
     */
    public void downLoadCallLog(int type) {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.downLoadCallLog(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载sms。
     */
    public void downLoadSms(int type) {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.downLoadSms(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步联系人正在进行或短信正在进行。
     *
     * @return
     */
    public boolean isPhonebookOrSmsDownloading() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.isPhonebookOrSmsDownloading();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 同步联系人正在进行。
     *
     * @return
     */
    public boolean isPhonebookDownloading() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.isPhonebookOrSmsDownloading();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判定联系人同步完成。
     *
     * @return
     */
    public boolean isContactsSyncComplete() {
        if (mInterface == null) {
            return false;
        }
        try {
            // Asked separately from isContactsSyncSuccess. Both return false when disconnected, so
            // false alone does not show that a sync is still running.
            return mInterface.isContactsSyncComplete();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判定联系人同步成功。
     *
     * @return
     */
    public boolean isContactsSyncSuccess() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.isContactsSyncSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判定通话记录同步完成。
     *
     * @return
     */
    public boolean isCallLogsSyncComplete() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.isCallLogsSyncComplete();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判定通话记录同步成功。
     *
     * @return
     */
    public boolean isCallLogsSyncSuccess() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.isCallLogsSyncSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取通话记录同步状态。
     *
     * @return
     */
    public int getCallLogsSyncState() {
        if (mInterface == null) {
            return -1;
        }
        try {
            // -1 when disconnected or failed, which no SYNC_STATE_* constant uses.
            return mInterface.getCallLogsSyncState();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取联系人同步状态。
     *
     * @return
     */
    public int getContactsSyncState() {
        if (mInterface == null) {
            return -1;
        }
        try {
            return mInterface.getContactsSyncState();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 判定短信记录同步完成。
     *
     * @return
     */
    public boolean isSmsesSyncComplete() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.isSmsesSyncComplete();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判定短信记录同步成功。
     *
     * @return
     */
    public boolean isSmsesSyncSuccess() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.isSmsesSyncSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 从联系人数据库获取联系人列表。
     *
     * @param tunnel
     * @return
     */
    public synchronized ArrayList<Contact> getContacts(Context context, BtDevice tunnel) {
        // Reads contacts from the platform contacts provider, not from the service. Synchronized
        // on this instance, so two callers cannot run the multi-query scan at the same time.
        // tunnel must be non-null, because its address is used in the first query and in the final
        // log line.
        ArrayList<Contact> contactArrayList = new ArrayList<>();
        // This first query is used only for its count of raw contacts whose account_name equals
        // the device address. The cursor is closed right away. A count of 0 skips everything below
        // and returns an empty list.
        Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, null, "account_name =?",
                new String[]{tunnel.address}, "sort_key");
        int count = cursor.getCount();
        Log.i(TAG, "+++ getContactsFromDB Contact count of is " + count);
        cursor.close();
        if (count > 0) {
            // Reads every structured-name row with its raw contact id, display name and DATA15,
            // ordered by DATA15. DATA15 is also copied into each Contact as its sort key.
            cursor = context.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Data.RAW_CONTACT_ID,
                            ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.Data.DATA15},
                    ContactsContract.CommonDataKinds.StructuredName.MIMETYPE
                            + " = ?",
                    new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE},
                    ContactsContract.Data.DATA15);
            while (cursor.moveToNext()) {
                Contact cInfo = new Contact();
                cInfo.raw_contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // Null or empty names become "", so later code can use cInfo.name without a null
                // check.
                cInfo.name = TextUtils.isEmpty(name) ? "" : name;

                String sortKey = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.Data.DATA15));
                // A missing sort key becomes "###", so every contact in the list has a non-empty
                // key.
                cInfo.sortKey = TextUtils.isEmpty(sortKey) ? "###" : sortKey;
                Log.i(TAG, "get Contact: " + cInfo.name);

                // One extra query per contact gathers all its numbers. The raw id is concatenated
                // into the selection, and each NUMBER is appended to cInfo.tel in cursor order.
                Cursor pCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID
                                + "=" + cInfo.raw_contact_id, null, null);
                while (pCursor.moveToNext()) {
                    String phoneNumber = pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    cInfo.tel.add(phoneNumber);
                }
                pCursor.close();

                contactArrayList.add(cInfo);

                // The size check comes after the add, so the loop stops as soon as the list grows
                // past MAX_CONTACT_NUM.
                if (contactArrayList.size() > MAX_CONTACT_NUM) {
                    break;
                }
            }

            cursor.close();

            // Second pass. Every photo row is scanned and matched to a contact by raw contact id
            // with a linear search, so the cost grows with photos times contacts.
            cursor = context.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.Data.MIMETYPE + " = ?",
                    new String[]{ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE},
                    null);
            Log.i(TAG, "cursor.getCount() = " + cursor.getCount());
            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    // HFP已断开，停止读取头像
                    if (!isHfpConnected()) {
                        // isHfpConnected is asked once per photo row. When it turns false, the
                        // cursor is closed here and the contacts gathered so far are returned;
                        // only rows already processed have photos.
                        cursor.close();
                        return contactArrayList;
                    }
                    String rawId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID));
                    String mimeType = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
                    if (TextUtils.equals(mimeType, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)) {
                        for (Contact contactInfo : contactArrayList) {
                            if (TextUtils.equals(rawId, contactInfo.raw_contact_id)) {
                                // The first contact with a matching id gets the flag and the raw
                                // photo blob. The break ends the search, so a second contact with
                                // the same id would not get the photo.
                                contactInfo.hasPhoto = true;
                                Log.i(TAG, "name = " + contactInfo.name + ", hasPhoto = " + contactInfo.hasPhoto);
                                contactInfo.photoBytes = cursor.getBlob(
                                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
                                break;
                            }
                        }
                    }
                }
            }
            cursor.close();

        }

        Log.i(TAG, "--- getContactsFromDB(" + tunnel.address + ")");
        return contactArrayList;
    }

    /**
     * 获取联系人总数。
     *
     * @return
     */
    public int getContactsTotal() {
        if (mInterface == null) {
            return -1;
        }
        try {
            // -1 when disconnected or failed. getContacts() uses this count to plan its batches.
            return mInterface.getContactsTotal();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * @return
     */
    public int getSyncCallLogFailReason() {
        if (mInterface == null) {
            return -1;
        }
        try {
            return mInterface.getSyncCallLogFailReason();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * @return
     */
    public int getSyncPhoneContactsFailReason() {
        if (mInterface == null) {
            return -1;
        }
        try {
            return mInterface.getSyncPhoneContactsFailReason();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * @return
     */
    public int getSyncSimContactsFailReason() {
        if (mInterface == null) {
            return -1;
        }
        try {
            return mInterface.getSyncSimContactsFailReason();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取所有联系人，超过1000个时分批获取。
     *
     * @return
     */
    public ArrayList<Contact> getContacts() {
        // Fetches the full list from the service in slices of at most 1000. For example, a total
        // of 2500 gives loopTime 2 and remainder 500: ranges 0-1000 and 1000-2000 are read in the
        // loop, and 2000-2500 after it. A total of 1000 or less takes the single-call branch with
        // 0 to total.
        if (BtPhoneManager.mInterface == null) {
            return null;
        }
        ArrayList<Contact> contacts;
        int contactTotal = getContactsTotal();
        int i = 0;

        try {
            if (1000 < contactTotal) {
                contacts = new ArrayList<>();
                final int loopTime = contactTotal / 1000;
                final int remainder = contactTotal % 1000;
                // Batches are appended in order. If any batch throws, the catch returns null and
                // the contacts already collected are dropped.
                for (i = 0; i < loopTime; i++) {
                    contacts.addAll(
                            (ArrayList<Contact>) BtPhoneManager.mInterface.getContacts(1000 * i, 1000 * (i + 1)));
                }

                // Covers the remainder. With a total of 2000 the remainder is 0, so this call asks
                // for 2000 to 2000.
                contacts.addAll(
                        (ArrayList<Contact>) BtPhoneManager.mInterface.getContacts(	1000 * loopTime,
                                1000 * loopTime + remainder));
                return contacts;
            } else {
                contacts = (ArrayList<Contact>) BtPhoneManager.mInterface.getContacts(0, contactTotal);
                return contacts;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取联系人。
     *
     * @param formIndex 开始点
     * @param toIndex   结束点
     * @return
     */
    public ArrayList<Contact> getContacts(int formIndex, int toIndex) {
        if (mInterface == null) {
            return null;
        }
        try {
            // The indexes go to the service unchanged, in the same form getContacts() builds,
            // where one batch's end equals the next batch's start.
            return (ArrayList<Contact>) mInterface.getContacts(formIndex, toIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取通话记录。
     *
     * @return
     */
    public ArrayList<CallLog> getCallLogs() {
        if (mInterface == null) {
            return null;
        }
        try {
            // Same cast pattern as getPairedDeviceList: a non-ArrayList result is caught and
            // becomes null.
            return (ArrayList<CallLog>) mInterface.getCallLogs();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取短信记录。
     *
     * @return
     */
    public ArrayList<Sms> getSmses() {
        if (mInterface == null) {
            return null;
        }
        try {
            return (ArrayList<Sms>) mInterface.getSmses();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * set sms read.
     *
     * @return
     */
    public boolean setSmsRead(Sms sms) {
        if (mInterface == null) {
            return false;
        }
        try {
            // Returns false when disconnected, when the call throws, or when the service reports
            // failure.
            return mInterface.setSmsRead(sms);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * send sms.
     *
     * @return
     */
    public boolean sendSMS(String tel, String content) {
        if (mInterface == null) {
            return false;
        }
        try {
            // tel and content go to the service unchanged. No splitting or length check happens
            // here.
            return mInterface.sendSMS(tel, content);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 汉字转拼音。
     *
     * @return
     */
    public String HanziToPinyin(String name) {
        if (mInterface == null) {
            return null;
        }
        try {
            // The conversion is done by the service, so this returns null whenever there is no
            // interface.
            return mInterface.HanziToPinyin(name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取SDK版本。
     *
     * @return
     */
    public String getSDKVersion() {
        if (mInterface == null) {
            return null;
        }
        try {
            return mInterface.getSDKVersion();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 开启或关闭SDK日志。
     */
    public void setEnableSdkLog(boolean enable) {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.setEnableSdkLog(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return
     */
    public int getSignalQuality() {
        if (mInterface == null) {
            return -1;
        }
        try {
            // -1 when disconnected or failed. The same fallback applies to getBatteryCharge below.
            return mInterface.getSignalQuality();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * @return
     */
    public int getBatteryCharge() {
        if (mInterface == null) {
            return -1;
        }
        try {
            return mInterface.getBatteryCharge();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * @return
     */
    public String getOperatorInfo() {
        if (mInterface == null) {
            return null;
        }
        try {
            return mInterface.getOperatorInfo();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 联系人数据库是否就绪。
     *
     * @return
     */
    public boolean isContactDBReady() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.isContactDBReady();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * set a2dp stream volume
     */
    public boolean setA2dpStreamVol(float vol) {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.setA2dpStreamVol(vol);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * set pound key first
     *
     * @param enabled
     */
    public void setPoundKeyFirst(boolean enabled) {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.setPoundKeyFirst(enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * stop auto connect
     */
    public void stopAutoconnect() {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.stopAutoconnect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * setBtOorMaxtime
     *
     * @param maxtime
     */
    public void setBtOorMaxtime(int maxtime) {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.setBtOorMaxtime(maxtime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * get A2DP palying status
     */
    public boolean getA2dpAudioPlayStatus() {
        if (mInterface == null) {
            return false;
        }
        try {
            // Catches only RemoteException. It falls through to false, the same value as when
            // disconnected.
            return mInterface.getA2dpAudioPlayStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void deleteSyncData() {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.deleteSyncData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * is incall status.
     *
     * @return
     */
    public boolean isIncall() {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.isIncall();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * request voice dial.
     *
     * @param start
     * @return
     */
    public boolean reqHfpVoiceDial(boolean start) {
        if (mInterface == null) {
            return false;
        }
        try {
            // start chooses whether voice dial begins or ends. false covers disconnection and
            // RemoteException.
            return mInterface.reqHfpVoiceDial(start);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 开始播放来电铃声。
     */
    public void startCallRingtone() {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.startCallRingtone();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopCallRingtone() {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.stopCallRingtone();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * set standby change bt status
     */
    public void setStandbyChangeBtStatus(boolean status) {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.setStandbyChangeBtStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * set custom id
     *
     * @param customId
     */
    public void setCustomId(int customId) {
        if (mInterface == null) {
            return;
        }
        try {
            mInterface.setCustomId(customId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isIPhoneMobile(String phoneNum) {
        if (mInterface == null) {
            return false;
        }
        try {
            return mInterface.isIPhoneMobile(phoneNum);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * get Bt mac address for this device.
     */
    public String getLocalBtMac() {
        if (mInterface == null) {
            return null;
        }
        try {
            // Catches only RemoteException and falls through to null, the same value as when
            // disconnected.
            return mInterface.getLocalBtMac();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 没有监听器时注销回调，有监听器时注册回调。
     */
    private void checkCallBack() {
        // Keeps the remote registration in step with the shared list. It must run while holding
        // the list's lock, as every register and unregister method does. An empty list unregisters
        // and drops mCallBack; a non-empty list with no callback creates one and registers it.
        if (BtPhoneChangedListenerList.isEmpty()) {
            try {
                if (mInterface != null && mCallBack != null) {
                    mInterface.unregisterCallback(mCallBack);
                }
                // This line sits after unregisterCallback inside the try. If that call throws,
                // mCallBack stays set, and the next checkCallBack on an empty list tries again.
                mCallBack = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mCallBack == null) {
            mCallBack = new BtPhoneCallback();
            try {
                if (mInterface != null) {
                    // With no interface, the new callback stays unregistered until
                    // serviceReConnected registers it after a connection.
                    mInterface.registerCallback(mCallBack);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null and already-registered listeners are ignored. The listener is wrapped in a
     * BtPhoneChangedListener that overrides only onPowerChanged. Under the list lock, the wrapper
     * is added to the shared list and recorded in the map for later removal, and checkCallBack
     * makes sure the remote callback exists. The other register methods follow the same steps for
     * their own event.
     */
    public void registerOnPowerChangedListener(final OnPowerChangedListener listener) {
        if (listener != null && !onPowerChangedListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onPowerChanged(int status) {
                    listener.onPowerChanged(status);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onPowerChangedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnPowerChangedListener(OnPowerChangedListener listener) {
        // The map lookup happens before the lock. An unknown or null listener gives no wrapper,
        // and the call does nothing. Removing the last wrapper of any type lets checkCallBack
        // unregister the remote callback.
        BtPhoneChangedListener changedListener = onPowerChangedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * Same steps as registerOnPowerChangedListener. The wrapper forwards only pairing requests,
     * with all four values unchanged.
     */
    public void registerOnPairingRequestListener(final OnPairingRequestListener listener) {
        if (listener != null && !onPairingRequestListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onPairingRequest(String address, String name, String pinCode, boolean needConfirm) {
                    listener.onPairingRequest(address, name, pinCode, needConfirm);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onPairingRequestListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnPairingRequestListener(OnPairingRequestListener listener) {
        BtPhoneChangedListener changedListener = onPairingRequestListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper forwards only pairing results, as address and status.
     */
    public void registerOnPairingResultListener(final OnPairingResultListener listener) {
        if (listener != null && !onPairingResultListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onPairingResult(String address, int status) {
                    listener.onPairingResult(address, status);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onPairingResultListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnPairingResultListener(OnPairingResultListener listener) {
        BtPhoneChangedListener changedListener = onPairingResultListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper passes requestId through as the listener's last argument.
     */
    public void registerOnConnectRequestListener(final OnConnectRequestListener listener) {
        if (listener != null && !onConnectRequestListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onConnectRequest(String address, String name, int type, int requestId) {
                    listener.onConnectRequest(address, name, type, requestId);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onConnectRequestListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnConnectRequestListener(OnConnectRequestListener listener) {
        BtPhoneChangedListener changedListener = onConnectRequestListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper forwards only HFP connection changes.
     */
    public void registerOnHfpConnectedListener(final OnHfpConnectedListener listener) {
        if (listener != null && !onHfpConnectedListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onHfpConnectionChanged(int status) {
                    listener.onHfpConnectionChanged(status);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onHfpConnectedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnHfpConnectedListener(OnHfpConnectedListener listener) {
        BtPhoneChangedListener changedListener = onHfpConnectedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper forwards only A2DP connection changes.
     */
    public void registerOnA2dpConnectedListener(final OnA2dpConnectedListener listener) {
        if (listener != null && !onA2dpConnectedListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onA2dpConnectionChanged(int status) {
                    listener.onA2dpConnectionChanged(status);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onA2dpConnectedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnA2dpConnectedListener(OnA2dpConnectedListener listener) {
        BtPhoneChangedListener changedListener = onA2dpConnectedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * Also called by startInquiryDevice, which registers before it starts a scan.
     */
    public void registerOnDeviceFoundListener(final OnDeviceFoundListener listener) {
        if (listener != null && !onDeviceFoundListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onDeviceFound(BtDevice device) {
                    listener.onDeviceFound(device);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onDeviceFoundListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * Also called by stopInquiryDevice, and by startInquiryDevice when its remote call throws.
     */
    public void unregisterOnDeviceFoundListener(OnDeviceFoundListener listener) {
        BtPhoneChangedListener changedListener = onDeviceFoundListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * Stores the listener in onDeviceUpdateListenerMap. Its wrapper forwards onDeviceUpdate
     * events.
     */
    public void registerOnDeviceDeleteListener(final OnDeviceUpdateListener listener) {
        if (listener != null && !onDeviceUpdateListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onDeviceUpdate() {
                    listener.onDeviceUpdate();
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onDeviceUpdateListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnDeviceDeleteListener(OnDeviceUpdateListener listener) {
        BtPhoneChangedListener changedListener = onDeviceUpdateListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper passes both call lists through unchanged and unfiltered.
     */
    public void registerOnCallStateListener(final OnCallStateListener listener) {
        if (listener != null && !onCallStateListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onCallStateChanged(ArrayList<Contact> onGoingContacts, ArrayList<Contact> waitContacts) {
                    listener.onCallStateChanged(onGoingContacts, waitContacts);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onCallStateListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnCallStateListener(OnCallStateListener listener) {
        BtPhoneChangedListener changedListener = onCallStateListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper gets the events the service sends as onUpdateContact.
     */
    public void registerOnContactChangedListener(final OnContactChangedListener listener) {
        if (listener != null && !onContactChangedListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onContactChanged() {
                    listener.onContactChanged();
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onContactChangedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnContactChangedListener(OnContactChangedListener listener) {
        BtPhoneChangedListener changedListener = onContactChangedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper gets the events the service sends as onUpdateContactState.
     */
    public void registerOnContactStateChangedListener(final OnContactStateChangedListener listener) {
        if (listener != null && !onContactStateChangedListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onContactStateChanged(int state) {
                    listener.onContactStateChanged(state);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onContactStateChangedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnContactStateChangedListener(OnContactStateChangedListener listener) {
        BtPhoneChangedListener changedListener = onContactStateChangedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper gets the events the service sends as onUpdateCallLog.
     */
    public void registerOnCallLogChangedListener(final OnCallLogChangedListener listener) {
        if (listener != null && !onCallLogChangedListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onCallLogChanged() {
                    listener.onCallLogChanged();
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onCallLogChangedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnCallLogChangedListener(OnCallLogChangedListener listener) {
        BtPhoneChangedListener changedListener = onCallLogChangedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper gets the events the service sends as onUpdateCallLogState.
     */
    public void registerOnCallLogStateChangedListener(final OnCallLogStateChangedListener listener) {
        if (listener != null && !onCallLogStateChangedListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onCallLogStateChanged(int state) {
                    listener.onCallLogStateChanged(state);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onCallLogStateChangedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnCallLogStateChangedListener(OnCallLogStateChangedListener listener) {
        BtPhoneChangedListener changedListener = onCallLogStateChangedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The only wrapper that overrides two methods, so one listener gets both onSmsChanged (from
     * the service's onUpdateSms) and onReceivedNewSms.
     */
    public void registerOnSmsChangedListener(final OnSmsChangedListener listener) {
        if (listener != null && !onSmsChangedListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onSmsChanged() {
                    listener.onSmsChanged();
                }

                @Override
                public void onReceivedNewSms(Sms sms) {
                    listener.onReceivedNewSms(sms);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onSmsChangedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnSmsChangedListener(OnSmsChangedListener listener) {
        BtPhoneChangedListener changedListener = onSmsChangedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper forwards metadata objects as received.
     */
    public void registerOnA2dpMetaDataChangedListener(final OnA2dpMetaDataChangedListener listener) {
        if (listener != null && !onA2dpMetaDataChangedListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onMetaDataChanged(A2dpMetaData metaData) {
                    listener.onMetaDataChanged(metaData);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onA2dpMetaDataChangedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnA2dpMetaDataChangedListener(OnA2dpMetaDataChangedListener listener) {
        BtPhoneChangedListener changedListener = onA2dpMetaDataChangedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper forwards both progress counts unchanged.
     */
    public void registerOnContactDownloadProgressChangedListener(final OnContactDownloadProgressChangedListener listener) {
        if (listener != null && !onContactDownloadProgressChangedListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onContactDownloadProgressChanged(int downloaded, int total) {
                    listener.onContactDownloadProgressChanged(downloaded, total);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onContactDownloadProgressChangedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnContactDownloadProgressChangedListener(OnContactDownloadProgressChangedListener listener) {
        BtPhoneChangedListener changedListener = onContactDownloadProgressChangedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper forwards the ready flag. BtPhoneCallback logs it before posting.
     */
    public void registerOnContactDBStateChangedListener(final OnContactDBStateChangedListener listener) {
        if (listener != null && !onContactDBStateChangedListenerMap.containsKey(listener)) {
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onContactDBStateChanged(boolean isReady) {
                    listener.onContactDBStateChanged(isReady);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onContactDBStateChangedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnContactDBStateChangedListener(OnContactDBStateChangedListener listener) {
        BtPhoneChangedListener changedListener = onContactDBStateChangedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    public void registerOnBatteryIndicatorChangedListener(final OnBatteryIndicatorChangedListener listener) {
        if (listener != null && !onBatteryIndicatorChangedListenerMap.containsKey(listener)) {
            // Registration is logged here, as it is for signal and SCO listeners.
            Log.d(TAG, "registerOnBatteryIndicatorChangedListener(" + listener + ")");
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onBatteryIndicatorChanged(int battlvl, int minBattlvl, int maxBattlvl) {
                    listener.onBatteryIndicatorChanged(battlvl, minBattlvl, maxBattlvl);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onBatteryIndicatorChangedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnBatteryIndicatorChangedListener(OnBatteryIndicatorChangedListener listener) {
        Log.d(TAG, "unregisterOnBatteryIndicatorChangedListener(" + listener + ")");
        BtPhoneChangedListener changedListener = onBatteryIndicatorChangedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper forwards signal, minimum and maximum unchanged.
     */
    public void registerOnSignalStrengthChangedListener(final OnSignalStrengthChangedListener listener) {
        if (listener != null && !onSignalStrengthChangedListenerMap.containsKey(listener)) {
            Log.d(TAG, "registerOnSignalStrengthChangedListener(" + listener + ")");
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onSignalStrengthChanged(int signal, int minSignal, int maxSignal) {
                    listener.onSignalStrengthChanged(signal, minSignal, maxSignal);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onSignalStrengthChangedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnSignalStrengthChangedListener(OnSignalStrengthChangedListener listener) {
        Log.d(TAG, "unregisterOnHfpRemoteSignalStrengthListener(" + listener + ")");
        BtPhoneChangedListener changedListener = onSignalStrengthChangedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * The wrapper forwards the SCO on or off flag.
     */
    public void registerOnScoChangedListener(final OnScoChangedListener listener) {
        if (listener != null && !onScoChangedListenerMap.containsKey(listener)) {
            Log.d(TAG, "registerOnScoChangedListener(" + listener + ")");
            BtPhoneChangedListener changedListener = new BtPhoneChangedListener() {
                @Override
                public void onScoChanged(boolean on) {
                    listener.onScoChanged(on);
                }
            };
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.add(changedListener);
                onScoChangedListenerMap.put(listener, changedListener);
                checkCallBack();
            }
        }
    }

    public void unregisterOnScoChangedListener(OnScoChangedListener listener) {
        Log.d(TAG, "unregisterOnScoChangedListener(" + listener + ")");
        BtPhoneChangedListener changedListener = onScoChangedListenerMap.remove(listener);
        if (changedListener != null) {
            synchronized (BtPhoneChangedListenerList) {
                BtPhoneChangedListenerList.remove(changedListener);
                checkCallBack();
            }
        }
    }

    /**
     * Reports only the client interface. A connected host without a live client binder still
     * counts as not connected.
     */
    @Override
    public boolean isServiceConnected() {
        return mInterface != null;
    }

    /**
     * Logs at verbose level instead of failing when disconnected. Exceptions from the call are
     * printed and dropped.
     */
    public void muteHfpMic(boolean mute) {
        if (mInterface != null) {
            try {
                mInterface.muteHfpMic(mute);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, "muteHfpMic--------error mInterface is null");
        }
    }

    /**
     * Returns false when disconnected, when the call fails, and when the mic is not muted.
     */
    public boolean isHfpMicMute() {
        if (mInterface != null) {
            try {
                return mInterface.isHfpMicMute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, "isHfpMicMute--------error mInterface is null");
        }
        return false;
    }

    /**
     * 远程回调，切换到主线程后分发给所有已注册的监听器。
     */
    class BtPhoneCallback extends IBtPhoneCallback.Stub {
        /**
         * Main-looper handler. Incoming binder calls arrive on binder threads, and each event is
         * reposted here, so every listener runs on the main thread in posting order.
         */
        private Handler mHandler = new Handler(Looper.getMainLooper());

        public BtPhoneCallback() {
        }

        /**
         * Each method posts one Runnable that walks the shared list when it runs. A wrapper added
         * or removed between posting and running is included or skipped accordingly.
         */
        @Override
        public void onPowerChanged(final int status) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Every wrapper gets the call. Those not made for power events ignore it
                    // through their empty defaults.
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onPowerChanged(status);
                    }
                }
            });
        }

        @Override
        public void onPairingRequest(final String address, final String name, final String pinCode,
                final boolean needConfirm) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onPairingRequest(address, name, pinCode, needConfirm);
                    }
                }
            });
        }

        @Override
        public void onPairingResult(final String address, final int status) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onPairingResult(address, status);
                    }
                }
            });
        }

        @Override
        public void onConnectRequest(final String address, final String name, final int type,
                final int requestId) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onConnectRequest(address, name, type, requestId);
                    }
                }
            });
        }

        @Override
        public void onHfpConnectionChanged(final int status) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onHfpConnectionChanged(status);
                    }
                }
            });
        }

        @Override
        public void onA2dpConnectionChanged(final int status) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onA2dpConnectionChanged(status);
                    }
                }
            });
        }

        @Override
        public void onDeviceFound(final BtDevice device) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onDeviceFound(device);
                    }
                }
            });
        }

        @Override
        public void onDeviceUpdate() throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onDeviceUpdate();
                    }
                }
            });
        }

        /**
         * Both lists are captured and passed by reference, cast to ArrayList, to every wrapper, so
         * all listeners share the same list objects.
         */
        @Override
        public void onCallStateChanged(final List<Contact> onGoingContacts, final List<Contact> waitContacts)
                throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onCallStateChanged((ArrayList<Contact>) onGoingContacts,
                                (ArrayList<Contact>) waitContacts);
                    }
                }
            });
        }

        /**
         * The service's onUpdateContact becomes the listener method onContactChanged.
         * onUpdateCallLog and onUpdateSms below map the same way, to onCallLogChanged and
         * onSmsChanged.
         */
        @Override
        public void onUpdateContact() throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onContactChanged();
                    }
                }
            });
        }

        /**
         * onUpdateContactState becomes onContactStateChanged, and onUpdateCallLogState below
         * becomes onCallLogStateChanged.
         */
        @Override
        public void onUpdateContactState(final int state) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onContactStateChanged(state);
                    }
                }
            });
        }

        @Override
        public void onUpdateCallLog() throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onCallLogChanged();
                    }
                }
            });
        }

        @Override
        public void onUpdateCallLogState(final int state) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onCallLogStateChanged(state);
                    }
                }
            });
        }

        @Override
        public void onUpdateSms() throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onSmsChanged();
                    }
                }
            });
        }

        @Override
        public void onReceivedNewSms(final Sms sms) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onReceivedNewSms(sms);
                    }
                }
            });
        }

        @Override
        public void onMetaDataChanged(final A2dpMetaData metaData) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onMetaDataChanged(metaData);
                    }
                }
            });
        }

        @Override
        public void onContactDownloadProgressChanged(final int downloaded, final int total) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onContactDownloadProgressChanged(downloaded, total);
                    }
                }
            });
        }

        @Override
        public void onContactDBStateChanged(final boolean isReady) throws RemoteException {
            // This log line is written on the binder thread, before the event is posted.
            Log.d(TAG, "onContactDBStateChanged(" + (isReady ? "READY" : "UNREADY") + "))");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onContactDBStateChanged(isReady);
                    }
                }
            });
        }

        @Override
        public void onBatteryIndicatorChanged(final int battlvl, final int minBattlvl, final int maxBattlvl)
                throws RemoteException {
            Log.d(TAG, "onBatteryIndicatorChanged(" + battlvl + ", " + minBattlvl + ", " + maxBattlvl + "))");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onBatteryIndicatorChanged(battlvl, minBattlvl, maxBattlvl);
                    }
                }
            });
        }

        @Override
        public void onSignalStrengthChanged(final int signal, final int minSignal, final int maxSignal)
                throws RemoteException {
            Log.d(TAG, "onSignalStrengthChanged(" + signal + ", " + minSignal + ", " + maxSignal + "))");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onSignalStrengthChanged(signal, minSignal, maxSignal);
                    }
                }
            });
        }

        @Override
        public void onScoChanged(final boolean on) throws RemoteException {
            Log.d(TAG, "onScoChanged(" + on + ")");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BtPhoneChangedListener listener : BtPhoneChangedListenerList) {
                        listener.onScoChanged(on);
                    }
                }
            });
        }
    }

    /**
     * Pairing result codes. The values are not in declaration order: SUCCEEDED is 1 and
     * MISTAKE_PINCODE is 2.
     */
    public final static int PAIR_FAILED_UNKNOWN_REASON    =0;

    /**
     * 配对失败，密码错误。
     */
    public final static int PAIR_FAILED_MISTAKE_PINCODE    = 2;
    
    /**
     * 配对成功。
     */
    public final static int PAIR_SUCCEEDED                 = 1;

    /**
     * 配对失败，没有设备。
     */
    public final static int PAIR_FAILED_NO_DEVICE          = 3;

    /**
     * 配对的设备数目到达最大设备数目。
     * The pairing device is to the maxinum number.
     */
    public final static int PAIR_FAILED_DEVICE_FULL        = 4;

    public static final int DISCOVERY_MODE_UNDISCOVERABLE_UNCONNECTABLE = 0;
    public static final int DISCOVERY_MODE_DISCOVERABLE_UNCONNECTABLE = 1;
    public static final int DISCOVERY_MODE_UNDISCOVERABLE_CONNECTABLE = 2;
    public static final int DISCOVERY_MODE_DISCOVERABLE_CONNECTABLE = 3;

    public static final int PROFILE_HF_CHANNEL = 0;
    public static final int PROFILE_PIMDATA_CHANNEL = 1;
    public static final int PROFILE_AUDIO_STREAM_CHANNEL = 2;
    public static final int PROFILE_AUDIO_CONTROL_CHANNEL = 3;
    public static final int PROFILE_SPP_CHANNEL = 4;
    public static final int PROFILE_HFAG_CHANNEL = 5;
    public static final int PROFILE_HID_CONTROL_CHANNEL = 6;
    public static final int PROFILE_HID_INTERRUPT_CHANNEL = 7;
    public static final int PROFILE_SCO_CHANNEL = 8;
    public static final int PROFILE_AVRCP_BROWSING_CHANNEL = 9;
    public static final int PROFILE_PAN_CHANNEL = 10;
    public static final int PROFILE_GATT_CHANNEL = 11;
    public static final int PROFILE_PHONEBOOK_CHANNEL = 12;
    public static final int PROFILE_SMS_CHANNEL = 13;
    public static final int PROFILE_OPP_CHANNEL = 14;

    public static final int SYNC_STATE_NOSYNC = 0;
    public static final int SYNC_STATE_SYNCING = 1;
    public static final int SYNC_STATE_SYNCED = 2;
    public static final int SYNC_STATE_DELETED = 3;

}
