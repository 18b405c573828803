/*
 * Describes a request whose parameters are a list of maps: the class is itself an ArrayList and
 * also carries the IModelProtocol request settings. Those settings are marked so fastjson does not
 * serialize them, and the method defaults to POST.
 */
package com.t3.network.common

import com.alibaba.fastjson.annotation.JSONField

/**
 * 网络请求参数实体定义(参数为map集合)
 */
data class ModelNetList @JvmOverloads constructor(
    @JSONField(serialize = false) override val urlOrPath : String, // 请求URL或者相对路径
    @JSONField(serialize = false) override val group : String? = null, // 模块分组
    @JSONField(serialize = false) override val method : NetMethod = NetMethod.POST, // 默认为post请求
    @JSONField(serialize = false) override val headers: NetHeader? = null, // 默认头部
    @JSONField(serialize = false) override val interceptorError: Boolean = true,
    @JSONField(serialize = false) override var retryRequest: Boolean = false) :
        ArrayList<Map<String,*>>(),
        IModelProtocol {

    /**
     * Adds a map and returns this same list so calls can be chained.
     */
    fun appendParam(param : Map<String, *>) : ModelNetList {
        add(param)
        return this
    }
}
