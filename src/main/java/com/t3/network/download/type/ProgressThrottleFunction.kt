/*
 * Turns one chunk's response into a progress stream backed by DownloadSubscriber, keeping only the
 * latest status under backpressure.
 */
package com.t3.network.download.type

import com.t3.network.common.DownloadStatus
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.concurrent.TimeUnit

class ProgressThrottleFunction(private val downloadType: ChunkedDownloadType, private val index: Int)
    : Function<Response<ResponseBody>, Flowable<DownloadStatus>> {

    override fun apply(response: Response<ResponseBody>): Flowable<DownloadStatus> {
        // replay(1).autoConnect() shares one download between both branches: throttleFirst passes
        // one status per 100 ms, then takeLast(1) replays the final status even if it was
        // throttled out.
        val progressFlowable = Flowable.create(DownloadSubscriber(downloadType, index, response), BackpressureStrategy.LATEST).replay(1).autoConnect()
        return progressFlowable.throttleFirst(100L,
                                              TimeUnit.MILLISECONDS).concatWith(progressFlowable.takeLast(1))
    }

}
