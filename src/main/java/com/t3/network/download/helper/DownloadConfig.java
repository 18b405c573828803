/*
 * Download settings derived from a thread count: chunkSize is the fixed bufferSize times
 * threadCount, so 4 threads give 16 * 4 = 64.
 */
package com.t3.network.download.helper;

public final class DownloadConfig {

    public final long bufferSize = 16L;
    public final long chunkSize;
    public final int threadCount;
    public final String tag;

    public DownloadConfig(int threadCount) {
        this.threadCount = threadCount;
        this.tag = "rw";
        this.chunkSize = bufferSize * (long) this.threadCount;
    }

}
