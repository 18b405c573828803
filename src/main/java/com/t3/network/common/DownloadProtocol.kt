/*
 * Holds what a file download needs: the source URL, optional headers and group, the file name to
 * save as, and a target directory that defaults to the device's public Downloads folder.
 */
package com.t3.network.common

import android.os.Environment

/**
 * 文件下载协议
 **/
data class DownloadProtocol(val downloadUrl: String,
                                private val headers: NetHeader?,
                                private val group : String? = null,
                                val saveName : String,
                                val savePath : String =
                           Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path) {

    fun getUrl(): String {
        return downloadUrl
    }

    fun getHeader() : NetHeader? {
        return headers
    }

    fun getGroupName() :  String? {
        return group
    }

    fun getSaveFileName() : String {
        return saveName
    }

    /**
     * Returns savePath, which is the public Downloads path unless a caller passed another
     * directory.
     */
    fun getSaveDirectory() : String {
        return savePath
    }

}
