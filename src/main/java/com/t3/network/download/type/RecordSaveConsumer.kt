/*
 * Runs on subscription: it calls the type's onExisting hook, then inserts or updates the
 * download_record row for the URL with download_flag set to 2.
 */
package com.t3.network.download.type

import android.content.ContentValues
import com.t3.network.download.db.DownloadDbHelper
import io.reactivex.functions.Consumer
import org.reactivestreams.Subscription

class RecordSaveConsumer(private val task: DownloadType) : Consumer<Any> {

    override fun accept(o: Any) {
        // The value must be a Subscription, or the cast throws ClassCastException; it is not used
        // after that.
        val subscription = o as Subscription
        task.onExisting()
        val record = this@RecordSaveConsumer.task.task
        with(DownloadDbHelper) {
            val url = record.protocol.downloadUrl
            val cursor = readableDatabase.query("download_record", arrayOf("id"), "url=?", arrayOf(url), null, null, null)
            // Only the row count decides here; zero rows means the record is new.
            val isNew = cursor.use {
                it.moveToFirst()
                it.count == 0
            }
            if (isNew) {
                // New rows also get the url and the current time as their date.
                val values = ContentValues()
                values.put("url", record.protocol.downloadUrl)
                values.put("save_name", record.protocol.saveName)
                values.put("save_path", record.protocol.savePath)
                values.put("download_flag", 2)
                values.put("date", System.currentTimeMillis())
                database.insert("download_record", null, values)
            }
            else {
                // Existing rows keep their url and date; only the name, path and flag change.
                val values = ContentValues()
                values.put("save_name", record.protocol.saveName)
                values.put("save_path", record.protocol.savePath)
                values.put("download_flag", 2)
                database.update("download_record", values, "url=?", arrayOf(record.protocol.downloadUrl))
            }
        }
    }

}
