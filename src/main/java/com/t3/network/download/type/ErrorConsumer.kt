/*
 * Handles a download error by setting the URL's download_flag to 8 and logging the error message.
 */
package com.t3.network.download.type

import com.t3.common.utils.log
import com.t3.network.download.db.DownloadDbHelper
import io.reactivex.functions.Consumer

class ErrorConsumer(private val task: DownloadType) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        DownloadDbHelper.updateDownloadFlag(task.task.protocol.downloadUrl, 8)
        log(this@ErrorConsumer.task.javaClass.simpleName, e.localizedMessage)
    }

}
