package com.t3.network.download.helper

import com.t3.network.common.DownloadProtocol
import io.reactivex.Observable
import io.reactivex.functions.Function

class DownloadChainFunction(private val repository: DownloadManager, private val protocol: DownloadProtocol)
    : Function<Int, Observable<Any>> {

    override fun apply(t: Int): Observable<Any> {
        val url = protocol.downloadUrl
        // A task must already be in records for this url, otherwise this throws
        // NullPointerException.
        val task = repository.records[url]!!

        // The url check runs before the range check, so both have updated the task before file
        // creation and type resolution.
        return Observable.just(1)
                // check url
                .flatMap(CheckUrlMapper(repository, url, task))
                // check download range support
                .flatMap(RangeHeadMapper(repository, url, task))
                .doOnNext(CreateFileConsumer<Any>(task))
                // local data flow chain generate
                .flatMap(DownloadTypeResolver(repository, task, url))
    }

}
