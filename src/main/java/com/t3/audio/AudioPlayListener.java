package com.t3.audio;

/**
 * Play audio listener to manipulate play audio.
 */
public interface AudioPlayListener {

    /**
     * Call this method when play has completed.
     */
    void onPlayComplete();

    /**
     * Call this method when play has started.
     */
    void onStartPlaying(Object o);

    /**
     * Call this method when play error.
     *
     * @param errorType error type.
     * @param extra error code.
     */
    void onPlayError(Object o, int errorType, int extra);
}
