/*
 * Adds a Umeng UMusic, which ShareUtil fills with the bean's title, description and url.
 */
package com.t3.lib.share.bean;

import com.umeng.socialize.media.UMusic;

public class ShareMusicBean extends ShareBean {

    /**
     * 音频分享
     */
    private UMusic music;

    public UMusic getMusic() {
        return music;
    }

    public void setMusic(UMusic music) {
        this.music = music;
    }
}
