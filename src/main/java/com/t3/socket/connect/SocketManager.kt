/*
 * Holds the process-wide socket state and drives it: the current client, connection flags, tick
 * counters, the table of received message ids and the login token. HeartbeatTimer reads this state
 * on each tick. Depending on whether the link is connected, reconnecting or neither, it sends
 * pings, purges old entries from that table, detects ping or connect timeouts and asks the session
 * to reconnect. SocketWebClient callbacks feed it through setConnected and by zeroing
 * pingTimeoutCount, while sendMessage, sendAck and login wrap payloads in a SocketMessage
 * envelope. options must be set before setConnected(true) or any tick that reaches a timer check,
 * because those dereference it with !!.
 */
package com.t3.socket.connect

import com.t3.common.timer.AbstractUpTimer
import com.t3.common.utils.log
import com.t3.common.utils.tryMethod
import com.t3.socket.listener2.SocketCallback
import com.t3.socket.common.MessageType
import com.t3.socket.common.SocketConnectState
import com.t3.socket.json.MessageWriter
import com.t3.socket.model.CommonReply
import com.t3.socket.model.SocketMessage
import com.t3.socket.model.T3SocketOptions

object SocketManager {

    var session: SocketCallback? = null

    internal var client: SocketWebClient? = null

    internal var serverUrl = ""

    internal var sslEnabled = false

    var options: T3SocketOptions? = null

    /**
     * Lifetime of an entry in receivedMessageTimes, in ms; HeartbeatTimer drops ids older than
     * this.
     */
    internal var dedupWindowMs: Int = 1000

    private var connected = false

    /**
     * Counts pings sent since the last incoming message or pong; any inbound traffic resets it to
     * 0.
     */
    var pingTimeoutCount = 0

    /**
     * This counter and the other timers here advance once per HeartbeatTimer tick and are compared
     * against option values.
     */
    var reconnectTimer = 0

    var pingTimer = 0

    var cleanupTimer = 0

    var reconnecting = false

    var connectTimer = 0

    val codec = MessageWriter()

    /**
     * Maps a message id to its arrival time in ms, so duplicate deliveries can be dropped;
     * SocketWebClient.onMessage writes it.
     */
    val receivedMessageTimes: HashMap<String, Long> = HashMap()

    /**
     * True while no client is set; the heartbeat does nothing in that state.
     */
    var closed = true

    val heartbeatTimer = HeartbeatTimer()

    internal var deviceId = ""

    internal var clientId = ""

    var authToken = ""

    /**
     * Swapping the client resets every flag and counter so the timers start fresh; passing null
     * marks the manager closed. receivedMessageTimes is kept.
     */
    fun setClient(c: SocketWebClient?) {
        closed = c == null
        connected = false
        reconnecting = false
        client = c
        clientId = ""
        connectTimer = 0
        pingTimeoutCount = 0
        pingTimer = 0
        reconnectTimer = 0
    }

    /**
     * Every call, true or false, sets reconnecting, so after a drop the heartbeat goes straight to
     * the reconnect branch.
     */
    fun setConnected(k: Boolean) {
        this.connected = k

        reconnecting = true

        // On connect, reconnectTimer is primed to the full interval, so a later drop reconnects on
        // the very next tick (interval+1 > interval) instead of waiting.
        if (k) {
            //清空连接计时器
            connectTimer = 0
            //断开重连
            reconnectTimer = options!!.reconnectInterval
        }
    }

    fun getDedupWindowMs(): Int {
        return dedupWindowMs
    }


    /**
     * Precondition for building a SocketWebClient: this throws until a non-empty URL has been
     * stored.
     */
    fun getServerUrl(): String {
        if (serverUrl.isEmpty()) {
            throw IllegalArgumentException("socket prepare() is not called")
        }
        return serverUrl
    }


    fun isSslEnabled(): Boolean {
        return sslEnabled
    }

    /**
     * 发送登录验证消息
     */
    fun login() {
        // Without a token nothing is sent; the token itself becomes the LOGIN payload.
        if (authToken.isEmpty()) {
            log("xyz->server:", "auth is empty")
            return
        }
        sendMessage(authToken, MessageType.LOGIN.name)
    }

    /**
     * 发送ack确认消息
     */
    fun sendAck(message: SocketMessage) {
        // Echoes the incoming messageId so the peer can match the ACK. The reply body is a
        // CommonReply serialized to a JSON string nested inside the envelope. Nothing is sent when
        // there is no open client.
        client?.let { c ->
            if (c.isOpen) {
                val data: String = codec.gson.toJson(
                    SocketMessage(
                        messageId = message.messageId,
                        messageType = MessageType.ACK.name,
                        clientId = getClientId(),
                        deviceId = deviceId,
                        data = codec.gson.toJson(CommonReply())
                    )
                )
                c.send(data)
                log("xyz->server:", "reply success")
            }
        }
    }

