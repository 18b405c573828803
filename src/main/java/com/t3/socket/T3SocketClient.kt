/*
 * Android client-side singleton that starts or binds T3SocketService and forwards socket requests
 * to it. prepare stores the device type and options. startService binds when the service already
 * exists, otherwise it starts the service. SocketServiceConnection then stores the binder,
 * registers a SocketCallback and calls checkConnect, which pushes the settings and connects if the
 * user asked to. Three shared flags gate every path: socketInit, serviceRunning and closeByUser.
 * Broadcasts from the service and app foreground/background changes both lead back to
 * startService, so a stopped service gets brought up again.
 */
package com.t3.socket

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.google.gson.Gson
import com.t3.common.contextGlobal
import com.t3.common.listener.IBackgroundListener
import com.t3.common.utils.appBackground
import com.t3.common.utils.checkServiceExisted
import com.t3.common.utils.log
import com.t3.common.utils.registerBackgroundListener
import com.t3.common.utils.tryMethod
import com.t3.socket.common.DeviceType
import com.t3.socket.common.MessageType
import com.t3.socket.common.SocketConnectState
import com.t3.socket.listener.IT3SocketListener
import com.t3.socket.message.RetryManager
import com.t3.socket.model.LoginSocket
import com.t3.socket.model.MessageConfig
import com.t3.socket.model.T3SocketOptions
import com.t3.socket.server.T3SocketService

object T3SocketClient: IBackgroundListener {

    //socket是否初始化
    private var socketInit = false
    //socket初始化options
    private lateinit var socketOptions: T3SocketOptions
    //socket后台服务支持
    private var serviceRunning = false
    //socket当前连接状态
    private var socketConnect = false
    //socket开关状态
    private var closeByUser = true
    //后台服务异常延迟启动
    private val handler = Handler(Looper.getMainLooper())
    //客户端类型
    private lateinit var deviceType: DeviceType
    //连接事件回调
    private var socketListener: IT3SocketListener? = null
    //socket服务端
    private var mSocketClient: IT3SocketClient? = null
    //socket服务连接
    private val mSocketConnection: ServiceConnection = SocketServiceConnection()
    //消息收发管理
    private val messageManager = RetryManager()

    //后台服务结束receiver
    private val daemonSocketReceiver: BroadcastReceiver
    /**
     * The same instance is used for postDelayed and removeCallbacks, so removeCallbacks can cancel
     * a retry that is already queued.
     */
    private val startServiceRun = StartServiceRunnable

    /**
     * Runs once per process, on first access to the object, so the receiver is registered once and
     * is never registered again after exit unregisters it.
     */
    init {
        //app回后台监听
        registerBackgroundListener(this)
        //receiver监听service结束，开启守护
        val filter = IntentFilter()
        // DaemonReceiver ignores which action arrived; any of these three ends in startService.
        filter.addAction("com.t3.socket.SERVICE_CREATE")
        filter.addAction("com.t3.socket.TASK_REMOVED")
        filter.addAction("com.t3.socket.SERVICE_DESTROY")
        daemonSocketReceiver = DaemonReceiver()
        contextGlobal.registerReceiver(daemonSocketReceiver, filter)
    }

    /**
     * 客户端方式 + socket设置参数
     */
    fun prepare(device: DeviceType, options: T3SocketOptions) {
        // deviceType and socketOptions are lateinit, so any read before prepare throws;
        // checkConnect relies on socketInit to avoid that.
        log("dev->client:", "prepare()")
        deviceType = device
        socketOptions = options

        //消息发送配置
        val config = MessageConfig(
            options.retryMessageCount,
            options.messageTimeOut
        )
        messageManager.defaultConfig = config

        // serviceRunning becomes true only in onServiceConnected, so this branch pushes the new
        // settings straight to an already bound service.
        if (serviceRunning) {
            //后台服务已开启，初始化socket服务端
            tryMethod({
                mSocketClient?.connect(deviceType.name, socketOptions)
            }, {
                stopService()
            })
        } else {
            //后台服务未开启，标记已初始化并拉起服务
            closeByUser = true
            // closeByUser stays true, so the service is brought up but no connection is opened
            // until connect() clears it.
            socketInit = true
            startService()
        }
    }

    /**
     * 设置socket状态回调
     */
    fun setOnSocketListener(listener: IT3SocketListener) {
        socketListener = listener
        messageManager.listener = listener
    }

