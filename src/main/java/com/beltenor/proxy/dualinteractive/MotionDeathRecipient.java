/*
 * Wakes the manager's monitor thread when the radio service binder dies, after nulling the service
 * so the thread's loop reconnects.
 */
package com.beltenor.proxy.dualinteractive;

import android.os.IBinder;

class MotionDeathRecipient implements IBinder.DeathRecipient {
    final MotionThread motionThread;
    
    MotionDeathRecipient(MotionThread motion) {
        motionThread = motion;
    }
    
    @Override
    public void binderDied() {
        motionThread.manager.mService = null;
        synchronized (motionThread.manager.mMotion) {
            motionThread.manager.mMotion.notify();
        }
    }
}
