/*
 * Holds the download service, retry and chunk limits and a String-keyed task map, and picks how a
 * task is downloaded.
 */
package com.t3.network.download.helper

import com.t3.network.download.entity.DownloadTask
import com.t3.network.download.type.ChunkedDownloadType
import com.t3.network.download.type.DownloadType
import com.t3.network.download.type.SingleDownloadType
import com.t3.network.server.DownloadApi

class DownloadManager(val apiService: DownloadApi, val maxRetryCount: Int, val maxChunks: Int) {

    val records = HashMap<String, DownloadTask>()

    fun getDownloadType(task: DownloadTask): DownloadType {
        // Range support selects a chunked download; otherwise the body is fetched as one piece.
        return if (task.supportsRange) {
            ChunkedDownloadType(task)
        }
        else {
            SingleDownloadType(task)
        }
    }

}
