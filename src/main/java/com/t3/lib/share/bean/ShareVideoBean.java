/*
 * Adds a Umeng UMVideo, which ShareUtil gives the bean's title and description.
 */
package com.t3.lib.share.bean;

import com.umeng.socialize.media.UMVideo;

public class ShareVideoBean extends ShareBean {

    private UMVideo video;

    public UMVideo getVideo() {
        return video;
    }

    public void setVideo(UMVideo video) {
        this.video = video;
    }
}
