/*
 * Builds the status stream for one DownloadType. Record saving runs when the stream is subscribed,
 * and StartFunction supplies the actual download flow. ProgressUpdateFunction maps each item to a
 * DownloadStatus, and error, completion and cancellation each trigger their own hook.
 */
package com.t3.network.download.helper

import com.t3.network.download.type.CancelAction
import com.t3.network.download.type.CompleteAction
import com.t3.network.download.type.DownloadType
import com.t3.network.download.type.ErrorConsumer
import com.t3.network.download.type.ProgressUpdateFunction
import com.t3.network.download.type.RecordSaveConsumer
import com.t3.network.download.type.StartFunction
import io.reactivex.Flowable
import io.reactivex.Observable
import com.t3.network.common.DownloadStatus
import io.reactivex.functions.Function

object TypeFlowMapper : Function<DownloadType, Observable<DownloadStatus>> {
    override fun apply(type: DownloadType): Observable<DownloadStatus> {
        // RecordSaveConsumer runs on subscription, before the single value 1 reaches
        // StartFunction. When a downstream observer disposes the resulting Observable, the
        // Flowable is cancelled, which runs CancelAction.
        return Flowable.just(1)
                // save record
                .doOnSubscribe(RecordSaveConsumer(type))
                // real action
                .flatMap(StartFunction(type))
                // success: map to local download status
                .map(ProgressUpdateFunction(type))
                // error: download failed
                .doOnError(ErrorConsumer(type))
                // complete action
                .doOnComplete(CompleteAction(type))
                // cancel action
                .doOnCancel(CancelAction(type))
                .toObservable()
    }
}
