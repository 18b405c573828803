package com.t3.network.common

/**
 * 请求头部: with useCommonHeaders the provider's common headers are sent too, and these win on a
 * clash; without, only these are sent. Null values are left out.
 */
class NetHeader(val useCommonHeaders: Boolean) {

    val headers = HashMap<String, Any>()

    fun withHeaders(headers: Map<String, Any?>?): NetHeader {
        headers?.forEach { (key, value) -> if (value != null) this.headers[key] = value }
        return this
    }

    fun withHeader(key: String, value: Any?): NetHeader {
        if (value != null) headers[key] = value
        return this
    }
}
