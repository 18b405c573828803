/*
 * Stand-in for the video compressor of Phoenix (com.github.guoxiaoxing:phoenix, package
 * com.guoxiaoxing.phoenix.compress.video), not served by any registry: the choice of output
 * formats. A null format means the track is copied as it is.
 */
package com.guoxiaoxing.phoenix.compress.video.format;

import android.media.MediaFormat;

public interface MediaFormatStrategy {
    MediaFormat createVideoOutputFormat(MediaFormat inputFormat);

    MediaFormat createAudioOutputFormat(MediaFormat inputFormat);
}
