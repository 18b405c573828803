/*
 * Serializable record of one playback request, holding a source type code, a raw resource id and a
 * path, with a toString for logging.
 */
package com.t3.audio;

import java.io.Serializable;

public class AudioInfo implements Serializable {
    public int playType;
    public int rawId;
    public String path;

    public AudioInfo() {
    }

    /**
     * The soundUrl argument is stored in path.
     */
    public AudioInfo(int playType, int rawId, String soundUrl) {
        this.playType = playType;
        this.rawId = rawId;
        this.path = soundUrl;
    }

    @Override
    public String toString() {
        return "AudioInfo{" +
                "playType=" + playType +
                ", rawId=" + rawId +
                ", path='" + path + '\'' +
                '}';
    }
}
