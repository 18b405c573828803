package com.t3.network.download.type

import com.t3.common.utils.log
import com.t3.network.common.DownloadStatus
import com.t3.network.common.retryFlowable
import com.t3.network.download.entity.ChunkSubscriber
import com.t3.network.download.entity.DownloadTask
import com.t3.network.download.entity.RangeRequestMapper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel

/**
 * 分段下载: the file is split into chunkCount ranges fetched side by side. The temp file holds one
 * bufferSize-byte slot per chunk (next position, then last position), so a download stopped half
 * way goes on from there.
 */
class ChunkedDownloadType(task: DownloadTask) : DownloadType(task) {

    override fun onExisting() {
        val config = task.chunkPlan
        val tempFile = File(task.tempPath)
        val saveFile = File(task.savePath)
        // A temp file beside a save file of the full size is a download to go on with, unless
        // the server's copy has changed since.
        if (!task.modified && tempFile.exists() && saveFile.length() == task.totalSize) {
            log(javaClass.simpleName, "[%s] resume download".format(task.protocol.downloadUrl))
            return
        }
        RandomAccessFile(saveFile, config.tag).use { it.setLength(task.totalSize) }
        RandomAccessFile(tempFile, config.tag).use { tempRaf ->
            tempRaf.setLength(config.chunkSize)
            tempRaf.channel.use { channel ->
                val slots = channel.map(FileChannel.MapMode.READ_WRITE, 0L, config.chunkSize)
                val part = task.totalSize / config.threadCount
                for (index in 0 until config.threadCount) {
                    val start = part * index
                    val end = if (index == config.threadCount - 1) task.totalSize - 1 else start + part - 1
                    slots.putLong(start)
                    slots.putLong(end)
                }
            }
        }
    }

    override fun publishStatus(): Publisher<DownloadStatus> {
        return Flowable.range(0, task.chunkPlan.threadCount)
            .flatMap { index ->
                Flowable.create(ChunkSubscriber(task, index), BackpressureStrategy.ERROR)
                    .flatMap(RangeRequestMapper(task, index))
                    .flatMap(ProgressThrottleFunction(this, index))
                    .compose(retryFlowable<DownloadStatus>("retry chunk $index", task.retryCount))
                    .subscribeOn(Schedulers.io())
            }
            // chunks report side by side, so the last of their statuses may predate another
            // chunk's last write: once all are done, one status read from the slots ends the run
            .concatWith(Flowable.fromCallable { readStatus() })
    }

    private fun readStatus(): DownloadStatus {
        val config = task.chunkPlan
        var remaining = 0L
        RandomAccessFile(File(task.tempPath), config.tag).use { tempRaf ->
            tempRaf.channel.use { channel ->
                val slots = channel.map(FileChannel.MapMode.READ_ONLY, 0L, config.chunkSize)
                for (index in 0 until config.threadCount) {
                    val every = config.bufferSize.toInt() * index
                    remaining += slots.getLong(every + 8) - slots.getLong(every) + 1
                }
            }
        }
        return DownloadStatus(task.totalSize, task.totalSize - remaining, true)
    }

}
