/*
 * Sets the URL's download_flag to 6, stamps the saved file's modification time, and deletes the
 * temp progress file.
 */
package com.t3.network.download.type

import com.t3.common.utils.gmtToLong
import com.t3.common.utils.log
import com.t3.network.download.db.DownloadDbHelper
import io.reactivex.functions.Action
import java.io.File

class CompleteAction(private val task: DownloadType) : Action {

    override fun run() {
        val record = this@CompleteAction.task.task
        DownloadDbHelper.updateDownloadFlag(record.protocol.downloadUrl, 6)
        // etag holds the server's last-modified text; when it is empty, the file's time is left
        // unchanged.
        if (record.etag.isNotEmpty()) {
            log("zdd", "setLastModified ${File(record.savePath).setLastModified(record.etag.gmtToLong())}")
        }
        File(record.tempPath).delete()
        log(task.javaClass.simpleName, "download completed")
    }

}
