/*
 * Requests the URL with "bytes=0-", which asks for the body from offset 0 onward.
 * ChunkSupportConsumer then sets supportsRange, the response is mapped to a placeholder, and the
 * call retries using maxRetryCount.
 */
package com.t3.network.download.helper

import com.t3.network.common.retry
import com.t3.network.download.entity.DownloadTask
import io.reactivex.Observable
import io.reactivex.functions.Function

class RangeHeadMapper(private val repository: DownloadManager, private val url: String, private val task: DownloadTask) : Function<Any, Observable<Any>> {
    override fun apply(any: Any) : Observable<Any> {
        return repository.apiService.checkRange("bytes=0-", url).doOnNext(ChunkSupportConsumer(task)).map(RangeResponseMapper).compose(retry("retry Request", repository.maxRetryCount))
    }
}
