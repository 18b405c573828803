/*
 * Runs once per start command: it briefly enters the foreground under notification id 100, removes
 * that notification, and stops itself.
 */
package com.t3.socket.server

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.t3.common.utils.log

/**
 * 守护服务（API 23 及以下）
 *
 * T3SocketService 以通知 id 100 进入前台后拉起本服务；本服务以同一 id 进入前台再退出，
 * 通知随之移除，而 T3SocketService 仍保持前台优先级。
 */
class DaemonService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log("zdd->server:", "daemon service")
        startForeground(100, Notification())
        stopForeground(true)
        stopSelf()
        // START_NOT_STICKY: the system does not recreate it after its process is killed.
        return START_NOT_STICKY
    }
}
