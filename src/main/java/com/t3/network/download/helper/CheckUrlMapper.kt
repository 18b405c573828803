/*
 * Ignores its Int input, calls checkUrl for the URL, hands the response to ResponseRouter, and
 * wraps the whole call with retry using the manager's maxRetryCount.
 */
package com.t3.network.download.helper

import com.t3.network.common.retry
import com.t3.network.download.entity.DownloadTask
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * map server url
 * <p>
 */
class CheckUrlMapper(private val repository: DownloadManager, private val url: String, private val task: DownloadTask) : Function<Int, Observable<Any>> {

    override fun apply(id: Int): Observable<Any> {
        return repository.apiService.checkUrl(url).flatMap(ResponseRouter(repository, task, url)).compose(retry("retry Request", repository.maxRetryCount))
    }
}
