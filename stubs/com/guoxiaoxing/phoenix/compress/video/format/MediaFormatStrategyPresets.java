/*
 * Stand-in for the video compressor of Phoenix (com.github.guoxiaoxing:phoenix, package
 * com.guoxiaoxing.phoenix.compress.video), not served by any registry: the preset this project
 * uses. The 720p strategy re-encodes the video as H.264 at most 720 px on its shorter side
 * (aspect kept, even sizes) at 8 Mbit/s and 30 fps, and copies the audio.
 */
package com.guoxiaoxing.phoenix.compress.video.format;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

public final class MediaFormatStrategyPresets {

    private static final int DEFAULT_VIDEO_BITRATE = 8000 * 1000;

    private MediaFormatStrategyPresets() {
    }

    public static MediaFormatStrategy createAndroid720pStrategy() {
        return new MediaFormatStrategy() {
            @Override
            public MediaFormat createVideoOutputFormat(MediaFormat inputFormat) {
                int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
                int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
                int shorter = Math.min(width, height);
                if (shorter > 720) {
                    float scale = 720f / shorter;
                    width = Math.round(width * scale);
                    height = Math.round(height * scale);
                }
                width &= ~1;
                height &= ~1;
                MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
                format.setInteger(MediaFormat.KEY_BIT_RATE, DEFAULT_VIDEO_BITRATE);
                format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                return format;
            }

            @Override
            public MediaFormat createAudioOutputFormat(MediaFormat inputFormat) {
                return null;
            }
        };
    }
}
