/*
 * Drops the fetched response and emits a new placeholder object, so later steps only learn that
 * this step finished.
 */
package com.t3.network.download.helper

import io.reactivex.functions.Function
import retrofit2.Response

object GetResponseMapper : Function<Response<*>, Any> {
    @Throws(Exception::class)
    override fun apply(it: Response<*>): Any {
        return Any()
    }
}
