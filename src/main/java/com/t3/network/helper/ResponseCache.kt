/*
 * Stores response text on disk in a DiskLruCache under a "network" directory in the app root path.
 * Each entry is keyed by an MD5 of the request's URL or path plus its JSON form. saveBody writes
 * the text through an editor, and getCachedBody reads it back as a JSON-typed body. The cache
 * lives in the companion object, so every instance shares it.
 */
package com.t3.network.helper

import com.alibaba.fastjson.JSON
import com.t3.common.utils.getAppVersionCode
import com.t3.common.utils.createFile
import com.t3.common.utils.rootPath
import com.t3.network.common.IModelProtocol
import com.t3.network.common.JSON_TYPE
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.io.FileSystem
import okio.ByteString
import okio.Okio

class ResponseCache {

    companion object {

        /**
         * The app version code serves as the cache version. Each entry holds one value, and the
         * cache is capped at 10 MiB.
         */
        private val diskCache: DiskLruCache = DiskLruCache.create(
            FileSystem.SYSTEM,
            File("${rootPath}${File.separator}network").createFile(false),
            getAppVersionCode().toInt(),
            1,
            (10 * 1024 * 1024).toLong()
        )

        private fun buildCacheKey(model: IModelProtocol): String {
            // Any field that changes the model's JSON gives a different key.
            return ByteString.encodeUtf8(model.urlOrPath + JSON.toJSON(model)).md5().hex()
        }
    }

    @Throws(IOException::class)
    fun getCachedBody(model: IModelProtocol): ResponseBody {
        val snapshot = diskCache[buildCacheKey(model)]
        // A miss yields an empty JSON-typed body rather than null. On a hit, the snapshot is
        // closed after reading.
        return if (snapshot != null) snapshot.use { ResponseBody.create(JSON_TYPE, Okio.buffer(it.getSource(0)).readUtf8()) } else ResponseBody.create(JSON_TYPE, "")
    }

    @Throws(IOException::class)
    fun saveBody(model: IModelProtocol, source: String) {
        // edit returns null while the entry is already being edited, and then nothing is saved.
        val editor = diskCache.edit(buildCacheKey(model))
        if (editor != null) {
            try {
                val bufferedSink = Okio.buffer(editor.newSink(0))
                bufferedSink.writeUtf8(source)
                bufferedSink.close()
                editor.commit()
            } catch (e: Exception) {
                try {
                    editor.abort()
                } catch (e: IOException) {
                }
            }
        }
    }
}
