package com.t3.network.download.helper

import com.t3.network.download.entity.DownloadTask
import com.t3.network.download.type.AlreadyDownloadedType
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File

class DownloadDecider(private val repository: DownloadManager, private val task: DownloadTask) : Function<Any, Any> {
    override fun apply(it: Any): Any {
        // Downloads again when the server reported a change or the local length differs from
        // totalSize. A missing file has length 0.
        return Observable.just(if (task.modified || File(task.savePath).length() != task.totalSize) {
            repository.getDownloadType(task)
        } else {
            AlreadyDownloadedType(task)
        })
    }
}
