package com.t3.network.common

/**
 * 网络错误: the code passed to onError and its message.
 */
data class NetError(val code: Int, val message: String?)
