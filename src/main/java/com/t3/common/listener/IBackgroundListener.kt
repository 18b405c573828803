/*
 * Single-method listener told whether the app is in the background.
 */
package com.t3.common.listener

/**
 * 定义app切换到后台与唤醒
 */
interface IBackgroundListener {
    fun  inBackground(isBack:Boolean)
}
