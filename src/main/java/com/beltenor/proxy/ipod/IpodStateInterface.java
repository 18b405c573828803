package com.beltenor.proxy.ipod;

/**
 * Receives the iPod's player-state, play-mode and track changes. Methods run on the main thread.
 */
public interface IpodStateInterface {
    void onPlayerStateChanged(int playerState);

    void onPlayModeStateChanged(IpodManager.PlayMode playMode);

    void onTrackChanged();
}
