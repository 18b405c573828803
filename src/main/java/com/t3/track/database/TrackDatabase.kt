/*
 * Room database holding the single Track table, stored in the file TrackInfos.db.
 */
package com.t3.track.database

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context

/**
 * 埋点数据库
 */
@Database(entities = [TrackInfo::class], version = 2,exportSchema = false)// 该注解将实体类TrackInfo映射为对应的数据表 version 版本号
abstract class TrackDatabase : RoomDatabase(){
    abstract fun getTrackDao(): TrackDao

    companion object {
        fun create(context: Context): TrackDatabase{
            // Each call builds a new instance; a schema version change drops and rebuilds the
            // tables, discarding stored rows.
            return Room.databaseBuilder(context,TrackDatabase::class.java, "TrackInfos.db").fallbackToDestructiveMigration().build()
        }

    }
}
