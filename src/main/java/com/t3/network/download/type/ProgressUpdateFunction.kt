/*
 * Saves each progress status to the download_record row for the task's URL and passes the status
 * on unchanged, so it can sit inside a map step.
 */
package com.t3.network.download.type

import android.content.ContentValues
import com.t3.network.common.DownloadStatus
import com.t3.network.download.db.DownloadDbHelper
import io.reactivex.functions.Function

class ProgressUpdateFunction(private val task: DownloadType) : Function<DownloadStatus, DownloadStatus> {

    override fun apply(status: DownloadStatus): DownloadStatus {
        with(DownloadDbHelper) {
            val url = this@ProgressUpdateFunction.task.task.protocol.downloadUrl
            val values = ContentValues()
            values.put("is_chunked", status.isChunked)
            values.put("download_size", status.downloadSize)
            values.put("total_size", status.totalSize)
            // If no row exists for the URL, the update changes nothing and no row is created.
            database.update("download_record", values, "url=?", arrayOf(url))
        }
        return status
    }

}
