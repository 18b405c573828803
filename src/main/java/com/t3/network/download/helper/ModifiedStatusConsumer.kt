/*
 * Logs the response's last-modified value and sets task.modified from the status code: 304 means
 * unchanged and 200 means changed.
 */
package com.t3.network.download.helper

import com.t3.common.utils.log
import com.t3.network.common.lastModify
import com.t3.network.download.entity.DownloadTask
import io.reactivex.functions.Consumer
import retrofit2.Response

/**
 * check modified status
 * <p>
 */
class ModifiedStatusConsumer(private val url: String, private val task: DownloadTask) : Consumer<Response<*>> {
    override fun accept(it: Response<*>) {
        log("download", "${url}; net: ${it.lastModify()}")
        // Any other code leaves modified as it was, which is false on a new task.
        when (it.code()) {
            304 -> {
                task.modified = false
            }
            200 -> {
                task.modified = true
            }
        }
    }
}
