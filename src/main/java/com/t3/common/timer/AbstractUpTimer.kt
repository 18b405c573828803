/*
 * Counts elapsed time upward and calls onTick with the running total after each interval, on the
 * Looper of the thread that builds the Handler. start posts an immediate message. Each handled
 * message adds timeStamp to currentTime, reports it, and reposts itself after timeStamp
 * milliseconds, until pause removes pending messages. The handler and the public calls lock the
 * timer, and isPause stops a message already dispatched from ticking.
 */
package com.t3.common.timer

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

abstract class AbstractUpTimer @JvmOverloads constructor(timeStamp: Long = 1000) {

    /***
     * 当前累计时间
     */
    var currentTime: Long = 0

    /**
     * 计时消息标识
     */
    private val upTimeStart = 1

    /**
     * 间隔时间（毫秒）
     */
    private var timeStamp: Long = 0

    /**
     * 是否暂停
     */
    var isPause = true
        private set

    /**
     * 是否已经开始
     */
    private var isStart = false

    @SuppressLint("HandlerLeak")
    private val upTimeHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            synchronized(this@AbstractUpTimer) {
                if (isPause) {
                    return
                }
                if (msg.what == upTimeStart) {

                    // The first tick fires at once with the interval already added: for 1000,
                    // onTick gets 1000 immediately and 2000 a second later.
                    currentTime += timeStamp
                    onTick(currentTime)
                    val msg2 = obtainMessage(upTimeStart)
                    sendMessageDelayed(msg2, timeStamp)
                }
            }
        }
    }

    /**
     *
     * @param timeStamp 间隔时间（毫秒）
     */
    init {
        this.timeStamp = timeStamp
    }

    /**
     * 设置计时的间隔
     *
     * @param timeStamp 间隔时间（毫秒）
     */
    fun setTimeStamp(timeStamp: Long) {
        this.timeStamp = timeStamp
    }

    /**
     * 暂停
     */
    @Synchronized
    fun pause() {
        isPause = true
        isStart = false
        upTimeHandler.removeMessages(upTimeStart)
    }

    /**
     * 开始计时
     */
    @Synchronized
    fun start() {

        if (isStart) {
            return
        }

        this.isStart = true
        this.isPause = false
        // Clearing leftover messages keeps a single tick chain running.
        upTimeHandler.removeMessages(upTimeStart)
        upTimeHandler.sendMessage(upTimeHandler.obtainMessage(upTimeStart))
    }

    /**
     * 每次计时回调
     *
     * @param currentTime 总的耗时
     */
    abstract fun onTick(currentTime: Long)

}
