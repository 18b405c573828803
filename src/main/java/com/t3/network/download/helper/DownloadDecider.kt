package com.t3.network.download.helper

import com.t3.network.download.entity.DownloadTask
import com.t3.network.download.type.AlreadyDownloadedType
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File

class DownloadDecider(private val repository: DownloadManager, private val task: DownloadTask) : Function<Any, Observable<Any>> {
    override fun apply(it: Any): Observable<Any> {
        // Downloads again when the server reported a change, the local length differs from
        // totalSize (a missing file has length 0), or a temp file shows an unfinished download.
        return Observable.just(if (task.modified || File(task.savePath).length() != task.totalSize || File(task.tempPath).exists()) {
            repository.getDownloadType(task)
        } else {
            AlreadyDownloadedType(task)
        })
    }
}
