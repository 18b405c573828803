/*
 * Integer codes for how a new clip is scheduled (insert or order) and where its audio comes from
 * (file, raw, assets or network).
 */
package com.t3.audio;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AudioConstant {

    /** 插入播放 */
    public static final int PLAY_MODE_INSERT = 0;
    /** 顺序播放 */
    public static final int PLAY_MODE_ORDER = 1;

    /** From file */
    public static final int PLAY_TYPE_FILE = 1;
    /** From raw folder */
    public static final int PLAY_TYPE_RAW = 2;
    /** From assets folder */
    public static final int PLAY_TYPE_ASSETS = 3;
    /** From network */
    public static final int PLAY_TYPE_NET = 4;

    /**
     * Lets lint flag int arguments other than the two mode values; SOURCE retention keeps the
     * annotation out of the runtime.
     */
    @IntDef({PLAY_MODE_INSERT, PLAY_MODE_ORDER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {}
}
