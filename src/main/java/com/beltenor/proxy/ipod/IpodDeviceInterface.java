package com.beltenor.proxy.ipod;

/**
 * Receives iPod insert and eject events and the start and end of its sync. Methods run on the main thread.
 */
public interface IpodDeviceInterface {
    void onDeviceInserted(int deviceHandle);

    void onDeviceEjected(int deviceHandle);

    void onSyncStarted();

    void onSyncCompleted();
}
