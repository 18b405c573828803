/*
 * Sends checkModified for the URL with the incoming string as the first argument. It then sets
 * task.modified from the reply, swaps the reply for a placeholder, and retries using
 * maxRetryCount.
 */
package com.t3.network.download.helper

import com.t3.network.common.retry
import com.t3.network.download.entity.DownloadTask
import io.reactivex.Observable
import io.reactivex.functions.Function

class HeadCheckMapper(private val repository: DownloadManager, private val url: String, private val task: DownloadTask) : Function<String, Observable<Any>> {
    override fun apply(it: String): Observable<Any> {
        return repository.apiService.checkModified(it, url)
                .doOnNext(ModifiedStatusConsumer(it, task))
                .map(HeadResponseMapper)
                .compose(retry("retry Request", repository.maxRetryCount))
    }
}
