/*
 * Decides the DownloadType for a task; the incoming value is ignored, and only whether the save
 * file exists chooses the path.
 */
package com.t3.network.download.helper

import com.t3.network.download.entity.DownloadTask
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File

class DownloadTypeResolver(private val manager: DownloadManager, private val task: DownloadTask, private val url: String) :
        Function<Any, Observable<Any>> {

    override fun apply(it: Any): Observable<Any> {
        return if (File(task.savePath).exists()) { // 文件已存在，检测是否需要重新下载
            // An existing file goes through LastModifiedMapper, HeadCheckMapper and
            // DownloadDecider, and DownloadDecider's result is what gets emitted.
            Observable.just(1)
                    .map(LastModifiedMapper(task))
                    .flatMap(HeadCheckMapper(manager, url, task))
                    .flatMap(DownloadDecider(manager, task))
        }
        else {
            Observable.just(manager.getDownloadType(task))
        }
    }

}
