/*
 * Copies a response's content length and last-modified value into the task; the incoming Int is
 * ignored and a fresh Any is returned.
 */
package com.t3.network.download.helper

import com.t3.network.common.contentLength
import com.t3.network.common.lastModify
import com.t3.network.download.entity.DownloadTask
import io.reactivex.functions.Function
import retrofit2.Response

class ResponseInfoApplier(private val task: DownloadTask, private val response: Response<*>) : Function<Int, Any> {

    override fun apply(o: Int): Any {
        task.totalSize = response.contentLength()
        // A missing header is stored as empty, which CompleteAction then skips.
        task.etag = response.lastModify() ?: ""
        return Any()
    }

}
