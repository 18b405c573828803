/*
 * Five thread choices for subscribers; the constants carry no scheduler themselves.
 */
package com.t3.common.rxBus

/**
 * Subscribe 方法的调用线程，见 RxBus.getScheduler
 */
enum class ThreadMode {
    MAIN_THREAD,
    NEW_THREAD,
    IO,
    COMPUTATION,
    TRAMPOLINE
}
