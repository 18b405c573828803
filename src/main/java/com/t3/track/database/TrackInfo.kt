package com.t3.track.database

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * 数据库数据实体  用于存储数据库
 * @param id ID 主键
 * @param commonInfo 通用数据
 * @param gatherInfo 采集数据
 * @param custom 自定义数据
 * @param gatherTime 本地采集的时间
 * @param pendingDelete 是否准备删除
 */
@Entity(tableName = "Track")
data class TrackInfo(

    //自增长ID
    @PrimaryKey(autoGenerate = true)
    var id: Long?,

    //基础数据
    @ColumnInfo(name = "common_data")
    val commonInfo: String,

    //埋点事件数据
    @ColumnInfo(name = "track_data")
    val gatherInfo: String,

    //自定义数据
    @ColumnInfo(name = "common_custom")
    val custom: String,

    //采集时间
    @ColumnInfo(name = "timestamp")
    val gatherTime: Long,

    //删除的选中状态
    @ColumnInfo(name = "pending_delete")
    @get:JvmName("isPendingDelete") var pendingDelete: Boolean = false

)
