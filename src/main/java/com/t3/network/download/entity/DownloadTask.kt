/*
 * Holds one download's inputs, the file paths derived from them, and mutable fields that the
 * checking steps fill in later.
 */
package com.t3.network.download.entity

import android.text.TextUtils
import com.t3.network.common.DownloadProtocol
import com.t3.network.download.helper.DownloadConfig
import com.t3.network.server.DownloadApi
import java.io.File

/**
 * download task physical entity
 * <p>
 */
class DownloadTask(val protocol: DownloadProtocol, val apiService: DownloadApi,
                   val chunkCount: Int, val retryCount: Int) {
    /**
     * For example, savePath "/a" and saveName "f.apk" give "/a/f.apk.tmp". savePath below is the
     * same path without ".tmp".
     */
    val tempPath: String = TextUtils.concat(protocol.savePath, File.separator, protocol.saveName, ".tmp").toString()

    val chunkPlan = DownloadConfig(chunkCount)

    val savePath: String = TextUtils.concat(protocol.savePath, File.separator, protocol.saveName).toString()

    /**
     * Stays -1 until a response supplies the content length.
     */
    var totalSize: Long = -1
    var supportsRange: Boolean = false
    var modified: Boolean = false // file modified
    var etag: String = ""
}
