package com.t3.network.common

/**
 * NetModel 基本协议
 **/
interface IModelProtocol {

    /**请求的URL或者相对路径**/
    val urlOrPath: String

    /** 请求方式 **/
    val method: NetMethod
        get() = NetMethod.GET

    /**请求的头部信息**/
    val headers: NetHeader?
        get() = null

    /**是否拦截请求失败回调**/
    val interceptorError: Boolean

    /**模块分组**/
    val group: String?
        get() = null

    /**当网络请求失败后, 是否需要重新发起本次请求**/
    var retryRequest: Boolean
}
