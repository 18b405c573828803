/*
 * Replaces a head-check response with a new placeholder object. Any header data must be read by
 * consumers placed before this step.
 */
package com.t3.network.download.helper

import io.reactivex.functions.Function
import retrofit2.Response

/**
 * map head check response
 * <p>
 */
object HeadResponseMapper : Function<Response<*>, Any> {
    @Throws(Exception::class)
    override fun apply(header: Response<*>): Any {
        return Any()
    }
}
