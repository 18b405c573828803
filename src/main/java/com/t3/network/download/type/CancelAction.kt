/*
 * Sets download_flag to 4 on the task's URL record and logs a cancel message.
 */
package com.t3.network.download.type

import com.t3.common.utils.log
import com.t3.network.download.db.DownloadDbHelper
import io.reactivex.functions.Action

class CancelAction(private val task: DownloadType) : Action {

    override fun run() {
        DownloadDbHelper.updateDownloadFlag(task.task.protocol.downloadUrl, 4)
        log(task.javaClass.simpleName, "download cancel")
    }

}
