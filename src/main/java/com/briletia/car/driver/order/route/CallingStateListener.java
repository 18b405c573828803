/*
 * Turns the system's raw call-state callbacks into four app-level states (incoming, answered,
 * outgoing, ended) and passes them to a single registered OnCallStateChangedListener. The
 * constructor looks up the telephony service. startListening and stopListening register and
 * unregister this same object, and a flag makes a repeated start or stop return false instead of
 * registering again. Each callback records the raw state it saw, so a later off-hook event can be
 * told apart: after ringing it is an answered incoming call, otherwise an outgoing one.
 */
package com.briletia.car.driver.order.route;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 来电监听的工具类
 */
public class CallingStateListener extends PhoneStateListener {

    /**
     * True while this object is registered with the telephony service; only startListening and
     * stopListening change it.
     */
    private boolean listening = false;
    /**
     * Previous raw call state, starting at idle; it is read only when the phone goes off-hook.
     */
    private int lastState = TelephonyManager.CALL_STATE_IDLE;
    private TelephonyManager telephonyManager = null;
    /**
     * The one callback target; while it is null, states are still tracked but nothing is reported.
     */
    private OnCallStateChangedListener stateListener = null;

    public CallingStateListener(Context context) {
        this.telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 开始监听
     *
     * @return 状态监听是否成功开启
     */
    public boolean startListening() {
        if(listening) {
            return false;
        }
        this.listening = true;
        // Registers this instance itself, so the system then calls onCallStateChanged below.
        telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
        return true;
    }

    /**
     * 停止监听
     *
     * @return 状态监听是否成功取消
     */
    public boolean stopListening() {
        if(!listening) {
            return false;
        }
        this.listening = false;
        // LISTEN_NONE removes the registration made with the same instance in startListening.
        telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);

        return true;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // There is no default branch, so any other state value is ignored and lastState stays as
        // it was.
        switch (state) {
            // Idle is reported as STATE_END whether the call was answered, rejected or missed.
            case TelephonyManager.CALL_STATE_IDLE:
                if(null != stateListener)
                    stateListener.onStateChanged(OnCallStateChangedListener.STATE_END, incomingNumber);
                this.lastState = state;
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Example: RINGING then OFFHOOK gives STATE_START (1), while IDLE then OFFHOOK
                // gives STATE_OUTGOING (2). lastState is updated only after the listener is told,
                // so this comparison still sees the previous state.
                int callState =  (this.lastState == TelephonyManager.CALL_STATE_RINGING)?
                        OnCallStateChangedListener.STATE_START : OnCallStateChangedListener.STATE_OUTGOING;
                if(null != stateListener)
                    stateListener.onStateChanged(callState , incomingNumber);
                this.lastState = state;
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                if(null != stateListener)
                    stateListener.onStateChanged(
                            OnCallStateChangedListener.STATE_INCOMING, incomingNumber);
                this.lastState = state;
                break;
        }
    }

    /**
     * 设置监听电话状态变化的接口
     */
    public void setOnCallStateChangedListener(
            OnCallStateChangedListener listener) {
        // Replaces any earlier listener; passing null stops notifications but not the system
        // registration.
        stateListener = listener;
    }

    /**
     * 监听电话状态变化的接口
     */
    public interface OnCallStateChangedListener {
        /** 来电接通 */
        int STATE_START = 1;

        /** 通话结束或来电拒绝/未接 */
        int STATE_END = 0;

        /** 来电 */
        int STATE_INCOMING = 3;

        /** 去电 */
        int STATE_OUTGOING = 2;

        /**
         * 当电话状态发生变化时回调
         *
         * @param state
         *            当前的通话状态
         * @param incomingNumber
         *            通话号码
         */
        void onStateChanged(int state, String incomingNumber);
    }
}
