/*
 * Streams one chunk's response body into its slice of the save file and emits progress. The temp
 * file is memory-mapped as a table with one record per chunk at a stride of bufferSize. Each
 * record holds the next write position at offset 0 and the chunk's last byte at offset 8. This
 * chunk's position is advanced after every write, so the table always shows how far each chunk has
 * got.
 */
package com.t3.network.download.type

import com.t3.network.common.DownloadStatus
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel

class DownloadSubscriber(private val downloadType: ChunkedDownloadType, private val index: Int, private val response: Response<ResponseBody>) :
        FlowableOnSubscribe<DownloadStatus> {

    override fun subscribe(emitter: FlowableEmitter<DownloadStatus>) {
        val config = downloadType.task.chunkPlan
        val tempFile = File(downloadType.task.tempPath)
        val saveFile = File(downloadType.task.savePath)
        try {
            response.body()?.use { body ->
                RandomAccessFile(tempFile, config.tag).use { tempRaf ->
                    tempRaf.channel.use { tempChannel ->
                        val every = config.bufferSize.toInt()
                        // 临时文件记录每个分块的起止位置
                        val bufferMap = tempChannel.map(FileChannel.MapMode.READ_WRITE, 0L, config.chunkSize)
                        val startIndex = every * index
                        var startPosition = bufferMap.getLong(startIndex)
                        // The total comes from the save file's current length, so the file must
                        // already be sized to the full download.
                        val totalSize = saveFile.length()
                        val downloadStatus = DownloadStatus(totalSize, 0, true)
                        val bytes = ByteArray(2048)
                        RandomAccessFile(saveFile, config.tag).use { saveRaf ->
                            saveRaf.channel.use { saveChannel ->
                                body.byteStream().use {
                                    // Cancellation ends the loop, and onComplete is still sent
                                    // afterwards.
                                    while (!emitter.isCancelled) {
                                        val length = it.read(bytes)
                                        if (length == -1) {
                                            break
                                        }
                                        // Each read maps only the range just received, starting at
                                        // the chunk's current position.
                                        saveChannel.map(FileChannel.MapMode.READ_WRITE, startPosition, length.toLong()).put(bytes, 0, length)
                                        startPosition += length
                                        bufferMap.putLong(startIndex, startPosition)
                                        var downloadedBytes: Long = 0
                                        // Sums the bytes still missing across all chunks, as end -
                                        // begin + 1 for each. For example, with a total of 100,
                                        // chunks [0,49] and [50,99], and chunk 0 at position 10,
                                        // the remaining bytes are 40 + 50 = 90, so downloadSize
                                        // becomes 10.
                                        for (otherIndex in 0 until (config.threadCount)) {
                                            val begin = bufferMap.getLong(every * otherIndex)
                                            val end = bufferMap.getLong(every * otherIndex + 8)
                                            downloadedBytes += end - begin + 1
                                        }
                                        downloadStatus.downloadSize = totalSize - downloadedBytes
                                        emitter.onNext(downloadStatus)
                                    }
                                    emitter.onComplete()
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (e: Exception) {
            // Any I/O or mapping failure ends the stream with an error.
            emitter.onError(e)
        }
    }

}
