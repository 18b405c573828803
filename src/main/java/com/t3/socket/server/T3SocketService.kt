/*
 * Runs a socket connection inside an Android Service and exposes it to other processes through an
 * AIDL binder. A caller registers an IT3SocketBusinessListener, then calls connect() to store
 * device and server settings in SocketManager, stop() to open the connection and start() to drop
 * it; sendRequest() forwards outgoing messages. Opening a connection goes through onConnected,
 * which asks the remote listener for an auth JSON body, reads its token and builds a
 * SocketWebClient that reports back through ConnectListener. Every state change and message
 * reaches the remote listener through callback, and any exception from that listener ends the
 * whole process via shutdown.
 */
package com.t3.socket.server

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.google.gson.Gson
import com.t3.common.contextGlobal
import com.t3.common.install
import com.t3.common.setDebugGlobal
import com.t3.common.utils.log
import com.t3.common.utils.tryMethod
import com.t3.socket.IT3SocketBusinessListener
import com.t3.socket.IT3SocketClient
import com.t3.socket.common.MessageType
import com.t3.socket.common.SocketConnectState
import com.t3.socket.connect.SocketManager
import com.t3.socket.connect.SocketWebClient
import com.t3.socket.listener.ISocketConnectListener
import com.t3.socket.listener2.SocketCallback
import com.t3.socket.model.LoginSocket
import com.t3.socket.model.T3SocketOptions
import kotlin.system.exitProcess

/**
 * Android Service 版本的 SocketService
 *
 * 管理 socket 连接，并通过 AIDL Binder 提供进程间通信
 */
class T3SocketService : Service(), SocketCallback {
    
    /**
     * Broadcast actions sent when the service is created and when shutdown runs.
     */
    companion object {
        // 更新服务状态广播
        private const val ACTION_SERVICE_CREATE = "com.t3.socket.SERVICE_CREATE"
        private const val ACTION_SERVICE_DESTROY = "com.t3.socket.SERVICE_DESTROY"
    }
    
    /**
     * The current socket client. onConnected replaces it, and connect() closes it and sets it to
     * null. disconnect() closes it but keeps the reference, so stop() later finds it not open.
     */
    private var client: SocketWebClient? = null
    /**
     * The remote listener registered through the binder. While it is null, dispatched states are
     * skipped and fetchAuth yields an empty body.
     */
    private var callback: IT3SocketBusinessListener? = null
    
    private val binder = ServiceBinder()
    private val listener = ConnectListener()
    private val gson = Gson()
    
    // ========== Android Service 生命周期方法 ==========
    
    override fun onCreate() {
        super.onCreate()
        
        val application = application
        install(application)
        
        // API 23 以上不启用守护服务
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            log("zdd->server:", "no daemon service")
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val notification =
                Notification
                    .Builder(this)
                    .apply {
                        setContentTitle("KeepAppAlive")
                    }.build()
            // Notification id 100 is the one shutdown cancels on the same SDK range.
            startForeground(100, notification)
            startService(Intent(applicationContext, DaemonService::class.java).setFlags(0x00100000))
        } else {
            startForeground(100, Notification())
        }
        
        // Publishes this service as the SocketManager session; shutdown sets it back to null.
        SocketManager.session = this
        // 启动广播
        contextGlobal.sendBroadcast(Intent(ACTION_SERVICE_CREATE))
        
