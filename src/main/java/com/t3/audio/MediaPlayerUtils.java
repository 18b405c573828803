/*
 * Plays queued sounds one at a time on a single MediaPlayer, created on first use, whose prepare,
 * completion and error callbacks come back to this object. The set*Play methods wrap a source in
 * an AudioInfo, and play queues it by mode and calls playNext when it should start now. playNext
 * moves the queue head into mCurrent, resets the player and prepares it asynchronously. onPrepared
 * starts it, and onCompletion or onError call playNext again, so the queue drains by itself.
 */
package com.t3.audio;

import static com.t3.audio.AudioConstant.PLAY_MODE_INSERT;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.annotation.RawRes;

import com.t3.audio.AudioConstant.Mode;

import java.util.LinkedList;

/**
 * Plays raw, file and network sounds one after another on one MediaPlayer. ORDER mode appends the
 * sound to the queue; INSERT mode stops the sound playing now and plays the new one at once, the
 * queued ones follow it.
 */
public class MediaPlayerUtils implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private final Context mContext;
    private final LinkedList<AudioInfo> mQueue = new LinkedList<>();
    private MediaPlayer mMediaPlayer;
    private AudioInfo mCurrent;
    private boolean mPaused;
    private AudioPlayListener mListener;

    public MediaPlayerUtils(Context context) {
        // The application context is kept when there is one, so queued sounds do not hold an
        // activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setAudioPlayListener(AudioPlayListener listener) {
        mListener = listener;
    }

    public void setRawPlay(@RawRes int rawId, @Mode int mode) {
        play(new AudioInfo(AudioConstant.PLAY_TYPE_RAW, rawId, null), mode);
    }

    public void setFilePlay(String path, @Mode int mode) {
        play(new AudioInfo(AudioConstant.PLAY_TYPE_FILE, 0, path), mode);
    }

    public void setNetPath(String path, @Mode int mode) {
        play(new AudioInfo(AudioConstant.PLAY_TYPE_NET, 0, path), mode);
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mCurrent != null && mMediaPlayer.isPlaying();
    }

    public void pause() {
        // A sound still preparing cannot be paused, and resume then does nothing because mPaused
        // stays false.
        if (isPlaying()) {
            mMediaPlayer.pause();
            mPaused = true;
        }
    }

    public void resume() {
        if (mPaused && mMediaPlayer != null && mCurrent != null) {
            mPaused = false;
            mMediaPlayer.start();
        }
    }

    private void play(AudioInfo info, int mode) {
        if (mode == PLAY_MODE_INSERT) {
            // INSERT resets the player through playNext, so the current sound is dropped, not
            // re-queued. With A playing and [B, C] queued, INSERT D plays D, then B and C.
            mQueue.addFirst(info);
            playNext();
        } else {
            mQueue.addLast(info);
            // ORDER starts playback only when nothing is loaded; otherwise onCompletion reaches
            // the new entry in turn.
            if (mCurrent == null) {
                playNext();
            }
        }
    }

    private void playNext() {
        mPaused = false;
        mCurrent = mQueue.pollFirst();
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
        } else {
            // Reset returns the reused player to the idle state that setDataSource needs.
            mMediaPlayer.reset();
        }
        if (mCurrent == null) {
            return;
        }
        try {
            if (mCurrent.playType == AudioConstant.PLAY_TYPE_RAW) {
                Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(mContext.getPackageName())
                        .appendPath(String.valueOf(mCurrent.rawId))
                        .build();
                mMediaPlayer.setDataSource(mContext, uri);
            } else {
                mMediaPlayer.setDataSource(mCurrent.path);
            }
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A source that cannot be set is reported like a playback error, and the next queued
            // sound is tried.
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mCurrent == null) {
            return;
        }
        mp.start();
        if (mListener != null) {
            mListener.onStartPlaying(mCurrent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onPlayComplete();
        }
        playNext();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mListener != null) {
            mListener.onPlayError(mCurrent, what, extra);
        }
        playNext();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion and playNext runs once per failure.
        return true;
    }
}
