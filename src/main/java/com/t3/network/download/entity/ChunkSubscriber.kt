/*
 * Emits at most one DownloadRange for a single chunk and then completes. The range comes from the
 * start and end offsets that the chunk keeps in the task's temp file, and a mapped region of that
 * file is read once per subscription.
 */
package com.t3.network.download.entity

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel

/**
 * chunk flowable
 * <p>
 */
class ChunkSubscriber(private val task: DownloadTask,
                      private val chunkIndex: Int)
    : FlowableOnSubscribe<DownloadRange> {
    @Throws(Exception::class)
    override fun subscribe(emitter: FlowableEmitter<DownloadRange>) {
        val chunkHelper = task.chunkPlan
        val tempFile = File(task.tempPath)
        // read the stored start and end position of this chunk
        val range = RandomAccessFile(tempFile, chunkHelper.tag).use { randomAccessFile ->
            randomAccessFile.channel.use { onChannel ->
                val buffer = onChannel.map(FileChannel.MapMode.READ_WRITE,
                        chunkHelper.bufferSize * chunkIndex.toLong(),
                        chunkHelper.bufferSize * (chunkIndex + 1).toLong()
                )
                // Two consecutive longs are read from the start of the mapped region: start first,
                // then end.
                val start = buffer.getLong()
                val end = buffer.getLong()
                DownloadRange(start, end)
            }
        }
        range.let {
            // A range is sent only when end is positive and start does not pass it. For example,
            // start 500 with end 499 emits nothing.
            if (it.end > 0 && it.start <= it.end) {
                emitter.onNext(it)
            }
        }
        // Completion is signalled in every case, so a skipped chunk gives an empty Flowable rather
        // than an error.
        emitter.onComplete()
    }
}
