package com.t3.common.annotation

import com.t3.common.rxBus.ThreadMode

/**
 * @param tag 消息标签
 * @param thread 调用线程
 *
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe(
    val tag: Int,
    val thread: ThreadMode = ThreadMode.MAIN_THREAD
)
