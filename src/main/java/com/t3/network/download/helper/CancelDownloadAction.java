/*
 * RxJava Action that removes a protocol's download URL from a DownloadManager's records when it
 * runs, dropping that download's entry from the manager.
 */
package com.t3.network.download.helper;

import com.t3.network.common.DownloadProtocol;

import io.reactivex.functions.Action;

public final class CancelDownloadAction implements Action {

    public final DownloadManager downloadHelper;
    public final DownloadProtocol protocol;

    @Override
    public final void run() {
        DownloadManager downloadHelper = this.downloadHelper;
        // The URL is read from the protocol at run time, not when the action is built.
        downloadHelper.getRecords().remove(protocol.getDownloadUrl());
    }

    public CancelDownloadAction(DownloadManager downloadHelper, DownloadProtocol protocol) {
        this.downloadHelper = downloadHelper;
        this.protocol = protocol;
    }
}
