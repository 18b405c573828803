/*
 * Marks on the task whether the server accepts byte ranges, taken as the negation of
 * notSupportRange for the received response.
 */
package com.t3.network.download.helper

import com.t3.network.common.notSupportRange
import com.t3.network.download.entity.DownloadTask
import io.reactivex.functions.Consumer
import retrofit2.Response

/**
 * judge whether server support chunk
 * <p>
 */
class ChunkSupportConsumer(private val task: DownloadTask) : Consumer<Response<*>> {
    override fun accept(it: Response<*>) {
        task.supportsRange = !it.notSupportRange()

    }
}
