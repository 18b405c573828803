/*
 * Receives upload progress as a current amount against a total.
 */
package com.t3.network.common

interface IUploadProgressListener {
    /** 上传进度回调 **/
    fun progress(current : Long, total : Long)
}
