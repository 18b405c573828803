/*
 * Creates and upgrades the SQLite file download.db at schema version 1, which holds the
 * download_record table. Each row stores a url with its save name, path, total and downloaded
 * sizes, chunk and download flags, and a required date.
 */
package com.t3.network.download.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 *
 * <p>
 * 下载记录db辅助类
 */
class DownloadOpenHelper(context: Context) : SQLiteOpenHelper(context, "download.db", null, 1) {

    /**
     * The table is created inside a transaction. endTransaction in finally commits only after
     * setTransactionSuccessful, so a failing statement leaves no partial schema.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.beginTransaction()
        try {
            db.execSQL("CREATE TABLE download_record " +
                    "( id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "url TEXT NOT NULL, " +
                    "save_name TEXT, " +
                    "save_path TEXT, " +
                    "total_size INTEGER, " +
                    "download_size INTEGER, " +
                    "is_chunked INTEGER, " +
                    "download_flag INTEGER, " +
                    "date INTEGER NOT NULL " +
                    ")")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Only a move from version 1 straight to 2 adds the nullable text column extra1. Any other
     * pair of versions leaves the schema unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion == 1 && newVersion == 2) {
            db.beginTransaction()
            try {
                db.execSQL("ALTER TABLE download_record ADD extra1 TEXT")
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
