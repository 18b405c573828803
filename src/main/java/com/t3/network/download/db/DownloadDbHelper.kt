/*
 * Lazily opens one download database through DownloadOpenHelper and caches its readable and
 * writable handles.
 */
package com.t3.network.download.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.t3.common.contextGlobal

object DownloadDbHelper {
    private val mDbOpenHelper by lazy {
        DownloadOpenHelper(contextGlobal)
    }

    val readableDatabase: SQLiteDatabase by lazy {
        mDbOpenHelper.readableDatabase
    }

    val writableDatabase: SQLiteDatabase by lazy {
        mDbOpenHelper.writableDatabase
    }

    /**
     * Sets download_flag on each download_record row whose url matches and returns the count of
     * changed rows, so 0 means no row has that url.
     */
    fun updateDownloadFlag(url: String, flag: Int): Int {
        val contentVal = ContentValues()
        contentVal.put("download_flag", flag)
        return database.update("download_record", contentVal, "url=?", arrayOf(url))
    }

    val database: SQLiteDatabase get() {
        return writableDatabase;
    }
}
