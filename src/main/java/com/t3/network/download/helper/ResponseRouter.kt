/*
 * Routes the checkUrl response. A successful one is applied to the task through
 * ResponseInfoApplier. A failed one triggers a fetchStatus GET, whose response either fills the
 * task or raises an error, and is then reduced to a placeholder.
 */
package com.t3.network.download.helper

import com.t3.network.download.entity.DownloadTask
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.Response

class ResponseRouter(private val repository: DownloadManager, private val task: DownloadTask, private val url: String) : Function<Response<*>, Observable<Any>> {
    override fun apply(rsp: Response<*>): Observable<Any> {
        return if (rsp.isSuccessful) {
            Observable.just(1).map(ResponseInfoApplier(task, rsp))
        } else {
            // request with get
            repository.apiService.fetchStatus(url).doOnNext(ResponseInfoConsumer(task, url)).map(GetResponseMapper)
        }
    }
}
