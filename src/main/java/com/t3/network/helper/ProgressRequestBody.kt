/*
 * Wraps another request body and reports upload progress to a listener. writeTo sends the bytes
 * through an inner forwarding sink, which adds up the bytes written and reports that running total
 * with the total length after each chunk. The length and content type come from the wrapped body.
 */
package com.t3.network.helper

import com.t3.common.utils.log
import com.t3.network.common.IUploadProgressListener
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink

class ProgressRequestBody(private val requestBody: RequestBody, private val uploadListener: IUploadProgressListener) : RequestBody() {

    override fun contentLength(): Long {
        return try {
            requestBody.contentLength()
        } catch (e: IOException) {
            // If the length cannot be read, -1 is returned, and the listener then receives -1 as
            // the total.
            log("upload", e.message ?: "")
            -1
        }

    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // When the sink is an in-memory Buffer, the bytes go straight to it and the listener hears
        // nothing.
        if (sink is Buffer) {
            requestBody.writeTo(sink)
            return
        }
        val progressSink = Okio.buffer(UploadSink(sink))
        requestBody.writeTo(progressSink)
        // The flush sends the last buffered bytes through UploadSink, so the final progress call
        // can reach the full length.
        progressSink.flush()
    }

    inner class UploadSink(delegate: Sink) : ForwardingSink(delegate) {
        var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            // For example, writes of 8192 and then 1808 bytes report 8192 and then 10000.
            bytesWritten += byteCount
            uploadListener.progress(bytesWritten, contentLength())
        }
    }
}
