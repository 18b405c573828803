package com.t3.common.timer

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

/**
 * 抽象班的秒表，相对UpTime而言，从某个值开始逐渐减小直到结束
 */
abstract class AbstractDownTimer
/**
 *
 * @param downTimeInterval 间隔时间（毫秒）
 * @param totalTime      总共时间（毫秒）
 */
(downTimeInterval: Long,
 /**
  * 定义总共时间
  */
 val totalTime: Long
) {

    /***
     * 剩余时间
     */
    var remainTime: Long = 0

    /**
     * 倒计时消息标识
     */
    val downTimeStart = 1

    /**
     * 间隔时间（毫秒）
     */
    var downTimeInterval: Long = 0
        private set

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
    private val mDownTimeHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Takes the same lock as start() and pause().
            synchronized(this@AbstractDownTimer) {
                // A tick already dequeued when pause() runs is dropped here.
                if (isPause) {
                    return
                }
                if (msg.what == downTimeStart) {

                    // Each tick subtracts downTimeInterval, and the repost delay below is also
                    // downTimeInterval. For totalTime 3000 and interval 1000, onTick receives 2000 at once,
                    // then 1000 and 0, and onFinish follows when remainTime reaches -1000.
                    remainTime -= downTimeInterval
                    if (remainTime < 0) {
                        onFinish()
                    } else {
                        onTick(remainTime, totalTime)
                        val msg2 = obtainMessage(downTimeStart)
                        sendMessageDelayed(msg2, downTimeInterval)
                    }
                }
            }
        }
    }

    init {
        this.remainTime = totalTime
        this.downTimeInterval = downTimeInterval
    }


    /**
     * 设置倒计时的间隔
     *
     * @param downTimeInterval 间隔时间（毫秒）
     */
    fun setDownInterval(downTimeInterval: Long) {
        this.downTimeInterval = downTimeInterval
    }

    /**
     * 开始计时
     */
    @Synchronized
    fun start() {

        if (isStart) {
            return
        }

        // A timer with no time left finishes immediately without posting ticks.
        if (remainTime <= 0) {
            onFinish()
            return
        }

        this.isStart = true
        this.isPause = false
        mDownTimeHandler.sendMessage(mDownTimeHandler.obtainMessage(downTimeStart))
    }

    /**
     * 暂停
     */
    @Synchronized
    fun pause() {
        isPause = true
        // Clearing isStart lets start() resume from the current remainTime.
        isStart = false
        mDownTimeHandler.removeMessages(downTimeStart)
    }

    /**
     * 每次计时回调
     *
     * @param remainingTime 剩余时间（毫秒）
     * @param currentNumber 总共时间（毫秒）
     */
    abstract fun onTick(remainingTime: Long, currentNumber: Long)

    /**
     * 结束回调
     */
    abstract fun onFinish()

}
