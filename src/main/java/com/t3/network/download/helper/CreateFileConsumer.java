/*
 * RxJava consumer that ignores the emitted item and prepares storage for a download task: it first
 * sets the task's database flag to 1, keyed by its URL, then creates the file at its save path.
 */
package com.t3.network.download.helper;

import com.t3.common.utils.FileExtKt;
import com.t3.network.download.db.DownloadDbHelper;
import com.t3.network.download.entity.DownloadTask;

import io.reactivex.functions.Consumer;

import java.io.File;

public final class CreateFileConsumer<T> implements Consumer<Object> {

    public final DownloadTask task;

    @Override
    public final void accept(Object it) {
        DownloadTask task = this.task;
        DownloadDbHelper.INSTANCE.updateDownloadFlag(task.getProtocol().getDownloadUrl(), 1);
        FileExtKt.createFile(new File(task.getSavePath()), false);
    }

    public CreateFileConsumer(DownloadTask task) {
        this.task = task;
    }

}
