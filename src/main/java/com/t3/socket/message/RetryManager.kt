/*
 * Keeps a table of sent messages awaiting confirmation, keyed by message id, and a timer that
 * walks it each tick. addMessage registers or refreshes entries whose config has a positive
 * timeOut, then starts the timer. Each tick resends entries older than timeOut seconds through
 * T3SocketClient.sendMessage. Once an entry's retryCount exceeds config.retry, MESSAGE_ERROR is
 * reported to the listener and the entry is dropped.
 */
package com.t3.socket.message

import com.t3.common.timer.AbstractUpTimer
import com.t3.socket.T3SocketClient
import com.t3.socket.common.MessageType
import com.t3.socket.listener.IT3SocketListener
import com.t3.socket.model.MessageConfig
import com.t3.socket.model.MessageWrap

/**
 * 发送的消息，没有在规定的时间内返回消息
 * 认为是发送失败或者消息丢失
 * 做最多retry次的重试
 */
class RetryManager {

    var listener: IT3SocketListener? = null

    var defaultConfig = MessageConfig(0, 0)

    /**
     * 需要返回确认的消息，所以要做消息发送缓存
     */
    internal val pendingMessages: MutableMap<String, MessageWrap> = HashMap()

    /**
     * The timer pauses when the table is empty, and the copy lets entries be removed during the
     * walk. Example: with timeOut 5 and retry 2, an entry is resent after more than 5000 ms and
     * reported as failed once retryCount reaches 3.
     */
    private class RetryTimer(private val owner: RetryManager) : AbstractUpTimer() {
        override fun onTick(elapsedMs: Long) {
            if (owner.pendingMessages.isEmpty()) {
                pause()
            }
            val messageCopy = HashMap(owner.pendingMessages)
            val now = System.currentTimeMillis()
            for (w in messageCopy.values) {
                if (w.retryCount > w.config.retry) {
                    owner.listener?.onMessage(w.messageId, w.message, MessageType.MESSAGE_ERROR, "")
                    owner.pendingMessages.remove(w.messageId)
                } else if (now - w.messageTime > 1000 * w.config.timeOut) {
                    //已经超过了指定的最大时间，需要重试发送消息
                    T3SocketClient.sendMessage(
                        w.message,
                        w.messageType,
                        w.customType,
                        w.config
                    )
                }
            }
        }
    }

    private val timer: AbstractUpTimer = RetryTimer(this)


    /**
     * Empty ids or bodies are ignored, and a null config falls back to defaultConfig. A first add
     * stores retryCount 1. A repeat add with the same id refreshes messageTime and increments the
     * count; in this class that is the only way an entry moves toward the error limit.
     */
    fun addMessage(
        messageId: String,
        message: String,
        messageType: MessageType,
        customType: String,
        config: MessageConfig?
    ) {
        if (messageId.isNotEmpty() && message.isNotEmpty()) {
            val realConfig = config ?: defaultConfig
            if (realConfig.timeOut > 0) {
                //超时秒数大于0，需要确认，走超时逻辑
                var wrap = pendingMessages[messageId]
                if (wrap == null) {
                    wrap = MessageWrap(
                        messageId = messageId,
                        message = message,
                        messageType = messageType,
                        customType = customType,
                        messageTime = System.currentTimeMillis(),
                        retryCount = 1,
                        config = realConfig
                    )
                    pendingMessages[wrap.messageId] = wrap
                } else {
                    wrap.messageTime = System.currentTimeMillis()
                    wrap.retryCount += 1
                }
            }
            if (pendingMessages.isNotEmpty()) {
                //需要重试的队列里有内容，可以执行定时重发流程了
                timer.start()
            }
        }
    }


}
