/*
 * Emits a new placeholder object for a range-check response whose fields were already read
 * upstream.
 */
package com.t3.network.download.helper

import io.reactivex.functions.Function
import retrofit2.Response

object RangeResponseMapper : Function<Response<*>, Any> {

    @Throws(Exception::class)
    override fun apply(it: Response<*>): Any {
        return Any()
    }
}
