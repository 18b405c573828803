/*
 * Adapts the Java-WebSocket client to this protocol. Incoming JSON frames are parsed into
 * SocketMessage envelopes, filtered, and dispatched to the listener by type. Connection events
 * update SocketManager's shared state before the listener is told. Every callback is guarded by
 * listener, so once listener is null (after a kick-out) the instance no longer touches
 * SocketManager or reports anything. The server URL is read from SocketManager.getServerUrl() at
 * construction, which throws if it was never set, and TLS is installed in init when enabled.
 */
package com.t3.socket.connect

import com.t3.common.utils.log
import com.t3.socket.common.MessageType
import com.t3.socket.common.SocketConnectState
import com.t3.socket.json.MessageParser
import com.t3.socket.listener.ISocketConnectListener
import com.t3.socket.model.SocketMessage
import java.net.URI
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import org.java_websocket.WebSocket
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.framing.Framedata
import org.java_websocket.handshake.ServerHandshake

/**
 * 底层的websocket客户端封装
 * 封装一定的设备和通信的协议
 * 二次包装，支持服务端的通信
 */
class SocketWebClient(headers: Map<String, String>, listener: ISocketConnectListener?) :
    WebSocketClient(URI(SocketManager.getServerUrl()), Draft_6455(), headers, SocketManager.getDedupWindowMs()) {

    /**
     * Setting this to null releases the connection; all callbacks then become no-ops.
     */
    var listener: ISocketConnectListener? = listener

    private val parser = MessageParser()

    init {
        if (SocketManager.isSslEnabled()) {
            enableSsl(this)
        }
    }

    override fun onMessage(message: String) {
        log("xyz->server:", message)
        //监听已释放的连接不再处理消息
        if (listener == null) return
        // Any inbound text counts as proof the link is alive, so the ping timeout counter
        // restarts.
        SocketManager.pingTimeoutCount = 0
        val msg = parser.gson.fromJson(message, SocketMessage::class.java)
        var checkMessageResult = false
        msg?.let {
            // The cached client id is refreshed from the session on every message, before the
            // comparison below.
            SocketManager.clientId = SocketManager.session?.getClientId() ?: ""
            // Only messages addressed to this client (matching non-empty ids) and whose messageId
            // is not yet in receivedMessageTimes are dispatched. A repeat of the same id within
            // the window is dropped, though it has already reset the ping counter.
            if (it.clientId.isNotEmpty() && SocketManager.getClientId()
                    .isNotEmpty() && it.clientId == SocketManager.getClientId()
            ) {
                val now = System.currentTimeMillis()
                if (!SocketManager.receivedMessageTimes.containsKey(it.messageId)) {
                    SocketManager.receivedMessageTimes[it.messageId] = now
                    checkMessageResult = true
                }
            }
        }
        // msg!! holds because the flag is set only inside the non-null branch.
        if (checkMessageResult) {
            when (msg!!.messageType) {
                // Clearing listener first makes this client ignore all later frames and events;
                // the session is then told about the kick-out.
                MessageType.KICK_OUT.name -> {
                    //销毁
                    listener = null
                    //事件通知，发生了被踢下线的情况
                    SocketManager.session?.onKickOut(
                        msg.messageId,
                        msg.data
                    )
                    listener?.onMessage(msg.messageId, msg.data, MessageType.KICK_OUT)
                }
                MessageType.PUSH.name -> {
                    //回复ack确认
                    SocketManager.sendAck(msg)
                    listener?.onMessage(msg.messageId, msg.data, MessageType.PUSH)
                }
                MessageType.LOGIN_ACK.name -> {
                    //验证成功，等待服务推送消息
                    listener?.onMessage(msg.messageId, msg.data, MessageType.LOGIN_ACK)
                }
                MessageType.TRACE_ACK.name -> {
                    listener?.onMessage(
                        messageId = msg.messageId,
                        message = msg.data,
                        messageType = MessageType.TRACE_ACK
                    )
                }
                // A LOGIN from the server is acknowledged, then answered by sending the stored
                // token again.
                MessageType.LOGIN.name -> {
                    //回复ack确认
                    SocketManager.sendAck(msg)
                    //重新发送登录消息
                    SocketManager.login()
                }
                else -> {
                    //自定义的消息，客户端通用一个码
                    listener?.onMessage(
                        msg.messageId,
                        msg.data,
                        MessageType.CUSTOM,
                        msg.messageType
                    )
                }
            }
        }
    }

    /**
     * Counters and the connected state are updated before the listener hears CONNECTED, and login
     * is sent last over the now-open socket.
     */
    override fun onOpen(handshakedata: ServerHandshake) {
        log("xyz->server:", "连接成功")
        listener?.let {
            SocketManager.pingTimeoutCount = 0
            SocketManager.setConnected(true)
            it.connectStateChanged(SocketConnectState.CONNECTED, "")
            //验证登陆消息
            SocketManager.login()
        }
    }

    /**
     * Pong frames reset the ping timeout counter, the same way data messages do.
     */
    override fun onWebsocketPong(conn: WebSocket, f: Framedata) {
        log("xyz->server:", "pong")
        listener?.let { SocketManager.pingTimeoutCount = 0 }
    }

    /**
     * 通知连接状态
     */
    fun notifyConnectState(state: SocketConnectState, reason: String) {
        // Does nothing once the client has been released.
        listener?.let { cb ->
            cb.connectStateChanged(state, reason)
        }
    }

    /**
     * 启用 SSL/TLS 配置，使用系统默认的证书校验
     *
     * @param client WebSocketClient 实例
     */
    fun enableSsl(client: WebSocketClient) {

        // 创建一个 SSLContext
        val sslContext: SSLContext
        // Null key and trust managers make the context use the platform defaults. On failure the
        // error is only printed, and the default socket factory stays in place.
        try {
            sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, null, SecureRandom())
            client.setSocketFactory(sslContext.socketFactory)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }
    }

    /**
     * setConnected(false) leaves reconnecting true, so the heartbeat starts counting toward a
     * reconnect. The close code, reason and remote flag are passed on comma-separated.
     */
    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        log("xyz->server:", "断开连接:$code,$reason,$remote")
        listener?.let {
            SocketManager.setConnected(false)
            it.connectStateChanged(SocketConnectState.DISCONNECT, "$code,$reason,$remote")
        }
    }

    /**
     * Handled like a close, but reported as CONNECT_ERROR with the exception message.
     */
    override fun onError(ex: Exception) {
        log("xyz->server:", ex.message.toString())
        listener?.let { l ->
            SocketManager.setConnected(false)
            l.connectStateChanged(SocketConnectState.CONNECT_ERROR, ex.message.toString())
        }
    }

}
