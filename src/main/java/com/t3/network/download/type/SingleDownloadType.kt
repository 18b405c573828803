/*
 * Downloads without ranges. onExisting only logs. publishStatus asks for the file from byte 0,
 * copies the body into the save file in 2048-byte reads and sends a status after each write.
 * retryFlowable wraps the whole request, so a failed attempt requests and writes the file again.
 */
package com.t3.network.download.type

import com.t3.common.utils.log
import com.t3.network.common.DownloadStatus
import com.t3.network.common.retryFlowable
import com.t3.network.download.entity.DownloadTask
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import java.io.File

/**
 * 单线程下载: for servers without range support the whole file is fetched again from the start
 * and written over the save file.
 */
class SingleDownloadType(task: DownloadTask) : DownloadType(task) {

    override fun onExisting() {
        log(javaClass.simpleName, "[%s] download from the start".format(task.protocol.downloadUrl))
    }

    override fun publishStatus(): Publisher<DownloadStatus> {
        // The open range "bytes=0-" asks for the whole file from its first byte.
        return task.apiService.downloadRange("bytes=0-", task.protocol.downloadUrl)
            .flatMap { response ->
                Flowable.create<DownloadStatus>({ emitter ->
                    try {
                        // A missing body throws here. The catch below turns that into onError,
                        // which the retry then sees.
                        response.body()!!.use { body ->
                            val status = DownloadStatus(task.totalSize, 0, false)
                            // With BackpressureStrategy.LATEST, a slow subscriber may skip
                            // statuses and see only the latest one.
                            val bytes = ByteArray(2048)
                            body.byteStream().use { input ->
                                File(task.savePath).outputStream().use { output ->
                                    while (!emitter.isCancelled) {
                                        val length = input.read(bytes)
                                        if (length == -1) break
                                        output.write(bytes, 0, length)
                                        // Reads of 2048, 2048 and 500 bytes give sizes of 2048,
                                        // 4096 and 4596.
                                        status.downloadSize += length
                                        emitter.onNext(status)
                                    }
                                }
                            }
                        }
                        // Completion comes only after the input and output streams are closed, so
                        // the file is fully written first.
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }, BackpressureStrategy.LATEST)
            }
            .compose(retryFlowable<DownloadStatus>("retry single", task.retryCount))
    }

}
