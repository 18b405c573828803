/*
 * For a successful response, stores its content length and last-modified value on the task. For
 * any other response, it throws, and RxJava turns that into an error that ends the chain.
 */
package com.t3.network.download.helper

import com.t3.network.common.contentLength
import com.t3.network.common.lastModify
import com.t3.network.download.entity.DownloadTask
import io.reactivex.functions.Consumer
import retrofit2.Response

class ResponseInfoConsumer(private val task: DownloadTask, private val url: String) : Consumer<Response<*>> {
    override fun accept(it: Response<*>) {
        if (it.isSuccessful) {
            task.totalSize = it.contentLength()
            // A missing header leaves etag empty rather than null.
            task.etag = it.lastModify() ?: ""
        } else {
            throw IllegalArgumentException(String.format("the url [%s] is illegal. net result code is [%d]", url, it.code()))
        }
    }
}
