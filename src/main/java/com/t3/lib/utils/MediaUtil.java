package com.t3.lib.utils;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * One shared player for voice messages; a new play stops the one before.
 */
public class MediaUtil {

    private static final MediaUtil INSTANCE = new MediaUtil();

    private MediaPlayer mPlayer;
    private Runnable mOnStop;

    private MediaUtil() {
    }

    public static MediaUtil getInstance() {
        return INSTANCE;
    }

    /** Plays the stream from its start; the stream may be closed once this returns. */
    public void play(FileInputStream inputStream) throws IOException {
        stop();
        mPlayer = new MediaPlayer();
        mPlayer.setDataSource(inputStream.getFD());
        mPlayer.setOnCompletionListener(mp -> stop());
        mPlayer.prepare();
        mPlayer.start();
    }

    /** Runs once the current sound ends or is stopped. */
    public void setOnStopListener(Runnable onStop) {
        mOnStop = onStop;
    }

    public void stop() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        if (mOnStop != null) {
            Runnable onStop = mOnStop;
            mOnStop = null;
            onStop.run();
        }
    }

    public void release() {
        mOnStop = null;
        stop();
    }
}