    /**
     * 根据用户开关标记 + 后台服务运行状态检查连接
     * 1、服务运行中：同步客户端类型和参数到socket服务端，用户开启时发起连接
     * 2、服务未运行且用户开启：拉起服务
     */
    internal fun checkConnect() {
        // Does nothing before prepare or after exit.
        if (!socketInit) {
            return
        }

        if (serviceRunning) {
            //service连接正常，发起变更通知
            tryMethod({
                mSocketClient?.connect(deviceType.name, socketOptions)
            }, {
                stopService()
            })

            //用户状态判断，是否连接
            if (!closeByUser) {
                connect()
            }
        } else if (!closeByUser) {
            //service断开，但是用户状态是开启，拉起服务
            startService()
        }
    }

    /**
     * 拉取socket服务
     */
    internal fun startService() {
        // Clearing any queued retry keeps at most one delayed start pending.
        handler.removeCallbacks(startServiceRun)
        val serviceStatus = checkServiceExisted(T3SocketService::class.java.name)
        if (serviceStatus) {
            log("dev->client:", "service exist, serviceRunning: $serviceRunning")
            // Binding is asynchronous; serviceRunning is set later, in onServiceConnected, not
            // here.
            val bindServiceSuccess = contextGlobal.bindService(Intent(contextGlobal, T3SocketService::class.java), mSocketConnection, Context.BIND_AUTO_CREATE)
            log("dev->client:", "bindServiceSuccess : $bindServiceSuccess")

            //bindService后台服务返回失败
            if (!bindServiceSuccess) {
                // A false result means no connection callback will arrive, so the flag is cleared
                // right away.
                serviceRunning = false
                return
            }
        } else {
            log("dev->client:", "service not exist")
            serviceRunning = false
            //app在前台时，后台服务停滞，自动拉起后台服务
            if (appBackground) {
                return
            }

            log("dev->client:", "start service")
            // This path only starts the service; binding happens on a later startService call,
            // such as the one DaemonReceiver makes when it gets a broadcast. If the start throws,
            // StartServiceRunnable retries after 2000 ms on the main looper.
            tryMethod({
                contextGlobal.startService(Intent(contextGlobal, T3SocketService::class.java))
            }, {
                handler.postDelayed(startServiceRun, 2000)
            })
        }
    }

    /**
     * 关闭socket服务
     */
    internal fun stopService() {
        // unbindService throws on a connection that is not bound, so it is only attempted while
        // the flag says bound.
        if (serviceRunning) {
            //停止服务之前先unbind
            tryMethod({
                contextGlobal.unbindService(mSocketConnection)
            })
        }
        serviceRunning = false
        contextGlobal.stopService(Intent(contextGlobal, T3SocketService::class.java))
    }

    /**
     * 开启socket连接
     * 1、socket未初始化，直接通知socket不可连接状态
     * 2、后台服务未初始化，出发后台服务尝试重新启动
     * 3、socket后台服务运行中，通知socket服务端开始连接
     * */
    fun connect() {
        log("dev->client:", "connect()")
        // Reports NOT_READY to the listener and changes no state.
        if (!socketInit) {
            socketListener?.connectStateChanged(SocketConnectState.NOT_READY)
            return
        }
        // Cleared before the service check, so checkConnect below takes its startService branch.
        // Once bound, onServiceConnected, checkConnect and connect() run again, this time with
        // serviceRunning true.
        closeByUser = false

        if (!serviceRunning) {
            checkConnect()
            return
        }

        //socket初始化，服务端通知开始连接
        tryMethod({
            mSocketClient?.stop()
        }, {
            stopService()
        })
    }

    /**
     * 关闭socket连接
     * 1、用户手动断开连接
     * 2、socket服务端断开连接
     * */
    fun disconnect() {
        log("dev->client:", "disconnect()")
        // Set even when the service is down, so later checkConnect calls neither connect nor
        // restart the service.
        closeByUser = true
        if (serviceRunning) {
            tryMethod({
                mSocketClient?.start()
            }, {
                stopService()
            })
        }
    }

    /**
     * 退出：停止后台服务并注销receiver
     */
    fun exit() {
        log("dev->client:", "exit()")
        closeByUser = true
        // The flags are cleared before stopping, so checkConnect and inBackground return early
        // afterwards. Unregistering the receiver stops broadcasts from calling startService.
        socketInit = false
        stopService()
        tryMethod({
            contextGlobal.unregisterReceiver(daemonSocketReceiver)
        })
    }

    /**
     * app前后台切换时，后台服务未运行则重新拉起
     */
    override fun inBackground(background: Boolean) {
        log("dev->client:", "background $background")
        if (!socketInit) {
            return
        }

        // Returns only when the flag and checkServiceExisted both agree the service is up. In
        // every other case startService runs, and it skips the start by itself while the app is in
        // the background.
        if (serviceRunning) {
            val serviceStatus = checkServiceExisted(T3SocketService::class.java.name)
            if (serviceStatus) {
                return
            }
        }
        startService()
    }