    /**
     * Caches the session's client id once it is non-empty; while it stays empty, the session is
     * asked again on every call.
     */
    fun getClientId(): String {
        if (clientId.isEmpty()) {
            clientId = session?.getClientId() ?: ""
        }
        return clientId
    }

    /**
     * Returns the new message id (the current time in ms as text) on success, or an empty string
     * when there is no client or it is not open.
     */
    fun sendMessage(message: String, messageType: String): String {
        val messageId = System.currentTimeMillis().toString()
        //登录消息内容为鉴权信息，不写入日志
        if (messageType == MessageType.LOGIN.name) {
            log("xyz->server:", "send: $messageType")
        } else {
            log("xyz->server:", "send: $message")
        }
        return client?.let { c ->
            if (c.isOpen) {
                val data: String = codec.gson.toJson(
                    SocketMessage(
                        messageId = messageId,
                        messageType = messageType,
                        clientId = getClientId(),
                        deviceId = deviceId,
                        data = message
                    )
                )
                c.send(data)
                log("xyz->server:", "send success")
                return messageId
            }
            return ""
        } ?: ""
    }

    /**
     * Runs a three-way state machine. Counters are in ticks, and the cleanup check treats one tick
     * as 1000 ms.
     */
    class HeartbeatTimer : AbstractUpTimer() {
        override fun onTick(elapsedMs: Long) {
            if (closed) {
                log("xyz->server:", "closed")
                return
            }
            if (connected) {
                //检查消息清理
                cleanupTimer++
                //达到了清理消息的条件
                if (cleanupTimer * 1000 > dedupWindowMs) {
                    // With a 1000 ms window, cleanupTimer must reach 2 (2000 > 1000) before the
                    // sweep runs; entries older than the window are then removed.
                    val now = System.currentTimeMillis()
                    // Iterating over a copy lets entries be removed from the live map without a
                    // ConcurrentModificationException.
                    val messageCopy = HashMap(receivedMessageTimes)
                    for ((key, value) in messageCopy.entries) {
                        if (now - value > dedupWindowMs) {
                            receivedMessageTimes.remove(key)
                        }
                    }
                    cleanupTimer = 0
                }
                //累计ping计时器
                pingTimer++
                //需要发送一次ping时间
                if (pingTimer > options!!.pingInterval) {
                    // pingTimer is incremented before the check, so with pingInterval 5 a ping
                    // goes out every 6th tick.
                    pingTimer = 0
                    log("xyz->server:", "ping")
                    tryMethod(PingTask)

                    //超过连接超时时间
                    if (pingTimeoutCount * options!!.pingInterval > options!!.connectTimeOut) {
                        // This check runs before pingTimeoutCount++. With pingInterval 5 and
                        // connectTimeOut 20, pings 1 to 5 pass (4*5=20 is not > 20), and the 6th
                        // unanswered ping triggers the timeout.
                        log("xyz->server:", "超时重连")
                        // Reports the timeout, then reconnecting, and hands reconnection to the
                        // session; the return skips the increment below. With no client, the count
                        // keeps growing.
                        client?.let { c ->
                            //超时重连
                            pingTimeoutCount = 0
                            c.notifyConnectState(SocketConnectState.CONNECT_TIMEOUT, "")
                            c.notifyConnectState(SocketConnectState.RECONNECTING, "")
                            session?.onConnected()
                            return
                        }
                    }
                    pingTimeoutCount++
                }
            } else if (reconnecting) {
                //检测重连
                reconnectTimer++
                log("xyz->server:", "重连计时" + reconnectTimer)
                // Fires the first time the counter passes the interval; the counter is then reset,
                // so later attempts wait interval+1 ticks.
                if (reconnectTimer > options!!.reconnectInterval) {
                    client?.let { c ->
                        c.notifyConnectState(SocketConnectState.RECONNECTING, "")
                        session?.onConnected()
                    }
                    reconnectTimer = 0
                }
            } else {
                //检测连接超时计时
                connectTimer++
                log("xyz->server:", "连接计时" + connectTimer)
                // Neither connected nor reconnecting: once connectTimer exceeds connectTimeOut,
                // the state switches to reconnecting with a primed timer, so a reconnect fires on
                // the next tick.
                if (connectTimer > options!!.connectTimeOut) {
                    //连接超时
                    reconnecting = true
                    //重连不延迟
                    reconnectTimer = options!!.reconnectInterval
                    connectTimer = 0
                }
            }
        }
    }


}
