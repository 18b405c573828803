/*
 * Ignores its Int input and returns the saved file's modification time as a GMT string.
 * File.lastModified yields 0 when the file is missing.
 */
package com.t3.network.download.helper

import com.t3.common.utils.toGMT
import com.t3.network.download.entity.DownloadTask
import io.reactivex.functions.Function
import java.io.File

/**
 * map last modified
 * <p>
 */
class LastModifiedMapper(private val task: DownloadTask) : Function<Int, String> {
    @Throws(Exception::class)
    override fun apply(it: Int): String {
        return File(task.savePath).lastModified().toGMT()
    }
}
