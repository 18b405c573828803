/*
 * Ignores the incoming Int and starts the download by returning the type's publishStatus stream.
 */
package com.t3.network.download.type

import com.t3.network.common.DownloadStatus
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class StartFunction(private val task: DownloadType) : Function<Int, Publisher<DownloadStatus>> {

    override fun apply(o: Int): Publisher<DownloadStatus> {
        return task.publishStatus()
    }

}
