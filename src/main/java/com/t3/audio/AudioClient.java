/*
 * Process-wide entry point for audio playback that forwards raw-resource, file and network play
 * requests, pause, resume and listener registration to one MediaPlayerUtils helper. init must run
 * before any other call, because every other method uses the helper that init creates.
 */
package com.t3.audio;

import static com.t3.audio.AudioConstant.PLAY_MODE_ORDER;

import android.content.Context;

import androidx.annotation.RawRes;

import com.t3.audio.AudioConstant.Mode;

public class AudioClient {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static AudioClient INSTANCE = new AudioClient();
    private MediaPlayerUtils mPlayerUtils;

    public static AudioClient getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first call builds the helper; later calls, even with another Context, are ignored.
     */
    public void init(Context context) {
        if (mPlayerUtils == null) {
            mPlayerUtils = new MediaPlayerUtils(context);
        }
    }

    /**
     * Overloads without a mode default to PLAY_MODE_ORDER; the mode overloads pass the caller's
     * choice through unchanged.
     */
    public void startRawPlay(@RawRes int rawId) {
        startRawPlay(rawId, PLAY_MODE_ORDER);
    }

    public void startRawPlay(@RawRes int rawId, @Mode int mode) {
        mPlayerUtils.setRawPlay(rawId, mode);
    }

    public void startFilePlay(String path) {
        mPlayerUtils.setFilePlay(path, PLAY_MODE_ORDER);
    }

    public void startFilePlay(String path, @Mode int mode) {
        mPlayerUtils.setFilePlay(path, mode);
    }

    public void startNetPlay(String path) {
        mPlayerUtils.setNetPath(path, PLAY_MODE_ORDER);
    }

    public void startNetPlay(String path, @Mode int mode) {
        mPlayerUtils.setNetPath(path, mode);
    }

    public boolean isPlaying() {
        return mPlayerUtils.isPlaying();
    }

    public void setPlayPause() {
        mPlayerUtils.pause();
    }

    public void setPlayContinue() {
        mPlayerUtils.resume();
    }

    public void setAudioPlayListener(AudioPlayListener l) {
        mPlayerUtils.setAudioPlayListener(l);
    }
}
