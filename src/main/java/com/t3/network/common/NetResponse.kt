package com.t3.network.common

/**
 * 网络请求回调: onStart, then onSuccess or onError, then onComplete, each with the request id.
 */
interface NetResponse<T> {

    /** 请求开始 **/
    fun onStart(key: String)

    /** 请求成功, code and message as the server gave them **/
    fun onSuccess(key: String, code: Int, data: T?, message: String)

    /** 请求失败 **/
    fun onError(key: String, code: Int, message: String?)

    /** 请求结束 **/
    fun onComplete(key: String)
}
