/*
 * Download type for a file that needs no transfer: it only logs, and its status stream emits a
 * single total-of-total status and then completes.
 */
package com.t3.network.download.type

import com.t3.common.utils.log
import com.t3.network.common.DownloadStatus
import com.t3.network.download.entity.DownloadTask
import io.reactivex.Flowable
import org.reactivestreams.Publisher

class AlreadyDownloadedType(task: DownloadTask) : DownloadType(task) {

    override fun onExisting() {
        log(javaClass.simpleName, "[%s] already downloaded!".format(task.protocol.downloadUrl))
    }

    override fun publishStatus(): Publisher<DownloadStatus> {
        return Flowable.just(DownloadStatus(task.totalSize, task.totalSize))
    }

}
