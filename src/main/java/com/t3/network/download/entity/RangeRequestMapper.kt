/*
 * Turns one chunk's DownloadRange into a ranged GET for the task's URL and logs the thread, the
 * chunk index and the bounds.
 */
package com.t3.network.download.entity

import com.t3.common.utils.log
import io.reactivex.Flowable
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * map downloadRange
 * <p>
 */

class RangeRequestMapper(private val task: DownloadTask, private val chunkIndex: Int) : Function<DownloadRange, Flowable<Response<ResponseBody>>> {
    override fun apply(info: DownloadRange): Flowable<Response<ResponseBody>> {
        log("download", "${Thread.currentThread().name};${String.format("range %d start download from [%d] to [%d]",
                chunkIndex,
                info.start,
                info.end)}")
        // An HTTP Range end is inclusive, so start 0 and end 99 ask for the first 100 bytes.
        return task.apiService.downloadRange("bytes=${info.start}-${info.end}", task.protocol.downloadUrl)
    }
}
