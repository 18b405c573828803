package com.welvilio.agent.upload;

/** Told how an upload ended. */
public interface UploadListener {
    void onUploadFinished(UploadResponseHandler handler);

    void onUploadFailed(Exception error);
}
