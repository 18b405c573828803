package com.beltenor.proxy.ipod;

/**
 * Receives the play progress of the iPod. Methods run on the main thread.
 */
public interface IpodProgressInterface {
    void onProgress(int progress);
}
