/*
 * Adds an image object, which ShareUtil accepts as a Bitmap, String, File or Integer.
 */
package com.t3.lib.share.bean;

public class ShareImageBean extends ShareBean {

    /**
     * 分享图片
     */
    private Object image;

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }
}
