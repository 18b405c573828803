/*
 * Runs without end to keep OnlineManager connected. While the service is absent it looks it up,
 * broadcasts a start request and retries each second. Once connected, it links a death recipient
 * and sleeps until the binder dies.
 */
package com.beltenor.proxy.dualinteractive;

import android.os.IBinder;
import android.os.RemoteException;

class MotionThread extends Thread {
    
    final OnlineManager manager;
    
    MotionThread(OnlineManager m) {
        manager = m;
    }
    
    @Override
    public void run() {
        while (true) {
            if (manager.mService == null) {
                manager.init();
            }
            if (manager.mService == null) {
                // 服务未就绪时通知电台应用启动服务，稍后重试
                manager.mContext.sendBroadcast(manager.intent);
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            IBinder binder = manager.mService.asBinder();
            try {
                // The recipient notifies manager.mMotion, which is this same thread object, so the
                // wait below is the one it wakes.
                binder.linkToDeath(new MotionDeathRecipient(this), 0);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                manager.mService = null;
                continue;
            }
            synchronized (this) {
                try {
                    // Liveness is checked under the lock, so a death that comes before wait()
                    // stops the loop instead of leaving it waiting for a notify that already
                    // happened.
                    while (binder.isBinderAlive()) {
                        wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
