/*
 * Base for download strategies: RecordSaveConsumer calls onExisting before saving the record, and
 * StartFunction returns publishStatus as the progress stream.
 */
package com.t3.network.download.type

import com.t3.network.common.DownloadStatus
import com.t3.network.download.entity.DownloadTask
import org.reactivestreams.Publisher

abstract class DownloadType(val task: DownloadTask) {

    abstract fun onExisting()

    abstract fun publishStatus(): Publisher<DownloadStatus>

}
