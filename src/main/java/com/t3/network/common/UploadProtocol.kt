/*
 * Holds the settings for a multipart upload: the target, method, headers and retry flag required
 * by IModelProtocol, extra form parts, the file part with its file name and disposition name, and
 * a progress listener. The companion turns a byte array into a RequestBody.
 */
package com.t3.network.common

import java.io.ByteArrayInputStream

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.Util

import okio.BufferedSink
import okio.Okio
import okio.Source

data class UploadProtocol @JvmOverloads constructor(
    override val urlOrPath: String,
    override val group: String? = null,

    override val method: NetMethod = NetMethod.POST,
    override val headers: NetHeader? = null,
    override val interceptorError: Boolean = true,


    val partMap: Map<String, RequestBody> = HashMap(),

    val partBody: RequestBody,


    val fileName: String,

    val dispositionName: String = "file",

    val progressListener: IUploadProgressListener,

    override var retryRequest: Boolean = false
) : IModelProtocol {
    companion object {
        fun createStreamRequestBody(content: ByteArray): RequestBody {
            return object : RequestBody() {
                override fun contentLength() = content.size.toLong()

                override fun contentType(): MediaType? = getOctetStreamMediaType()

                /**
                 * Each call opens a new source over the whole array, so every write sends all
                 * content.size bytes, matching contentLength.
                 */
                override fun writeTo(sink: BufferedSink) {
                    var source: Source? = null
                    try {
                        source = Okio.source(ByteArrayInputStream(content))
                        sink.writeAll(source!!)
                    } finally {
                        // Sits in finally so the source is closed even when writeAll throws.
                        Util.closeQuietly(source)
                    }
                }
            }
        }
    }
}
