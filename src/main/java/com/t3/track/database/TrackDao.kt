/*
 * Room queries for the Track table: rows are added singly or in bulk, read whole, by
 * pending_delete flag, or as an id-ordered batch of at most dataSize, and deleted by primary key.
 */
package com.t3.track.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

@Dao
interface TrackDao {

    /**
     * Returns the row id; a row with an existing id is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert (info: TrackInfo) : Long

    /** 获取全部的数据索引 */
    @Query("SELECT * FROM Track ")
    fun getAll() : List<TrackInfo>

    /** 获取全部可以删除的数据索引  默认未打上删除标记的数据*/
    @Query("SELECT * FROM Track where pending_delete =:pendingDelete ")
    fun getAllReadyData(pendingDelete: Boolean = false) : List<TrackInfo>

    /** 获取需要上传的数据, 限制最大批量条数(默认) */
    @Query("SELECT * FROM Track where pending_delete =:pendingDelete order by id LIMIT :dataSize")
    fun getNeedUploadData(pendingDelete: Boolean = false,dataSize: Int) : List<TrackInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<TrackInfo>)

    /**
     * Returns the number of rows removed.
     */
    @Delete
    fun delete(list : List<TrackInfo>) : Int


}
