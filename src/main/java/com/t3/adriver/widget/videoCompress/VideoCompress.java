package com.t3.adriver.widget.videoCompress;

import com.guoxiaoxing.phoenix.compress.video.VideoCompressor;
import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets;

import java.io.IOException;

/**
 * Compresses a recorded video to 720p before it is uploaded. The three entry points do the same
 * work; the callbacks come from the compressor's thread.
 */
public class VideoCompress {

    /**
     * Callers implement one of two naming styles (onStart/onSuccess/onFail/onProgress or the
     * onCompress* set); the first set hands on to the second unless it is overridden.
     */
    public interface CompressListener {
        default void onStart() {
            onCompressStart();
        }

        default void onSuccess() {
            onCompressSuccess();
        }

        default void onFail() {
            onCompressError();
        }

        default void onProgress(float percent) {
            onCompressProgress(percent);
        }

        default void onCompressStart() {
        }

        default void onCompressSuccess() {
        }

        default void onCompressError() {
        }

        default void onCompressProgress(float percent) {
        }
    }

    public static void compress(String srcPath, String destPath, CompressListener listener) {
        startCompress(srcPath, destPath, listener);
    }

    public static void compressVideo(String srcPath, String destPath, CompressListener listener) {
        startCompress(srcPath, destPath, listener);
    }

    public static void startCompress(String srcPath, String destPath, final CompressListener listener) {
        listener.onStart();
        try {
            VideoCompressor.getInstance().transcodeVideo(srcPath, destPath,
                MediaFormatStrategyPresets.createAndroid720pStrategy(), new VideoCompressor.Listener() {
                    @Override
                    public void onTranscodeProgress(double progress) {
                        // progress runs from 0 to 1; callers show a percentage
                        listener.onProgress((float) (progress * 100));
                    }

                    @Override
                    public void onTranscodeCompleted() {
                        listener.onSuccess();
                    }

                    @Override
                    public void onTranscodeCanceled() {
                        listener.onFail();
                    }

                    @Override
                    public void onTranscodeFailed(Exception exception) {
                        listener.onFail();
                    }
                });
        } catch (IOException e) {
            // the source could not be opened
            listener.onFail();
        }
    }
}