        log("zdd->server:", "onCreate")
    }
    
    override fun onBind(intent: Intent?): IBinder {
        log("zdd->server:", "onBind")
        return binder
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY: 服务被系统杀死后会自动重启
        log("zdd->server:", "onStartCommand")
        return START_STICKY
    }
    
    override fun onDestroy() {
        log("zdd->server:", "onDestroy")
        // shutdown never returns; it ends the process here.
        shutdown()
    }
    
    override fun onUnbind(intent: Intent?): Boolean {
        log("zdd->server:", "onUnbind")
        return super.onUnbind(intent)
    }
    
    // 任务移除回调，处理用户手动关闭应用的情况
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        log("zdd->server:", "onTaskRemoved")
        
        shutdown()
    }
    
    // ========== SocketCallback 接口实现 ==========
    
    override fun onConnected() {
        log("zdd->server:", "socket 连接")
        // The listener is detached before close so the old client stops reporting through
        // ConnectListener.
        client?.listener = null
        client?.close()
        val body: String
        try {
            // A missing callback or null result gives "". Because shutdown returns Nothing, a
            // thrown exception ends the process, so body is always assigned once the check below
            // runs.
            body = callback?.fetchAuth() ?: ""
            log("zdd->server:", body)
        } catch (e: Exception) {
            log("zdd->server:", e.message?:"")
            // 调用崩溃处理
            shutdown()
        }
        if (body.isEmpty()) {
            log("zdd->server:", "login body null")
            dispatchState(SocketConnectState.CONNECT_ERROR.name)
            return
        }
        // The body is kept as the auth token and parsed as LoginSocket JSON; only its token is
        // sent, as a "token" header.
        SocketManager.authToken = body
        val loginModel = gson.fromJson(body, LoginSocket::class.java)
        val params = mutableMapOf("token" to loginModel.token)
        dispatchState(SocketConnectState.CONNECTING.name)
        // The new client is registered with SocketManager before connect() starts it.
        client = SocketWebClient(
            headers = params,
            listener = listener
        ).also {
            SocketManager.setClient(it)
        }
        client!!.connect()
    }
    
    override fun onKickOut(messageId: String, message: String) {
        log("zdd->server:", "被踢")
        // Disconnects first so the listener sees DISCONNECT, then onDisconnected, then the kick
        // message typed KICK_OUT.
        disconnect()

        tryMethod(
            {
                callback?.onDisconnected()
            },
            {
                //调用崩溃处理
                this@T3SocketService.shutdown()
            }
        )

        listener.onMessage(messageId,message,MessageType.KICK_OUT)
    }

    /**
     * Returns "" when no listener is registered; a remote failure ends the process instead of
     * returning.
     */
    override fun getClientId(): String {
        try {
            val clientId = callback?.getClientId() ?: ""
            log("zdd->server:", clientId)
            return clientId
        } catch (e: Exception) {
            log("zdd->server:", e.message ?: "")
            // 调用崩溃处理
            shutdown()
        }
    }


    // ========== Socket 连接监听 ==========

    inner class ConnectListener : ISocketConnectListener {
        override fun connectStateChanged(state: SocketConnectState, reason: String) {
            // Forwards the enum name as the status string together with the reason.
            dispatchState(state.name,reason)
        }
        
        override fun onMessage(messageId: String, message: String, messageType: MessageType, customType: String) {
            tryMethod(
                {
                    callback?.onDetailMessage(messageId,message,messageType.name,customType)
                },
                {
                    //调用崩溃处理
                    this@T3SocketService.shutdown()
                }
            )

        }
    }

    /**
     * Dispatches DISCONNECT even when no client exists.
     */
    private fun disconnect() {
        SocketManager.setClient(null)
        client?.listener = null
        client?.close()
        
        dispatchState(SocketConnectState.DISCONNECT.name)

    }
    
    /**
     * The reason defaults to "" for plain state changes. A failing remote call triggers shutdown.
     */
    private fun dispatchState(status:String,reason: String = ""){
        log("zdd-server",status)
        tryMethod(
            {
                callback?.onMessage(status,reason)
            },
            {
                //调用崩溃处理
                this@T3SocketService.shutdown()
            }
        )
    }
    
    // ========== 关闭服务 ==========
    
    private fun shutdown(): Nothing {
        // Clearing callback first makes the DISCONNECT dispatch inside disconnect() skip the
        // remote listener, so a dead listener cannot re-enter shutdown.
        callback = null
        disconnect()

        SocketManager.session = null

        // ========== 取消前台通知 ==========
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(100)
            }
        } else {
            log("zdd->server:", "no daemon service")
        }
        // ===============================

        // 发送服务销毁广播
        applicationContext.sendBroadcast(Intent(ACTION_SERVICE_DESTROY))

        setDebugGlobal(false)
        // Exits the process, which is why the function can return Nothing and callers skip a
        // return value.
        exitProcess(0)
    }
    
    // ========== Binder 实现 ==========
    
    /**
     * AIDL Binder 实现
     * 对应 IT3SocketClient.aidl 中的方法
     */
    inner class ServiceBinder : IT3SocketClient.Stub() {
        
        /**
         * 注册监听器
         */
        override fun registerListener(listener: IT3SocketBusinessListener) {
            // A later registration replaces the earlier listener; only one is held.
            callback = listener
        }

        /**
         * 建立连接；未配置时通知 NOT_READY，已连接时通知 CONNECTED
         */
        override fun stop() {
            // deviceId is set only by connect(), so calling this before connect() reports
            // NOT_READY.
            if (SocketManager.deviceId.isEmpty()) {
                log("zdd->server:", "not prepare")
                dispatchState(SocketConnectState.NOT_READY.name)
                return
            }
            when {
                // No client or a closed client both start a fresh connection; only an open client
                // short-circuits with CONNECTED.
                client == null -> onConnected()
                client!!.isOpen() -> {
                    log("zdd->server:", "socket 已经连着了")
                    this@T3SocketService.dispatchState(SocketConnectState.CONNECTED.name)
                }
                else ->
                    onConnected()
            }
        }

        /**
         * 配置 Socket 参数
         */
        override fun connect(device: String, options: T3SocketOptions) {
            // Stores the configuration without connecting; the connection is opened later by
            // stop().
            log("zdd->server:", "socket prepare")
            SocketManager.apply {
                deviceId = device
                this.options = options
                sslEnabled = options.trustSsl // 保存SSL配置
                // The connect timeout is in seconds here, converted to milliseconds; a timeout of
                // 10 gives a window of 10000.
                dedupWindowMs = options.connectTimeOut * 1000
                // This raises the reconnect interval to at least the connect timeout, in place on
                // the caller's options. Example: timeout 10 and reconnect 5 become reconnect 10.
                // reconnectTimer is read after this, so it sees the raised value.
                if (options.reconnectInterval < options.connectTimeOut) {
                    options.reconnectInterval = options.connectTimeOut
                }
                reconnectTimer = this.options!!.reconnectInterval
                // Host and port are joined with a colon, without a scheme.
                serverUrl = "${options.host}:${options.port}"
                // The SocketManager client is cleared and the heartbeat timer started before the
                // old local client is torn down.
                setClient(null)
                heartbeatTimer.start()
                this@T3SocketService.client?.let { clientValue ->
                    clientValue.listener = null
                    // DISCONNECT is reported only if the old client was still open; PREPARED is
                    // then always dispatched.
                    if (clientValue.isOpen()) {
                        this@T3SocketService.dispatchState(SocketConnectState.DISCONNECT.name)
                    }
                    clientValue.close()
                    this@T3SocketService.client = null
                }

                this@T3SocketService.dispatchState(SocketConnectState.PREPARED.name)
            }
        }

        /**
         * 断开连接
         */
        override fun start() {
            log("zdd->server:", "主动断开连接")
            // Leaves the closed client referenced, so a later stop() reconnects through
            // onConnected.
            disconnect()
        }

        /**
         * 发送请求
         * 
         * @param message 消息体
         * @param messageType 消息类型
         */
        override fun sendRequest(message: String, messageType: String): String {
            // Returns whatever string SocketManager produces for the send.
            return SocketManager.sendMessage(message, messageType)
        }
    }

}