    /**
     * These overloads fill in an empty customType and a null config.
     */
    fun sendMessage(message: String, messageType: MessageType): String = sendMessage(message, messageType, "", null)

    fun sendMessage(message: String, messageType: MessageType, config: MessageConfig?): String = sendMessage(message, messageType, "", config)

    /**
     * 发送自定义消息
     */
    fun sendMessage(message: String, messageType: MessageType, customType: String): String = sendMessage(message, messageType, customType, null)

    /**
     * 发送消息，customType非空时messageType必须为CUSTOM
     */
    fun sendMessage(message: String, messageType: MessageType, customType: String = "", config: MessageConfig? = null): String {
        log("dev->client:", message)
        // Without a bound binder nothing is sent and an empty id is returned.
        if (mSocketClient == null) return ""

        val type = if (customType.isNotEmpty()) {
            when (messageType) {
                MessageType.CUSTOM -> customType
                else -> throw IllegalArgumentException("please use MessageType.CUSTOM")
            }
        } else {
            messageType.name
        }

        // messageManager records the original messageType and customType, not the resolved type
        // string. Any exception from the remote call or from addMessage stops the service and
        // returns an empty id.
        val messageId = try {
            val id = mSocketClient!!.sendRequest(message, type)
            messageManager.addMessage(id, message, messageType, customType, config)
            id
        } catch (e: Exception) {
            stopService()
            ""
        }

        return messageId
    }

    //socket服务连接回调
    class SocketServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            log("dev->client:", "onServiceConnected")
            //成功绑定时，未必是连接；
            T3SocketClient.serviceRunning = true
            T3SocketClient.mSocketClient = IT3SocketClient.Stub.asInterface(binder)
            if (T3SocketClient.mSocketClient != null) {
                tryMethod({
                    T3SocketClient.mSocketClient!!.registerListener(T3SocketClient.SocketCallback())
                }, {
                    T3SocketClient.stopService()
                })
            }
            // Runs after the callback is registered, so the service can report state and fetch
            // auth before checkConnect pushes settings or connects.
            T3SocketClient.checkConnect()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            log("dev->client:", "onServiceDisconnected")
            T3SocketClient.mSocketClient = null
            // After an unexpected loss, checkConnect with serviceRunning false restarts the
            // service only if the user left the socket open.
            if (T3SocketClient.serviceRunning) {
                T3SocketClient.serviceRunning = false
                T3SocketClient.checkConnect()
            } else {
                T3SocketClient.serviceRunning = false
            }
        }
    }

    //socket服务端回调
    class SocketCallback: IT3SocketBusinessListener.Stub() {
        private val gson = Gson()
        override fun onDetailMessage(messageId: String, message: String, messageType: String, customType: String) {
            log("dev->client:", message)
            // The reply clears its pending entry by id. messageType must be a MessageType name, or
            // valueOf throws IllegalArgumentException.
            messageManager.pendingMessages.remove(messageId)
            socketListener?.onMessage(messageId, message, MessageType.valueOf(messageType), customType)
        }

        override fun onMessage(state: String, reason: String) {
            log("dev->client:", state)
            // An unknown state string makes valueOf throw IllegalArgumentException.
            val newState = SocketConnectState.valueOf(state)

            // socketConnect is true only for CONNECTED; every other state clears it.
            socketConnect = newState == SocketConnectState.CONNECTED
            socketListener?.let {
                if (reason.isNotEmpty()) {
                    // explain is stored on the enum constant itself, so a reason stays attached to
                    // that state until a later non-empty reason replaces it. It is only written
                    // when a listener is set.
                    newState.explain = reason
                }
                it.connectStateChanged(newState)
            }
        }

        override fun onDisconnected() {
            // Marks the socket closed, so checkConnect will not reconnect until connect() is
            // called again.
            closeByUser = true
        }

        override fun fetchAuth(): String {
            val socket: LoginSocket? = socketListener?.fetchAuth()
            // The LoginSocket is sent as Gson JSON. With no listener, or no auth from it, an empty
            // string is returned.
            val json = socket?.let { gson.toJson(it) } ?: ""

            log("dev->client:", json)
            return json
        }

        override fun getClientId(): String {
            // Falls back to an empty id when no listener is set.
            val clientId = socketListener?.clientId ?: ""

            log("dev->client:", clientId)
            return clientId
        }
    }

    //后台服务，重启接收service
    class DaemonReceiver: BroadcastReceiver() {
        /**
         * Ignores the passed context and restarts through contextGlobal via startService.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                log("dev->client:", "receive intent null return")
                return
            }
            val action = intent.action
            if (action == null) {
                log("dev->client:", "intent.action null return")
                return
            }
            log("dev->client:", "receiver $action")
            startService()
        }
    }
}
