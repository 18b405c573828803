/*
 * Defines how server results reach a NetResponse callback: implementers expose the server's code,
 * message and data, and may override normal and error. By default both just forward to the
 * callback.
 */
package com.t3.network.common

import io.reactivex.Observable

import okhttp3.ResponseBody

/**
 * 请求到服务器数据后, 定制返回的数据对象
 */
interface INetNormal {

    /**服务器返回的错误码**/
    val code : String

    /**服务器返回错误信息**/
    val message : String

    /**服务器返回数据**/
    val data : String

    /**普通请求成功回调**/
    fun <T> normal(callback : NetResponse<T>, requestId : String,
                   hcode : Int, data : T?, message : String,
                   baseUrl : String, protocol : IModelProtocol,
                   responseBody : Observable<ResponseBody>?) {
        // The base URL, protocol and response stream are ignored here and are available only to
        // overriding implementations.
        callback.onSuccess(requestId, hcode, data, message)
    }

    /**普通请求失败回调**/
    fun <T> error(callback : NetResponse<T>, requestId : String,
                  hcode : Int, message : String, baseUrl : String, protocol : IModelProtocol,
                  responseBody : Observable<ResponseBody>?) {
        callback.onError(requestId, hcode, message)
    }

}
