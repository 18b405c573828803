/*
 * Client-side proxy for an air-conditioning service reached over Binder under the name
 * "coagent.ac", kept as one shared instance. getServiceConnection turns the binder from
 * connectService into an IAirConditionInterface proxy in mService, then registers a callback stub
 * with it; serviceReConnected registers that same stub again. Command and query methods forward to
 * mService. While mService is null they do nothing or return 0 or null, and they print any
 * RemoteException instead of throwing it. Service events reach AirConditionCallback on a binder
 * thread, are posted to the "ac_thread" handler, and go to every listener in the static mListeners
 * list, which addListener and removeListener change under the lock the dispatch loops take.
 */
package com.beltenor.proxy.ac;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Inherits mService and connectService from ServiceConnection; every request and query method here
 * reads mService, so each one depends on getServiceConnection having stored a proxy there.
 */
public class AirConditionManager extends ServiceConnection<IAirConditionInterface> {
    /**
     * Handed to the base constructor, and public so other code can refer to the same service name.
     */
    public static final String SERVICE_NAME_AC = "coagent.ac";

    private static AirConditionManager mInstance;

    /**
     * Created on the first call, which also starts ac_thread through the constructor; later calls
     * return the stored object.
     */
    public static AirConditionManager getInstance() {
        if (null == mInstance)
            mInstance = new AirConditionManager();
        return mInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain one; nothing in this class quits the
     * looper it starts, so the thread keeps running for the life of the process.
     */
    private AirConditionManager() {
        super(SERVICE_NAME_AC);
        HandlerThread handlerThread = new HandlerThread("ac_thread");
        // The thread must be started before getLooper, which hands back the looper only after the
        // running thread has prepared it; on an unstarted thread it returns null and the Handler
        // could not be built.
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
    }
    /**
     * Built lazily by getCallback and then reused, so every registration, including the one after
     * a reconnect, hands the service the same stub object.
     */
    private IAirConditionCallback mCallback;

    /*
     * 启动服务时需要处理操作
     */
    @Override
    protected boolean getServiceConnection() {
        // connectService, inherited from the base class, returns the raw binder or null; only a
        // null result is treated as failure here.
        IBinder temp = this.connectService();
        Log.d("ac_proxy", "getServiceConnection getServiceObj=" + temp);
        if (temp != null) {
            // asInterface wraps the binder in a proxy, or returns the local object when the
            // service runs in this process; mService must be set before registerCallback, because
            // that method reads it.
            mService = IAirConditionInterface.Stub.asInterface(temp);
            registerCallback();
            // True is returned even when registration threw, because registerCallback only prints
            // its exceptions.
            return true;
        }

        // With mService cleared, every request method becomes a no-op, getAcType returns 0 and
        // getACConfigs returns null until a later connection succeeds.
        mService = null;
        return false;
    }

    /**
     * With mCallback null, creates an AirConditionCallback and stores it; every later call returns
     * that same instance.
     */
    private IAirConditionCallback getCallback(){
        if(mCallback == null){
            mCallback = new AirConditionCallback();
        }
        return mCallback;
    }

    /**
     * Assigned once in the constructor to a handler on ac_thread; each callback posts here, so
     * dispatches run one at a time in the order they were posted.
     */
    private Handler mHandler;

    /**
     * Binder stub for the service's events. Each method copies its arguments into final locals and
     * posts the dispatch to mHandler, so the binder thread returns at once. The listener lock is
     * held for the whole loop, which runs over a snapshot of the list, so a listener may call
     * addListener or removeListener from inside a callback.
     */
    class AirConditionCallback extends IAirConditionCallback.Stub{

        @Override
        public void onAcPm25inCar(final int quality) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Holding this lock during the loop makes addListener and removeListener
                    // callers on other threads wait until every listener has seen this event.
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onAcPm25inCar(quality);
                    }
                }
            });
        }

        @Override
        public void onAcPm25OutCarChanged(final int vaule) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onAcPm25OutCarChanged(vaule);
                    }
                }
            });

        }

        @Override
        public void onAirCleanStateChanged(final int isOpen, final int state) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners){
                            listener.onAirCleanStateChanged(isOpen, state);}
                    }
                }
            });


        }


        /**
         * 等离子的开关
         */
        public void onACPlasmaStateChanged(final int isOpen) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onACPlasmaStateChanged(isOpen);
                    }
                }
            });
        }

        /**
         * 风量大小
         */
        public void onACWindLevelChanged(final boolean isFront, final int level) throws RemoteException {
            // Mirrors the (isFront, level) arguments of requestACFanLevel in type and order.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onACWindLevelChanged(isFront, level);
                    }
                }
            });
        }

        /**
         * 出风模式
         */
        public void onACWindModeChanged(final boolean isFront, final int mode) throws RemoteException {
            // This log is written on the binder thread when the event arrives, and the one inside
            // run is written on ac_thread at dispatch; comparing the two shows how long the event
            // waited in the queue.
            Log.d("ac_proxy","setting onACWindModeChanged");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        // CopyOnWriteArrayList.toString lists the listeners registered at the
                        // moment of dispatch, inside the lock.
                        Log.d("ac_proxy","setting onACWindModeChanged "+mListeners.toString());
                        for (IAirConditionListener listener : mListeners)
                            listener.onACWindModeChanged(isFront, mode);
                    }
                }
            });
        }

        /**
         * 温度
         */
        public void onACTempChanged(final int driverTemp, final float passTemp) throws RemoteException {
            // The listener method takes (int type, float value), so driverTemp reaches listeners
            // as type and passTemp as value; a call with 1 and 22.5f arrives as type 1, value
            // 22.5.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onACTempChanged(driverTemp, passTemp);
                    }
                }
            });
        }

        /**
         * 客舱空调开关
         */
        public void onACStateChanged(final boolean isOpen) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onACStateChanged(isOpen);
                    }
                }
            });
        }

        /**
         * 除霜除雾状态
         */
        public void onACDEFStateChanged(final boolean isFront, final boolean isBack) throws RemoteException {
            // Like onACWindModeChanged, logs once on arrival and once at dispatch with the current
            // listener list.
            Log.d("ac_proxy","setting onACDEFStateChanged");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        Log.d("ac_proxy","setting onACDEFStateChanged "+mListeners.toString());
                        for (IAirConditionListener listener : mListeners)
                            listener.onACDEFStateChanged(isFront, isBack);
                    }
                }
            });
        }

        /**
         * 内外循环模式
         */
        public void onACCircleModeChanged(final int mode) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onACCircleModeChanged(mode);
                    }
                }
            });
        }

        /**
         * 自动空气质量控制
         */
        public void onACAQSStateChanged(final boolean isOn) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onACAQSStateChanged(isOn);
                    }
                }
            });
        }

        /**
         * 自动模式
         */
        public void onACAUTOModeChanged(final boolean isFront, final boolean isOpen) throws RemoteException {
            // The event reports (isFront, isOpen), while requestAutoMode sends (isFlash,
            // isAutoMode); the first arguments have different names, so code here does not treat
            // them as the same flag.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onACAUTOModeChanged(isFront, isOpen);
                    }
                }
            });
        }

        /**
         * 座椅加热
         */
        public void onACSeatHeatChanged(final boolean isDriver, final int level) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onACSeatHeatChanged(isDriver, level);
                    }
                }
            });
        }

        /**
         * 座椅通风
         */
        public void onACSeatVentilateChanged(final boolean isDriver, final int level) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners){
                            listener.onACSeatVentilateChanged(isDriver, level);}
                    }
                }
            });
        }

        /**
         * 后排操作面板是否锁定
         */
        public void onACRearPanelStateChanged(final boolean locked) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners){
                            listener.onACRearPanelStateChanged(locked);}
                    }
                }
            });
        }

        /************************** 左右同步模式状态回调 ************************************/
        public void onACDUALStateChanged(final boolean isOpen) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onACDUALStateChanged(isOpen);
                    }
                }
            });
        }
        /**
         * 前后风同步模式状态回调
         */
        public void onACSYNCStateChanged(final boolean isOpen) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onACSYNCStateChanged(isOpen);
                    }
                }
            });
        }
        /**
         * 最大制冷
         */
        public void onACMaxStateChanged(final boolean isOpen) throws RemoteException {
            // The event carries a single boolean, whereas requestACMax sends false followed by
            // isOpen.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onACMaxStateChanged(isOpen);
                    }
                }
            });
        }


        /**
         * 电动壁挂空调温度
         */
        public void onElectricACTempChanged(final boolean isFront, final int level) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onElectricACTempChanged(isFront, level);
                    }
                }
            });
        }

        /**
         * 电动壁挂空调电源状态
         */
        public void onPowerStateChanged(final boolean isFront, final boolean isOpen) throws RemoteException {
            // Last of the forwarded events; for a new event to reach listeners it needs a method
            // in this class, a matching method in IAirConditionListener and an empty one in
            // SimpleAirConditionListener.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mListeners) {
                        for (IAirConditionListener listener : mListeners)
                            listener.onPowerStateChanged(isFront, isOpen);
                    }
                }
            });
        }
    }

    @Override
    protected void serviceReConnected() {
        registerCallback();
    }

    private void registerCallback() {
        try {
            // Skipping the call when mService is null avoids a NullPointerException; that
            // exception would be caught below anyway, but only after printing a stack trace.
            if (mService!=null){
                // Calling getCallback inside the log line creates the stub on the first
                // registration, before the next line uses it.
                Log.d("ac_proxy","registerCallback mCallback=" + getCallback());
                mService.registerCallback(getCallback());
            }
        } catch (Exception e) {
            // The catch covers every Exception, not only RemoteException, so a failed registration
            // is printed and the caller carries on as if it had succeeded.
            e.printStackTrace();
        }
    }

    /*
     * 空调类型
     */
    public int getAcType() {
        // 0 is returned both when no service is connected and when the remote call throws.
        if (mService != null) {
            try {
                return mService.getAcType();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /*
     * PM2.5
     */
    public void requestPm25outCar(float vaule, float maxVaule) {
        // Pattern shared by the request methods below: skip when mService is null, forward the
        // arguments unchanged, print a RemoteException and return normally.
        if (mService != null) {
            try {
                mService.requestAc_Pm25outCar(vaule, maxVaule);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 负离子
     */
    public void requestIonizer(boolean sign) {
        if (mService != null) {
            try {
                mService.requestIonizer(sign);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setAcAnimationState(boolean isShow) {
        if (mService != null) {
            try {
                mService.setAcAnimationState(isShow);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestACFanLevel(boolean isFront, int level) {
        if (mService != null) {
            try {
                mService.requestACFanLevel(isFront, level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestACMode(boolean isFront, int mode) {
        if (mService != null) {
            try {
                mService.requestACMode(isFront, mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * set is an int and level a float, the same (int, float) shape that onACTempChanged delivers
     * back.
     */
    public void requestACTemp(int set, float level) {
        if (mService != null) {
            try {
                mService.requestACTemp(set, level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestElectricACTemp(boolean isAdd, int  type) {
        if (mService != null) {
            try {
                mService.requestElectricACTemp(isAdd, type);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestACState(boolean isOpen) {
        if (mService != null) {
            try {
                mService.requestACState(isOpen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestACDEF(boolean isFront, boolean isBack) {
        if (mService != null) {
            try {
                mService.requestACDEF(isFront, isBack);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestCircleMode(int mode) {
        if (mService != null) {
            try {
                mService.requestCircleMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestAQS(boolean isOn) {
        if (mService != null) {
            try {
                mService.requestAQS(isOn);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestAutoMode(boolean isFlash, boolean isAutoMode) {
        if (mService != null) {
            try {
                mService.requestAutoMode(isFlash, isAutoMode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestSeatHeat(boolean isMain, int level) {
        if (mService != null) {
            try {
                mService.requestSeatHeat(isMain, level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestSeatVentilate(boolean isMain, int level) {
        if (mService != null) {
            try {
                mService.requestSeatVentilate(isMain, level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestRearPanelLocked(boolean locked) {
        if (mService != null) {
            try {
                mService.requestRearPanelLocked(locked);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestDUALMode(boolean isOpen) {
        if (mService != null) {
            try {
                mService.requestDUALMode(isOpen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestSYNCMode(boolean isOpen) {
        if (mService != null) {
            try {
                mService.requestSYNCMode(isOpen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * isOpen becomes the first argument of requestACSwtich and the second is fixed at false, so
     * requestACOff(true) sends (true, false).
     */
    public void requestACOff(boolean isOpen) {
        if (mService != null) {
            try {
                mService.requestACSwtich(isOpen,false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Here the fixed false goes first and isOpen second, the reverse of requestACOff:
     * requestACMax(true) sends (false, true).
     */
    public void requestACMax(boolean isOpen) {
        if (mService != null) {
            try {
                mService.requestACMax(false,isOpen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null both when disconnected and when the call fails, so callers must check for null
     * before reading the array; its layout is set by the service.
     */
    public byte[] getACConfigs() {
        if (mService != null) {
            try {
                return mService.getACConfigs();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void gotoACSetting(){
        if (mService != null) {
            try {
                mService.gotoACSetting();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so the list belongs to the class rather than to the instance; CopyOnWriteArrayList
     * copies its array on every add or remove, and that copy is what gives the dispatch loops
     * their snapshot.
     */
    static CopyOnWriteArrayList<IAirConditionListener> mListeners = new CopyOnWriteArrayList<IAirConditionListener>();

    /**
     * contains and add run under one lock, so two threads cannot both pass the check and add the
     * same listener; equality follows the listener's equals, so adding an equal listener again
     * does nothing.
     */
    public void addListener(IAirConditionListener listener) {
        synchronized (mListeners) {
            if (!mListeners.contains(listener))
                mListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added does nothing; a call from another thread during a
     * dispatch waits on the lock until the running loop ends.
     */
    public void removeListener(IAirConditionListener listener) {
        synchronized (mListeners) {
            if (mListeners.contains(listener))
                mListeners.remove(listener);
        }
    }

    /**
     * Each method is invoked by the same-named AirConditionCallback method on ac_thread with
     * mListeners locked, so a slow implementation delays every later event and holds up
     * addListener and removeListener calls on other threads.
     */
    public interface IAirConditionListener {
        /*
         * PM2.5
         */
        public void onAcPm25inCar(int quality);

        /*
         * PM2.5
         */
        public void onAcPm25OutCarChanged(int vaule);

        /**
         * 空气净化状态
         *
         * @param isOpen
         */

        public void onAirCleanStateChanged(int isOpen, int state);


        /**
         * 等离子的开关
         *
         * @param isOpen
         */
        public void onACPlasmaStateChanged(int isOpen);

        /**
         * 风量大小
         *
         * @param level
         */
        public void onACWindLevelChanged(boolean isFront, int level);

        /**
         * 出风模式
         *
         * @param mode
         */
        public void onACWindModeChanged(boolean isFront, int mode);

        /**
         * 温度
         *
         * @param vaule
         */
        public void onACTempChanged(int type, float vaule);

        /**
         * 客舱空调开关
         *
         * @param isOpen
         */
        public void onACStateChanged(boolean isOpen);

        /**
         * 除霜除雾状态
         *
         * @param isFront
         * @param isBack
         */
        public void onACDEFStateChanged(boolean isFront, boolean isBack);

        /**
         * 内外循环模式
         *
         * @param mode
         */
        public void onACCircleModeChanged(int mode);

        /**
         * 自动空气质量控制
         *
         * @param isOn
         */
        public void onACAQSStateChanged(boolean isOn);

        /**
         * 自动风量模式
         *
         * @param isFront //true：前排，        false：后排
         * @param isOpen  //true：成自动状态， false：取消自动状态
         */
        public void onACAUTOModeChanged(boolean isFront, boolean isOpen);

        /**
         * 座椅加热
         *
         * @param isDriver true：主驾
         * @param level
         */
        public void onACSeatHeatChanged(boolean isDriver, int level);

        /**
         * 座椅通风
         *
         * @param isDriver true：主驾
         * @param level
         */
        public void onACSeatVentilateChanged(boolean isDriver, int level);


        /**
         * 后排操作面板是否锁定
         *
         * @param locked
         */
        public void onACRearPanelStateChanged(boolean locked);

        /************************** 左右同步模式状态回调 ************************************/
        /**
         * 左右同步模式状态回调
         *
         * @param isOpen
         */
        public void onACDUALStateChanged(boolean isOpen);

        /**
         * 前后风同步模式状态回调
         *
         * @param isOpen
         */
        public void onACSYNCStateChanged(boolean isOpen);

        /**
         * 最大制冷
         * @param isOpen
         */
        public void onACMaxStateChanged(boolean isOpen);

        /**
         *
         * 电动壁挂空调温度
         */
        public void onElectricACTempChanged(boolean isFront,int level);
        /**
         *
         * 电动壁挂空调电源状态
         */
        public void onPowerStateChanged(boolean isFront,boolean isOpen);

    }

    /**
     * Every method is empty, so a subclass overrides only the events it needs and the rest are
     * ignored.
     */
    public static class SimpleAirConditionListener implements IAirConditionListener {
        /*
         * PM2.5
         */
        @Override
        public void onAcPm25inCar(int quality) {
        }

        /*
         * PM2.5
         */
        @Override
        public void onAcPm25OutCarChanged(int vaule) {
        }

        @Override
        public void onAirCleanStateChanged(int isOpen, int state) {

        }

        @Override
        public void onACPlasmaStateChanged(int isOpen) {
        }

        @Override
        public void onACWindLevelChanged(boolean isFront, int level) {
        }

        @Override
        public void onACWindModeChanged(boolean isFront, int mode) {
        }

        /**
         * Receives the callback's driverTemp as type and passTemp as value.
         */
        @Override
        public void onACTempChanged(int type, float value) {
        }

        @Override
        public void onACStateChanged(boolean isOpen) {
        }

        @Override
        public void onACDEFStateChanged(boolean isFront, boolean isBack) {
        }

        @Override
        public void onACCircleModeChanged(int mode) {
        }

        @Override
        public void onACAQSStateChanged(boolean isOn) {
        }

        @Override
        public void onACAUTOModeChanged(boolean isFront, boolean isOpen) {
        }

        @Override
        public void onACSeatHeatChanged(boolean isDriver, int level) {
        }

        @Override
        public void onACSeatVentilateChanged(boolean isDriver, int level) {
        }

        @Override
        public void onACRearPanelStateChanged(boolean locked) {
        }

        @Override
        public void onACDUALStateChanged(boolean isOpen) {
        }

        @Override
        public void onACSYNCStateChanged(boolean isOpen) {
        }

        @Override
        public void onACMaxStateChanged(boolean isOpen) {
        }

        @Override
        public void onElectricACTempChanged(boolean isFront, int level) {
        }

        @Override
        public void onPowerStateChanged(boolean isFront, boolean isOpen) {
        }



    }
}
