package com.t3.network.common

/**
 * 文件下载状态
 **/
data class DownloadStatus(
    var totalSize : Long, // 文件整体大小
    var downloadSize : Long, // 已经下载大小
    var isChunked : Boolean = false // 是否为分段下载
)
