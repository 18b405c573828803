/*
 * Turns each Retrofit request value into a JSON RequestBody via fastjson, logging the JSON text
 * under the network tag first.
 */
package com.t3.network.converter

import com.alibaba.fastjson.JSON
import com.t3.common.utils.log
import com.t3.network.common.getJsonMediaType
import okhttp3.RequestBody
import retrofit2.Converter

class JsonRequestBodyConverter<T> : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        log("network", "request:${JSON.toJSONString(value)}")
        return RequestBody.create(getJsonMediaType(), JSON.toJSONBytes(value))
    }
}
